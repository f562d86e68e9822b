// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): only what the app calls.
package com.chad.library.adapter.base.loadmore;

import android.view.View;
import android.view.ViewGroup;

/** The footer row of a list with load-more. */
public abstract class LoadMoreView {
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    public abstract View onCreateView(ViewGroup parent);

    /** Shows status (one of STATUS_*) on a row made by onCreateView. */
    public abstract void convert(View view, int status);
}
