/*
 * Binds the act_video_detail layout, the largest holder here with eight children: a JzvdStd
 * player, an AppCompatImageView, four AppCompatTextViews, a TitleView and a plain View. inflate
 * produces the view tree and calls bind. bind resolves the children in a fixed order using one
 * shared id variable. The constructor only runs once all eight lookups succeed; otherwise bind
 * throws with the name of the first id that was not found. No view is configured, so text, images
 * and playback are left to the code that holds the binding.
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

import cn.jzvd.JzvdStd;

import com.jaltevel.main.R;
import com.jaltevel.main.view.TitleView;

public final class ActVideoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCreateSame;

  @NonNull
  public final AppCompatImageView ivBlack;

  @NonNull
  public final JzvdStd jzVideo;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTipsTitle;

  @NonNull
  public final AppCompatTextView tvType;

  @NonNull
  public final View viewStatus;

  private ActVideoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCreateSame, @NonNull AppCompatImageView ivBlack,
      @NonNull JzvdStd jzVideo, @NonNull TitleView titleBar, @NonNull AppCompatTextView tvTips,
      @NonNull AppCompatTextView tvTipsTitle, @NonNull AppCompatTextView tvType,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.btnCreateSame = btnCreateSame;
    this.ivBlack = ivBlack;
    this.jzVideo = jzVideo;
    this.titleBar = titleBar;
    this.tvTips = tvTips;
    this.tvTipsTitle = tvTipsTitle;
    this.tvType = tvType;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container for layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred to addView so the flag is honoured only when true, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.act_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActVideoDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      // Eight lookups run in order, and each sets id first: if tvTips and tvType are both missing,
      // id stops at R.id.tvTips and tvType is never searched.
      id = R.id.btnCreateSame;
      AppCompatTextView btnCreateSame = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateSame == null) {
        break missingId;
      }

      id = R.id.ivBlack;
      AppCompatImageView ivBlack = ViewBindings.findChildViewById(rootView, id);
      if (ivBlack == null) {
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

      id = R.id.tvTips;
      // The three text views are resolved separately, so a missing tvTipsTitle is reported even
      // when tvTips exists.
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTipsTitle;
      AppCompatTextView tvTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      id = R.id.tvType;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed, so no field of the holder is null.
      return new ActVideoDetailBinding((ConstraintLayout) rootView, btnCreateSame, ivBlack, jzVideo,
          titleBar, tvTips, tvTipsTitle, tvType, viewStatus);
    }
    // Resolves the failing id to its resource name so the message names the missing view in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
