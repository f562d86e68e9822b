/*
 * Connects the act_guide_age layout to nine typed views, among them a NumberWheelLayout from the
 * wheelpicker package. Control enters through inflate or bind: inflate builds the tree and
 * delegates to bind, which resolves each ID in field order, and the private constructor only
 * stores what bind found. A missing ID halts the lookup at that point and becomes a
 * NullPointerException carrying the resource name. A root of the wrong type surfaces as a
 * ClassCastException when bind casts it.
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
import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout;

public final class ActGuideAgeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, while the other views are public fields read directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnNextStep;

  @NonNull
  public final AppCompatImageView ivFace;

  @NonNull
  public final AppCompatImageView ivRobot;

  @NonNull
  public final AppCompatTextView tvChooseTips;

  @NonNull
  public final AppCompatTextView tvHello;

  @NonNull
  public final AppCompatTextView tvJump;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final View viewStatus;

  /**
   * Declared with its library type rather than View, so its picker methods are available without a
   * cast. findChildViewById is generic, so if the view under this ID were of another class, the
   * assignment in bind would throw ClassCastException rather than yield null.
   */
  @NonNull
  public final NumberWheelLayout wheel;

  /**
   * Takes views in the same order bind declares them; the parameter order must match the argument
   * list in the return statement of bind.
   */
  private ActGuideAgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnNextStep, @NonNull AppCompatImageView ivFace,
      @NonNull AppCompatImageView ivRobot, @NonNull AppCompatTextView tvChooseTips,
      @NonNull AppCompatTextView tvHello, @NonNull AppCompatTextView tvJump,
      @NonNull AppCompatTextView tvTips, @NonNull View viewStatus,
      @NonNull NumberWheelLayout wheel) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.ivFace = ivFace;
    this.ivRobot = ivRobot;
    this.tvChooseTips = tvChooseTips;
    this.tvHello = tvHello;
    this.tvJump = tvJump;
    this.tvTips = tvTips;
    this.viewStatus = viewStatus;
    this.wheel = wheel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGuideAgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root, so the caller is responsible for placing getRoot into a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGuideAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching by hand after inflating keeps root equal
    // to the layout's own top view.
    View root = inflater.inflate(R.layout.act_guide_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGuideAgeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource ID can be reported.
    int id;
    // With nine lookups, a layout missing both wheel and btnNextStep reports btnNextStep, since
    // that ID is checked first.
    missingId: {
      id = R.id.btnNextStep;
      AppCompatTextView btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.ivFace;
      AppCompatImageView ivFace = ViewBindings.findChildViewById(rootView, id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.ivRobot;
      AppCompatImageView ivRobot = ViewBindings.findChildViewById(rootView, id);
      if (ivRobot == null) {
        break missingId;
      }

      id = R.id.tvChooseTips;
      AppCompatTextView tvChooseTips = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTips == null) {
        break missingId;
      }

      id = R.id.tvHello;
      AppCompatTextView tvHello = ViewBindings.findChildViewById(rootView, id);
      if (tvHello == null) {
        break missingId;
      }

      id = R.id.tvJump;
      AppCompatTextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.tvTips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      id = R.id.wheel;
      NumberWheelLayout wheel = ViewBindings.findChildViewById(rootView, id);
      if (wheel == null) {
        break missingId;
      }

      return new ActGuideAgeBinding((ConstraintLayout) rootView, btnNextStep, ivFace, ivRobot,
          tvChooseTips, tvHello, tvJump, tvTips, viewStatus, wheel);
    }
    // The exception carries the resource name, such as "com.jaltevel.main:id/wheel", instead of a
    // bare integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
