/*
 * Wraps the views of the act_video_record_detail layout in one object, so callers reach each child
 * through a typed final field instead of repeated id lookups. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up eight required children by id in a fixed
 * order and hands them, with the root cast to ConstraintLayout, to the private constructor. Once
 * built, the object holds only final references and adds no behaviour.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.DownloadProgress;
import com.jaltevel.main.view.TitleView;
import com.jaltevel.main.view.jzvd.JzvdStdTikTok;

@SuppressWarnings("unused")
public final class ActVideoRecordDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot; every public field below is a
   * descendant of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnBackgroundMusic;

  @NonNull
  public final DownloadProgress btnDownload;

  @NonNull
  public final Group groupMusic;

  @NonNull
  public final JzvdStdTikTok jzvdStd;

  @NonNull
  public final RecyclerView rvMusic;

  @NonNull
  public final RecyclerView rvMusicClass;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final View viewStatus;

  private ActVideoRecordDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnBackgroundMusic, @NonNull DownloadProgress btnDownload,
      @NonNull Group groupMusic, @NonNull JzvdStdTikTok jzvdStd, @NonNull RecyclerView rvMusic,
      @NonNull RecyclerView rvMusicClass, @NonNull TitleView titleBar, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.btnBackgroundMusic = btnBackgroundMusic;
    this.btnDownload = btnDownload;
    this.groupMusic = groupMusic;
    this.jzvdStd = jzvdStd;
    this.rvMusic = rvMusic;
    this.rvMusicClass = rvMusicClass;
    this.titleBar = titleBar;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActVideoRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVideoRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater build the root's layout params from
    // the parent, while the addView below does the attaching; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.act_video_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the root's descendants at any depth, but not the root itself, and the
   * first absent id ends the search.
   */
  @NonNull
  public static ActVideoRecordDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnBackgroundMusic;
      AppCompatTextView btnBackgroundMusic = ViewBindings.findChildViewById(rootView, id);
      if (btnBackgroundMusic == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      DownloadProgress btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.groupMusic;
      Group groupMusic = ViewBindings.findChildViewById(rootView, id);
      if (groupMusic == null) {
        break missingId;
      }

      id = R.id.jzvdStd;
      JzvdStdTikTok jzvdStd = ViewBindings.findChildViewById(rootView, id);
      if (jzvdStd == null) {
        break missingId;
      }

      id = R.id.rvMusic;
      RecyclerView rvMusic = ViewBindings.findChildViewById(rootView, id);
      if (rvMusic == null) {
        break missingId;
      }

      id = R.id.rvMusicClass;
      RecyclerView rvMusicClass = ViewBindings.findChildViewById(rootView, id);
      if (rvMusicClass == null) {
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

      // This cast is reached only after all eight lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here, not the missing-view error.
      return new ActVideoRecordDetailBinding((ConstraintLayout) rootView, btnBackgroundMusic,
          btnDownload, groupMusic, jzvdStd, rvMusic, rvMusicClass, titleBar, viewStatus);
    }
    // If btnDownload were absent, id would still hold R.id.btnDownload when the break happens.
    // getResourceName expands it to its "package:type/entry" name, so the message names that view,
    // and rvMusic and the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
