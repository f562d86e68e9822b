/*
 * Inflates or wraps the item_pic_model layout, exposing its RelativeLayout root, an ImageView
 * bound from image_view, a TextView bound from name, and the field layout_2. layout_2 is not
 * looked up: bind casts the root itself, so layout_2 and getRoot return the same object. bind
 * checks image_view and then name, and throws for the first that is missing.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class ItemPicModelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Set by bind from the root view itself, not from a child lookup.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final TextView name;

  private ItemPicModelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull RelativeLayout layout2, @NonNull TextView name) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layout_2 = layout2;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pic_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicModelBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // No search is needed because the root is this view; a root that is not a RelativeLayout
      // throws ClassCastException here, before name is looked up.
      RelativeLayout layout2 = (RelativeLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only when image_view and name were both found.
      return new ItemPicModelBinding((RelativeLayout) rootView, imageView, layout2, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
