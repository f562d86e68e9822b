/*
 * Holds typed references to the views of the act_music_stitching_result layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the layout and pass its root to bind. bind looks
 * up each required child by id in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find. A binding only exists once all
 * fourteen lookups succeed, so every public field is non-null and final. Callers reach the
 * screen's views through these fields and getRoot instead of searching by id again.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.TitleView;

public final class ActMusicStitchingResultBinding implements ViewBinding {
  /**
   * The same object passed to bind, kept private and exposed through getRoot typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that positions other views rather than drawing itself, yet it is
   * required here just like the visible views.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivMusicAnim;

  @NonNull
  public final AppCompatImageView ivMusicAnim2;

  @NonNull
  public final AppCompatImageView ivPlayState;

  @NonNull
  public final AppCompatTextView saveAudio;

  /**
   * Nothing in this class links the seek bar's progress to tvVolume; any such wiring is up to the
   * caller.
   */
  @NonNull
  public final SeekBar sbVolume;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final AppCompatTextView tvMusicInfo;

  /**
   * The only editable field in this binding, bound as AppCompatEditText so the user can change its
   * text.
   */
  @NonNull
  public final AppCompatEditText tvResultName;

  @NonNull
  public final AppCompatTextView tvVolume;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewResultBg;

  @NonNull
  public final View viewStatus;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references without further checks.
   */
  private ActMusicStitchingResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull AppCompatImageView ivEdit,
      @NonNull AppCompatImageView ivMusicAnim, @NonNull AppCompatImageView ivMusicAnim2,
      @NonNull AppCompatImageView ivPlayState, @NonNull AppCompatTextView saveAudio,
      @NonNull SeekBar sbVolume, @NonNull TitleView titleBar,
      @NonNull AppCompatTextView tvMusicInfo, @NonNull AppCompatEditText tvResultName,
      @NonNull AppCompatTextView tvVolume, @NonNull View viewBottom, @NonNull View viewResultBg,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivEdit = ivEdit;
    this.ivMusicAnim = ivMusicAnim;
    this.ivMusicAnim2 = ivMusicAnim2;
    this.ivPlayState = ivPlayState;
    this.saveAudio = saveAudio;
    this.sbVolume = sbVolume;
    this.titleBar = titleBar;
    this.tvMusicInfo = tvMusicInfo;
    this.tvResultName = tvResultName;
    this.tvVolume = tvVolume;
    this.viewBottom = viewBottom;
    this.viewResultBg = viewResultBg;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ActMusicStitchingResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lets the inflater build layout params; attaching is always done separately by
   * addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActMusicStitchingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_music_stitching_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree, but rootView itself must be a ConstraintLayout, or the
   * cast when the binding is built throws ClassCastException.
   */
  @NonNull
  public static ActMusicStitchingResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only the first absent view is reported: if ivEdit and sbVolume are both missing, id holds
    // R.id.ivEdit when the block is left, and the barrier already found is dropped.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivMusicAnim;
      AppCompatImageView ivMusicAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicAnim == null) {
        break missingId;
      }

      id = R.id.ivMusicAnim2;
      AppCompatImageView ivMusicAnim2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicAnim2 == null) {
        break missingId;
      }

      id = R.id.ivPlayState;
      AppCompatImageView ivPlayState = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayState == null) {
        break missingId;
      }

      id = R.id.saveAudio;
      AppCompatTextView saveAudio = ViewBindings.findChildViewById(rootView, id);
      if (saveAudio == null) {
        break missingId;
      }

      id = R.id.sbVolume;
      SeekBar sbVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvMusicInfo;
      AppCompatTextView tvMusicInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicInfo == null) {
        break missingId;
      }

      id = R.id.tvResultName;
      AppCompatEditText tvResultName = ViewBindings.findChildViewById(rootView, id);
      if (tvResultName == null) {
        break missingId;
      }

      id = R.id.tvVolume;
      AppCompatTextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewResultBg;
      View viewResultBg = ViewBindings.findChildViewById(rootView, id);
      if (viewResultBg == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      return new ActMusicStitchingResultBinding((ConstraintLayout) rootView, barrier, ivEdit,
          ivMusicAnim, ivMusicAnim2, ivPlayState, saveAudio, sbVolume, titleBar, tvMusicInfo,
          tvResultName, tvVolume, viewBottom, viewResultBg, viewStatus);
    }
    // Turns the integer id into its resource name for the message; id always holds one of the R.id
    // values set inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
