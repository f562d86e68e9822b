/*
 * Binds the dialog_home_vip_activity layout, a ConstraintLayout root with a close image and an
 * activity image, to typed fields. inflate builds the views and hands the root to bind, which
 * resolves btnClose and then ivActivityImg. Callers get both images and the root from the returned
 * instance.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class DialogHomeVipActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be an AppCompatImageView or subclass in the layout, since bind assigns the lookup result
   * to this type.
   */
  @NonNull
  public final AppCompatImageView btnClose;

  /**
   * Also typed as AppCompatImageView, with the same class requirement as btnClose.
   */
  @NonNull
  public final AppCompatImageView ivActivityImg;

  private DialogHomeVipActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatImageView ivActivityImg) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivActivityImg = ivActivityImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeVipActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeVipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns this layout's root; attaching is done afterwards by hand and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_home_vip_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeVipActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // btnClose is looked up first, so if both images are absent the exception names btnClose.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivActivityImg;
      AppCompatImageView ivActivityImg = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityImg == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root class throws ClassCastException here.
      return new DialogHomeVipActivityBinding((ConstraintLayout) rootView, btnClose, ivActivityImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
