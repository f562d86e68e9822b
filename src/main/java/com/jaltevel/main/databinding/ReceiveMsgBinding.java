/*
 * Binds the receive_msg layout: a LinearLayout root holding three SmallActionView children, an
 * ImageView and a TextView, each held in a final field. The inflate overloads build the view tree
 * and pass it to bind, which looks up the five children by id in a fixed order and calls the
 * private constructor only when every one is found. The first missing child ends binding with
 * NullPointerException naming its id, so a returned binding has no null view.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.SmallActionView;

public final class ReceiveMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmallActionView collectBtn;

  @NonNull
  public final SmallActionView copyBtn;

  @NonNull
  public final SmallActionView genPicBtn;

  @NonNull
  public final ImageView icHead;

  @NonNull
  public final TextView msg;

  private ReceiveMsgBinding(@NonNull LinearLayout rootView,
      @NonNull SmallActionView collectBtn, @NonNull SmallActionView copyBtn,
      @NonNull SmallActionView genPicBtn, @NonNull ImageView icHead, @NonNull TextView msg) {
    this.rootView = rootView;
    this.collectBtn = collectBtn;
    this.copyBtn = copyBtn;
    this.genPicBtn = genPicBtn;
    this.icHead = icHead;
    this.msg = msg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiveMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the root's layout params then come from
    // whatever later adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiveMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is done by addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.receive_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiveMsgBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing id.
    int id;
    missingId: {
      id = R.id.collect_btn;
      // The view found under collect_btn must be a SmallActionView, or this assignment throws
      // ClassCastException; copy_btn and gen_pic_btn follow the same rule.
      SmallActionView collectBtn = ViewBindings.findChildViewById(rootView, id);
      if (collectBtn == null) {
        break missingId;
      }

      id = R.id.copy_btn;
      SmallActionView copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.gen_pic_btn;
      SmallActionView genPicBtn = ViewBindings.findChildViewById(rootView, id);
      if (genPicBtn == null) {
        break missingId;
      }

      id = R.id.ic_head;
      ImageView icHead = ViewBindings.findChildViewById(rootView, id);
      if (icHead == null) {
        break missingId;
      }

      id = R.id.msg;
      // msg only has to be a TextView, so any TextView subclass in the layout also binds here.
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or binding fails with
      // ClassCastException.
      return new ReceiveMsgBinding((LinearLayout) rootView, collectBtn, copyBtn, genPicBtn, icHead,
          msg);
    }
    // Order is collect_btn, copy_btn, gen_pic_btn, ic_head, msg; with copy_btn and msg both
    // missing, the message names copy_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
