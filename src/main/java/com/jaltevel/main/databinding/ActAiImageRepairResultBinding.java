/*
 * Turns the act_ai_image_repair_result layout into typed view references. inflate builds the view
 * tree and passes its root to bind, which finds four required child views by ID and stores them,
 * with the root, in final fields. The constructor is private, so an instance exists only after
 * every lookup has succeeded.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.TitleView;

public final class ActAiImageRepairResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCreate;

  @NonNull
  public final AppCompatImageView ivResult;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final View viewStatus;

  private ActAiImageRepairResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCreate, @NonNull AppCompatImageView ivResult,
      @NonNull TitleView titleBar, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.ivResult = ivResult;
    this.titleBar = titleBar;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAiImageRepairResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent supplies layout parameters for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAiImageRepairResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only shapes the root's layout parameters; attaching
    // happens below. A true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.act_ai_image_repair_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAiImageRepairResultBinding bind(@NonNull View rootView) {
    // id always holds the ID of the latest lookup, so a break leaves it naming the first missing
    // view in lookup order.
    int id;
    missingId: {
      id = R.id.btnCreate;
      AppCompatTextView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.ivResult;
      AppCompatImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other view type throws ClassCastException here.
      return new ActAiImageRepairResultBinding((ConstraintLayout) rootView, btnCreate, ivResult,
          titleBar, viewStatus);
    }
    // Reached only by break: if btnCreate is found but ivResult is not, id is R.id.ivResult and
    // the message ends with a name of the form package:id/ivResult.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
