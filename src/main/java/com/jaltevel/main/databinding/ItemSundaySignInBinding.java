/*
 * Binds the item_sunday_sign_in layout: a ConstraintLayout root with one image, two text views and
 * a plain background view. inflate creates the views and hands the root to bind. bind finds the
 * four children in a fixed order and builds the binding only when all of them exist.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class ItemSundaySignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSignInStatus;

  @NonNull
  public final AppCompatTextView tvScoreNum;

  @NonNull
  public final AppCompatTextView tvWeek;

  @NonNull
  public final View viewBg;

  private ItemSundaySignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSignInStatus, @NonNull AppCompatTextView tvScoreNum,
      @NonNull AppCompatTextView tvWeek, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivSignInStatus = ivSignInStatus;
    this.tvScoreNum = tvScoreNum;
    this.tvWeek = tvWeek;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSundaySignInBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into LayoutParams, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSundaySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sunday_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSundaySignInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSignInStatus;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view that has this ID but is of another class raises ClassCastException here instead of
      // returning null.
      AppCompatImageView ivSignInStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSignInStatus == null) {
        break missingId;
      }

      id = R.id.tvScoreNum;
      AppCompatTextView tvScoreNum = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreNum == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      AppCompatTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new ItemSundaySignInBinding((ConstraintLayout) rootView, ivSignInStatus, tvScoreNum,
          tvWeek, viewBg);
    }
    // Example: if ivSignInStatus and tvScoreNum are found but tvWeek is missing, id still holds
    // R.id.tvWeek, and the exception message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
