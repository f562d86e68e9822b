/*
 * Binds the item_tools layout: a ConstraintLayout root with an image, an icon, a label and two
 * plain views. inflate and bind work as in the other bindings. bind checks the five children in
 * declaration order, and the first one missing aborts construction with its ID in the error.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class ItemToolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivFuncDesc;

  @NonNull
  public final ImageView ivToolIcon;

  @NonNull
  public final TextView tvToolName;

  @NonNull
  public final View viewIconEnd;

  @NonNull
  public final View viewStart;

  /**
   * Private, so instances come only from bind, and every argument has already been checked for
   * null.
   */
  private ItemToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivFuncDesc, @NonNull ImageView ivToolIcon,
      @NonNull TextView tvToolName, @NonNull View viewIconEnd, @NonNull View viewStart) {
    this.rootView = rootView;
    this.ivFuncDesc = ivFuncDesc;
    this.ivToolIcon = ivToolIcon;
    this.tvToolName = tvToolName;
    this.viewIconEnd = viewIconEnd;
    this.viewStart = viewStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed per class, so this binding only fits views inflated from
    // item_tools.
    View root = inflater.inflate(R.layout.item_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivFuncDesc;
      AppCompatImageView ivFuncDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivFuncDesc == null) {
        break missingId;
      }

      id = R.id.ivToolIcon;
      ImageView ivToolIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToolIcon == null) {
        break missingId;
      }

      id = R.id.tvToolName;
      TextView tvToolName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolName == null) {
        break missingId;
      }

      id = R.id.viewIconEnd;
      View viewIconEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewIconEnd == null) {
        break missingId;
      }

      id = R.id.viewStart;
      View viewStart = ViewBindings.findChildViewById(rootView, id);
      if (viewStart == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed. The cast then requires the layout root to be a
      // ConstraintLayout.
      return new ItemToolsBinding((ConstraintLayout) rootView, ivFuncDesc, ivToolIcon, tvToolName,
          viewIconEnd, viewStart);
    }
    // getResourceName is called only on the failure path, where id holds the first of the five IDs
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
