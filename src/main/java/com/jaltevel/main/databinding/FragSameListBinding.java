/*
 * Binds the LinearLayout root of frag_same_list to its RecyclerView and SwipeRefreshLayout
 * children. inflate creates the layout and hands the root to bind. bind looks up list_view, then
 * swipeRefresh, and throws with the resource name of the first one missing; otherwise it builds
 * the object through the private constructor.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

/**
 * View Binding for frag_same_list.
 */
public final class FragSameListBinding implements ViewBinding {
    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    private FragSameListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listView,
            @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.listView = listView;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public static FragSameListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragSameListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_same_list, parent, false);
        // parent must be non-null when attachToParent is true. Attaching here, not through the
        // inflater, keeps root pointing at the layout's own root, which bind casts to
        // LinearLayout.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragSameListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The id resource is list_view while the field is listView, so a failure message names
            // list_view, and this lookup must keep using R.id.list_view whatever the field is
            // called.
            id = R.id.list_view;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            return new FragSameListBinding((LinearLayout) rootView, listView, swipeRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
