// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): only what the app calls.
package com.chad.library.adapter.base.loadmore;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A centred spinner and text: loading, failed (tap to retry) or no more data. */
public class SimpleLoadMoreView extends LoadMoreView {

    @Override
    public View onCreateView(ViewGroup parent) {
        float density = parent.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setGravity(Gravity.CENTER);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (40 * density)));
        int size = (int) (20 * density);
        row.addView(new ProgressBar(parent.getContext()), new LinearLayout.LayoutParams(size, size));
        TextView text = new TextView(parent.getContext());
        text.setTextColor(Color.GRAY);
        text.setTextSize(14);
        text.setPadding((int) (8 * density), 0, 0, 0);
        row.addView(text);
        return row;
    }

    @Override
    public void convert(View view, int status) {
        ViewGroup row = (ViewGroup) view;
        // STATUS_DEFAULT shows the spinner and the loading text here. The library's
        // SimpleLoadMoreView instead hides its loading, failed and end views in the default state.
        boolean loading = status == STATUS_DEFAULT || status == STATUS_LOADING;
        row.getChildAt(0).setVisibility(loading ? View.VISIBLE : View.GONE);
        ((TextView) row.getChildAt(1)).setText(loading ? "正在加载…" : status == STATUS_FAIL ? "加载失败，点击重试" : "没有更多数据了");
    }
}
