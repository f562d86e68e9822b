/*
 * Gives typed access to the views of the dialog_video_waiting layout, whose root must be a
 * ConstraintLayout. Both inflate overloads end in bind, and callers holding an already inflated
 * tree can call bind directly. bind looks up seven child views by id and fails fast if any is
 * absent. Every field is final and set once by the private constructor, so instances come only
 * from these static factories.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.RoundProgressBar;

public final class DialogVideoWaitingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnOpenVip;

  @NonNull
  public final CardView flAdContainer;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RoundProgressBar progress;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBottom;

  private DialogVideoWaitingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnOpenVip, @NonNull CardView flAdContainer,
      @NonNull AppCompatImageView ivClose, @NonNull RoundProgressBar progress,
      @NonNull AppCompatTextView tvTips, @NonNull View viewBg, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.btnOpenVip = btnOpenVip;
    this.flAdContainer = flAdContainer;
    this.ivClose = ivClose;
    this.progress = progress;
    this.tvTips = tvTips;
    this.viewBg = viewBg;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // False stops the inflater from attaching the root, because attaching is done by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.dialog_video_waiting, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoWaitingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is set before each lookup so that it still holds the failing id when a break leaves the
      // block. For example, if ivClose is absent, the message names ivClose and progress, tvTips,
      // viewBg and viewBottom are never searched.
      id = R.id.btnOpenVip;
      AppCompatTextView btnOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenVip == null) {
        break missingId;
      }

      id = R.id.flAdContainer;
      CardView flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.progress;
      RoundProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvTips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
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

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new DialogVideoWaitingBinding((ConstraintLayout) rootView, btnOpenVip, flAdContainer,
          ivClose, progress, tvTips, viewBg, viewBottom);
    }
    // Converts the numeric id into its package:type/entry resource name so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
