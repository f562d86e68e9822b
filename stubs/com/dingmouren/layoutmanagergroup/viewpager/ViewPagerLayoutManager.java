// Stand-in for LayoutManagerGroup's ViewPagerLayoutManager (not served): only what the app calls.
package com.dingmouren.layoutmanagergroup.viewpager;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that snaps one full-size page at a time and reports pages through an
 * OnViewPagerListener.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener listener;
    private int drift;

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
    }

    private final RecyclerView.OnChildAttachStateChangeListener pageListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(@NonNull View child) {
                    if (listener != null && getChildCount() == 1) listener.onInitComplete();
                }

                @Override
                public void onChildViewDetachedFromWindow(@NonNull View child) {
                    if (listener != null) listener.onPageRelease(drift >= 0, getPosition(child));
                }
            };

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        view.removeOnChildAttachStateChangeListener(pageListener);
        view.addOnChildAttachStateChangeListener(pageListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        // This stub reports the snapped page on every change to the idle state. The library's
        // ViewPagerLayoutManager calls onPageSelected there only while exactly one child is laid
        // out.
        if (state != RecyclerView.SCROLL_STATE_IDLE || listener == null) return;
        View snap = snapHelper.findSnapView(this);
        if (snap == null) return;
        int position = getPosition(snap);
        listener.onPageSelected(position, position == getItemCount() - 1);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
