/*
 * Base RecyclerView holder for multi-type lists: subclasses receive their item view in the
 * constructor and fill it from one model in bindData.
 */
package com.jaltevel.main.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltevel.main.bean.BaseMulDataModel;

public abstract class BaseMulViewHolder<T extends BaseMulDataModel> extends RecyclerView.ViewHolder {
    public BaseMulViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindData(T item);
}
