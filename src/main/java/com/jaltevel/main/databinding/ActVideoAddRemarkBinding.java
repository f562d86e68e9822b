/*
 * Builds a typed holder over the act_video_add_remark layout, covering seven children that include
 * a JzvdStd player, three AppCompatTextViews, a TitleView and two plain Views. inflate creates the
 * tree and defers to bind. bind walks the ids one by one, reusing a single id variable so the
 * failure path knows which lookup stopped it. If all seven views resolve, the holder is returned;
 * otherwise a NullPointerException carries the missing id's resource name.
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

public final class ActVideoAddRemarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View btnAddVideo;

  @NonNull
  public final AppCompatTextView btnChooseMusic;

  @NonNull
  public final AppCompatTextView btnChooseVideo;

  @NonNull
  public final AppCompatTextView btnSaveVideo;

  /**
   * A JzvdStd from the cn.jzvd library; the binding only holds it and starts or configures
   * nothing.
   */
  @NonNull
  public final JzvdStd jzVideo;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final View viewStatus;

  private ActVideoAddRemarkBinding(@NonNull ConstraintLayout rootView, @NonNull View btnAddVideo,
      @NonNull AppCompatTextView btnChooseMusic, @NonNull AppCompatTextView btnChooseVideo,
      @NonNull AppCompatTextView btnSaveVideo, @NonNull JzvdStd jzVideo,
      @NonNull TitleView titleBar, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.btnAddVideo = btnAddVideo;
    this.btnChooseMusic = btnChooseMusic;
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
  public static ActVideoAddRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root's layout params come only from the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVideoAddRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the view is returned detached; when true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.act_video_add_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActVideoAddRemarkBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so when a break happens id still holds the
      // failed one: with btnChooseVideo absent, id is R.id.btnChooseVideo and the later views are
      // never searched.
      id = R.id.btnAddVideo;
      View btnAddVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnAddVideo == null) {
        break missingId;
      }

      id = R.id.btnChooseMusic;
      // findChildViewById is generic, so the AppCompatTextView cast happens here; a view of
      // another class under this id throws ClassCastException, not the missing-view exception.
      AppCompatTextView btnChooseMusic = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseMusic == null) {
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

      // All seven references are non-null at this point, matching the @NonNull contract on every
      // field.
      return new ActVideoAddRemarkBinding((ConstraintLayout) rootView, btnAddVideo,
          btnChooseMusic, btnChooseVideo, btnSaveVideo, jzVideo, titleBar, viewStatus);
    }
    // Builds the message from the last id tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
