// Stand-in for MagicIndicator (not served): only what the app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of titles with the indicator drawn under them, in a horizontal scroller. In adjust mode the
 * titles share the width equally; otherwise they keep their own width and the row follows the
 * current page. Built when a MagicIndicator takes it as its navigator.
 */
public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private final List<Rect> positions = new ArrayList<>();
    private int currentIndex;
    private float lastScroll;

    public CommonNavigator(Context context) {
        super(context);
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // Only stores the adapter, so one set after the navigator is attached shows nothing until
        // onAttachToMagicIndicator runs again; the library's CommonNavigator rebuilds its titles
        // at once in that case.
        this.adapter = adapter;
    }

    /** Builds the title row and the indicator from the adapter. */
    public void onAttachToMagicIndicator() {
        removeAllViews();
        positions.clear();
        Context context = getContext();
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setFillViewport(true);
        FrameLayout content = new FrameLayout(context);
        FrameLayout indicatorContainer = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        content.addView(indicatorContainer, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        content.addView(titleContainer, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        scrollView.addView(content, new LayoutParams(adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT));
        addView(scrollView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (adapter == null) return;
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            titleContainer.addView((View) title, adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            if (i == currentIndex) title.onSelected(i, count);
            else title.onDeselected(i, count);
        }
        indicator = adapter.getIndicator(context);
        if (indicator instanceof View) {
            indicatorContainer.addView((View) indicator, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) return;
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            positions.add(new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom()));
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(positions);
            indicator.onPageScrolled(currentIndex, 0f, 0);
        }
        followScroll(currentIndex, 0f);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (titleContainer == null) return;
        int count = titleContainer.getChildCount();
        float scroll = position + positionOffset;
        boolean leftToRight = scroll >= lastScroll;
        lastScroll = scroll;
        if (position >= 0 && position < count) {
            ((IPagerTitleView) titleContainer.getChildAt(position)).onLeave(position, count, positionOffset, leftToRight);
        }
        if (position + 1 < count) {
            ((IPagerTitleView) titleContainer.getChildAt(position + 1)).onEnter(position + 1, count, positionOffset, leftToRight);
        }
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        followScroll(position, positionOffset);
    }

    public void onPageSelected(int position) {
        currentIndex = position;
        if (titleContainer == null) return;
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
            if (i == position) title.onSelected(i, count);
            else title.onDeselected(i, count);
        }
    }

    /**
     * Empty in this stub; the library's CommonNavigator passes the scroll state on to its
     * indicator and its selection tracking.
     */
    public void onPageScrollStateChanged(int state) {
    }

    /** Keeps the current title centred when the row is wider than the navigator. */
    private void followScroll(int position, float offset) {
        if (adjustMode || positions.isEmpty() || position < 0 || position >= positions.size()) return;
        Rect current = positions.get(position);
        Rect next = positions.get(Math.min(position + 1, positions.size() - 1));
        float center = current.exactCenterX() + (next.exactCenterX() - current.exactCenterX()) * offset;
        scrollView.scrollTo((int) (center - getWidth() / 2f), 0);
    }
}
