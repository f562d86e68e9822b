/*
 * Gives typed access to the twelve child views of the activty_choose_voice layout. Both inflate
 * overloads build the tree and pass its root to bind. bind looks each view up by id in declaration
 * order, stops at the first one not found, and throws a NullPointerException naming it. When all
 * are present, bind hands them and the root, cast to ConstraintLayout, to the private constructor,
 * so every public field of a returned binding is non-null.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JzvdStd;

import com.jaltevel.main.R;
import com.jaltevel.main.view.TitleView;

public final class ActivtyChooseVoiceBinding implements ViewBinding {
  /**
   * The root view given to bind, exposed with its concrete type through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCreateDub;

  /**
   * Declared as plain View, so View methods are all it offers without a cast.
   */
  @NonNull
  public final View btnPlayVoice;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivDubAvatar;

  @NonNull
  public final ImageView ivPlayState;

  /**
   * Typed as the library's JzvdStd class, so the view under this id in the layout must be that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final JzvdStd jzvdStd;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvTryPlay;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewStatus;

  @NonNull
  public final View viewTopBg;

  /**
   * Only bind calls this, after every lookup succeeded; the final fields are set once here.
   */
  private ActivtyChooseVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCreateDub, @NonNull View btnPlayVoice, @NonNull FrameLayout flContent,
      @NonNull ImageView ivDubAvatar, @NonNull ImageView ivPlayState, @NonNull JzvdStd jzvdStd,
      @NonNull TitleView titleBar, @NonNull TextView tvRole, @NonNull TextView tvTryPlay,
      @NonNull View viewBottom, @NonNull View viewStatus, @NonNull View viewTopBg) {
    this.rootView = rootView;
    this.btnCreateDub = btnCreateDub;
    this.btnPlayVoice = btnPlayVoice;
    this.flContent = flContent;
    this.ivDubAvatar = ivDubAvatar;
    this.ivPlayState = ivPlayState;
    this.jzvdStd = jzvdStd;
    this.titleBar = titleBar;
    this.tvRole = tvRole;
    this.tvTryPlay = tvTryPlay;
    this.viewBottom = viewBottom;
    this.viewStatus = viewStatus;
    this.viewTopBg = viewTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivtyChooseVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not applied and the caller
    // must attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivtyChooseVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater returns this layout's root and bind
    // searches it. Otherwise bind would search parent.
    View root = inflater.inflate(R.layout.activty_choose_voice, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivtyChooseVoiceBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the block is left by break it identifies the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.btnCreateDub;
      // findChildViewById looks only at descendants of the root, never the root itself, and
      // returns null when no view has the id.
      TextView btnCreateDub = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateDub == null) {
        break missingId;
      }

      id = R.id.btnPlayVoice;
      View btnPlayVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayVoice == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ivDubAvatar;
      ImageView ivDubAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivDubAvatar == null) {
        break missingId;
      }

      id = R.id.ivPlayState;
      ImageView ivPlayState = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayState == null) {
        break missingId;
      }

      id = R.id.jzvdStd;
      JzvdStd jzvdStd = ViewBindings.findChildViewById(rootView, id);
      if (jzvdStd == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvRole;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tvTryPlay;
      TextView tvTryPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvTryPlay == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      id = R.id.viewTopBg;
      View viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      // Reached only after all twelve lookups found a view. The cast fails with ClassCastException
      // if the layout's root element is not a ConstraintLayout.
      return new ActivtyChooseVoiceBinding((ConstraintLayout) rootView, btnCreateDub, btnPlayVoice,
          flContent, ivDubAvatar, ivPlayState, jzvdStd, titleBar, tvRole, tvTryPlay, viewBottom,
          viewStatus, viewTopBg);
    }
    // Example: if ivPlayState is absent, the message ends in <package>:id/ivPlayState and the
    // later lookups, from jzvdStd on, never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
