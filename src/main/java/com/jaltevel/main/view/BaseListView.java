package com.jaltevel.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView whose "special" rows (for example group headers) span the whole row of a
 * GridLayoutManager, while every other row takes one cell.
 */
public class BaseListView extends RecyclerView {
    private final List<Integer> specialItems = new ArrayList<>();

    public BaseListView(@NonNull Context context) {
        super(context);
    }

    public BaseListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        if (layout instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layout;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return specialItems.contains(position) ? grid.getSpanCount() : 1;
                }
            });
        }
        super.setLayoutManager(layout);
    }

    /**
     * Positions (in the adapter's list) of the rows that span the full width. The list is copied.
     */
    public void setSpecialItem(List<Integer> positions) {
        specialItems.clear();
        specialItems.addAll(positions);
        if (getLayoutManager() instanceof GridLayoutManager) {
            ((GridLayoutManager) getLayoutManager()).getSpanSizeLookup().invalidateSpanIndexCache();
        }
    }

    public void notifyDataSetChanged() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    /** Told when a row is tapped, with the row's adapter position at that moment. */
    public interface OnItemTouchListener {
        void onItemClick(View view, int position);
    }

    /** A row that reports taps on its whole view to the listener it was built with, if any. */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(@NonNull View itemView, @Nullable OnItemTouchListener listener) {
            super(itemView);
            if (listener != null) {
                itemView.setOnClickListener(v -> listener.onItemClick(v, getAdapterPosition()));
            }
        }
    }
}
