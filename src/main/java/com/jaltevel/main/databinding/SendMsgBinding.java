/*
 * Binds the send_msg layout: a RelativeLayout root with an ImageView under ic_head and a TextView
 * under msg, kept in final fields. The inflate overloads create the tree and hand it to bind,
 * which finds both children by id before constructing the binding, throwing NullPointerException
 * with the first missing id's name otherwise.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class SendMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icHead;

  @NonNull
  public final TextView msg;

  private SendMsgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icHead,
      @NonNull TextView msg) {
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
  public static SendMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so no layout params are derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent with false gives parent-specific layout params without
    // attaching; addView attaches afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.send_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendMsgBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing id.
    int id;
    missingId: {
      id = R.id.ic_head;
      // Any ImageView or subclass under ic_head is accepted; a view of another type raises
      // ClassCastException at this assignment.
      ImageView icHead = ViewBindings.findChildViewById(rootView, id);
      if (icHead == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout, or this cast throws ClassCastException.
      return new SendMsgBinding((RelativeLayout) rootView, icHead, msg);
    }
    // Lookups run ic_head then msg; if only msg is missing, ic_head resolves and msg is the name
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
