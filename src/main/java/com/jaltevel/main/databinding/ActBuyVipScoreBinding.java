/*
 * Binds the act_buy_vip_score layout, a ConstraintLayout root with nineteen required children:
 * text views, image views, two RecyclerViews, a TitleView and four plain Views. Inflation runs
 * through the two inflate overloads into bind, the only caller of the private constructor, so a
 * binding exists only when every child was found. Bind checks the ids one after another and stops
 * at the first absent one, throwing a NullPointerException that carries its resource name. The
 * binding only exposes views; it sets no adapters, layout managers, text or listeners, which
 * callers do through the public fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.TitleView;

public final class ActBuyVipScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, so the layout may use a TextView or any subclass of it, such as Button,
   * under this id.
   */
  @NonNull
  public final TextView btnOpenNow;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivScoreSelected;

  @NonNull
  public final ImageView ivVipSelected;

  /**
   * Handed out bare: a RecyclerView shows nothing until the caller gives it a layout manager and
   * an adapter.
   */
  @NonNull
  public final RecyclerView rvPackage;

  @NonNull
  public final RecyclerView rvRights;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvScorePackage;

  @NonNull
  public final TextView tvVipAgreement;

  @NonNull
  public final TextView tvVipAgreementTips;

  @NonNull
  public final TextView tvVipEndTime;

  @NonNull
  public final TextView tvVipPackage;

  @NonNull
  public final TextView tvVipRights;

  /**
   * Plain View fields like this and the next three keep only the View type, so the layout can
   * change their element class without breaking the binding.
   */
  @NonNull
  public final View viewPackageBg;

  @NonNull
  public final View viewPackageBottom;

  @NonNull
  public final View viewRightsBg;

  @NonNull
  public final View viewRightsBottom;

  @NonNull
  public final View viewStatus;

  /**
   * Takes the nineteen children plus the root in the same order as the lookups in bind; arguments
   * are assigned without checks.
   */
  private ActBuyVipScoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnOpenNow,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivScoreSelected,
      @NonNull ImageView ivVipSelected, @NonNull RecyclerView rvPackage,
      @NonNull RecyclerView rvRights, @NonNull TitleView titleBar, @NonNull TextView tvNickName,
      @NonNull TextView tvScorePackage, @NonNull TextView tvVipAgreement,
      @NonNull TextView tvVipAgreementTips, @NonNull TextView tvVipEndTime,
      @NonNull TextView tvVipPackage, @NonNull TextView tvVipRights, @NonNull View viewPackageBg,
      @NonNull View viewPackageBottom, @NonNull View viewRightsBg, @NonNull View viewRightsBottom,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.btnOpenNow = btnOpenNow;
    this.ivAvatar = ivAvatar;
    this.ivScoreSelected = ivScoreSelected;
    this.ivVipSelected = ivVipSelected;
    this.rvPackage = rvPackage;
    this.rvRights = rvRights;
    this.titleBar = titleBar;
    this.tvNickName = tvNickName;
    this.tvScorePackage = tvScorePackage;
    this.tvVipAgreement = tvVipAgreement;
    this.tvVipAgreementTips = tvVipAgreementTips;
    this.tvVipEndTime = tvVipEndTime;
    this.tvVipPackage = tvVipPackage;
    this.tvVipRights = tvVipRights;
    this.viewPackageBg = viewPackageBg;
    this.viewPackageBottom = viewPackageBottom;
    this.viewRightsBg = viewRightsBg;
    this.viewRightsBottom = viewRightsBottom;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent container; the root comes back unattached with no parent-derived
   * layout params.
   */
  @NonNull
  public static ActBuyVipScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater even when attaching, since attaching through the inflater would
   * make it return the parent. The root is added with addView instead, so bind always receives the
   * layout's own root. With attachToParent true, parent must not be null.
   */
  @NonNull
  public static ActBuyVipScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_buy_vip_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, so when several views are absent only the first is reported.
   * With both rvRights and viewStatus missing, the checks pass btnOpenNow through rvPackage, stop
   * at rvRights, and viewStatus is never searched.
   */
  @NonNull
  public static ActBuyVipScoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnOpenNow;
      // Each lookup searches below rootView through ViewBindings.findChildViewById and yields
      // null, not an exception, when no view has the id.
      TextView btnOpenNow = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenNow == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivScoreSelected;
      ImageView ivScoreSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreSelected == null) {
        break missingId;
      }

      id = R.id.ivVipSelected;
      ImageView ivVipSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivVipSelected == null) {
        break missingId;
      }

      id = R.id.rvPackage;
      RecyclerView rvPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvPackage == null) {
        break missingId;
      }

      id = R.id.rvRights;
      RecyclerView rvRights = ViewBindings.findChildViewById(rootView, id);
      if (rvRights == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvScorePackage;
      TextView tvScorePackage = ViewBindings.findChildViewById(rootView, id);
      if (tvScorePackage == null) {
        break missingId;
      }

      id = R.id.tvVipAgreement;
      TextView tvVipAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAgreement == null) {
        break missingId;
      }

      id = R.id.tvVipAgreementTips;
      TextView tvVipAgreementTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAgreementTips == null) {
        break missingId;
      }

      id = R.id.tvVipEndTime;
      TextView tvVipEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipEndTime == null) {
        break missingId;
      }

      id = R.id.tvVipPackage;
      TextView tvVipPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPackage == null) {
        break missingId;
      }

      id = R.id.tvVipRights;
      TextView tvVipRights = ViewBindings.findChildViewById(rootView, id);
      if (tvVipRights == null) {
        break missingId;
      }

      id = R.id.viewPackageBg;
      View viewPackageBg = ViewBindings.findChildViewById(rootView, id);
      if (viewPackageBg == null) {
        break missingId;
      }

      id = R.id.viewPackageBottom;
      View viewPackageBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewPackageBottom == null) {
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

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned non-null; the cast requires the inflated
      // root to be a ConstraintLayout.
      return new ActBuyVipScoreBinding((ConstraintLayout) rootView, btnOpenNow, ivAvatar,
          ivScoreSelected, ivVipSelected, rvPackage, rvRights, titleBar, tvNickName, tvScorePackage,
          tvVipAgreement, tvVipAgreementTips, tvVipEndTime, tvVipPackage, tvVipRights, viewPackageBg,
          viewPackageBottom, viewRightsBg, viewRightsBottom, viewStatus);
    }
    // The id still holds the last value assigned before the break, so getResourceName names
    // exactly the view that failed, for the example above one ending in id/rvRights.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
