/*
 * Binds the act_buy_member layout, whose root is a LinearLayout rather than a ConstraintLayout, to
 * ten required child views. These include a GridView, two RelativeLayout rows, two CheckBoxes, two
 * ImageViews, a Button and a TitleView. Layout IDs are written in snake_case while fields use
 * camelCase; for example R.id.ali_pay_btn feeds aliPayBtn and R.id.wx_pay_btn feeds wxPayBtn.
 * inflate produces the tree and calls bind, which fills every field or throws for the first
 * missing ID.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.TitleView;

public final class ActBuyMemberBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot returns that type without a cast at the call site.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout aliPayBtn;

  @NonNull
  public final RelativeLayout buyMemberNext;

  @NonNull
  public final GridView gridview;

  @NonNull
  public final ImageView icAli;

  @NonNull
  public final ImageView icWx;

  @NonNull
  public final CheckBox payAli;

  @NonNull
  public final Button payBtn;

  @NonNull
  public final CheckBox payWx;

  @NonNull
  public final TitleView title;

  @NonNull
  public final RelativeLayout wxPayBtn;

  private ActBuyMemberBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout aliPayBtn, @NonNull RelativeLayout buyMemberNext,
      @NonNull GridView gridview, @NonNull ImageView icAli, @NonNull ImageView icWx,
      @NonNull CheckBox payAli, @NonNull Button payBtn, @NonNull CheckBox payWx,
      @NonNull TitleView title, @NonNull RelativeLayout wxPayBtn) {
    this.rootView = rootView;
    this.aliPayBtn = aliPayBtn;
    this.buyMemberNext = buyMemberNext;
    this.gridview = gridview;
    this.icAli = icAli;
    this.icWx = icWx;
    this.payAli = payAli;
    this.payBtn = payBtn;
    this.payWx = payWx;
    this.title = title;
    this.wxPayBtn = wxPayBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBuyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent and no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBuyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, addView below adds the root and
    // needs a non-null parent, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.act_buy_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBuyMemberBinding bind(@NonNull View rootView) {
    // Before each search, the ID is stored here, so a failed lookup leaves the missing view's ID
    // in place for the message.
    int id;
    missingId: {
      // Lookups follow the field order, ali_pay_btn first and wx_pay_btn last. If several IDs are
      // absent, the earliest one here is reported.
      id = R.id.ali_pay_btn;
      RelativeLayout aliPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (aliPayBtn == null) {
        break missingId;
      }

      id = R.id.buy_member_next;
      RelativeLayout buyMemberNext = ViewBindings.findChildViewById(rootView, id);
      if (buyMemberNext == null) {
        break missingId;
      }

      id = R.id.gridview;
      GridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.ic_ali;
      ImageView icAli = ViewBindings.findChildViewById(rootView, id);
      if (icAli == null) {
        break missingId;
      }

      id = R.id.ic_wx;
      ImageView icWx = ViewBindings.findChildViewById(rootView, id);
      if (icWx == null) {
        break missingId;
      }

      id = R.id.pay_ali;
      // payAli and payWx are bound as separate CheckBoxes. Nothing here links their checked
      // states, so any rule between them must be enforced by the caller.
      CheckBox payAli = ViewBindings.findChildViewById(rootView, id);
      if (payAli == null) {
        break missingId;
      }

      id = R.id.pay_btn;
      Button payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.pay_wx;
      CheckBox payWx = ViewBindings.findChildViewById(rootView, id);
      if (payWx == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wx_pay_btn;
      RelativeLayout wxPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (wxPayBtn == null) {
        break missingId;
      }

      // All ten references are non-null here. The cast throws ClassCastException if the inflated
      // root is not a LinearLayout.
      return new ActBuyMemberBinding((LinearLayout) rootView, aliPayBtn, buyMemberNext, gridview,
          icAli, icWx, payAli, payBtn, payWx, title, wxPayBtn);
    }
    // Example: if the first six views exist but pay_btn is missing, id is R.id.pay_btn and the
    // message ends with a package:id/pay_btn name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
