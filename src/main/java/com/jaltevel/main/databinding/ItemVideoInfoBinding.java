/*
 * Binds the item_video_info layout: a ConstraintLayout root with three text views, a
 * RoundCornerImageView cover and two plain views. inflate creates the views, and bind checks all
 * six in a fixed order before building the binding. A missing child stops construction with a
 * NullPointerException naming the first absent ID.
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

import com.jaltevel.main.R;
import com.jaltevel.main.view.RoundCornerImageView;

public final class ItemVideoInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCreateVideo;

  @NonNull
  public final RoundCornerImageView ivVideoCover;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvVideoType;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewInfoBg;

  /**
   * Each argument is stored once in a final field, and the views are owned by the inflated
   * hierarchy, not by this object.
   */
  private ItemVideoInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCreateVideo, @NonNull RoundCornerImageView ivVideoCover,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvVideoType,
      @NonNull View viewBottom, @NonNull View viewInfoBg) {
    this.rootView = rootView;
    this.btnCreateVideo = btnCreateVideo;
    this.ivVideoCover = ivVideoCover;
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
  public static ItemVideoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent decides only whether addView runs. Inflation itself never attaches, so bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.item_video_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoInfoBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below assigns id first, so a break leaves id pointing at the view that was just
    // not found.
    missingId: {
      id = R.id.btnCreateVideo;
      AppCompatTextView btnCreateVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateVideo == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      // The cover is declared as the custom RoundCornerImageView, so the layout must use that
      // class under this ID.
      RoundCornerImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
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

      return new ItemVideoInfoBinding((ConstraintLayout) rootView, btnCreateVideo, ivVideoCover,
          tvContent, tvVideoType, viewBottom, viewInfoBg);
    }
    // Example: with btnCreateVideo, ivVideoCover and tvContent present but tvVideoType missing,
    // the break leaves id at R.id.tvVideoType. The later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
