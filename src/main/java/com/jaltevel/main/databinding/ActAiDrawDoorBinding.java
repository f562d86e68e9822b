/*
 * Binds the act_ai_draw_door layout, a RelativeLayout root with a RecyclerView, a
 * SwipeRefreshLayout, a Button and a TitleView, to typed fields. inflate builds the tree and
 * passes it to bind, which finds all four views or throws naming the first missing ID.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.TitleView;

public final class ActAiDrawDoorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names are camel-cased from the layout's snake_case IDs, so list_view becomes listView
   * and renaming an ID renames the field.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final Button newCreateBtn;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TitleView title;

  private ActAiDrawDoorBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView listView, @NonNull Button newCreateBtn,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TitleView title) {
    this.rootView = rootView;
    this.listView = listView;
    this.newCreateBtn = newCreateBtn;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAiDrawDoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAiDrawDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand; a true attachToParent with a null parent
    // fails with NullPointerException.
    View root = inflater.inflate(R.layout.act_ai_draw_door, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAiDrawDoorBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the throw below can report which one returned null.
    int id;
    missingId: {
      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.new_create_btn;
      Button newCreateBtn = ViewBindings.findChildViewById(rootView, id);
      if (newCreateBtn == null) {
        break missingId;
      }

      // Example: with list_view and new_create_btn present but swipe_refresh absent, the break
      // leaves id at R.id.swipe_refresh and title is never looked up.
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

      // The cast fails with ClassCastException if bind is given a root that is not a
      // RelativeLayout.
      return new ActAiDrawDoorBinding((RelativeLayout) rootView, listView, newCreateBtn,
          swipeRefresh, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
