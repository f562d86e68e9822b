/*
 * Binds the act_guide_func layout to typed, non-null fields so callers reach its twelve child
 * views without repeated lookups. Both inflate methods end in bind, and bind can also wrap a root
 * that was inflated elsewhere. bind looks up each required id in a fixed order and builds the
 * binding only when every view is found; otherwise it throws, naming the first id it could not
 * find. An instance holds nothing but these final view references.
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

public final class ActGuideFuncBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root view to ConstraintLayout, so the layout's top element
   * must be one.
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
  public final AppCompatTextView tvCreate;

  @NonNull
  public final AppCompatTextView tvHello;

  @NonNull
  public final AppCompatTextView tvImageRepair;

  @NonNull
  public final AppCompatTextView tvJump;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvVideo;

  @NonNull
  public final AppCompatTextView tvWatermark;

  @NonNull
  public final View viewStatus;

  /**
   * Private, so instances come only from bind, which passes each argument only after checking that
   * it is non-null.
   */
  private ActGuideFuncBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnNextStep, @NonNull AppCompatImageView ivFace,
      @NonNull AppCompatImageView ivRobot, @NonNull AppCompatTextView tvChooseTips,
      @NonNull AppCompatTextView tvCreate, @NonNull AppCompatTextView tvHello,
      @NonNull AppCompatTextView tvImageRepair, @NonNull AppCompatTextView tvJump,
      @NonNull AppCompatTextView tvTips, @NonNull AppCompatTextView tvVideo,
      @NonNull AppCompatTextView tvWatermark, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.ivFace = ivFace;
    this.ivRobot = ivRobot;
    this.tvChooseTips = tvChooseTips;
    this.tvCreate = tvCreate;
    this.tvHello = tvHello;
    this.tvImageRepair = tvImageRepair;
    this.tvJump = tvJump;
    this.tvTips = tvTips;
    this.tvVideo = tvVideo;
    this.tvWatermark = tvWatermark;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the caller must add getRoot() to a window or container
   * itself.
   */
  @NonNull
  public static ActGuideFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGuideFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot whatever the flag says, so a non-null parent only supplies
    // layout params. Attaching is left to addView below, which lets bind receive the layout's own
    // root rather than the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.act_guide_func, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGuideFuncBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and reaching the
    // throw with id still set to the id that failed. The lookup order therefore decides which
    // missing view gets reported.
    missingId: {
      id = R.id.btnNextStep;
      // findChildViewById returns null when no view under rootView has the id. A view of a
      // different class under this id would fail the assignment with a ClassCastException.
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

      id = R.id.tvCreate;
      AppCompatTextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvHello;
      AppCompatTextView tvHello = ViewBindings.findChildViewById(rootView, id);
      if (tvHello == null) {
        break missingId;
      }

      id = R.id.tvImageRepair;
      AppCompatTextView tvImageRepair = ViewBindings.findChildViewById(rootView, id);
      if (tvImageRepair == null) {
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

      id = R.id.tvVideo;
      AppCompatTextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tvWatermark;
      AppCompatTextView tvWatermark = ViewBindings.findChildViewById(rootView, id);
      if (tvWatermark == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new ActGuideFuncBinding((ConstraintLayout) rootView, btnNextStep, ivFace, ivRobot,
          tvChooseTips, tvCreate, tvHello, tvImageRepair, tvJump, tvTips, tvVideo, tvWatermark,
          viewStatus);
    }
    // getResourceName returns the full package:type/entry name. For example, a layout without
    // tvHello produces a message ending in ":id/tvHello", because the loop broke with id equal to
    // R.id.tvHello.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
