/*
 * Gives typed access to the views of the act_generate_avatar layout. A caller either inflates the
 * layout through one of the inflate overloads or hands an already inflated root to bind. Both
 * paths end in bind, which looks up eleven child views by resource ID in a fixed order and stops
 * at the first absent one, throwing an exception that names it. Once built, the object only holds
 * the root and those views in final fields, so every reference stays the same for the binding's
 * lifetime.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.TitleView;

public final class ActGenerateAvatarBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatTextView btnCreate;

  @NonNull
  public final AppCompatTextView btnToVideoRecord;

  @NonNull
  public final AppCompatImageView ivOri;

  @NonNull
  public final RecyclerView rvStyle;

  /**
   * As a ConstraintLayout Group, setting this view's visibility applies the same visibility to
   * every view the layout lists under it.
   */
  @NonNull
  public final Group sucGroup;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final AppCompatTextView tvStyle;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvVideoTips;

  @NonNull
  public final View viewStatus;

  /**
   * Private so instances come only from bind, which has already checked that none of the arguments
   * is null.
   */
  private ActGenerateAvatarBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull AppCompatTextView btnCreate, @NonNull AppCompatTextView btnToVideoRecord,
      @NonNull AppCompatImageView ivOri, @NonNull RecyclerView rvStyle, @NonNull Group sucGroup,
      @NonNull TitleView titleBar, @NonNull AppCompatTextView tvStyle,
      @NonNull AppCompatTextView tvTips, @NonNull AppCompatTextView tvVideoTips,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnCreate = btnCreate;
    this.btnToVideoRecord = btnToVideoRecord;
    this.ivOri = ivOri;
    this.rvStyle = rvStyle;
    this.sucGroup = sucGroup;
    this.titleBar = titleBar;
    this.tvStyle = tvStyle;
    this.tvTips = tvTips;
    this.tvVideoTips = tvVideoTips;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGenerateAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's root gets no layout params from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGenerateAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build the right layout params. Attaching is done by hand below
    // so inflate returns the layout's own root, which bind then casts, instead of the parent.
    View root = inflater.inflate(R.layout.act_generate_avatar, parent, false);
    // attachToParent true needs a non-null parent, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGenerateAvatarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource ID can be reported.
    int id;
    // Lookups run in declaration order and the first missing ID wins: if both tvTips and
    // viewStatus were absent, only tvTips is reported and viewStatus is never searched.
    missingId: {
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

      id = R.id.btnToVideoRecord;
      AppCompatTextView btnToVideoRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnToVideoRecord == null) {
        break missingId;
      }

      id = R.id.ivOri;
      AppCompatImageView ivOri = ViewBindings.findChildViewById(rootView, id);
      if (ivOri == null) {
        break missingId;
      }

      id = R.id.rvStyle;
      RecyclerView rvStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvStyle == null) {
        break missingId;
      }

      id = R.id.sucGroup;
      Group sucGroup = ViewBindings.findChildViewById(rootView, id);
      if (sucGroup == null) {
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

      id = R.id.tvVideoTips;
      AppCompatTextView tvVideoTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTips == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The cast happens after all lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view exception.
      return new ActGenerateAvatarBinding((ConstraintLayout) rootView, barrier, btnCreate,
          btnToVideoRecord, ivOri, rvStyle, sucGroup, titleBar, tvStyle, tvTips, tvVideoTips,
          viewStatus);
    }
    // Gives the full resource name, for example "com.jaltevel.main:id/barrier" when the barrier is
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
