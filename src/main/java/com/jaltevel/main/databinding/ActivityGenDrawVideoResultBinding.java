/*
 * Gives typed access to the views of the activity_gen_draw_video_result layout. Either inflate
 * overload builds the tree and passes its root to bind. bind resolves eleven child views by id in
 * declaration order and builds the binding only if all are present. Otherwise it throws a
 * NullPointerException naming the first absent id, so callers get either a complete binding or an
 * exception, never a partial one.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JzvdStd;

import com.jaltevel.main.R;
import com.jaltevel.main.view.TitleView;

public final class ActivityGenDrawVideoResultBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is itself a View child of the root, so the same id search finds it.
   * Setting its visibility applies to the views it references.
   */
  @NonNull
  public final Group bgGroup;

  @NonNull
  public final AppCompatTextView btnSaveToGallery;

  @NonNull
  public final JzvdStd jzVideo;

  @NonNull
  public final AppCompatSeekBar sbBgVolume;

  @NonNull
  public final AppCompatSeekBar sbVolume;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final AppCompatTextView tvBgMusic;

  @NonNull
  public final AppCompatTextView tvBgMusicVol;

  @NonNull
  public final AppCompatTextView tvMusic;

  @NonNull
  public final AppCompatTextView tvMusicVol;

  @NonNull
  public final View viewStatus;

  /**
   * Called only from bind with non-null views; all fields are final and never reassigned.
   */
  private ActivityGenDrawVideoResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group bgGroup, @NonNull AppCompatTextView btnSaveToGallery,
      @NonNull JzvdStd jzVideo, @NonNull AppCompatSeekBar sbBgVolume,
      @NonNull AppCompatSeekBar sbVolume, @NonNull TitleView titleBar,
      @NonNull AppCompatTextView tvBgMusic, @NonNull AppCompatTextView tvBgMusicVol,
      @NonNull AppCompatTextView tvMusic, @NonNull AppCompatTextView tvMusicVol,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.bgGroup = bgGroup;
    this.btnSaveToGallery = btnSaveToGallery;
    this.jzVideo = jzVideo;
    this.sbBgVolume = sbBgVolume;
    this.sbVolume = sbVolume;
    this.titleBar = titleBar;
    this.tvBgMusic = tvBgMusic;
    this.tvBgMusicVol = tvBgMusicVol;
    this.tvMusic = tvMusic;
    this.tvMusicVol = tvMusicVol;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenDrawVideoResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenDrawVideoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left out of this call so the inflater returns this layout's root, not parent,
    // before bind searches it.
    View root = inflater.inflate(R.layout.activity_gen_draw_video_result, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenDrawVideoResultBinding bind(@NonNull View rootView) {
    // Keeps the id most recently searched for, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.bgGroup;
      // The lookup excludes the root itself. A match of the wrong class throws ClassCastException
      // rather than counting as missing.
      Group bgGroup = ViewBindings.findChildViewById(rootView, id);
      if (bgGroup == null) {
        break missingId;
      }

      id = R.id.btnSaveToGallery;
      AppCompatTextView btnSaveToGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveToGallery == null) {
        break missingId;
      }

      id = R.id.jzVideo;
      JzvdStd jzVideo = ViewBindings.findChildViewById(rootView, id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.sbBgVolume;
      AppCompatSeekBar sbBgVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbBgVolume == null) {
        break missingId;
      }

      id = R.id.sbVolume;
      AppCompatSeekBar sbVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvBgMusic;
      AppCompatTextView tvBgMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvBgMusic == null) {
        break missingId;
      }

      id = R.id.tvBgMusicVol;
      AppCompatTextView tvBgMusicVol = ViewBindings.findChildViewById(rootView, id);
      if (tvBgMusicVol == null) {
        break missingId;
      }

      id = R.id.tvMusic;
      AppCompatTextView tvMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvMusic == null) {
        break missingId;
      }

      id = R.id.tvMusicVol;
      AppCompatTextView tvMusicVol = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicVol == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed. The cast requires the layout's root element to
      // be a ConstraintLayout.
      return new ActivityGenDrawVideoResultBinding((ConstraintLayout) rootView, bgGroup,
          btnSaveToGallery, jzVideo, sbBgVolume, sbVolume, titleBar, tvBgMusic, tvBgMusicVol,
          tvMusic, tvMusicVol, viewStatus);
    }
    // Example: with no tvMusicVol in the tree, id equals R.id.tvMusicVol and the message ends in
    // <package>:id/tvMusicVol. Later views are never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
