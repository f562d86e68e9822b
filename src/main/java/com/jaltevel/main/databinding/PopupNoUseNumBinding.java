/*
 * Binds the popup_no_use_num layout: a LinearLayout root with four RelativeLayout children, one
 * TextView and one ImageView, each held in a final field. The inflate overloads build the view
 * tree and hand it to bind, which resolves all six children by id in a fixed order before calling
 * the private constructor. The first child that cannot be found ends binding with
 * NullPointerException naming its resource id, so no binding is returned with a null view. getRoot
 * returns the root passed to bind, and the same binding can be made from an already inflated tree
 * by calling bind directly.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class PopupNoUseNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout advReward;

  @NonNull
  public final TextView buySinglePrice;

  @NonNull
  public final ImageView popupClose;

  @NonNull
  public final RelativeLayout popupItemBuyMember;

  @NonNull
  public final RelativeLayout popupItemBuySingle;

  @NonNull
  public final RelativeLayout popupItemShare;

  private PopupNoUseNumBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout advReward, @NonNull TextView buySinglePrice,
      @NonNull ImageView popupClose, @NonNull RelativeLayout popupItemBuyMember,
      @NonNull RelativeLayout popupItemBuySingle, @NonNull RelativeLayout popupItemShare) {
    this.rootView = rootView;
    this.advReward = advReward;
    this.buySinglePrice = buySinglePrice;
    this.popupClose = popupClose;
    this.popupItemBuyMember = popupItemBuyMember;
    this.popupItemBuySingle = popupItemBuySingle;
    this.popupItemShare = popupItemShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNoUseNumBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so layout params for the root are not derived
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNoUseNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation; addView attaches afterwards, and
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.popup_no_use_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNoUseNumBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing id.
    int id;
    missingId: {
      id = R.id.adv_reward;
      // A view under adv_reward that is not a RelativeLayout causes ClassCastException here
      // instead of the missing-id path; the same holds for each later lookup and its declared
      // type.
      RelativeLayout advReward = ViewBindings.findChildViewById(rootView, id);
      if (advReward == null) {
        break missingId;
      }

      id = R.id.buy_single_price;
      // This is the only TextView among the children; its id must name a TextView or a subclass.
      TextView buySinglePrice = ViewBindings.findChildViewById(rootView, id);
      if (buySinglePrice == null) {
        break missingId;
      }

      id = R.id.popup_close;
      ImageView popupClose = ViewBindings.findChildViewById(rootView, id);
      if (popupClose == null) {
        break missingId;
      }

      id = R.id.popup_item_buy_member;
      RelativeLayout popupItemBuyMember = ViewBindings.findChildViewById(rootView, id);
      if (popupItemBuyMember == null) {
        break missingId;
      }

      id = R.id.popup_item_buy_single;
      RelativeLayout popupItemBuySingle = ViewBindings.findChildViewById(rootView, id);
      if (popupItemBuySingle == null) {
        break missingId;
      }

      id = R.id.popup_item_share;
      RelativeLayout popupItemShare = ViewBindings.findChildViewById(rootView, id);
      if (popupItemShare == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or binding throws
      // ClassCastException.
      return new PopupNoUseNumBinding((LinearLayout) rootView, advReward, buySinglePrice,
          popupClose, popupItemBuyMember, popupItemBuySingle, popupItemShare);
    }
    // Lookups run adv_reward, buy_single_price, popup_close, popup_item_buy_member,
    // popup_item_buy_single, popup_item_share: if only popup_item_share is missing, five lookups
    // succeed before the break, and its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
