/*
 * Binds the act_music_stitching layout: a merge button, two RecyclerViews, a TitleView and a
 * status view under a ConstraintLayout root. inflate builds the view tree and hands its root to
 * bind. bind resolves each child id in a fixed order. It returns the binding only when all five
 * are found; otherwise it throws an exception naming the first one missing.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.TitleView;

public final class ActMusicStitchingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnMerge;

  /**
   * magicIndicator is typed as a RecyclerView, just like recyclerView. The view under
   * R.id.magicIndicator must be a RecyclerView or a subclass, or the lookup's assignment throws a
   * ClassCastException.
   */
  @NonNull
  public final RecyclerView magicIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final View viewStatus;

  /**
   * The constructor is private, so only bind creates instances, and only after every lookup has
   * returned a non-null view.
   */
  private ActMusicStitchingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnMerge, @NonNull RecyclerView magicIndicator,
      @NonNull RecyclerView recyclerView, @NonNull TitleView titleBar, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.btnMerge = btnMerge;
    this.magicIndicator = magicIndicator;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMusicStitchingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMusicStitchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the explicit addView does the attaching. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.act_music_stitching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMusicStitchingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // The first null lookup breaks out with id holding that view's id. For example, if btnMerge
    // and magicIndicator resolve but recyclerView does not, the message names recyclerView, and
    // titleBar and viewStatus are never searched.
    missingId: {
      id = R.id.btnMerge;
      AppCompatTextView btnMerge = ViewBindings.findChildViewById(rootView, id);
      if (btnMerge == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      RecyclerView magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // The cast assumes the root of act_music_stitching is a ConstraintLayout. Any other root
      // type throws a ClassCastException here.
      return new ActMusicStitchingBinding((ConstraintLayout) rootView, btnMerge, magicIndicator,
          recyclerView, titleBar, viewStatus);
    }
    // getResourceName converts the failing numeric id into its resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
