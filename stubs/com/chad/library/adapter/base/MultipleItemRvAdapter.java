// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): only what the app calls.
package com.chad.library.adapter.base;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.List;

/**
 * Adapter whose rows are laid out and bound by the provider registered for their view type.
 * Subclasses call finishInitialize() in their constructor; it runs registerItemProvider().
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {
    protected ProviderDelegate mProviderDelegate;

    public MultipleItemRvAdapter(@Nullable List<T> data) {
        super(0, data);
    }

    public void finishInitialize() {
        mProviderDelegate = new ProviderDelegate();
        registerItemProvider();
    }

    protected abstract int getViewType(T item);

    public abstract void registerItemProvider();

    @Override
    protected int getDefItemViewType(int position) {
        return getViewType(mData.get(position));
    }

    @Override
    protected int getLayoutId(int viewType) {
        return mProviderDelegate.providers.get(viewType).layout();
    }

    @Override
    protected void convert(V helper, T item) {
        BaseItemProvider provider = mProviderDelegate.providers.get(helper.getItemViewType());
        provider.mData = mData;
        provider.convert(helper, item, helper.getLayoutPosition());
    }

    /** The providers by view type. */
    public static class ProviderDelegate {
        private final SparseArray<BaseItemProvider> providers = new SparseArray<>();

        public void registerProvider(BaseItemProvider provider) {
            providers.put(provider.viewType(), provider);
        }
    }
}
