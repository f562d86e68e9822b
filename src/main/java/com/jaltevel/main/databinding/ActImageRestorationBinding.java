/*
 * Holds typed references to the views of the act_image_restoration layout: two action text views,
 * three rounded image views, a JzvdStd video player, a TitleView and a status view under a
 * ConstraintLayout root. There are two ways to get one. inflate builds the layout and hands its
 * root to bind, or bind can be called directly on a root that is already inflated. bind searches
 * for each child id in a fixed order, then either builds the binding or throws an exception that
 * names the first id it could not find.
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

import cn.jzvd.JzvdStd;

import com.jaltevel.main.R;
import com.jaltevel.main.view.TitleView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActImageRestorationBinding implements ViewBinding {
  /**
   * The field is private, so callers reach the root only through getRoot. bind casts the root to
   * ConstraintLayout, so a layout with any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnRepair;

  @NonNull
  public final AppCompatTextView btnSave;

  @NonNull
  public final RoundedImageView ivAfter;

  @NonNull
  public final RoundedImageView ivBefore;

  @NonNull
  public final RoundedImageView ivResult;

  @NonNull
  public final JzvdStd jzVideo;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final View viewStatus;

  /**
   * The constructor is private, so bind is the only way to create an instance, and each field
   * holds a view that was actually found under the root.
   */
  private ActImageRestorationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnRepair, @NonNull AppCompatTextView btnSave,
      @NonNull RoundedImageView ivAfter, @NonNull RoundedImageView ivBefore,
      @NonNull RoundedImageView ivResult, @NonNull JzvdStd jzVideo, @NonNull TitleView titleBar,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.btnRepair = btnRepair;
    this.btnSave = btnSave;
    this.ivAfter = ivAfter;
    this.ivBefore = ivBefore;
    this.ivResult = ivResult;
    this.jzVideo = jzVideo;
    this.titleBar = titleBar;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActImageRestorationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root has no parent-supplied
    // layout params and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActImageRestorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params, and the inflater is told not to
    // attach. The explicit addView below does the attaching, and bind still receives the inflated
    // root itself. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.act_image_restoration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActImageRestorationBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // When a lookup returns null, the break skips the return and jumps to the exception, with id
    // still holding the id that failed. For example, if btnRepair is found but btnSave is not, id
    // is R.id.btnSave and the message names that view.
    missingId: {
      id = R.id.btnRepair;
      AppCompatTextView btnRepair = ViewBindings.findChildViewById(rootView, id);
      if (btnRepair == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ivAfter;
      RoundedImageView ivAfter = ViewBindings.findChildViewById(rootView, id);
      if (ivAfter == null) {
        break missingId;
      }

      id = R.id.ivBefore;
      RoundedImageView ivBefore = ViewBindings.findChildViewById(rootView, id);
      if (ivBefore == null) {
        break missingId;
      }

      id = R.id.ivResult;
      RoundedImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      // findChildViewById returns the type the caller asks for. If the view under jzVideo is not a
      // JzvdStd or a subclass, this assignment fails with a ClassCastException rather than
      // returning null.
      id = R.id.jzVideo;
      JzvdStd jzVideo = ViewBindings.findChildViewById(rootView, id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      return new ActImageRestorationBinding((ConstraintLayout) rootView, btnRepair, btnSave,
          ivAfter, ivBefore, ivResult, jzVideo, titleBar, viewStatus);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
