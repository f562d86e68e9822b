/*
 * Inflates or wraps the item_live_result layout, exposing its ConstraintLayout root, a
 * JzvdStdTikTok view bound as ivSelect and an ImageView bound as ivTool. inflate builds the tree
 * and delegates to bind. bind resolves both children in order and throws on the first one that is
 * absent.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.jzvd.JzvdStdTikTok;

public final class ItemLiveResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view with the ivSelect ID that is not a JzvdStdTikTok makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final JzvdStdTikTok ivSelect;

  @NonNull
  public final ImageView ivTool;

  private ItemLiveResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull JzvdStdTikTok ivSelect, @NonNull ImageView ivTool) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.ivTool = ivTool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveResultBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported below.
    int id;
    missingId: {
      // ivSelect is looked up first, so if both children are missing the message names ivSelect
      // and ivTool is never searched.
      id = R.id.ivSelect;
      JzvdStdTikTok ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // Reassigning id before each lookup keeps it equal to the ID being searched, which the code
      // after the labelled block reads to build the message.
      id = R.id.ivTool;
      ImageView ivTool = ViewBindings.findChildViewById(rootView, id);
      if (ivTool == null) {
        break missingId;
      }

      return new ItemLiveResultBinding((ConstraintLayout) rootView, ivSelect, ivTool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
