/*
 * Binds the act_guide_report layout to ten typed, non-null fields, including two PAGView animation
 * views and a GradientShadowProgress. Both inflate methods funnel into bind, which can also wrap a
 * root inflated elsewhere. bind resolves each id in declaration order and constructs the binding
 * only if all ten resolve; otherwise it throws with the name of the first id not found.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.GradientShadowProgress;

import org.libpag.PAGView;

public final class ActGuideReportBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout must use one as its top element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivRobot;

  @NonNull
  public final PAGView pagBg;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final GradientShadowProgress progress;

  @NonNull
  public final AppCompatTextView tvJump;

  /**
   * Typed as plain TextView, unlike the AppCompatTextView fields. AppCompatTextView extends
   * TextView, so the layout may use either class for this id.
   */
  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final TextView tvUserNum;

  @NonNull
  public final AppCompatTextView tvUserTips;

  @NonNull
  public final View viewStatus;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ActGuideReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivRobot, @NonNull PAGView pagBg, @NonNull PAGView pagView,
      @NonNull GradientShadowProgress progress, @NonNull AppCompatTextView tvJump,
      @NonNull TextView tvPercentage, @NonNull AppCompatTextView tvTips,
      @NonNull TextView tvUserNum, @NonNull AppCompatTextView tvUserTips,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.ivRobot = ivRobot;
    this.pagBg = pagBg;
    this.pagView = pagView;
    this.progress = progress;
    this.tvJump = tvJump;
    this.tvPercentage = tvPercentage;
    this.tvTips = tvTips;
    this.tvUserNum = tvUserNum;
    this.tvUserTips = tvUserTips;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGuideReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left detached, and adding it somewhere is the caller's job.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGuideReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself; the
    // optional attach happens through addView instead.
    View root = inflater.inflate(R.layout.act_guide_report, parent, false);
    // attachToParent true with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGuideReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any check below leaves id holding the id that failed and jumps straight to the
    // throw after this block.
    missingId: {
      id = R.id.ivRobot;
      AppCompatImageView ivRobot = ViewBindings.findChildViewById(rootView, id);
      if (ivRobot == null) {
        break missingId;
      }

      id = R.id.pagBg;
      PAGView pagBg = ViewBindings.findChildViewById(rootView, id);
      if (pagBg == null) {
        break missingId;
      }

      id = R.id.pagView;
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.progress;
      // Typed to the app's own progress class; any other view class under this id fails the
      // assignment with ClassCastException.
      GradientShadowProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvJump;
      AppCompatTextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tvTips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvUserNum;
      TextView tvUserNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNum == null) {
        break missingId;
      }

      id = R.id.tvUserTips;
      AppCompatTextView tvUserTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTips == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when all ten views were found; a root that is not a ConstraintLayout fails
      // this cast.
      return new ActGuideReportBinding((ConstraintLayout) rootView, ivRobot, pagBg, pagView,
          progress, tvJump, tvPercentage, tvTips, tvUserNum, tvUserTips, viewStatus);
    }
    // For a layout lacking pagBg, id is R.id.pagBg here, and the message ends with the resource
    // name ":id/pagBg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
