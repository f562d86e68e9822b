/*
 * Gives typed access to the views of the act_short_video_article layout: text buttons, a URL input
 * field, an image, a JzvdStd player, tip and result texts, a title bar and two plain views.
 * inflate produces the tree and hands it to bind. bind resolves thirteen ids one after another and
 * only constructs the binding when every one is present. A failed lookup ends the sequence and
 * raises an exception carrying the missing id's resource name. The class itself keeps no state
 * beyond these final references.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JzvdStd;

import com.jaltevel.main.R;
import com.jaltevel.main.view.TitleView;

public final class ActShortVideoArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier helper, fetched by id like any other view; if it is absent, binding
   * fails just as for a visible widget.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final TextView btnGetArticle;

  @NonNull
  public final AppCompatEditText etUrl;

  @NonNull
  public final ImageView ivLocal;

  /**
   * Player view from the cn.jzvd library. bind requires it exactly like the plain framework views.
   */
  @NonNull
  public final JzvdStd jzVideo;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final TextView tvArticleTips;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewStatus;

  /**
   * Private constructor; reached only from bind once all thirteen lookups succeeded, so no field
   * is ever null.
   */
  private ActShortVideoArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView btnClear, @NonNull TextView btnCopy,
      @NonNull TextView btnGetArticle, @NonNull AppCompatEditText etUrl,
      @NonNull ImageView ivLocal, @NonNull JzvdStd jzVideo, @NonNull TitleView titleBar,
      @NonNull TextView tvArticleTips, @NonNull TextView tvResult, @NonNull TextView tvTips,
      @NonNull TextView tvTips1, @NonNull View viewBottom, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnClear = btnClear;
    this.btnCopy = btnCopy;
    this.btnGetArticle = btnGetArticle;
    this.etUrl = etUrl;
    this.ivLocal = ivLocal;
    this.jzVideo = jzVideo;
    this.titleBar = titleBar;
    this.tvArticleTips = tvArticleTips;
    this.tvResult = tvResult;
    this.tvTips = tvTips;
    this.tvTips1 = tvTips1;
    this.viewBottom = viewBottom;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActShortVideoArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActShortVideoArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params but not attached to here. The attach, when requested,
    // is done below, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.act_short_video_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActShortVideoArticleBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Every lookup sets id before searching, so when the block is left by a break, id names
    // exactly the view that was not found.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnClear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnGetArticle;
      TextView btnGetArticle = ViewBindings.findChildViewById(rootView, id);
      if (btnGetArticle == null) {
        break missingId;
      }

      id = R.id.etUrl;
      AppCompatEditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }

      id = R.id.ivLocal;
      ImageView ivLocal = ViewBindings.findChildViewById(rootView, id);
      if (ivLocal == null) {
        break missingId;
      }

      id = R.id.jzVideo;
      // The generic lookup is cast to JzvdStd by assignment. A view with this id of an unrelated
      // type would fail with ClassCastException rather than the missing-view exception.
      JzvdStd jzVideo = ViewBindings.findChildViewById(rootView, id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvArticleTips;
      TextView tvArticleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTips == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTips1;
      TextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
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

      // The root is cast here, after the children. A root that is not a ConstraintLayout therefore
      // fails only once all thirteen child lookups have passed.
      return new ActShortVideoArticleBinding((ConstraintLayout) rootView, barrier, btnClear,
          btnCopy, btnGetArticle, etUrl, ivLocal, jzVideo, titleBar, tvArticleTips, tvResult,
          tvTips, tvTips1, viewBottom, viewStatus);
    }
    // Only a break reaches this point, since the block above ends in a return. The message names
    // one id, the first missing in lookup order, e.g. btnCopy when btnCopy and tvResult are both
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
