/*
 * Gives typed access to the views of the dialog_input layout. inflate builds the layout,
 * optionally adds it to a parent, and passes the root to bind. bind can also be called on a root
 * that already exists. bind looks up six required child ids in order and either wraps them with
 * the root in a new instance or throws an exception naming the first id it failed to find.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class DialogInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBottom;

  private DialogInputBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnCancel,
      @NonNull TextView btnSure, @NonNull AppCompatEditText etContent, @NonNull TextView tvTitle,
      @NonNull View viewBg, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.etContent = etContent;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root stays the layout's own root for bind while the parent
    // still supplies layout params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the exception names btnCancel
      // before the others.
      id = R.id.btnCancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.etContent;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      return new DialogInputBinding((ConstraintLayout) rootView, btnCancel, btnSure, etContent,
          tvTitle, viewBg, viewBottom);
    }
    // Reached only by a break, with id still holding the failed lookup; getResourceName turns that
    // int into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
