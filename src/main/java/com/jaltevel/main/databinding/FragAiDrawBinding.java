/*
 * Binds the frag_ai_draw layout, whose root must be a RelativeLayout, to a RecyclerView, a Button
 * and a SwipeRefreshLayout. Both inflate overloads delegate to bind. bind looks up the three
 * children in order and throws a NullPointerException naming the first absent one. Fields are
 * final and set only by the private constructor.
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

public final class FragAiDrawBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final Button newCreateBtn;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragAiDrawBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView listView,
      @NonNull Button newCreateBtn, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.listView = listView;
    this.newCreateBtn = newCreateBtn;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAiDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAiDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only determines the root's layout params. Attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_ai_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAiDrawBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is stored before each lookup so the error can name the view that failed. If list_view
      // is absent, neither later view is searched.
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

      // This layout uses the id swipeRefresh, while frag_ai_draw_door uses swipe_refresh for the
      // same field name. Each binding must keep its own id.
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reached only when all three views were found. The cast requires a RelativeLayout root.
      return new FragAiDrawBinding((RelativeLayout) rootView, listView, newCreateBtn, swipeRefresh);
    }
    // Builds a readable resource name from the last stored id for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
