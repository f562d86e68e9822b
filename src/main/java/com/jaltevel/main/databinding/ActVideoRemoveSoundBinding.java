/*
 * Binds the act_video_remove_sound layout: inflate builds the tree, and bind resolves six required
 * children by id and stores them in final fields. A caller uses getRoot for the tree and the
 * fields for individual views. A failed lookup ends bind with an exception that names the first
 * missing id.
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
public final class ActVideoRemoveSoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so just View methods are available on it without a cast.
   */
  @NonNull
  public final View btnAddVideo;

  @NonNull
  public final AppCompatTextView btnChooseVideo;

  @NonNull
  public final AppCompatTextView btnSaveVideo;

  /**
   * A player view from the cn.jzvd library, resolved by id like the other children.
   */
  @NonNull
  public final JzvdStd jzVideo;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final View viewStatus;

  private ActVideoRemoveSoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnAddVideo, @NonNull AppCompatTextView btnChooseVideo,
      @NonNull AppCompatTextView btnSaveVideo, @NonNull JzvdStd jzVideo,
      @NonNull TitleView titleBar, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.btnAddVideo = btnAddVideo;
    this.btnChooseVideo = btnChooseVideo;
    this.btnSaveVideo = btnSaveVideo;
    this.jzVideo = jzVideo;
    this.titleBar = titleBar;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActVideoRemoveSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVideoRemoveSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; attaching happens only through the
    // explicit addView, which fails on a null parent.
    View root = inflater.inflate(R.layout.act_video_remove_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActVideoRemoveSoundBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order, starting with btnAddVideo. The label lets any failed lookup skip
    // straight to the error code with id set to the view that was missing.
    missingId: {
      id = R.id.btnAddVideo;
      View btnAddVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnAddVideo == null) {
        break missingId;
      }

      id = R.id.btnChooseVideo;
      AppCompatTextView btnChooseVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseVideo == null) {
        break missingId;
      }

      id = R.id.btnSaveVideo;
      AppCompatTextView btnSaveVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveVideo == null) {
        break missingId;
      }

      id = R.id.jzVideo;
      JzvdStd jzVideo = ViewBindings.findChildViewById(rootView, id);
      if (jzVideo == null) {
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

      // The root must be a ConstraintLayout, or this cast throws after all six children were
      // found.
      return new ActVideoRemoveSoundBinding((ConstraintLayout) rootView, btnAddVideo,
          btnChooseVideo, btnSaveVideo, jzVideo, titleBar, viewStatus);
    }
    // For example, a layout without jzVideo leaves id equal to R.id.jzVideo. The message carries
    // its full resource name, and titleBar and viewStatus are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
