/*
 * Binds the item_buy_vip layout: a ConstraintLayout root with the same field names as
 * ItemBuyScoreBinding plus an AppCompatTextView description. Both inflate overloads end in bind,
 * which looks up eleven children in a fixed order. It either returns a fully populated binding or
 * throws a NullPointerException naming the first absent ID.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

/**
 * Every field is final and set once in the private constructor; the views themselves stay part of
 * the inflated hierarchy.
 */
public final class ItemBuyVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDiscount;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvGiftScore;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvVipTitle;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewDiscount;

  @NonNull
  public final View viewVipBg;

  /**
   * Twelve arguments, nine of them typed TextView or View, so call sites must keep this exact
   * order.
   */
  private ItemBuyVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDiscount, @NonNull AppCompatTextView tvDescription,
      @NonNull TextView tvDiscount, @NonNull TextView tvGiftScore, @NonNull TextView tvOldPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceUnit, @NonNull TextView tvVipTitle,
      @NonNull View viewBottom, @NonNull View viewDiscount, @NonNull View viewVipBg) {
    this.rootView = rootView;
    this.ivDiscount = ivDiscount;
    this.tvDescription = tvDescription;
    this.tvDiscount = tvDiscount;
    this.tvGiftScore = tvGiftScore;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvVipTitle = tvVipTitle;
    this.viewBottom = viewBottom;
    this.viewDiscount = viewDiscount;
    this.viewVipBg = viewVipBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are dropped, so it has no layout parameters
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout parameters; attachToRoot stays false so the call returns the
    // layout root for bind.
    View root = inflater.inflate(R.layout.item_buy_vip, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException before any
      // binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyVipBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Example: if only viewVipBg is absent, ten lookups succeed, id ends as R.id.viewVipBg, and
    // the throw below names it.
    missingId: {
      id = R.id.ivDiscount;
      AppCompatImageView ivDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscount == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      // The result is cast to AppCompatTextView on assignment; a view of another type under this
      // ID throws ClassCastException instead of reaching the null check.
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvGiftScore;
      TextView tvGiftScore = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftScore == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceUnit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tvVipTitle;
      TextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewDiscount;
      View viewDiscount = ViewBindings.findChildViewById(rootView, id);
      if (viewDiscount == null) {
        break missingId;
      }

      id = R.id.viewVipBg;
      View viewVipBg = ViewBindings.findChildViewById(rootView, id);
      if (viewVipBg == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other type
      // throws ClassCastException.
      return new ItemBuyVipBinding((ConstraintLayout) rootView, ivDiscount, tvDescription,
          tvDiscount, tvGiftScore, tvOldPrice, tvPrice, tvPriceUnit, tvVipTitle, viewBottom,
          viewDiscount, viewVipBg);
    }
    // Reached only through a break, so id is always the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
