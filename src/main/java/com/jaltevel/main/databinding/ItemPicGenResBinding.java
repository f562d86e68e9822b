/*
 * Inflates or wraps the item_pic_gen_res layout and exposes its LinearLayout root, two text views
 * bound from gen_time and keyword, and an ImageView bound from image_view. The inflate overloads
 * produce the tree and pass it to bind. bind searches gen_time, image_view and keyword in that
 * order and throws a NullPointerException naming the first ID it cannot find.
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

public final class ItemPicGenResBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name is the camelCase form of the ID gen_time.
   */
  @NonNull
  public final TextView genTime;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView keyword;

  private ItemPicGenResBinding(@NonNull LinearLayout rootView, @NonNull TextView genTime,
      @NonNull ImageView imageView, @NonNull TextView keyword) {
    this.rootView = rootView;
    this.genTime = genTime;
    this.imageView = imageView;
    this.keyword = keyword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicGenResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicGenResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pic_gen_res, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicGenResBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.gen_time;
      TextView genTime = ViewBindings.findChildViewById(rootView, id);
      if (genTime == null) {
        break missingId;
      }

      // The image_view ID name is also bound by other item layouts; the search covers only the
      // views below this root.
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // keyword is checked last; with gen_time present and image_view absent, the message names
      // image_view and keyword is never searched.
      id = R.id.keyword;
      TextView keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three children were found.
      return new ItemPicGenResBinding((LinearLayout) rootView, genTime, imageView, keyword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
