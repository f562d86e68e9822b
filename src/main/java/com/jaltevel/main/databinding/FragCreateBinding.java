/*
 * Gives typed access to the frag_create layout: a LinearLayout root that holds a BaseListView and
 * a SwipeRefreshLayout. inflate builds the tree and passes it to bind. bind looks up both children
 * in a fixed order and throws if either is missing, so callers never get a partly filled binding.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.BaseListView;

public final class FragCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseListView listView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragCreateBinding(@NonNull LinearLayout rootView, @NonNull BaseListView listView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.listView = listView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater sizes the root for that parent
    // while still returning the root itself for bind.
    View root = inflater.inflate(R.layout.frag_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCreateBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The lookup order is list_view, then swipeRefresh. If both are missing, the exception names
    // list_view, because the first failing break ends the search.
    missingId: {
      id = R.id.list_view;
      BaseListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast requires a LinearLayout root.
      return new FragCreateBinding((LinearLayout) rootView, listView, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
