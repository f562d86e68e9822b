/*
 * Wraps the act_same_record layout so callers reach its list, refresh container, title and status
 * views as typed fields. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up the four child ids in a fixed order and creates the instance through the private
 * constructor. Callers can also call bind directly on a tree inflated elsewhere.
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

public final class ActSameRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TitleView title;

  @NonNull
  public final View viewStatus;

  /**
   * Private, so every instance comes from bind after all four views were found; the fields are
   * never reassigned after this.
   */
  private ActSameRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TitleView title, @NonNull View viewStatus) {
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
  public static ActSameRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent gives the root no layout params from a parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSameRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still handed to the inflater so it can build layout params for the root, while
    // adding stays under this method's control. When attachToParent is true, the parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.act_same_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSameRecordBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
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

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even though
      // every child view was found.
      return new ActSameRecordBinding((ConstraintLayout) rootView, listView, swipeRefresh, title,
          viewStatus);
    }
    // Reached only through a break, with id holding the first missing id in lookup order. If both
    // title and viewStatus are absent, only title is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
