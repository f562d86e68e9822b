/*
 * Binds the act_video_style layout, the largest here, with twelve required children. These include
 * two ConstraintLayout helpers, a Barrier and a Group, next to ordinary views, a RecyclerView and
 * a cn.jzvd player. inflate hands the tree to bind, which finds each child by id in field order
 * and passes all of them, with the root, to the private constructor. Every field is final and
 * non-null after construction, and a missing child stops bind with an exception that names it.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JzvdStd;

import com.jaltevel.main.R;
import com.jaltevel.main.view.TitleView;

@SuppressWarnings("unused")
public final class ActVideoStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a helper that places itself relative to the views it references. It still needs
   * an id in the layout, because bind looks it up like any view.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatTextView btnChangeVideo;

  @NonNull
  public final AppCompatTextView btnCreate;

  @NonNull
  public final AppCompatTextView btnToVideoRecord;

  @NonNull
  public final AppCompatImageView ivChooseVideo;

  @NonNull
  public final JzvdStd jzvdStd;

  @NonNull
  public final RecyclerView rvStyle;

  /**
   * A ConstraintLayout Group, whose visibility setting is applied to every view it references.
   */
  @NonNull
  public final Group sucGroup;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final AppCompatTextView tvStyle;

  @NonNull
  public final AppCompatTextView tvVideoTips;

  @NonNull
  public final View viewStatus;

  /**
   * Parameters arrive in the same order bind resolves them; all thirteen, root included, are
   * stored unchanged.
   */
  private ActVideoStyleBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull AppCompatTextView btnChangeVideo, @NonNull AppCompatTextView btnCreate,
      @NonNull AppCompatTextView btnToVideoRecord, @NonNull AppCompatImageView ivChooseVideo,
      @NonNull JzvdStd jzvdStd, @NonNull RecyclerView rvStyle, @NonNull Group sucGroup,
      @NonNull TitleView titleBar, @NonNull AppCompatTextView tvStyle,
      @NonNull AppCompatTextView tvVideoTips, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnChangeVideo = btnChangeVideo;
    this.btnCreate = btnCreate;
    this.btnToVideoRecord = btnToVideoRecord;
    this.ivChooseVideo = ivChooseVideo;
    this.jzvdStd = jzvdStd;
    this.rvStyle = rvStyle;
    this.sucGroup = sucGroup;
    this.titleBar = titleBar;
    this.tvStyle = tvStyle;
    this.tvVideoTips = tvVideoTips;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActVideoStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the root is returned detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVideoStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that the only attaching is the explicit addView, while parent
    // still shapes the root's layout params; attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.act_video_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActVideoStyleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Twelve lookups run in field order, from barrier to viewStatus. A lookup searches the root's
    // descendants at any depth, so views nested in inner containers are still found, but the root
    // itself is not.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnChangeVideo;
      AppCompatTextView btnChangeVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeVideo == null) {
        break missingId;
      }

      id = R.id.btnCreate;
      AppCompatTextView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btnToVideoRecord;
      AppCompatTextView btnToVideoRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnToVideoRecord == null) {
        break missingId;
      }

      id = R.id.ivChooseVideo;
      AppCompatImageView ivChooseVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseVideo == null) {
        break missingId;
      }

      id = R.id.jzvdStd;
      JzvdStd jzvdStd = ViewBindings.findChildViewById(rootView, id);
      if (jzvdStd == null) {
        break missingId;
      }

      id = R.id.rvStyle;
      RecyclerView rvStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvStyle == null) {
        break missingId;
      }

      id = R.id.sucGroup;
      Group sucGroup = ViewBindings.findChildViewById(rootView, id);
      if (sucGroup == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvStyle;
      AppCompatTextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      id = R.id.tvVideoTips;
      AppCompatTextView tvVideoTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTips == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; a root that is not a ConstraintLayout makes
      // this cast throw instead.
      return new ActVideoStyleBinding((ConstraintLayout) rootView, barrier, btnChangeVideo,
          btnCreate, btnToVideoRecord, ivChooseVideo, jzvdStd, rvStyle, sucGroup, titleBar, tvStyle,
          tvVideoTips, viewStatus);
    }
    // For example, if ivChooseVideo is missing, the four lookups before it succeed and id is left
    // as R.id.ivChooseVideo. The message shows its "package:type/entry" name, and jzvdStd through
    // viewStatus are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
