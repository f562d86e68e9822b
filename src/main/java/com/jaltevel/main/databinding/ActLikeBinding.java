/*
 * Binds the act_like layout: a RecyclerView, a SwipeRefreshLayout, a TitleView and a status view
 * under a ConstraintLayout root. inflate builds the tree and hands it to bind. bind resolves each
 * id in order and either returns the binding or throws an exception naming the first missing view.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.TitleView;

public final class ActLikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names are camel-case forms of the layout ids. listView is found under R.id.list_view and
   * swipeRefresh under R.id.swipe_refresh, so renaming an id in the layout changes which field it
   * feeds.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TitleView title;

  @NonNull
  public final View viewStatus;

  private ActLikeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView listView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TitleView title,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.listView = listView;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params and the view is attached by the explicit addView.
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.act_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLikeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // The first null lookup ends the search. For example, if list_view is present but
    // swipe_refresh is not, id holds R.id.swipe_refresh when the break happens, and title and
    // viewStatus are never searched.
    missingId: {
      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The cast assumes the root of act_like is a ConstraintLayout. Any other root type throws a
      // ClassCastException here.
      return new ActLikeBinding((ConstraintLayout) rootView, listView, swipeRefresh, title,
          viewStatus);
    }
    // getResourceName converts the failing numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
