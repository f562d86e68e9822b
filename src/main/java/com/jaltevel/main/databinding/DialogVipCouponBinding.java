/*
 * Binds the dialog_vip_coupon layout, whose root must be a ConstraintLayout, to five typed child
 * references. The references include a Barrier helper and a PAGView animation view from libpag.
 * Both inflate overloads delegate to bind. bind checks each id in order and throws a
 * NullPointerException naming the first absent one. Fields are final, so a binding is fixed once
 * created.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

import org.libpag.PAGView;

public final class DialogVipCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivCoupon;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final AppCompatImageView receiveCouponImageView;

  private DialogVipCouponBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivCoupon,
      @NonNull PAGView pagView, @NonNull AppCompatImageView receiveCouponImageView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivClose = ivClose;
    this.ivCoupon = ivCoupon;
    this.pagView = pagView;
    this.receiveCouponImageView = receiveCouponImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is deferred to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_vip_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipCouponBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // A Barrier draws nothing but is still required, so a layout lacking it fails at the first
      // step and the error names barrier.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCoupon;
      AppCompatImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.pagView;
      // The declared type fixes the cast done by the generic lookup. A view with this id that is
      // not a PAGView causes a ClassCastException rather than the missing-view error.
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.receiveCouponImageView;
      AppCompatImageView receiveCouponImageView = ViewBindings.findChildViewById(rootView, id);
      if (receiveCouponImageView == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded. The cast throws if the root is not a
      // ConstraintLayout.
      return new DialogVipCouponBinding((ConstraintLayout) rootView, barrier, ivClose, ivCoupon,
          pagView, receiveCouponImageView);
    }
    // id still holds the lookup that broke out, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
