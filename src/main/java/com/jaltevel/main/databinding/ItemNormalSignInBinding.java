/*
 * Inflates or wraps the item_normal_sign_in layout and holds its ConstraintLayout root plus five
 * children: one image view, two text views and two plain views. inflate produces the tree and
 * delegates to bind. bind resolves the children in the order ivSignInStatus, tvScoreNum, tvWeek,
 * viewBg, viewBottom. The first absent ID stops the lookups and is reported in a
 * NullPointerException, so later IDs are not checked.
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

public final class ItemNormalSignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSignInStatus;

  @NonNull
  public final AppCompatTextView tvScoreNum;

  @NonNull
  public final AppCompatTextView tvWeek;

  /**
   * viewBg and viewBottom are typed only as View, so the lookup accepts any widget carrying those
   * IDs.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBottom;

  /**
   * Private, so instances come only from bind, which passes five children that were each found
   * non-null.
   */
  private ItemNormalSignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSignInStatus, @NonNull AppCompatTextView tvScoreNum,
      @NonNull AppCompatTextView tvWeek, @NonNull View viewBg, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.ivSignInStatus = ivSignInStatus;
    this.tvScoreNum = tvScoreNum;
    this.tvWeek = tvWeek;
    this.viewBg = viewBg;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNormalSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNormalSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_normal_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNormalSignInBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.ivSignInStatus;
      AppCompatImageView ivSignInStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSignInStatus == null) {
        break missingId;
      }

      // Each step overwrites id before searching; for example, if tvWeek is absent, id holds
      // R.id.tvWeek when the block is left and that name appears in the message.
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

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all five lookups succeed.
      return new ItemNormalSignInBinding((ConstraintLayout) rootView, ivSignInStatus, tvScoreNum,
          tvWeek, viewBg, viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
