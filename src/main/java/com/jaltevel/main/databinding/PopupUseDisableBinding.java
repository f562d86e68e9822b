/*
 * Wraps the popup_use_disable layout, a LinearLayout root with three RelativeLayout children and
 * one ImageView, exposed as final fields. The inflate overloads create the tree and send it to
 * bind, which finds each child by id and builds the binding only once all four are present. A
 * missing child ends binding with NullPointerException carrying that id's resource name, so
 * callers never get a binding with a null field.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class PopupUseDisableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout buySingleBtn;

  @NonNull
  public final RelativeLayout memberBtn;

  @NonNull
  public final ImageView popupClose;

  @NonNull
  public final RelativeLayout shareBtn;

  private PopupUseDisableBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout buySingleBtn, @NonNull RelativeLayout memberBtn,
      @NonNull ImageView popupClose, @NonNull RelativeLayout shareBtn) {
    this.rootView = rootView;
    this.buySingleBtn = buySingleBtn;
    this.memberBtn = memberBtn;
    this.popupClose = popupClose;
    this.shareBtn = shareBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupUseDisableBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupUseDisableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false yields parent-specific layout params without
    // attaching; addView attaches, and throws NullPointerException when the parent is null.
    View root = inflater.inflate(R.layout.popup_use_disable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupUseDisableBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing id.
    int id;
    missingId: {
      id = R.id.buy_single_btn;
      // A view with this id that is not a RelativeLayout raises ClassCastException at this
      // assignment, not the missing-id error.
      RelativeLayout buySingleBtn = ViewBindings.findChildViewById(rootView, id);
      if (buySingleBtn == null) {
        break missingId;
      }

      id = R.id.member_btn;
      RelativeLayout memberBtn = ViewBindings.findChildViewById(rootView, id);
      if (memberBtn == null) {
        break missingId;
      }

      id = R.id.popup_close;
      // popup_close is the only ImageView child; any ImageView subclass also satisfies this
      // assignment.
      ImageView popupClose = ViewBindings.findChildViewById(rootView, id);
      if (popupClose == null) {
        break missingId;
      }

      id = R.id.share_btn;
      RelativeLayout shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout for this cast to succeed.
      return new PopupUseDisableBinding((LinearLayout) rootView, buySingleBtn, memberBtn,
          popupClose, shareBtn);
    }
    // Checks go buy_single_btn, member_btn, popup_close, share_btn; if member_btn and share_btn
    // are both missing, member_btn is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
