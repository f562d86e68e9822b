/*
 * Gives typed access to the bottom list popup layout: a LinearLayout root holding a RecyclerView
 * and a close image. inflate loads the layout detached, optionally adds it to a parent, then
 * passes it to bind. bind requires both children and throws NullPointerException naming the first
 * one it cannot find.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class PopupBottomListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This binding only exposes the list; its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView bottomListView;

  @NonNull
  public final ImageView popupClose;

  private PopupBottomListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bottomListView, @NonNull ImageView popupClose) {
    this.rootView = rootView;
    this.bottomListView = bottomListView;
    this.popupClose = popupClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBottomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBottomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so when attachToParent is true the parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.popup_bottom_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBottomListBinding bind(@NonNull View rootView) {
    int id;
    // The list is checked before the close icon. If both are absent, the message names
    // bottom_list_view.
    missingId: {
      id = R.id.bottom_list_view;
      RecyclerView bottomListView = ViewBindings.findChildViewById(rootView, id);
      if (bottomListView == null) {
        break missingId;
      }

      id = R.id.popup_close;
      ImageView popupClose = ViewBindings.findChildViewById(rootView, id);
      if (popupClose == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails with
      // ClassCastException.
      return new PopupBottomListBinding((LinearLayout) rootView, bottomListView, popupClose);
    }
    // Converts the missing int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
