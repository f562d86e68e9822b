/*
 * Exposes the act_edit_user_info layout's eleven required children as typed final fields on a
 * ConstraintLayout root. inflate produces the tree and hands its root to bind, which can also be
 * called directly. bind looks up the children one by one, and the first absent one aborts the
 * whole bind with its resource name. A returned binding therefore has every field set. The order
 * of lookups decides which id is reported when several are missing.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.TitleView;

public final class ActEditUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so bind performs no widget-type check for it; any view with this id is
   * accepted.
   */
  @NonNull
  public final View btnChangeAvatar;

  @NonNull
  public final View btnNickname;

  /**
   * Bound through an ImageView-typed local, so a view of another type under this id throws
   * ClassCastException in bind rather than the missing-view error.
   */
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final TextView tvHeadIconTips;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNickTips;

  @NonNull
  public final View viewHeadDivider;

  @NonNull
  public final View viewNicknameDivider;

  @NonNull
  public final View viewStatus;

  /**
   * Private; the root plus eleven children arrive here only from bind, after every lookup has
   * returned non-null.
   */
  private ActEditUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnChangeAvatar, @NonNull View btnNickname, @NonNull ImageView ivHead,
      @NonNull ImageView ivRight, @NonNull TitleView titleBar, @NonNull TextView tvHeadIconTips,
      @NonNull TextView tvNickName, @NonNull TextView tvNickTips, @NonNull View viewHeadDivider,
      @NonNull View viewNicknameDivider, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.btnChangeAvatar = btnChangeAvatar;
    this.btnNickname = btnNickname;
    this.ivHead = ivHead;
    this.ivRight = ivRight;
    this.titleBar = titleBar;
    this.tvHeadIconTips = tvHeadIconTips;
    this.tvNickName = tvNickName;
    this.tvNickTips = tvNickTips;
    this.viewHeadDivider = viewHeadDivider;
    this.viewNicknameDivider = viewNicknameDivider;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed to bind, the same object the inflate overloads produced.
    return rootView;
  }

  @NonNull
  public static ActEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.act_edit_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActEditUserInfoBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Lookups follow field order from btnChangeAvatar to viewStatus. Example: if the first ten are
    // found and viewStatus is missing, id is R.id.viewStatus at the break, and all earlier results
    // are discarded, so nothing is partly bound.
    missingId: {
      id = R.id.btnChangeAvatar;
      View btnChangeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeAvatar == null) {
        break missingId;
      }

      id = R.id.btnNickname;
      View btnNickname = ViewBindings.findChildViewById(rootView, id);
      if (btnNickname == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvHeadIconTips;
      TextView tvHeadIconTips = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadIconTips == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvNickTips;
      TextView tvNickTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNickTips == null) {
        break missingId;
      }

      // The two dividers are required like the interactive views; a layout that drops either one
      // makes bind throw.
      id = R.id.viewHeadDivider;
      View viewHeadDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewHeadDivider == null) {
        break missingId;
      }

      id = R.id.viewNicknameDivider;
      View viewNicknameDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewNicknameDivider == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eleven lookups succeed, so a wrong
      // root type shows up as ClassCastException here.
      return new ActEditUserInfoBinding((ConstraintLayout) rootView, btnChangeAvatar, btnNickname,
          ivHead, ivRight, titleBar, tvHeadIconTips, tvNickName, tvNickTips, viewHeadDivider,
          viewNicknameDivider, viewStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing child; other missing ids are found one at a time on
    // later runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
