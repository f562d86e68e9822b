/*
 * Inflates or wraps the item_like_list layout, giving typed access to its LinearLayout root and
 * one ImageView. Either inflate overload produces the tree and calls bind, which is also the entry
 * point when the view already exists. A missing image_view makes bind throw a NullPointerException
 * with the ID's resource name.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class ItemLikeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the view whose ID is image_view; the field name is the camelCase form of that ID.
   */
  @NonNull
  public final ImageView imageView;

  private ItemLikeListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLikeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given and attach false, the root takes layout params from parent but stays
    // detached until the addView below.
    View root = inflater.inflate(R.layout.item_like_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLikeListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after the child is found, so a missing image_view is
      // reported before any root type mismatch.
      return new ItemLikeListBinding((LinearLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
