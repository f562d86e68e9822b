/*
 * Inflates or wraps the item_my_ai_draw layout, giving typed access to its LinearLayout root, a
 * TextView bound from create_time and an ImageView bound from image_view. inflate hands the new
 * tree to bind. bind resolves the two children in that order and throws on the first missing ID.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class ItemMyAiDrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name is the camelCase form of the ID create_time.
   */
  @NonNull
  public final TextView createTime;

  @NonNull
  public final ImageView imageView;

  private ItemMyAiDrawBinding(@NonNull LinearLayout rootView, @NonNull TextView createTime,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.createTime = createTime;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAiDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyAiDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_ai_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAiDrawBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported below.
    int id;
    missingId: {
      // create_time is searched first, so if both children are missing the message names
      // create_time and image_view is never searched.
      id = R.id.create_time;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      // The image_view ID name also appears in other item layouts; the search covers only views
      // below this root.
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Returns only after both children were found; the LinearLayout cast then requires that root
      // type.
      return new ItemMyAiDrawBinding((LinearLayout) rootView, createTime, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
