// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): only what the app calls.
package com.chad.library.adapter.base.provider;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/** Binds the rows of one view type of a MultipleItemRvAdapter. */
public abstract class BaseItemProvider<T, V extends BaseViewHolder> {
    /** The adapter's whole list, set before each convert. */
    public List<T> mData;

    public abstract int viewType();

    public abstract int layout();

    public abstract void convert(V helper, T data, int position);
}
