/*
 * Binds the receiving_msg layout, a RelativeLayout root with an AppCompatImageView under ic_head
 * and an AppCompatTextView under msg. The inflate overloads create the tree and pass it to bind,
 * which resolves both children by id and only then builds the binding. A missing child ends
 * binding with NullPointerException naming its resource id.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class ReceivingMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView icHead;

  @NonNull
  public final AppCompatTextView msg;

  private ReceivingMsgBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView icHead,
      @NonNull AppCompatTextView msg) {
    this.rootView = rootView;
    this.icHead = icHead;
    this.msg = msg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceivingMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceivingMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.receiving_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceivingMsgBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing id.
    int id;
    missingId: {
      id = R.id.ic_head;
      // The view under ic_head must be an AppCompatImageView; a plain ImageView fails here with
      // ClassCastException, unlike in SendMsgBinding, which accepts any ImageView for the same id.
      AppCompatImageView icHead = ViewBindings.findChildViewById(rootView, id);
      if (icHead == null) {
        break missingId;
      }

      id = R.id.msg;
      // msg must likewise be an AppCompatTextView, not just any TextView.
      AppCompatTextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ReceivingMsgBinding((RelativeLayout) rootView, icHead, msg);
    }
    // ic_head is checked before msg, so with both missing, the message names ic_head.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
