/*
 * Binds the fragment_buy_score layout, whose root is a NestedScrollView, to a holder of twelve
 * required children: text views, an image view, two RecyclerViews, a CustomTextSwitcher and
 * several plain Views. Data flows from inflate to bind to the private constructor. bind checks
 * every child by id and throws naming the first missing one, so each public field is non-null once
 * an instance exists. getRoot returns the scroll view, the outermost view of the layout.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.CustomTextSwitcher;

public final class FragmentBuyScoreBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView btnNormalPay;

  @NonNull
  public final AppCompatTextView btnVipPay;

  @NonNull
  public final CustomTextSwitcher customTextSwitcher;

  @NonNull
  public final AppCompatImageView ivScoreCoupon;

  /**
   * The binding sets no adapter or layout manager on either RecyclerView; a RecyclerView without
   * them displays no items.
   */
  @NonNull
  public final RecyclerView rvRightsList;

  @NonNull
  public final RecyclerView rvScoreList;

  @NonNull
  public final AppCompatTextView tvRightsTitle;

  @NonNull
  public final AppCompatTextView tvScoreRightsTips;

  @NonNull
  public final View viewRightsBg;

  @NonNull
  public final View viewRightsBottom;

  @NonNull
  public final View viewScoreBottom;

  @NonNull
  public final View viewVipPayTop;

  /**
   * Takes the root and all twelve children in declaration order; only bind calls it, after every
   * lookup has returned non-null.
   */
  private FragmentBuyScoreBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView btnNormalPay, @NonNull AppCompatTextView btnVipPay,
      @NonNull CustomTextSwitcher customTextSwitcher, @NonNull AppCompatImageView ivScoreCoupon,
      @NonNull RecyclerView rvRightsList, @NonNull RecyclerView rvScoreList,
      @NonNull AppCompatTextView tvRightsTitle, @NonNull AppCompatTextView tvScoreRightsTips,
      @NonNull View viewRightsBg, @NonNull View viewRightsBottom, @NonNull View viewScoreBottom,
      @NonNull View viewVipPayTop) {
    this.rootView = rootView;
    this.btnNormalPay = btnNormalPay;
    this.btnVipPay = btnVipPay;
    this.customTextSwitcher = customTextSwitcher;
    this.ivScoreCoupon = ivScoreCoupon;
    this.rvRightsList = rvRightsList;
    this.rvScoreList = rvScoreList;
    this.tvRightsTitle = tvRightsTitle;
    this.tvScoreRightsTips = tvScoreRightsTips;
    this.viewRightsBg = viewRightsBg;
    this.viewRightsBottom = viewRightsBottom;
    this.viewScoreBottom = viewScoreBottom;
    this.viewVipPayTop = viewVipPayTop;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching so its params fit parent. It is
    // attached only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_buy_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyScoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Twelve lookups run in field order from btnNormalPay to viewVipPayTop. If, say, the first
    // eleven succeed and viewVipPayTop is absent, id is R.id.viewVipPayTop when the break leaves
    // the block, and the exception names that id. An earlier miss ends the search at that view.
    missingId: {
      id = R.id.btnNormalPay;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view of the wrong class under this id throws ClassCastException rather than yielding null.
      AppCompatTextView btnNormalPay = ViewBindings.findChildViewById(rootView, id);
      if (btnNormalPay == null) {
        break missingId;
      }

      id = R.id.btnVipPay;
      AppCompatTextView btnVipPay = ViewBindings.findChildViewById(rootView, id);
      if (btnVipPay == null) {
        break missingId;
      }

      id = R.id.customTextSwitcher;
      CustomTextSwitcher customTextSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (customTextSwitcher == null) {
        break missingId;
      }

      id = R.id.ivScoreCoupon;
      AppCompatImageView ivScoreCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreCoupon == null) {
        break missingId;
      }

      id = R.id.rvRightsList;
      RecyclerView rvRightsList = ViewBindings.findChildViewById(rootView, id);
      if (rvRightsList == null) {
        break missingId;
      }

      id = R.id.rvScoreList;
      RecyclerView rvScoreList = ViewBindings.findChildViewById(rootView, id);
      if (rvScoreList == null) {
        break missingId;
      }

      id = R.id.tvRightsTitle;
      AppCompatTextView tvRightsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightsTitle == null) {
        break missingId;
      }

      id = R.id.tvScoreRightsTips;
      AppCompatTextView tvScoreRightsTips = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreRightsTips == null) {
        break missingId;
      }

      id = R.id.viewRightsBg;
      View viewRightsBg = ViewBindings.findChildViewById(rootView, id);
      if (viewRightsBg == null) {
        break missingId;
      }

      id = R.id.viewRightsBottom;
      View viewRightsBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewRightsBottom == null) {
        break missingId;
      }

      id = R.id.viewScoreBottom;
      View viewScoreBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewScoreBottom == null) {
        break missingId;
      }

      id = R.id.viewVipPayTop;
      View viewVipPayTop = ViewBindings.findChildViewById(rootView, id);
      if (viewVipPayTop == null) {
        break missingId;
      }

      // Casting to NestedScrollView ties bind to this layout's root type; passing a view with any
      // other root class throws ClassCastException here.
      return new FragmentBuyScoreBinding((NestedScrollView) rootView, btnNormalPay, btnVipPay,
          customTextSwitcher, ivScoreCoupon, rvRightsList, rvScoreList, tvRightsTitle,
          tvScoreRightsTips, viewRightsBg, viewRightsBottom, viewScoreBottom, viewVipPayTop);
    }
    // Reached only through a break, so id is always the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
