/*
 * Binds the item_buy_score layout: a ConstraintLayout root with one image view, six text views and
 * three plain views. Both inflate overloads route through bind, which looks up the ten children in
 * declaration order and constructs the binding only if every one exists. Callers then read and set
 * the public fields directly; nothing is cached or recomputed after construction.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class ItemBuyScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDiscount;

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

  /**
   * Typed as plain View, so only base View operations are available without a cast.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewDiscount;

  @NonNull
  public final View viewVipBg;

  /**
   * Argument order must match the field list. Several parameters share the TextView type, so
   * swapping two would still compile but bind the wrong views.
   */
  private ItemBuyScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDiscount, @NonNull TextView tvDiscount,
      @NonNull TextView tvGiftScore, @NonNull TextView tvOldPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceUnit, @NonNull TextView tvVipTitle, @NonNull View viewBottom,
      @NonNull View viewDiscount, @NonNull View viewVipBg) {
    this.rootView = rootView;
    this.ivDiscount = ivDiscount;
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
  public static ItemBuyScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; without a parent, the root's layout_*
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_buy_score, parent, false);
    // Attaching here rather than in the inflater means the inflated root, not the parent, is what
    // reaches bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyScoreBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The check order fixes which ID is reported when several are absent. If tvPrice and
    // viewBottom are both missing, the error names tvPrice, because its check comes first.
    missingId: {
      id = R.id.ivDiscount;
      // The generic result is cast to AppCompatImageView at assignment, so a view of another type
      // under this ID throws ClassCastException rather than breaking out.
      AppCompatImageView ivDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscount == null) {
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

      return new ItemBuyScoreBinding((ConstraintLayout) rootView, ivDiscount, tvDiscount, tvGiftScore,
          tvOldPrice, tvPrice, tvPriceUnit, tvVipTitle, viewBottom, viewDiscount, viewVipBg);
    }
    // Reached only after a break; a successful lookup returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
