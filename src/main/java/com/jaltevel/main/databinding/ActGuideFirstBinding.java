/*
 * Wraps the act_guide_first layout in an object whose final fields point at eight of its views,
 * including a Banner from the com.youth.banner package and two plain Views. The two inflate
 * overloads differ only in whether a parent is used, and both hand the fresh root to bind. bind
 * checks every ID in order before calling the private constructor, so a returned binding never has
 * a null field.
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
import com.youth.banner.Banner;

public final class ActGuideFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as the library's Banner type, so its own methods are reachable straight from the binding.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final AppCompatTextView btnNextStep;

  @NonNull
  public final AppCompatImageView ivRobot;

  @NonNull
  public final AppCompatTextView tvJump;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewStatus;

  /**
   * Typed only as View, so just the base View methods are available here without a cast.
   */
  @NonNull
  public final View viewTextBg;

  /**
   * Assigns fields one to one and changes no view, so the layout's attributes stay as inflated.
   */
  private ActGuideFirstBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull AppCompatTextView btnNextStep, @NonNull AppCompatImageView ivRobot,
      @NonNull AppCompatTextView tvJump, @NonNull AppCompatTextView tvTips,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewStatus, @NonNull View viewTextBg) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnNextStep = btnNextStep;
    this.ivRobot = ivRobot;
    this.tvJump = tvJump;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.viewStatus = viewStatus;
    this.viewTextBg = viewTextBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGuideFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form gives no parent, so the root's layout params from the XML are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGuideFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView means inflate's return value is always
    // the layout's top view, never the parent.
    View root = inflater.inflate(R.layout.act_guide_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGuideFirstBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource ID can be reported.
    int id;
    // The banner is looked up first and viewTextBg last, so a root lacking both reports banner.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnNextStep;
      AppCompatTextView btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.ivRobot;
      AppCompatImageView ivRobot = ViewBindings.findChildViewById(rootView, id);
      if (ivRobot == null) {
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

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      id = R.id.viewTextBg;
      View viewTextBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTextBg == null) {
        break missingId;
      }

      // The root's type is not checked until this cast, so a different root type throws
      // ClassCastException only after all eight lookups have passed.
      return new ActGuideFirstBinding((ConstraintLayout) rootView, banner, btnNextStep, ivRobot,
          tvJump, tvTips, tvTitle, viewStatus, viewTextBg);
    }
    // For example, a missing text background yields "Missing required view with ID:
    // com.jaltevel.main:id/viewTextBg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
