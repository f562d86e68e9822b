/*
 * Binds the act_sign_in layout: text views, a guideline, a group, an image, a nested
 * ConstraintLayout, two RecyclerViews, a title bar and four plain views. Inflating goes through
 * one path: inflate builds the tree and passes it to bind. bind resolves fifteen ids in fixed
 * order before calling the private constructor. Any missing id aborts binding with an exception
 * that names it. Nothing is cached or shared between instances; each binding only holds the
 * references found for its own tree.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.TitleView;

public final class ActSignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnMineScore;

  /**
   * A ConstraintLayout Guideline is still a View, so it is looked up and required like the others.
   */
  @NonNull
  public final Guideline glH65;

  /**
   * A ConstraintLayout Group, also looked up by id. A missing one makes bind throw even though it
   * draws nothing itself.
   */
  @NonNull
  public final Group groupTask;

  @NonNull
  public final AppCompatImageView ivTopBg;

  /**
   * A second ConstraintLayout found by id under the root. It is distinct from rootView, which
   * getRoot returns instead.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final RecyclerView rvSignIn;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final AppCompatTextView tvDailySignIn;

  @NonNull
  public final AppCompatTextView tvScoreNum;

  @NonNull
  public final AppCompatTextView tvSignTask;

  @NonNull
  public final View viewSignInBg;

  @NonNull
  public final View viewStatus;

  @NonNull
  public final View viewTask;

  @NonNull
  public final View viewTop;

  /**
   * Private; bind is the only caller, so every instance has all fifteen views resolved and fixed.
   */
  private ActSignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnMineScore, @NonNull Guideline glH65, @NonNull Group groupTask,
      @NonNull AppCompatImageView ivTopBg, @NonNull ConstraintLayout layoutContent,
      @NonNull RecyclerView rvSignIn, @NonNull RecyclerView rvTask, @NonNull TitleView titleBar,
      @NonNull AppCompatTextView tvDailySignIn, @NonNull AppCompatTextView tvScoreNum,
      @NonNull AppCompatTextView tvSignTask, @NonNull View viewSignInBg,
      @NonNull View viewStatus, @NonNull View viewTask, @NonNull View viewTop) {
    this.rootView = rootView;
    this.btnMineScore = btnMineScore;
    this.glH65 = glH65;
    this.groupTask = groupTask;
    this.ivTopBg = ivTopBg;
    this.layoutContent = layoutContent;
    this.rvSignIn = rvSignIn;
    this.rvTask = rvTask;
    this.titleBar = titleBar;
    this.tvDailySignIn = tvDailySignIn;
    this.tvScoreNum = tvScoreNum;
    this.tvSignTask = tvSignTask;
    this.viewSignInBg = viewSignInBg;
    this.viewStatus = viewStatus;
    this.viewTask = viewTask;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full form with a null parent and no attaching. The caller decides where the
    // returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so attaching happens only through the addView below. That path
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.act_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSignInBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Fifteen lookups follow in field order. The first null result breaks out, so later ids are
    // not searched and not reported.
    missingId: {
      id = R.id.btnMineScore;
      AppCompatTextView btnMineScore = ViewBindings.findChildViewById(rootView, id);
      if (btnMineScore == null) {
        break missingId;
      }

      // The Java field is glH65 while the resource id is gl_h_65. Missing-view messages show the
      // resource form.
      id = R.id.gl_h_65;
      Guideline glH65 = ViewBindings.findChildViewById(rootView, id);
      if (glH65 == null) {
        break missingId;
      }

      id = R.id.groupTask;
      Group groupTask = ViewBindings.findChildViewById(rootView, id);
      if (groupTask == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      AppCompatImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      // Found under the root like any child. The root itself is handled only by the cast at the
      // end.
      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.rvSignIn;
      RecyclerView rvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (rvSignIn == null) {
        break missingId;
      }

      id = R.id.rvTask;
      RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvDailySignIn;
      AppCompatTextView tvDailySignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvDailySignIn == null) {
        break missingId;
      }

      id = R.id.tvScoreNum;
      AppCompatTextView tvScoreNum = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreNum == null) {
        break missingId;
      }

      id = R.id.tvSignTask;
      AppCompatTextView tvSignTask = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTask == null) {
        break missingId;
      }

      id = R.id.viewSignInBg;
      View viewSignInBg = ViewBindings.findChildViewById(rootView, id);
      if (viewSignInBg == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      id = R.id.viewTask;
      View viewTask = ViewBindings.findChildViewById(rootView, id);
      if (viewTask == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException, not the missing-view exception, when the
      // inflated root is some other view type.
      return new ActSignInBinding((ConstraintLayout) rootView, btnMineScore, glH65, groupTask,
          ivTopBg, layoutContent, rvSignIn, rvTask, titleBar, tvDailySignIn, tvScoreNum, tvSignTask,
          viewSignInBg, viewStatus, viewTask, viewTop);
    }
    // id is the last value assigned before the break. If rvSignIn is missing, the message names
    // rvSignIn, and none of the nine lookups after it ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
