// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): only what the app calls.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Adapter over a list of items bound by {@link #convert}. While the list is empty an empty view (if
 * set) fills the list; with a load-more listener a footer row asks for the next page when it is
 * bound, and shows loading, failed (tap to retry) or end.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int EMPTY_VIEW = 0x10000555;
    private static final int LOADING_VIEW = 0x10000222;

    protected Context mContext;
    protected List<T> mData;
    private final int mLayoutResId;

    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    private View mEmptyView;
    private int mEmptyLayoutResId;

    private RequestLoadMoreListener mLoadMoreListener;
    private RecyclerView mRecyclerView;
    private LoadMoreView mLoadMoreView = new SimpleLoadMoreView();
    private boolean mLoadMoreEnable;
    private int mLoadStatus = LoadMoreView.STATUS_DEFAULT;
    private boolean mLoadEndGone;

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected BaseQuickAdapter(int layoutResId, @Nullable List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<>() : data;
    }

    protected abstract void convert(K helper, T item);

    /** Binding with a non-empty payload list; nothing by default. */
    protected void convertPayloads(K helper, T item, List<Object> payloads) {
    }

    @NonNull
    public List<T> getData() {
        return mData;
    }

    @Nullable
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** Replaces the list (null means empty) and makes load-more ready for the next page again. */
    public void setNewData(@Nullable List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        mLoadStatus = LoadMoreView.STATUS_DEFAULT;
        mLoadEndGone = false;
        notifyDataSetChanged();
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        int start = mData.size();
        mData.addAll(newData);
        if (start == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, newData.size());
        }
    }

    public void remove(int position) {
        mData.remove(position);
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position);
        }
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    public void setEmptyView(int layoutResId) {
        mEmptyView = null;
        mEmptyLayoutResId = layoutResId;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Nullable
    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemLongClickListener(@Nullable OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return mOnItemLongClickListener;
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    @Nullable
    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    // ---- load more ----

    /** Turns load-more on; requests are posted on recyclerView, outside its layout pass. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mLoadMoreListener = listener;
        mRecyclerView = recyclerView;
        mLoadMoreEnable = true;
        mLoadStatus = LoadMoreView.STATUS_DEFAULT;
        notifyDataSetChanged();
    }

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        mLoadMoreView = loadMoreView;
    }

    public void setEnableLoadMore(boolean enable) {
        boolean had = hasFooter();
        mLoadMoreEnable = enable;
        footerChanged(had);
    }

    /** The page has arrived: the footer is ready to ask for the next one. */
    public void loadMoreComplete() {
        setLoadStatus(LoadMoreView.STATUS_DEFAULT, false);
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** No more pages; gone = true hides the footer instead of showing the end text. */
    public void loadMoreEnd(boolean gone) {
        setLoadStatus(LoadMoreView.STATUS_END, gone);
    }

    /** The page failed: the footer shows the failure and a tap on it asks again. */
    public void loadMoreFail() {
        setLoadStatus(LoadMoreView.STATUS_FAIL, false);
    }

    private void setLoadStatus(int status, boolean endGone) {
        boolean had = hasFooter();
        mLoadStatus = status;
        mLoadEndGone = endGone;
        footerChanged(had);
    }

    private void footerChanged(boolean had) {
        boolean has = hasFooter();
        int position = mData.size();
        if (had && has) {
            notifyItemChanged(position);
        } else if (had) {
            notifyItemRemoved(position);
        } else if (has) {
            notifyItemInserted(position);
        }
    }

    private boolean hasFooter() {
        return mLoadMoreListener != null && mLoadMoreEnable && !mData.isEmpty()
                && !(mLoadStatus == LoadMoreView.STATUS_END && mLoadEndGone);
    }

    private boolean isEmptyShown() {
        return (mEmptyView != null || mEmptyLayoutResId != 0) && mData.isEmpty();
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        if (isEmptyShown()) return 1;
        return mData.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmptyShown()) return EMPTY_VIEW;
        if (position == mData.size()) return LOADING_VIEW;
        return getDefItemViewType(position);
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Every branch below makes a plain BaseViewHolder and casts it to K. The real adapter
        // instead builds a holder of the K class by reflection. So an adapter declared with a
        // BaseViewHolder subclass as K gets holders here that are not of that subclass.
        K holder;
        if (viewType == EMPTY_VIEW) {
            View empty = mEmptyView != null ? mEmptyView : inflater.inflate(mEmptyLayoutResId, parent, false);
            if (empty.getParent() != null) ((ViewGroup) empty.getParent()).removeView(empty);
            FrameLayout frame = new FrameLayout(mContext);
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (empty.getLayoutParams() == null) {
                frame.addView(empty, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                frame.addView(empty);
            }
            holder = (K) new BaseViewHolder(frame);
        } else if (viewType == LOADING_VIEW) {
            holder = (K) new BaseViewHolder(mLoadMoreView.onCreateView(parent));
            holder.itemView.setOnClickListener(v -> {
                if (mLoadStatus == LoadMoreView.STATUS_FAIL) setLoadStatus(LoadMoreView.STATUS_DEFAULT, false);
            });
        } else {
            holder = (K) new BaseViewHolder(inflater.inflate(getLayoutId(viewType), parent, false));
            K h = holder;
            holder.itemView.setOnClickListener(v -> {
                int position = h.getBindingAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(this, v, position);
                }
            });
            holder.itemView.setOnLongClickListener(v -> {
                int position = h.getBindingAdapterPosition();
                return mOnItemLongClickListener != null && position != RecyclerView.NO_POSITION
                        && mOnItemLongClickListener.onItemLongClick(this, v, position);
            });
        }
        holder.adapter = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == EMPTY_VIEW) return;
        if (viewType == LOADING_VIEW) {
            if (mLoadStatus == LoadMoreView.STATUS_DEFAULT && mLoadMoreEnable && mLoadMoreListener != null) {
                mLoadStatus = LoadMoreView.STATUS_LOADING;
                RequestLoadMoreListener listener = mLoadMoreListener;
                View host = mRecyclerView != null ? mRecyclerView : holder.itemView;
                host.post(listener::onLoadMoreRequested);
            }
            mLoadMoreView.convert(holder.itemView, mLoadStatus);
            return;
        }
        convert(holder, mData.get(position));
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position, @NonNull List<Object> payloads) {
        int viewType = holder.getItemViewType();
        if (payloads.isEmpty() || viewType == EMPTY_VIEW || viewType == LOADING_VIEW) {
            onBindViewHolder(holder, position);
        } else {
            convertPayloads(holder, mData.get(position), payloads);
        }
    }

    /** The empty view and the footer take a whole row in grid layouts. */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    return type == EMPTY_VIEW || type == LOADING_VIEW ? grid.getSpanCount() : lookup.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull K holder) {
        super.onViewAttachedToWindow(holder);
        int type = holder.getItemViewType();
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if ((type == EMPTY_VIEW || type == LOADING_VIEW) && params instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
