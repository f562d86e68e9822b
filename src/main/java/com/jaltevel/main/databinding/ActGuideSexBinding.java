/*
 * Binds the act_guide_sex layout to ten typed, non-null fields. Both inflate overloads end in
 * bind, which also accepts a root inflated by other code. bind checks each id in a fixed order,
 * and it either returns a complete binding or throws, naming the first view that was absent. No
 * state is kept beyond the final references.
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

public final class ActGuideSexBinding implements ViewBinding {
  /**
   * Handed back by getRoot. Because bind casts to ConstraintLayout, the layout's outermost element
   * has to be one.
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
  public final AppCompatTextView tvFemale;

  @NonNull
  public final AppCompatTextView tvHello;

  @NonNull
  public final AppCompatTextView tvJump;

  @NonNull
  public final AppCompatTextView tvMale;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final View viewStatus;

  /**
   * Private; bind is the only caller and supplies only views it has already found.
   */
  private ActGuideSexBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnNextStep, @NonNull AppCompatImageView ivFace,
      @NonNull AppCompatImageView ivRobot, @NonNull AppCompatTextView tvChooseTips,
      @NonNull AppCompatTextView tvFemale, @NonNull AppCompatTextView tvHello,
      @NonNull AppCompatTextView tvJump, @NonNull AppCompatTextView tvMale,
      @NonNull AppCompatTextView tvTips, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.ivFace = ivFace;
    this.ivRobot = ivRobot;
    this.tvChooseTips = tvChooseTips;
    this.tvFemale = tvFemale;
    this.tvHello = tvHello;
    this.tvJump = tvJump;
    this.tvMale = tvMale;
    this.tvTips = tvTips;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGuideSexBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGuideSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the layout's root, not the parent;
    // attaching, when requested, is done by the addView below.
    View root = inflater.inflate(R.layout.act_guide_sex, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGuideSexBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every null result breaks out of this block to the throw, and id still names the lookup that
    // failed, so the earliest missing view in this order is the one reported.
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

      id = R.id.tvFemale;
      // A view of a class other than AppCompatTextView under this id fails the assignment with
      // ClassCastException instead of returning null.
      AppCompatTextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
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

      id = R.id.tvMale;
      AppCompatTextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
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

      // Only reached when all ten lookups returned views. This line throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActGuideSexBinding((ConstraintLayout) rootView, btnNextStep, ivFace, ivRobot,
          tvChooseTips, tvFemale, tvHello, tvJump, tvMale, tvTips, viewStatus);
    }
    // If tvMale were absent, the checks would stop at that lookup and the message would end with
    // ":id/tvMale", the resource name for R.id.tvMale.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
