/*
 * Binds the item_video_sprite layout: a ConstraintLayout root with seven children, namely three
 * text views, two image views and two plain views. Both inflate overloads route through bind. bind
 * resolves the children in declaration order and constructs the binding only when every one is
 * present. The first missing child ends the process with a NullPointerException carrying its
 * resource name.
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

import com.jaltevel.main.R;

public final class ItemVideoSpriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCreateVideo;

  @NonNull
  public final AppCompatImageView ivVideoCover;

  @NonNull
  public final AppCompatImageView ivVideoPlay;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvVideoType;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewInfoBg;

  /**
   * Private, so the only way in is bind, which checks all seven views for null before calling
   * this.
   */
  private ItemVideoSpriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCreateVideo, @NonNull AppCompatImageView ivVideoCover,
      @NonNull AppCompatImageView ivVideoPlay, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvVideoType, @NonNull View viewBottom,
      @NonNull View viewInfoBg) {
    this.rootView = rootView;
    this.btnCreateVideo = btnCreateVideo;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoPlay = ivVideoPlay;
    this.tvContent = tvContent;
    this.tvVideoType = tvVideoType;
    this.viewBottom = viewBottom;
    this.viewInfoBg = viewInfoBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoSpriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoSpriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build the root's LayoutParams. The root is added to
    // it separately if attachToParent is true.
    View root = inflater.inflate(R.layout.item_video_sprite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoSpriteBinding bind(@NonNull View rootView) {
    int id;
    // All seven lookups share one error path through this label. Adding a view means setting id
    // before its lookup so that a failure reports the right name.
    missingId: {
      id = R.id.btnCreateVideo;
      AppCompatTextView btnCreateVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateVideo == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      AppCompatImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.ivVideoPlay;
      // Here ivVideoPlay, like ivVideoCover, is read as an AppCompatImageView, so both IDs must
      // map to that class or a subclass.
      AppCompatImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvVideoType;
      AppCompatTextView tvVideoType = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoType == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewInfoBg;
      View viewInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (viewInfoBg == null) {
        break missingId;
      }

      return new ItemVideoSpriteBinding((ConstraintLayout) rootView, btnCreateVideo, ivVideoCover,
          ivVideoPlay, tvContent, tvVideoType, viewBottom, viewInfoBg);
    }
    // Example: if only viewInfoBg is missing, the first six lookups succeed, id ends at
    // R.id.viewInfoBg, and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
