// Stand-in for the flow layout library com.zhy.view.flowlayout (not served): only what the app calls.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A FlowLayout of the adapter's tags. A tap toggles the tag's selected state (at most
 * maxSelectCount tags at once; a negative count means no limit, 0 none) and then reports the tap.
 * With a limit of 1, selecting a tag deselects the other one.
 */
public class TagFlowLayout extends FlowLayout {
    @SuppressWarnings("rawtypes")
    private TagAdapter adapter;
    private int maxSelectCount = -1;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("rawtypes")
    public TagAdapter getAdapter() {
        return adapter;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            addView(tag);
            int position = i;
            tag.setOnClickListener(v -> {
                toggle(v);
                if (onTagClickListener != null) onTagClickListener.onTagClick(v, position, this);
            });
        }
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    private void toggle(View tag) {
        if (tag.isSelected()) {
            tag.setSelected(false);
            return;
        }
        if (maxSelectCount == 0) return;
        int selected = 0;
        for (int i = 0; i < getChildCount(); i++) if (getChildAt(i).isSelected()) selected++;
        if (maxSelectCount == 1 && selected == 1) {
            for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(false);
        } else if (maxSelectCount > 0 && selected >= maxSelectCount) {
            return;
        }
        tag.setSelected(true);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
