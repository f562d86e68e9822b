/*
 * Binds the fragment_buy_vip layout to final, typed references for its thirty named views and its
 * ConstraintLayout root. Either inflate overload builds the view tree from
 * R.layout.fragment_buy_vip and hands the root to bind. bind looks up every required ID in a fixed
 * order and calls the private constructor only after all lookups succeed, so a binding object
 * never holds a null view. Callers may also call bind directly on a tree they inflated themselves.
 * A failed lookup ends in a NullPointerException naming the first missing ID, and getRoot returns
 * the same root that was passed to bind.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.CustomTextSwitcher;

/**
 * Implements ViewBinding so code that accepts any binding can call getRoot on it. Instances come
 * only from bind, because the constructor is private.
 */
public final class FragmentBuyVipBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the view it receives to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so only View members such as click listeners and visibility are
   * available without a cast.
   */
  @NonNull
  public final View btnPayNow;

  /**
   * bind assigns the lookup result straight to CustomTextSwitcher, so the layout element with this
   * ID must be that class or a subclass.
   */
  @NonNull
  public final CustomTextSwitcher customTextSwitcher;

  /**
   * A ConstraintLayout Group pushes its visibility onto every view it references. Toggling it
   * shows or hides that whole set, and it overrides visibility set on the members themselves.
   */
  @NonNull
  public final Group groupCoupon;

  /**
   * Nothing in this class sets an adapter or layout manager on the three RecyclerViews. Whoever
   * uses the binding has to set them, or the lists show no items.
   */
  @NonNull
  public final RecyclerView rvRightsList;

  @NonNull
  public final RecyclerView rvScoreRightsList;

  @NonNull
  public final RecyclerView rvVipList;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvLeftHour;

  @NonNull
  public final AppCompatTextView tvLeftMills;

  @NonNull
  public final AppCompatTextView tvLeftMin;

  @NonNull
  public final AppCompatTextView tvLeftSecond;

  @NonNull
  public final AppCompatTextView tvLeftTimeTips;

  @NonNull
  public final AppCompatTextView tvMillsDivider;

  @NonNull
  public final AppCompatTextView tvMinDivider;

  @NonNull
  public final AppCompatTextView tvNoticeTitle;

  @NonNull
  public final AppCompatTextView tvPayNow;

  @NonNull
  public final AppCompatTextView tvPayPrice;

  @NonNull
  public final AppCompatTextView tvPayTip;

  @NonNull
  public final AppCompatTextView tvRightsTitle;

  @NonNull
  public final AppCompatTextView tvScoreRightsTitle;

  @NonNull
  public final AppCompatTextView tvSecondDivider;

  /**
   * Typed as plain TextView, unlike the AppCompatTextView fields around it. The lookup only needs
   * the element with this ID to be a TextView or a subclass.
   */
  @NonNull
  public final TextView tvVipAgreement;

  @NonNull
  public final TextView tvVipAgreementTips;

  @NonNull
  public final AppCompatTextView tvVipRightsTips;

  /**
   * The six plain View fields carry no narrower type, so any View subclass in the layout satisfies
   * their lookups.
   */
  @NonNull
  public final View viewPayBottom;

  @NonNull
  public final View viewScoreRightsBg;

  @NonNull
  public final View viewScoreRightsBottom;

  @NonNull
  public final View viewVipRightsBg;

  @NonNull
  public final View viewVipRightsBottom;

  @NonNull
  public final View viewVipTop;

  /**
   * Called only from bind, after every lookup has returned non-null, so each field is non-null for
   * the binding's whole lifetime. Arguments follow the field declaration order.
   */
  private FragmentBuyVipBinding(@NonNull ConstraintLayout rootView, @NonNull View btnPayNow,
      @NonNull CustomTextSwitcher customTextSwitcher, @NonNull Group groupCoupon,
      @NonNull RecyclerView rvRightsList, @NonNull RecyclerView rvScoreRightsList,
      @NonNull RecyclerView rvVipList, @NonNull AppCompatTextView tvDiscount,
      @NonNull AppCompatTextView tvLeftHour, @NonNull AppCompatTextView tvLeftMills,
      @NonNull AppCompatTextView tvLeftMin, @NonNull AppCompatTextView tvLeftSecond,
      @NonNull AppCompatTextView tvLeftTimeTips, @NonNull AppCompatTextView tvMillsDivider,
      @NonNull AppCompatTextView tvMinDivider, @NonNull AppCompatTextView tvNoticeTitle,
      @NonNull AppCompatTextView tvPayNow, @NonNull AppCompatTextView tvPayPrice,
      @NonNull AppCompatTextView tvPayTip, @NonNull AppCompatTextView tvRightsTitle,
      @NonNull AppCompatTextView tvScoreRightsTitle, @NonNull AppCompatTextView tvSecondDivider,
      @NonNull TextView tvVipAgreement, @NonNull TextView tvVipAgreementTips,
      @NonNull AppCompatTextView tvVipRightsTips, @NonNull View viewPayBottom,
      @NonNull View viewScoreRightsBg, @NonNull View viewScoreRightsBottom,
      @NonNull View viewVipRightsBg, @NonNull View viewVipRightsBottom, @NonNull View viewVipTop) {
    // Stores references only; no text, listeners or visibility are set here, so each view keeps
    // the state the layout XML gives it.
    this.rootView = rootView;
    this.btnPayNow = btnPayNow;
    this.customTextSwitcher = customTextSwitcher;
    this.groupCoupon = groupCoupon;
    this.rvRightsList = rvRightsList;
    this.rvScoreRightsList = rvScoreRightsList;
    this.rvVipList = rvVipList;
    this.tvDiscount = tvDiscount;
    this.tvLeftHour = tvLeftHour;
    this.tvLeftMills = tvLeftMills;
    this.tvLeftMin = tvLeftMin;
    this.tvLeftSecond = tvLeftSecond;
    this.tvLeftTimeTips = tvLeftTimeTips;
    this.tvMillsDivider = tvMillsDivider;
    this.tvMinDivider = tvMinDivider;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvPayNow = tvPayNow;
    this.tvPayPrice = tvPayPrice;
    this.tvPayTip = tvPayTip;
    this.tvRightsTitle = tvRightsTitle;
    this.tvScoreRightsTitle = tvScoreRightsTitle;
    this.tvSecondDivider = tvSecondDivider;
    this.tvVipAgreement = tvVipAgreement;
    this.tvVipAgreementTips = tvVipAgreementTips;
    this.tvVipRightsTips = tvVipRightsTips;
    this.viewPayBottom = viewPayBottom;
    this.viewScoreRightsBg = viewScoreRightsBg;
    this.viewScoreRightsBottom = viewScoreRightsBottom;
    this.viewVipRightsBg = viewVipRightsBg;
    this.viewVipRightsBottom = viewVipRightsBottom;
    this.viewVipTop = viewVipTop;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the layout type
   * without a cast. It is the same object that was handed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent. The root's layout_* attributes are therefore not turned into LayoutParams
   * until the view is added to some container.
   */
  @NonNull
  public static FragmentBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attachToRoot always false, so it only supplies
   * LayoutParams for the root. Attaching, when requested, happens afterwards through addView, so
   * parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static FragmentBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_buy_vip, parent, false);
    if (attachToParent) {
      // The root is added before bind runs. If a lookup then fails and bind throws, the root stays
      // attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of this layout, or a tree holding the same IDs.
   * Each ID is searched for among its descendants through ViewBindings.findChildViewById.
   */
  @NonNull
  public static FragmentBuyVipBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break, it still holds the ID that failed.
    // For example, if btnPayNow is found but customTextSwitcher is not, id equals
    // R.id.customTextSwitcher when the throw path runs.
    int id;
    // Any break jumps past the return to the error code below, and the block's last statement
    // returns, so leaving the block always means a lookup failed. The String local below shares
    // this label's name, which Java allows because labels have their own namespace.
    missingId: {
      id = R.id.btnPayNow;
      // findChildViewById is generic in its return type, so the declared type of the assignment
      // decides the cast. A view of an unrelated class under this ID fails with ClassCastException
      // rather than returning null.
      View btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.customTextSwitcher;
      CustomTextSwitcher customTextSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (customTextSwitcher == null) {
        break missingId;
      }

      // Lookups run in field order, so if several views are absent, only the first one in this
      // sequence is reported.
      id = R.id.groupCoupon;
      Group groupCoupon = ViewBindings.findChildViewById(rootView, id);
      if (groupCoupon == null) {
        break missingId;
      }

      id = R.id.rvRightsList;
      RecyclerView rvRightsList = ViewBindings.findChildViewById(rootView, id);
      if (rvRightsList == null) {
        break missingId;
      }

      id = R.id.rvScoreRightsList;
      RecyclerView rvScoreRightsList = ViewBindings.findChildViewById(rootView, id);
      if (rvScoreRightsList == null) {
        break missingId;
      }

      id = R.id.rvVipList;
      RecyclerView rvVipList = ViewBindings.findChildViewById(rootView, id);
      if (rvVipList == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      AppCompatTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvLeftHour;
      AppCompatTextView tvLeftHour = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftHour == null) {
        break missingId;
      }

      id = R.id.tvLeftMills;
      AppCompatTextView tvLeftMills = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftMills == null) {
        break missingId;
      }

      id = R.id.tvLeftMin;
      AppCompatTextView tvLeftMin = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftMin == null) {
        break missingId;
      }

      id = R.id.tvLeftSecond;
      AppCompatTextView tvLeftSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftSecond == null) {
        break missingId;
      }

      id = R.id.tvLeftTimeTips;
      AppCompatTextView tvLeftTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTimeTips == null) {
        break missingId;
      }

      id = R.id.tvMillsDivider;
      AppCompatTextView tvMillsDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvMillsDivider == null) {
        break missingId;
      }

      id = R.id.tvMinDivider;
      AppCompatTextView tvMinDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvMinDivider == null) {
        break missingId;
      }

      id = R.id.tvNoticeTitle;
      AppCompatTextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tvPayNow;
      AppCompatTextView tvPayNow = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNow == null) {
        break missingId;
      }

      id = R.id.tvPayPrice;
      AppCompatTextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tvPayTip;
      AppCompatTextView tvPayTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTip == null) {
        break missingId;
      }

      id = R.id.tvRightsTitle;
      AppCompatTextView tvRightsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightsTitle == null) {
        break missingId;
      }

      id = R.id.tvScoreRightsTitle;
      AppCompatTextView tvScoreRightsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreRightsTitle == null) {
        break missingId;
      }

      id = R.id.tvSecondDivider;
      AppCompatTextView tvSecondDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondDivider == null) {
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

      id = R.id.tvVipRightsTips;
      AppCompatTextView tvVipRightsTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVipRightsTips == null) {
        break missingId;
      }

      id = R.id.viewPayBottom;
      View viewPayBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewPayBottom == null) {
        break missingId;
      }

      id = R.id.viewScoreRightsBg;
      View viewScoreRightsBg = ViewBindings.findChildViewById(rootView, id);
      if (viewScoreRightsBg == null) {
        break missingId;
      }

      id = R.id.viewScoreRightsBottom;
      View viewScoreRightsBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewScoreRightsBottom == null) {
        break missingId;
      }

      id = R.id.viewVipRightsBg;
      View viewVipRightsBg = ViewBindings.findChildViewById(rootView, id);
      if (viewVipRightsBg == null) {
        break missingId;
      }

      id = R.id.viewVipRightsBottom;
      View viewVipRightsBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewVipRightsBottom == null) {
        break missingId;
      }

      id = R.id.viewVipTop;
      View viewVipTop = ViewBindings.findChildViewById(rootView, id);
      if (viewVipTop == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded. The cast to ConstraintLayout throws
      // ClassCastException, not the missing-ID message, if the root is another view type.
      return new FragmentBuyVipBinding((ConstraintLayout) rootView, btnPayNow, customTextSwitcher,
          groupCoupon, rvRightsList, rvScoreRightsList, rvVipList, tvDiscount, tvLeftHour,
          tvLeftMills, tvLeftMin, tvLeftSecond, tvLeftTimeTips, tvMillsDivider, tvMinDivider,
          tvNoticeTitle, tvPayNow, tvPayPrice, tvPayTip, tvRightsTitle, tvScoreRightsTitle,
          tvSecondDivider, tvVipAgreement, tvVipAgreementTips, tvVipRightsTips, viewPayBottom,
          viewScoreRightsBg, viewScoreRightsBottom, viewVipRightsBg, viewVipRightsBottom, viewVipTop
      );
    }
    // getResourceName turns the numeric id into its full name in the form package:id/name, which
    // makes the message point at the layout ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to handle it; a layout that
    // lacks any of these views fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
