/*
 * Binds the views of the act_remove_watermark layout: a URL input with a clear button, copy, save
 * and take-material buttons, and several views named for selecting all, among them a
 * ConstraintLayout Group. It also binds a JzvdStd video player, a result RecyclerView, and title,
 * tip and top views. inflate creates the tree and bind resolves every child by id in a fixed
 * order, throwing a NullPointerException that names the first id it cannot find. A returned
 * binding therefore has all seventeen fields set, and the root is reached through getRoot.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JzvdStd;

import com.jaltevel.main.R;
import com.jaltevel.main.view.TitleView;

public final class ActRemoveWatermarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnClear here is an image view, unlike the text-view btnClear in ActProhibitedWordsBinding, so
   * code written against one will not compile against the other.
   */
  @NonNull
  public final AppCompatImageView btnClear;

  @NonNull
  public final TextView btnCopyUrl;

  @NonNull
  public final TextView btnSave;

  /**
   * Typed as plain View, so only View methods such as click listeners and visibility are available
   * without a cast.
   */
  @NonNull
  public final View btnSelectAll;

  @NonNull
  public final TextView btnTakeMaterial;

  @NonNull
  public final AppCompatEditText etUrl;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to the views it
   * references, and the layout decides which those are.
   */
  @NonNull
  public final Group groupSelectAll;

  @NonNull
  public final AppCompatImageView ivSelect;

  /**
   * The JzvdStd player is held like any other child; this binding does not start, pause or release
   * playback.
   */
  @NonNull
  public final JzvdStd jzVideo;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final View saveTop;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final AppCompatTextView tvPlatformTips;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View viewStatus;

  @NonNull
  public final View viewTop;

  /**
   * Takes the root and seventeen views in the order bind finds them, and only stores them.
   */
  private ActRemoveWatermarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClear, @NonNull TextView btnCopyUrl,
      @NonNull TextView btnSave, @NonNull View btnSelectAll, @NonNull TextView btnTakeMaterial,
      @NonNull AppCompatEditText etUrl, @NonNull Group groupSelectAll,
      @NonNull AppCompatImageView ivSelect, @NonNull JzvdStd jzVideo,
      @NonNull RecyclerView rvResult, @NonNull View saveTop, @NonNull TitleView titleBar,
      @NonNull AppCompatTextView tvPlatformTips, @NonNull TextView tvSelectAll,
      @NonNull TextView tvTips, @NonNull View viewStatus, @NonNull View viewTop) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnCopyUrl = btnCopyUrl;
    this.btnSave = btnSave;
    this.btnSelectAll = btnSelectAll;
    this.btnTakeMaterial = btnTakeMaterial;
    this.etUrl = etUrl;
    this.groupSelectAll = groupSelectAll;
    this.ivSelect = ivSelect;
    this.jzVideo = jzVideo;
    this.rvResult = rvResult;
    this.saveTop = saveTop;
    this.titleBar = titleBar;
    this.tvPlatformTips = tvPlatformTips;
    this.tvSelectAll = tvSelectAll;
    this.tvTips = tvTips;
    this.viewStatus = viewStatus;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActRemoveWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the returned root is detached and the caller must add it. With true,
   * parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActRemoveWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_remove_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binding the same tree twice yields two binding objects that reference the very same views.
   */
  @NonNull
  public static ActRemoveWatermarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For a layout lacking jzVideo, the first eight lookups succeed, id becomes R.id.jzVideo,
    // findChildViewById returns null, and control jumps past the return to the throw.
    missingId: {
      id = R.id.btnClear;
      AppCompatImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnCopyUrl;
      TextView btnCopyUrl = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyUrl == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSelectAll;
      View btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.btnTakeMaterial;
      TextView btnTakeMaterial = ViewBindings.findChildViewById(rootView, id);
      if (btnTakeMaterial == null) {
        break missingId;
      }

      id = R.id.etUrl;
      AppCompatEditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }

      id = R.id.groupSelectAll;
      Group groupSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (groupSelectAll == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // findChildViewById returns its result cast to the declared type, so an id used for a
      // different view class fails with ClassCastException at this assignment rather than
      // returning null.
      id = R.id.jzVideo;
      JzvdStd jzVideo = ViewBindings.findChildViewById(rootView, id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.rvResult;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.saveTop;
      View saveTop = ViewBindings.findChildViewById(rootView, id);
      if (saveTop == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvPlatformTips;
      AppCompatTextView tvPlatformTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformTips == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The ConstraintLayout cast
      // applies to rootView itself, which none of the lookups check.
      return new ActRemoveWatermarkBinding((ConstraintLayout) rootView, btnClear, btnCopyUrl,
          btnSave, btnSelectAll, btnTakeMaterial, etUrl, groupSelectAll, ivSelect, jzVideo,
          rvResult, saveTop, titleBar, tvPlatformTips, tvSelectAll, tvTips, viewStatus, viewTop);
    }
    // The only use of id after the block; it always holds the id of the lookup that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
