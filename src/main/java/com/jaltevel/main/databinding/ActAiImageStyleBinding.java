/*
 * Binds the act_ai_image_style layout to typed fields. Either inflate overload builds the tree
 * from that layout and hands the root to bind. bind resolves eight required child views in a fixed
 * order: barrier, btnCreate, ivOri, rvStyle, titleBar, tvStyle, tvTips, viewStatus. It builds the
 * holder only when all eight exist, and otherwise throws for the first one missing. Callers reach
 * the root through getRoot and the children through the public final fields.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.TitleView;

public final class ActAiImageStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatTextView btnCreate;

  @NonNull
  public final AppCompatImageView ivOri;

  @NonNull
  public final RecyclerView rvStyle;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final AppCompatTextView tvStyle;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final View viewStatus;

  private ActAiImageStyleBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull AppCompatTextView btnCreate, @NonNull AppCompatImageView ivOri,
      @NonNull RecyclerView rvStyle, @NonNull TitleView titleBar,
      @NonNull AppCompatTextView tvStyle, @NonNull AppCompatTextView tvTips,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnCreate = btnCreate;
    this.ivOri = ivOri;
    this.rvStyle = rvStyle;
    this.titleBar = titleBar;
    this.tvStyle = tvStyle;
    this.tvTips = tvTips;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAiImageStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root is returned detached with no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAiImageStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is given, so inflation cannot add the root twice;
    // addView below attaches it exactly once, and only on request. A true flag with a null parent
    // fails with NullPointerException.
    View root = inflater.inflate(R.layout.act_ai_image_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAiImageStyleBinding bind(@NonNull View rootView) {
    // Every lookup first writes its ID here, so after a break this variable names the view that
    // was not found.
    int id;
    missingId: {
      // barrier is checked first, so a layout missing both it and tvTips reports barrier.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnCreate;
      AppCompatTextView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.ivOri;
      AppCompatImageView ivOri = ViewBindings.findChildViewById(rootView, id);
      if (ivOri == null) {
        break missingId;
      }

      id = R.id.rvStyle;
      // rvStyle is returned as found; no adapter or layout manager is set here, so the caller must
      // supply them before the list shows items.
      RecyclerView rvStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvStyle == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvStyle;
      AppCompatTextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      id = R.id.tvTips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // All eight references are non-null at this point, which is what the @NonNull field
      // annotations depend on; a root that is not a ConstraintLayout throws ClassCastException.
      return new ActAiImageStyleBinding((ConstraintLayout) rootView, barrier, btnCreate, ivOri,
          rvStyle, titleBar, tvStyle, tvTips, viewStatus);
    }
    // Example: if the first six lookups succeed and tvTips is missing, id equals R.id.tvTips, and
    // getResourceName turns it into a package:id/tvTips string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
