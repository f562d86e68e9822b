/*
 * Inflates or wraps the item_image_preview layout and exposes its ConstraintLayout root and the
 * ivPreview image view. The inflate overloads build the view tree and hand it to bind. bind finds
 * ivPreview below the root and otherwise throws a NullPointerException naming the missing ID.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class ItemImagePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPreview;

  private ItemImagePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPreview) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container, its own layout_
    // attributes are not applied, and it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagePreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.ivPreview;
      // The search covers the views below the root, so ivPreview may sit at any depth; null means
      // no view with this ID exists there.
      AppCompatImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      return new ItemImagePreviewBinding((ConstraintLayout) rootView, ivPreview);
    }
    // getResourceName turns the int ID back into its package-qualified name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
