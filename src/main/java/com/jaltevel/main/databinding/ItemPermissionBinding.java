/*
 * Inflates or wraps the item_permission layout and exposes its ConstraintLayout root with two text
 * views bound from tv_permission_name and tv_permission_tips. Either inflate overload builds the
 * tree and hands it to bind. bind finds the name view first and the tips view second. A missing
 * child ends the lookup and is reported by its resource name in a NullPointerException.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class ItemPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name is the camelCase form of the ID tv_permission_name.
   */
  @NonNull
  public final AppCompatTextView tvPermissionName;

  @NonNull
  public final AppCompatTextView tvPermissionTips;

  private ItemPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvPermissionName, @NonNull AppCompatTextView tvPermissionTips) {
    this.rootView = rootView;
    this.tvPermissionName = tvPermissionName;
    this.tvPermissionTips = tvPermissionTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it, while attach stays false so adding
    // is left to the branch below.
    View root = inflater.inflate(R.layout.item_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.tv_permission_name;
      AppCompatTextView tvPermissionName = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionName == null) {
        break missingId;
      }

      // Checked only after the name view was found; if both are missing, the message names
      // tv_permission_name.
      id = R.id.tv_permission_tips;
      AppCompatTextView tvPermissionTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTips == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both text views were found.
      return new ItemPermissionBinding((ConstraintLayout) rootView, tvPermissionName, tvPermissionTips);
    }
    // Gives a name such as com.jaltevel.main:id/tv_permission_name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
