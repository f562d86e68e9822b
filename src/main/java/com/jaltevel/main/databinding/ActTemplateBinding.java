/*
 * Turns the act_template layout into a holder of typed views: two RecyclerViews, a Button and a
 * TitleView. inflate produces the tree, then bind resolves each child by id in a fixed order and
 * builds the holder only when all four are found. Any missing child stops the lookup at once and
 * raises a NullPointerException naming it. The holder exposes the views as public final fields and
 * keeps no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.TitleView;

public final class ActTemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView leftListView;

  @NonNull
  public final RecyclerView rightListView;

  @NonNull
  public final Button startGenBtn;

  @NonNull
  public final TitleView title;

  private ActTemplateBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView leftListView, @NonNull RecyclerView rightListView,
      @NonNull Button startGenBtn, @NonNull TitleView title) {
    this.rootView = rootView;
    this.leftListView = leftListView;
    this.rightListView = rightListView;
    this.startGenBtn = startGenBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate; the returned root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; the real attach, when requested, is
    // the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.act_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTemplateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      // Order matters only for the error: with right_list_view and title both absent, the lookup
      // stops at right_list_view and reports that id.
      id = R.id.left_list_view;
      RecyclerView leftListView = ViewBindings.findChildViewById(rootView, id);
      if (leftListView == null) {
        break missingId;
      }

      id = R.id.right_list_view;
      RecyclerView rightListView = ViewBindings.findChildViewById(rootView, id);
      if (rightListView == null) {
        break missingId;
      }

      id = R.id.start_gen_btn;
      Button startGenBtn = ViewBindings.findChildViewById(rootView, id);
      if (startGenBtn == null) {
        break missingId;
      }

      id = R.id.title;
      // TitleView is a project view type; the generic lookup casts to it, so a view with this id
      // of another class fails with ClassCastException instead of the missing-view error.
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null, so every field of the holder is set.
      return new ActTemplateBinding((RelativeLayout) rootView, leftListView, rightListView,
          startGenBtn, title);
    }
    // The resource name is resolved only on the failure path, so a successful bind does no string
    // work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
