/*
 * Builds the displayed text from origText on each render. A StaticLayout measures the full text at
 * the available width, and only a text longer than maxLinesOnShrink lines gets a shrunk or
 * expanded form with a coloured hint. The width comes from futureWidth when it is positive, and
 * otherwise from the laid-out view, and onSizeChanged renders again once a real width exists.
 * render sets canToggle and toggle reads it, so taps on text that fits do nothing.
 */
package com.jaltevel.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.jaltevel.main.R;

/**
 * A TextView that shows at most etv_MaxLinesOnShrink lines ending in "…展开" while shrunk, and the
 * whole text followed by "收起" while expanded. A tap toggles between the two when etv_EnableToggle
 * is on. In a RecyclerView, pass each row's text, the view's width and its saved state to
 * updateForRecyclerView, and save getExpandState() from the listener.
 */
public class ExpandableTextView extends AppCompatTextView {
    /**
     * These values come from etv_InitState or updateForRecyclerView. render treats any value other
     * than STATE_EXPAND as shrunk.
     */
    public static final int STATE_SHRINK = 0;
    public static final int STATE_EXPAND = 1;

    private final int maxLinesOnShrink;
    private final String ellipsisHint;
    private final String toExpandHint;
    private final String toShrinkHint;
    private final String gapToExpandHint;
    private final String gapToShrinkHint;
    private final boolean toExpandHintShow;
    private final boolean toShrinkHintShow;
    private final int toExpandHintColor;
    private final int toShrinkHintColor;

    /**
     * Set only by updateForRecyclerView. Text set directly with setText is not stored here and is
     * replaced at the next render.
     */
    private CharSequence origText = "";
    private int expandState;
    /**
     * The width supplied by the caller lets a recycled row render before layout. A value of 0 or
     * less means getWidth is used.
     */
    private int futureWidth;
    /**
     * Recomputed by each render, and true only when the text exceeds maxLinesOnShrink lines at the
     * current width.
     */
    private boolean canToggle;
    private OnExpandListener expandListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        // Uses the same default style attribute as a plain TextView, so the theme's text styling
        // still applies.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        maxLinesOnShrink = a.getInt(R.styleable.ExpandableTextView_etv_MaxLinesOnShrink, 2);
        ellipsisHint = text(a, R.styleable.ExpandableTextView_etv_EllipsisHint, "…");
        toExpandHint = text(a, R.styleable.ExpandableTextView_etv_ToExpandHint, "展开");
        toShrinkHint = text(a, R.styleable.ExpandableTextView_etv_ToShrinkHint, "收起");
        gapToExpandHint = text(a, R.styleable.ExpandableTextView_etv_GapToExpandHint, " ");
        gapToShrinkHint = text(a, R.styleable.ExpandableTextView_etv_GapToShrinkHint, " ");
        toExpandHintShow = a.getBoolean(R.styleable.ExpandableTextView_etv_ToExpandHintShow, true);
        toShrinkHintShow = a.getBoolean(R.styleable.ExpandableTextView_etv_ToShrinkHintShow, true);
        toExpandHintColor = a.getColor(R.styleable.ExpandableTextView_etv_ToExpandHintColor, 0xFF3498DB);
        toShrinkHintColor = a.getColor(R.styleable.ExpandableTextView_etv_ToShrinkHintColor, 0xFFE74C3C);
        // This is only the starting state. Nothing is rendered until updateForRecyclerView
        // supplies text.
        expandState = a.getInt(R.styleable.ExpandableTextView_etv_InitState, STATE_SHRINK);
        boolean enableToggle = a.getBoolean(R.styleable.ExpandableTextView_etv_EnableToggle, true);
        a.recycle();
        // With toggling off no click listener is set, so the view keeps its initial or passed
        // state.
        if (enableToggle) {
            setOnClickListener(v -> toggle());
        }
    }

    /**
     * TypedArray.getString returns null for an attribute that is not set, and the fallback covers
     * that case.
     */
    private static String text(TypedArray a, int index, String fallback) {
        String s = a.getString(index);
        return s == null ? fallback : s;
    }

    public void setExpandListener(OnExpandListener listener) {
        expandListener = listener;
    }

    public int getExpandState() {
        return expandState;
    }

    /**
     * @param width the width the view has (or will have once laid out); 0 means "not known yet",
     *              and the width is then read after layout.
     */
    public void updateForRecyclerView(CharSequence text, int width, int state) {
        // A null text becomes an empty one, so StaticLayout and charAt always have a sequence to
        // work on.
        origText = text == null ? "" : text;
        futureWidth = width;
        expandState = state;
        render();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Renders again only while no caller width is in force, since a positive futureWidth keeps
        // being used even after layout. The render is posted because render calls setText, which
        // requests layout, and the post runs it after the current pass.
        if (w != oldw && futureWidth <= 0) {
            post(this::render);
        }
    }

    private void toggle() {
        if (!canToggle) {
            return;
        }
        // The listener is told after the new text is set, so getExpandState already returns the
        // new state inside it.
        expandState = expandState == STATE_SHRINK ? STATE_EXPAND : STATE_SHRINK;
        render();
        if (expandListener != null) {
            if (expandState == STATE_EXPAND) {
                expandListener.onExpand(this);
            } else {
                expandListener.onShrink(this);
            }
        }
    }

    private void render() {
        // Content width: a futureWidth of 1080 with 32 px padding on each side gives 1016.
        int width = (futureWidth > 0 ? futureWidth : getWidth()) - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            // Not laid out yet: show the text as is; onSizeChanged renders again.
            canToggle = false;
            // While canToggle is false, taps are ignored until a real width arrives.
            setText(origText);
            return;
        }
        TextPaint paint = getPaint();
        // Uses the view's own paint, spacing and font padding, so the line breaks match what the
        // TextView draws.
        Layout layout = new StaticLayout(origText, paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        // With the default of 2, text laid out in 2 lines is shown as is, and 3 or more lines get
        // the hints.
        canToggle = layout.getLineCount() > maxLinesOnShrink;
        if (!canToggle) {
            setText(origText);
            return;
        }
        SpannableStringBuilder out = new SpannableStringBuilder();
        if (expandState == STATE_EXPAND) {
            // The hints belong only to the rendered copy. origText stays whole, so every render
            // starts from the full text.
            out.append(origText);
            if (toShrinkHintShow) {
                out.append(gapToShrinkHint);
                appendHint(out, toShrinkHint, toShrinkHintColor);
            }
        } else {
            String tail = ellipsisHint + (toExpandHintShow ? gapToExpandHint + toExpandHint : "");
            // This is the last line kept when shrunk. The line count checked above guarantees it
            // exists.
            int lastStart = layout.getLineStart(maxLinesOnShrink - 1);
            int lastEnd = layout.getLineEnd(maxLinesOnShrink - 1);
            // The last shown line is cut until it and the tail fit on one line.
            float room = width - paint.measureText(tail);
            // Characters come off the end one at a time. If the line measures 900 px against 850
            // px of room, it is cut until it measures 850 or less. Trailing newlines are also
            // removed, so the tail stays on this line. If nothing fits, lastEnd stops at lastStart
            // and only the earlier lines remain.
            while (lastEnd > lastStart
                    && (paint.measureText(origText, lastStart, lastEnd) > room
                    || origText.charAt(lastEnd - 1) == '\n')) {
                lastEnd--;
            }
            // The ellipsis keeps the normal text colour, and only the hint after the gap is
            // coloured.
            out.append(origText, 0, lastEnd).append(ellipsisHint);
            if (toExpandHintShow) {
                out.append(gapToExpandHint);
                appendHint(out, toExpandHint, toExpandHintColor);
            }
        }
        setText(out);
    }

    private static void appendHint(SpannableStringBuilder out, String hint, int color) {
        int start = out.length();
        out.append(hint);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text appended after the
        // hint.
        out.setSpan(new ForegroundColorSpan(color), start, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Called only after a tap, never from updateForRecyclerView, so restoring a saved state fires
     * no event.
     */
    public interface OnExpandListener {
        void onExpand(ExpandableTextView view);

        void onShrink(ExpandableTextView view);
    }
}
