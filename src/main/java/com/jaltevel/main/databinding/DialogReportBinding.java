/*
 * Gives typed access to the six required views of the dialog_report layout, whose root is a
 * RelativeLayout. inflate builds the layout, optionally adds it to a parent and passes the root to
 * bind; bind can also be called on an existing root. bind checks each id in order and either
 * builds an instance or throws naming the first missing one.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class DialogReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatEditText etReason;

  /**
   * bind only looks this view up and sets no tags or adapter on it, so any content comes from the
   * caller.
   */
  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBottom;

  /**
   * Private, so an instance exists only after bind has found all six views.
   */
  private DialogReportBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatEditText etReason,
      @NonNull TagFlowLayout flowLayout, @NonNull Button submit, @NonNull TextView tvTitle,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.etReason = etReason;
    this.flowLayout = flowLayout;
    this.submit = submit;
    this.tvTitle = tvTitle;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has no container to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root stays the layout's own root for bind; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.etReason;
      AppCompatEditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      TagFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      return new DialogReportBinding((RelativeLayout) rootView, btnClose, etReason, flowLayout,
          submit, tvTitle, viewBottom);
    }
    // Only reached through a break, with id left at the failed lookup; getResourceName maps it to
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
