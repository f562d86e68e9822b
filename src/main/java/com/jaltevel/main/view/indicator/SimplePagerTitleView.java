/*
 * Shows a tab title as a centred single line, cut with an ellipsis at the end. It switches its
 * text colour, and optionally its background, when the navigator reports the tab selected or
 * deselected. The colours and background ids are read only at those two calls, so they must be set
 * before the navigator first reports a state.
 */
package com.jaltevel.main.view.indicator;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A tab title of a CommonNavigator: one line of text in the selected or normal colour, and, when
 * set, the selected or normal background (resource id 0 means no background).
 */
public class SimplePagerTitleView extends AppCompatTextView implements IPagerTitleView {
    /**
     * Marks a background id that was never set; a state whose id is UNSET leaves the current
     * background as it is.
     */
    private static final int UNSET = -1;

    /**
     * Both colours stay 0, fully transparent, until their setters run.
     */
    private int selectedColor;
    private int normalColor;
    private int selectBackgroundResId = UNSET;
    private int normalBackgroundResId = UNSET;

    /**
     * There is only the context constructor, so the view is built in code rather than inflated
     * from a layout.
     */
    public SimplePagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
        if (selectBackgroundResId != UNSET) {
            setBackgroundResource(selectBackgroundResId);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
        if (normalBackgroundResId != UNSET) {
            setBackgroundResource(normalBackgroundResId);
        }
    }

    /**
     * Both are empty, so nothing changes while a swipe is between tabs; the colour switches at
     * once in onSelected and onDeselected.
     */
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectBackgroundResId(int resId) {
        selectBackgroundResId = resId;
    }

    public void setNormalBackgroundResId(int resId) {
        normalBackgroundResId = resId;
    }
}
