/*
 * Binds the act_video_stitching_result layout: bind resolves five required children by id,
 * including a cn.jzvd player, and the result holds them as final fields beside the root. Both
 * inflate overloads finish in bind, so a layout missing any of these ids fails at creation and
 * never later on field access.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JzvdStd;

import com.jaltevel.main.R;
import com.jaltevel.main.view.TitleView;

@SuppressWarnings("unused")
public final class ActVideoStitchingResultBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnChooseMusic;

  @NonNull
  public final AppCompatTextView btnSaveVideo;

  @NonNull
  public final JzvdStd jzVideoPlayer;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final View viewStatus;

  private ActVideoStitchingResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnChooseMusic, @NonNull AppCompatTextView btnSaveVideo,
      @NonNull JzvdStd jzVideoPlayer, @NonNull TitleView titleBar, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.btnChooseMusic = btnChooseMusic;
    this.btnSaveVideo = btnSaveVideo;
    this.jzVideoPlayer = jzVideoPlayer;
    this.titleBar = titleBar;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActVideoStitchingResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVideoStitchingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params for the root; the conditional
    // addView then attaches once, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.act_video_stitching_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActVideoStitchingResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup writes id before searching, so a break leaves id naming exactly the view that
    // was not found.
    missingId: {
      id = R.id.btnChooseMusic;
      AppCompatTextView btnChooseMusic = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseMusic == null) {
        break missingId;
      }

      id = R.id.btnSaveVideo;
      AppCompatTextView btnSaveVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveVideo == null) {
        break missingId;
      }

      id = R.id.jzVideoPlayer;
      JzvdStd jzVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (jzVideoPlayer == null) {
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

      // Constructed only after btnChooseMusic, btnSaveVideo, jzVideoPlayer, titleBar and
      // viewStatus are all non-null, which keeps every field's @NonNull true.
      return new ActVideoStitchingResultBinding((ConstraintLayout) rootView, btnChooseMusic,
          btnSaveVideo, jzVideoPlayer, titleBar, viewStatus);
    }
    // With jzVideoPlayer missing, for instance, the two buttons were found, id is
    // R.id.jzVideoPlayer, and the NullPointerException message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
