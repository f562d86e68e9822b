/*
 * Shows a list of AITypeModel entries in a RecyclerView, inflating either a grid row or a special
 * row depending on each model's view type. getItemViewType reads the type from the model,
 * onCreateViewHolder picks the layout from it, and onBindViewHolder fills the matching holder from
 * the same list. Both holder kinds receive the touch listener when they are constructed. Only grid
 * rows report taps, through OnItemClickListener with the tapped model.
 */
package com.jaltevel.main.rvAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltevel.main.R;
import com.jaltevel.main.bean.AITypeModel;
import com.jaltevel.main.view.BaseListView;

import java.util.List;

public class CreateAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Held by reference; null is treated as an empty list by getItemCount.
     */
    private List<AITypeModel> mData;
    private BaseListView.OnItemTouchListener mListener;
    private OnItemClickListener onItemClickListener;

    public CreateAdapter(Context context) {
        mContext = context;
    }

    /**
     * Only swaps the reference and does not notify the RecyclerView, so the caller must call
     * notifyDataSetChanged (or a narrower notify) afterwards for the rows to change.
     */
    public void setData(List<AITypeModel> data) {
        this.mData = data;
    }

    /**
     * The listener is read when a holder is constructed, so it must be set before the first
     * holders are created; holders built earlier keep the value they were given.
     */
    public void setListener(BaseListView.OnItemTouchListener l) {
        this.mListener = l;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only view type 1 gets the grid layout; any other value, for example 0 or 2, falls
        // through to the special layout.
        if (viewType == 1) {
            return new GridViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_create_grid_view, parent, false));
        } else {
            return new SpecialViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_create_special_view, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof GridViewHolder) {
            GridViewHolder gridViewHolder = (GridViewHolder) holder;
            gridViewHolder.name.setText(mData.get(holder.getAdapterPosition()).getType());
            gridViewHolder.icon.setImageResource(mData.get(holder.getAdapterPosition()).getIcon());
            gridViewHolder.layout.setBackgroundResource(mData.get(holder.getAdapterPosition()).getBackground());
            gridViewHolder.layout.setOnClickListener(v -> {
                // The position is read again at click time instead of reusing the bound one, so a
                // row that has moved reports its current model; NO_POSITION (row removed or
                // awaiting layout) is ignored.
                int pos = holder.getAdapterPosition();
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.itemClick(mData.get(pos));
                }
            });
        } else if (holder instanceof SpecialViewHolder) {
            // Special rows only show the type name and get no click handler here.
            SpecialViewHolder viewHolder = (SpecialViewHolder) holder;
            viewHolder.name.setText(mData.get(holder.getAdapterPosition()).getType());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The value must follow the convention in onCreateViewHolder: 1 for a grid row, anything
        // else for a special row. It is not called while mData is null because getItemCount then
        // returns 0.
        return mData.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound before setData is called.
        if (mData == null) {
            return 0;
        }
        return mData.size();
    }


    private class GridViewHolder extends BaseListView.BaseViewHolder {
        RelativeLayout layout;
        ImageView icon;
        TextView name;

        public GridViewHolder(@NonNull View itemView) {
            super(itemView, mListener);
            layout = itemView.findViewById(R.id.layout);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
        }
    }

    private class SpecialViewHolder extends BaseListView.BaseViewHolder {
        TextView name;

        public SpecialViewHolder(@NonNull View itemView) {
            super(itemView, mListener);
            name = itemView.findViewById(R.id.name);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(AITypeModel typeModel);
    }
}
