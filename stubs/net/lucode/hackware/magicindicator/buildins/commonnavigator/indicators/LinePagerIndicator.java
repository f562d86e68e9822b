// Stand-in for MagicIndicator (not served): only what the app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * A rounded line at the bottom of the current title that slides to the next one while the pager
 * scrolls; its left end moves along startInterpolator and its right end along endInterpolator.
 * MODE_MATCH_EDGE spans the title, MODE_EXACTLY is lineWidth wide and centred on it.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    /**
     * The library also has MODE_WRAP_CONTENT, which sizes the line to the title's content; this
     * stub lacks it, and here every mode but MODE_EXACTLY spans the whole title.
     */
    public static final int MODE_EXACTLY = 2;

    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private int[] colors = new int[0];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private List<Rect> positions = new ArrayList<>();

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        positions = titleBounds;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions.isEmpty() || position < 0) return;
        Rect current = positions.get(Math.min(position, positions.size() - 1));
        Rect next = positions.get(Math.min(position + 1, positions.size() - 1));
        float curLeft = left(current), curRight = right(current), nextLeft = left(next), nextRight = right(next);
        line.left = curLeft + (nextLeft - curLeft) * startInterpolator.getInterpolation(positionOffset);
        line.right = curRight + (nextRight - curRight) * endInterpolator.getInterpolation(positionOffset);
        line.bottom = getHeight();
        line.top = getHeight() - lineHeight;
        // Uses the current page's colour alone, while the library's LinePagerIndicator blends from
        // it to the next page's colour by positionOffset.
        if (colors.length > 0) paint.setColor(colors[position % colors.length]);
        invalidate();
    }

    private float left(Rect r) {
        return mode == MODE_EXACTLY ? r.exactCenterX() - lineWidth / 2 : r.left;
    }

    private float right(Rect r) {
        return mode == MODE_EXACTLY ? r.exactCenterX() + lineWidth / 2 : r.right;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public Interpolator getStartInterpolator() {
        return startInterpolator;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
    }

    public Interpolator getEndInterpolator() {
        return endInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
    }

    /** One colour per page, repeated when there are more pages than colours. */
    public void setColors(int... colors) {
        this.colors = colors;
    }
}
