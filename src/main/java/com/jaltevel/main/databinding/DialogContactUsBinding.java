/*
 * Binds the dialog_contact_us layout, a RelativeLayout root with a close image, a copy button, two
 * TextViews and a bottom view, to typed fields. inflate creates the views and passes the root to
 * bind. bind resolves all five children in a fixed order and builds the binding, or throws naming
 * the first one not found.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class DialogContactUsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWechat;

  /**
   * Declared as plain View, so any view class with ID viewBottom is accepted and no cast can fail
   * for this child.
   */
  @NonNull
  public final View viewBottom;

  private DialogContactUsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull TextView btnCopy, @NonNull TextView tvTitle,
      @NonNull TextView tvWechat, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCopy = btnCopy;
    this.tvTitle = tvTitle;
    this.tvWechat = tvWechat;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so this call yields the dialog's root; with
    // attachToParent true a null parent causes a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactUsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Order is btnClose, btnCopy, tvTitle, tvWechat, viewBottom; if tvTitle and viewBottom were
    // both absent, the exception would name tvTitle.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Reached only when all five views exist; the root must be a RelativeLayout or the cast
      // throws.
      return new DialogContactUsBinding((RelativeLayout) rootView, btnClose, btnCopy, tvTitle,
          tvWechat, viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
