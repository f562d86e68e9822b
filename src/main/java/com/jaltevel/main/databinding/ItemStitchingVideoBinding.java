/*
 * Holds typed references to the six child views of the inflated item_stitching_video layout, so
 * callers skip repeated findViewById calls. Both inflate overloads end in bind, which looks up
 * every child once and passes them to the private constructor. After that the fields never change.
 * The layout root must be a ConstraintLayout, and a child that cannot be found stops construction
 * with a NullPointerException that names its ID.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemStitchingVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPreview;

  @NonNull
  public final RoundedImageView ivVideoCover;

  @NonNull
  public final Group selectGroup;

  @NonNull
  public final AppCompatTextView tvSelectNumber;

  @NonNull
  public final AppCompatTextView tvVideoDuration;

  @NonNull
  public final View viewSelected;

  private ItemStitchingVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPreview, @NonNull RoundedImageView ivVideoCover,
      @NonNull Group selectGroup, @NonNull AppCompatTextView tvSelectNumber,
      @NonNull AppCompatTextView tvVideoDuration, @NonNull View viewSelected) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
    this.ivVideoCover = ivVideoCover;
    this.selectGroup = selectGroup;
    this.tvSelectNumber = tvSelectNumber;
    this.tvVideoDuration = tvVideoDuration;
    this.viewSelected = viewSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStitchingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStitchingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout_ attributes become LayoutParams of the parent's type.
    // Attach stays false so that inflate returns the root itself and not the parent. Attaching,
    // when asked, is done by addView afterward, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_stitching_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStitchingVideoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path. id is set before each
    // lookup, so after a break it still holds the ID of the view that was not found.
    missingId: {
      id = R.id.ivPreview;
      AppCompatImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      RoundedImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.selectGroup;
      Group selectGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectGroup == null) {
        break missingId;
      }

      id = R.id.tvSelectNumber;
      AppCompatTextView tvSelectNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNumber == null) {
        break missingId;
      }

      id = R.id.tvVideoDuration;
      AppCompatTextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.viewSelected;
      View viewSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSelected == null) {
        break missingId;
      }

      return new ItemStitchingVideoBinding((ConstraintLayout) rootView, ivPreview, ivVideoCover,
          selectGroup, tvSelectNumber, tvVideoDuration, viewSelected);
    }
    // Lookups stop at the first miss, so only one ID is reported. Example: if ivPreview and
    // ivVideoCover are found but selectGroup is not, id holds R.id.selectGroup, and
    // getResourceName turns it into the full package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
