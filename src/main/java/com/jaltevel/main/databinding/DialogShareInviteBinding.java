/*
 * Gives typed access to the two required views of the dialog_share_invite layout, a FrameLayout
 * and a plain View, plus its ConstraintLayout root. inflate builds the layout and passes the root
 * to bind, which returns an instance only when both ids are found and otherwise throws naming the
 * missing one.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class DialogShareInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, so a view of another class at this id makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final View viewStatus;

  private DialogShareInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so root is the layout's own root for bind; when attachToParent is
    // true, the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_share_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareInviteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      return new DialogShareInviteBinding((ConstraintLayout) rootView, flContent, viewStatus);
    }
    // Reached only via break, with id naming whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
