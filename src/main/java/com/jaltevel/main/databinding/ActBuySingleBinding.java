/*
 * Binds the act_buy_single layout: the inflate overloads build the view tree and pass it to bind.
 * Bind looks up twelve required children by id and, only when all are present, stores them in
 * final public fields next to the LinearLayout root. A binding therefore never holds a null view.
 * When a child is absent, bind throws a NullPointerException naming the first missing id in its
 * lookup order. The root must be a LinearLayout because bind casts it.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.TitleView;

public final class ActBuySingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout aliPayBtn;

  @NonNull
  public final TextView amount;

  @NonNull
  public final EditText buyNum;

  @NonNull
  public final TextView buyNumTxt;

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
  public final TextView singlePrice;

  @NonNull
  public final TitleView title;

  @NonNull
  public final RelativeLayout wxPayBtn;

  /**
   * Private, so instances come only from bind after every lookup returned non-null; it stores the
   * references and checks nothing itself.
   */
  private ActBuySingleBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout aliPayBtn, @NonNull TextView amount, @NonNull EditText buyNum,
      @NonNull TextView buyNumTxt, @NonNull ImageView icAli, @NonNull ImageView icWx,
      @NonNull CheckBox payAli, @NonNull Button payBtn, @NonNull CheckBox payWx,
      @NonNull TextView singlePrice, @NonNull TitleView title, @NonNull RelativeLayout wxPayBtn) {
    this.rootView = rootView;
    this.aliPayBtn = aliPayBtn;
    this.amount = amount;
    this.buyNum = buyNum;
    this.buyNumTxt = buyNumTxt;
    this.icAli = icAli;
    this.icWx = icWx;
    this.payAli = payAli;
    this.payBtn = payBtn;
    this.payWx = payWx;
    this.singlePrice = singlePrice;
    this.title = title;
    this.wxPayBtn = wxPayBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static ActBuySingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and adds the root afterwards by hand, so the binding
   * wraps the inflated layout rather than the parent that LayoutInflater would return when
   * attaching. Parent is still passed so the root's layout params can be built from it. Passing
   * true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActBuySingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_buy_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before searching, so a failed search leaves that id in place for the
   * message. If buyNum is missing, aliPayBtn and amount have passed, id equals R.id.buy_num, and
   * the nine later views are never searched.
   */
  @NonNull
  public static ActBuySingleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ali_pay_btn;
      RelativeLayout aliPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (aliPayBtn == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.buy_num;
      EditText buyNum = ViewBindings.findChildViewById(rootView, id);
      if (buyNum == null) {
        break missingId;
      }

      id = R.id.buy_num_txt;
      TextView buyNumTxt = ViewBindings.findChildViewById(rootView, id);
      if (buyNumTxt == null) {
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

      id = R.id.single_price;
      TextView singlePrice = ViewBindings.findChildViewById(rootView, id);
      if (singlePrice == null) {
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

      return new ActBuySingleBinding((LinearLayout) rootView, aliPayBtn, amount, buyNum, buyNumTxt,
          icAli, icWx, payAli, payBtn, payWx, singlePrice, title, wxPayBtn);
    }
    // getResourceName turns the integer into its package-qualified name, ending in id/buy_num for
    // the example above, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
