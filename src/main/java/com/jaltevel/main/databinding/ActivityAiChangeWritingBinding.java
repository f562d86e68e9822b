/*
 * Holds typed references for the activity_ai_change_writing layout: an AppCompatEditText for
 * input, an AppCompatSeekBar, several AppCompatTextViews used as buttons and labels, a TitleView
 * and three plain Views. bind looks up all fifteen children in a fixed order. It returns a holder
 * only when every lookup succeeds; otherwise it throws a NullPointerException naming the first
 * missing id. Both inflate overloads create the layout and end in bind, so every instance, however
 * obtained, has all fifteen public fields set.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.TitleView;

public final class ActivityAiChangeWritingBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns this same object on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnAiOri;

  @NonNull
  public final AppCompatTextView btnClear;

  @NonNull
  public final AppCompatTextView btnCopy;

  @NonNull
  public final AppCompatTextView btnSuperOri;

  @NonNull
  public final AppCompatEditText etOriContent;

  /**
   * The only SeekBar in the layout, bound from the id progress, so any code that reads or sets a
   * level goes through this AppCompatSeekBar.
   */
  @NonNull
  public final AppCompatSeekBar progress;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final AppCompatTextView tvCurrentStrength;

  @NonNull
  public final AppCompatTextView tvResult;

  @NonNull
  public final AppCompatTextView tvResultTips;

  @NonNull
  public final AppCompatTextView tvStrength;

  @NonNull
  public final AppCompatTextView tvWordsNum;

  @NonNull
  public final View viewCenterBg;

  @NonNull
  public final View viewCenterBottom;

  @NonNull
  public final View viewStatus;

  private ActivityAiChangeWritingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnAiOri, @NonNull AppCompatTextView btnClear,
      @NonNull AppCompatTextView btnCopy, @NonNull AppCompatTextView btnSuperOri,
      @NonNull AppCompatEditText etOriContent, @NonNull AppCompatSeekBar progress,
      @NonNull TitleView titleBar, @NonNull AppCompatTextView tvCurrentStrength,
      @NonNull AppCompatTextView tvResult, @NonNull AppCompatTextView tvResultTips,
      @NonNull AppCompatTextView tvStrength, @NonNull AppCompatTextView tvWordsNum,
      @NonNull View viewCenterBg, @NonNull View viewCenterBottom, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.btnAiOri = btnAiOri;
    this.btnClear = btnClear;
    this.btnCopy = btnCopy;
    this.btnSuperOri = btnSuperOri;
    this.etOriContent = etOriContent;
    this.progress = progress;
    this.titleBar = titleBar;
    this.tvCurrentStrength = tvCurrentStrength;
    this.tvResult = tvResult;
    this.tvResultTips = tvResultTips;
    this.tvStrength = tvStrength;
    this.tvWordsNum = tvWordsNum;
    this.viewCenterBg = viewCenterBg;
    this.viewCenterBottom = viewCenterBottom;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiChangeWritingBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout detached, with no parent to supply layout params; the caller adds
    // getRoot() wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiChangeWritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides how the root's layout params are built, since attachToRoot is false.
    // The addView below attaches it when asked and throws NullPointerException if parent is null
    // at that point.
    View root = inflater.inflate(R.layout.activity_ai_change_writing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiChangeWritingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The fifteen ids are tried from btnAiOri through viewStatus. Because id is assigned before
    // each lookup, the value after a break is the failed one. For example, if tvResult and
    // viewCenterBg are both absent, tvResult is reported, as it is the ninth check and
    // viewCenterBg the thirteenth.
    missingId: {
      id = R.id.btnAiOri;
      AppCompatTextView btnAiOri = ViewBindings.findChildViewById(rootView, id);
      if (btnAiOri == null) {
        break missingId;
      }

      id = R.id.btnClear;
      AppCompatTextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      AppCompatTextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnSuperOri;
      AppCompatTextView btnSuperOri = ViewBindings.findChildViewById(rootView, id);
      if (btnSuperOri == null) {
        break missingId;
      }

      id = R.id.etOriContent;
      AppCompatEditText etOriContent = ViewBindings.findChildViewById(rootView, id);
      if (etOriContent == null) {
        break missingId;
      }

      // findChildViewById returns the view cast to the local's type. A view with id progress that
      // is not an AppCompatSeekBar throws ClassCastException here rather than reporting a missing
      // view.
      id = R.id.progress;
      AppCompatSeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCurrentStrength;
      AppCompatTextView tvCurrentStrength = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentStrength == null) {
        break missingId;
      }

      id = R.id.tvResult;
      AppCompatTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvResultTips;
      AppCompatTextView tvResultTips = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTips == null) {
        break missingId;
      }

      id = R.id.tvStrength;
      AppCompatTextView tvStrength = ViewBindings.findChildViewById(rootView, id);
      if (tvStrength == null) {
        break missingId;
      }

      id = R.id.tvWordsNum;
      AppCompatTextView tvWordsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsNum == null) {
        break missingId;
      }

      id = R.id.viewCenterBg;
      View viewCenterBg = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterBg == null) {
        break missingId;
      }

      id = R.id.viewCenterBottom;
      View viewCenterBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterBottom == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The constructor takes its fifteen children in the same order as the lookups and fields.
      // Several share the type AppCompatTextView, so a reordering would still compile but wire the
      // wrong views.
      return new ActivityAiChangeWritingBinding((ConstraintLayout) rootView, btnAiOri, btnClear,
          btnCopy, btnSuperOri, etOriContent, progress, titleBar, tvCurrentStrength, tvResult,
          tvResultTips, tvStrength, tvWordsNum, viewCenterBg, viewCenterBottom, viewStatus);
    }
    // Runs only after a break. The resource name of the missing id is joined to the fixed prefix
    // to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
