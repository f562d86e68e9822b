/*
 * Gives typed access to the fourteen child views of the dialog_vip_back layout, whose root must be
 * a ConstraintLayout. Inflation through either inflate overload always finishes in bind. bind can
 * also be called on a tree inflated elsewhere. bind resolves each view by id in a fixed order and
 * throws a NullPointerException naming the first one it cannot find. All fields are final and
 * assigned once, so a binding never changes after it is built.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class DialogVipBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnBuyVip;

  /**
   * This is a ConstraintLayout helper that draws nothing itself. Setting its visibility applies to
   * every view it references, so it can show or hide several coupon views at once.
   */
  @NonNull
  public final Group groupCoupon;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivQuan;

  @NonNull
  public final AppCompatImageView ivRights;

  @NonNull
  public final AppCompatImageView ivTopTips;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvDiscountTips;

  @NonNull
  public final AppCompatTextView tvQuanPrice;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final AppCompatImageView vipBlackTop;

  private DialogVipBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnBuyVip, @NonNull Group groupCoupon,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivQuan, @NonNull AppCompatImageView ivRights,
      @NonNull AppCompatImageView ivTopTips, @NonNull AppCompatTextView tvDiscount,
      @NonNull AppCompatTextView tvDiscountTips, @NonNull AppCompatTextView tvQuanPrice,
      @NonNull AppCompatTextView tvTips, @NonNull View viewBg, @NonNull View viewBottom,
      @NonNull AppCompatImageView vipBlackTop) {
    this.rootView = rootView;
    this.btnBuyVip = btnBuyVip;
    this.groupCoupon = groupCoupon;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivQuan = ivQuan;
    this.ivRights = ivRights;
    this.ivTopTips = ivTopTips;
    this.tvDiscount = tvDiscount;
    this.tvDiscountTips = tvDiscountTips;
    this.tvQuanPrice = tvQuanPrice;
    this.tvTips = tvTips;
    this.viewBg = viewBg;
    this.viewBottom = viewBottom;
    this.vipBlackTop = vipBlackTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout params from a container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params. Passing false leaves attaching to the
    // explicit addView below, so the view is never added twice.
    View root = inflater.inflate(R.layout.dialog_vip_back, parent, false);
    // Callers passing true must also pass a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipBackBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Each lookup first stores its id, so a break carries the failing id out of the labeled
      // block. If tvDiscount were the first absent view, the seven lookups before it would have
      // succeeded, the message would name tvDiscount, and the six later views would be skipped.
      id = R.id.btnBuyVip;
      AppCompatTextView btnBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyVip == null) {
        break missingId;
      }

      id = R.id.groupCoupon;
      // The Group is required like any drawn view, so a layout without this helper fails binding
      // here even though the helper is invisible.
      Group groupCoupon = ViewBindings.findChildViewById(rootView, id);
      if (groupCoupon == null) {
        break missingId;
      }

      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivQuan;
      AppCompatImageView ivQuan = ViewBindings.findChildViewById(rootView, id);
      if (ivQuan == null) {
        break missingId;
      }

      id = R.id.ivRights;
      AppCompatImageView ivRights = ViewBindings.findChildViewById(rootView, id);
      if (ivRights == null) {
        break missingId;
      }

      id = R.id.ivTopTips;
      // The variable's declared type drives the generic lookup's cast. If a view with this id
      // exists but is not an AppCompatImageView, a ClassCastException is thrown here instead of
      // the missing-view error.
      AppCompatImageView ivTopTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTopTips == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      AppCompatTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvDiscountTips;
      AppCompatTextView tvDiscountTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTips == null) {
        break missingId;
      }

      id = R.id.tvQuanPrice;
      AppCompatTextView tvQuanPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvQuanPrice == null) {
        break missingId;
      }

      id = R.id.tvTips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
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

      id = R.id.vipBlackTop;
      AppCompatImageView vipBlackTop = ViewBindings.findChildViewById(rootView, id);
      if (vipBlackTop == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null. The cast requires the layout
      // root to be a ConstraintLayout.
      return new DialogVipBackBinding((ConstraintLayout) rootView, btnBuyVip, groupCoupon, ivBg,
          ivClose, ivQuan, ivRights, ivTopTips, tvDiscount, tvDiscountTips, tvQuanPrice, tvTips,
          viewBg, viewBottom, vipBlackTop);
    }
    // Turns the last stored id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
