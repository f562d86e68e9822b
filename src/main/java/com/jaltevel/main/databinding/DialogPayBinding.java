/*
 * Gives typed access to the sixteen required views of the dialog_pay layout plus its root. inflate
 * builds the layout, optionally adds it to a parent, then hands the root to bind, which can also
 * be called on an existing root. bind looks up each id in turn and builds an instance only when
 * all sixteen are found; otherwise it throws naming the first missing id. The fields are final and
 * set once, so they keep pointing at the same views for the life of the binding.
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

public final class DialogPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Several fields are typed as plain View, so bind accepts any view class at those ids. Fields
   * typed as TextView, ImageView or AppCompatImageView need a view of that class at the id, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final View btnAliPay;

  @NonNull
  public final TextView btnPayNow;

  @NonNull
  public final View btnWxPay;

  @NonNull
  public final ImageView ivAliPay;

  @NonNull
  public final AppCompatImageView ivChooseAli;

  @NonNull
  public final AppCompatImageView ivChooseWx;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWxPay;

  @NonNull
  public final TextView tvChoosePayWay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final View viewAliBottom;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewWxBottom;

  /**
   * Private, so every instance passes through bind's null checks and no field can be null.
   */
  private DialogPayBinding(@NonNull ConstraintLayout rootView, @NonNull View btnAliPay,
      @NonNull TextView btnPayNow, @NonNull View btnWxPay, @NonNull ImageView ivAliPay,
      @NonNull AppCompatImageView ivChooseAli, @NonNull AppCompatImageView ivChooseWx,
      @NonNull ImageView ivClose, @NonNull ImageView ivWxPay, @NonNull TextView tvChoosePayWay,
      @NonNull TextView tvPrice, @NonNull TextView tvUnit, @NonNull View viewAliBottom,
      @NonNull View viewBg, @NonNull View viewBottom, @NonNull View viewDivider,
      @NonNull View viewWxBottom) {
    this.rootView = rootView;
    this.btnAliPay = btnAliPay;
    this.btnPayNow = btnPayNow;
    this.btnWxPay = btnWxPay;
    this.ivAliPay = ivAliPay;
    this.ivChooseAli = ivChooseAli;
    this.ivChooseWx = ivChooseWx;
    this.ivClose = ivClose;
    this.ivWxPay = ivWxPay;
    this.tvChoosePayWay = tvChoosePayWay;
    this.tvPrice = tvPrice;
    this.tvUnit = tvUnit;
    this.viewAliBottom = viewAliBottom;
    this.viewBg = viewBg;
    this.viewBottom = viewBottom;
    this.viewDivider = viewDivider;
    this.viewWxBottom = viewWxBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, so inflation only
    // borrows the parent's layout params and root stays the layout's root; a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups go in field order, so if btnAliPay and a later view are both absent, the exception
      // names btnAliPay.
      id = R.id.btnAliPay;
      View btnAliPay = ViewBindings.findChildViewById(rootView, id);
      if (btnAliPay == null) {
        break missingId;
      }

      id = R.id.btnPayNow;
      TextView btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.btnWxPay;
      View btnWxPay = ViewBindings.findChildViewById(rootView, id);
      if (btnWxPay == null) {
        break missingId;
      }

      id = R.id.ivAliPay;
      ImageView ivAliPay = ViewBindings.findChildViewById(rootView, id);
      if (ivAliPay == null) {
        break missingId;
      }

      id = R.id.ivChooseAli;
      AppCompatImageView ivChooseAli = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseAli == null) {
        break missingId;
      }

      id = R.id.ivChooseWx;
      AppCompatImageView ivChooseWx = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseWx == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivWxPay;
      ImageView ivWxPay = ViewBindings.findChildViewById(rootView, id);
      if (ivWxPay == null) {
        break missingId;
      }

      id = R.id.tvChoosePayWay;
      TextView tvChoosePayWay = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePayWay == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.viewAliBottom;
      View viewAliBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewAliBottom == null) {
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

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewWxBottom;
      View viewWxBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewWxBottom == null) {
        break missingId;
      }

      // All sixteen lookups passed, so each argument is non-null, matching the annotations on the
      // fields.
      return new DialogPayBinding((ConstraintLayout) rootView, btnAliPay, btnPayNow, btnWxPay,
          ivAliPay, ivChooseAli, ivChooseWx, ivClose, ivWxPay, tvChoosePayWay, tvPrice, tvUnit,
          viewAliBottom, viewBg, viewBottom, viewDivider, viewWxBottom);
    }
    // Only reached through a break. getResourceName maps the int id left from the failed lookup to
    // a readable name, and throws its own exception if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
