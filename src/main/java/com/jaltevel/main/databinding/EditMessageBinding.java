/*
 * Binds the edit_message layout, whose root must be a RelativeLayout, to six typed references. The
 * root itself doubles as the editMessage field, and the other five are children found by id. Both
 * inflate overloads funnel into bind, which throws a NullPointerException naming the first missing
 * child.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class EditMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout editMessage;

  @NonNull
  public final AppCompatTextView msgBtn;

  @NonNull
  public final AppCompatEditText msgEdit;

  @NonNull
  public final RelativeLayout rlMsg;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvTips;

  private EditMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout editMessage, @NonNull AppCompatTextView msgBtn,
      @NonNull AppCompatEditText msgEdit, @NonNull RelativeLayout rlMsg,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.editMessage = editMessage;
    this.msgBtn = msgBtn;
    this.msgEdit = msgEdit;
    this.rlMsg = rlMsg;
    this.scrollView = scrollView;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container supplies layout params and the root is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only. The actual attach is the addView below, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.edit_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The root is the editMessage view itself, so no lookup is needed and it can never be
      // reported missing. editMessage and rootView reference the same object. The cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout editMessage = (RelativeLayout) rootView;

      // Field names differ from the layout ids; msgBtn and msgEdit map to msg_btn and msg_edit.
      // Any renaming must be checked against the layout.
      id = R.id.msg_btn;
      AppCompatTextView msgBtn = ViewBindings.findChildViewById(rootView, id);
      if (msgBtn == null) {
        break missingId;
      }

      id = R.id.msg_edit;
      AppCompatEditText msgEdit = ViewBindings.findChildViewById(rootView, id);
      if (msgEdit == null) {
        break missingId;
      }

      id = R.id.rlMsg;
      RelativeLayout rlMsg = ViewBindings.findChildViewById(rootView, id);
      if (rlMsg == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvTips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all five child lookups returned non-null.
      return new EditMessageBinding((RelativeLayout) rootView, editMessage, msgBtn, msgEdit, rlMsg,
          scrollView, tvTips);
    }
    // Uses the id stored just before the failing lookup to build a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
