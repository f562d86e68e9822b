/*
 * Lists PicSize ratio options as checkbox rows whose checked state and text colour come from each
 * model. Taps on a row are passed, with the model and its position, to OnItemClickListener. The
 * adapter never changes the checked flags itself, so the listener has to update the models and
 * notify the adapter for a new selection to appear.
 */
package com.jaltevel.main.rvAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltevel.main.R;
import com.jaltevel.main.bean.PicSize;
import com.jaltevel.main.view.BaseListView;

import java.util.List;

/**
 * 文本生图比例选择
 */
public class GenPicAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<PicSize> mData;
    private BaseListView.OnItemTouchListener mListener;
    private OnItemClickListener onItemClickListener;

    public GenPicAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the reference only; the caller must notify the RecyclerView after changing it.
     */
    public void setData(List<PicSize> data) {
        this.mData = data;
    }

    /**
     * Read when a holder is constructed, so it must be set before the list is first laid out.
     */
    public void setListener(BaseListView.OnItemTouchListener l) {
        this.mListener = l;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GenPicViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_gen_pic_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof GenPicViewHolder) {
            GenPicViewHolder genPicViewHolder = (GenPicViewHolder) holder;
            // The checkbox is disabled so a tap cannot toggle it by itself; its state always
            // mirrors the model, and taps are handled by the surrounding layout instead.
            genPicViewHolder.picSizeBtn.setEnabled(false);
            genPicViewHolder.picSizeBtn.setChecked(mData.get(holder.getAdapterPosition()).isChecked());
            // Checked rows get white text, others the color_333333 resource; both branches set a
            // colour so a recycled row never keeps the previous row's colour.
            if (mData.get(holder.getAdapterPosition()).isChecked()) {
                genPicViewHolder.picSizeBtn.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                genPicViewHolder.picSizeBtn.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            }
            genPicViewHolder.picSizeBtn.setText(mData.get(holder.getAdapterPosition()).getProportion());
            genPicViewHolder.layout.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    // The position is read at click time, so it reflects the row's current place
                    // in the list rather than where it was bound.
                    onItemClickListener.itemClick(mData.get(holder.getAdapterPosition()), holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (mData == null) {
            return 0;
        }
        return mData.size();
    }


    private class GenPicViewHolder extends BaseListView.BaseViewHolder {
        View layout;
        CheckBox picSizeBtn;

        public GenPicViewHolder(@NonNull View itemView) {
            super(itemView, mListener);
            layout = itemView.findViewById(R.id.layout);
            picSizeBtn = itemView.findViewById(R.id.pic_size_btn);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(PicSize picSize, int position);
    }
}
