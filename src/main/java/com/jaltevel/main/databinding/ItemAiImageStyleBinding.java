/*
 * Binds the item_ai_image_style layout: a RoundedImageView, a text view and a plain View under a
 * ConstraintLayout root. inflate loads the layout and passes its root to bind. bind looks up the
 * three children in order and creates the binding only when all exist; otherwise a
 * NullPointerException names the first absent id.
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
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A view binding class to simplify interacting with XML layout files.
 */
public final class ItemAiImageStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivStyle;

  @NonNull
  public final AppCompatTextView tvStyle;

  /**
   * Held as a plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View viewSelected;

  private ItemAiImageStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivStyle, @NonNull AppCompatTextView tvStyle,
      @NonNull View viewSelected) {
    this.rootView = rootView;
    this.ivStyle = ivStyle;
    this.tvStyle = tvStyle;
    this.viewSelected = viewSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiImageStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiImageStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root for bind; a true
    // attachToParent adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_image_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiImageStyleBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // If ivStyle exists but tvStyle does not, the exit leaves id at R.id.tvStyle, and viewSelected
    // is never searched for.
    missingId: {
      id = R.id.ivStyle;
      RoundedImageView ivStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivStyle == null) {
        break missingId;
      }

      id = R.id.tvStyle;
      AppCompatTextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      id = R.id.viewSelected;
      View viewSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSelected == null) {
        break missingId;
      }

      // Reached only with all three views found; the root must be a ConstraintLayout for the cast
      // to succeed.
      return new ItemAiImageStyleBinding((ConstraintLayout) rootView, ivStyle, tvStyle,
          viewSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
