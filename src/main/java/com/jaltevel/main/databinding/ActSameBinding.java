/*
 * Binds the views of the act_same layout, whose root is a RelativeLayout, exposing a button, an
 * image, two text views, two SmallActionView instances, a TitleView and a status view. Its layout
 * ids use underscores and map to camelCase fields, e.g. R.id.gen_same_btn to genSameBtn and
 * R.id.like_small to likeSmall. inflate builds the tree and bind resolves each id in order,
 * throwing on the first missing one, so all fields of a returned binding are non-null.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.SmallActionView;
import com.jaltevel.main.view.TitleView;

public final class ActSameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button genSameBtn;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView keywords;

  /**
   * likeSmall and sameSmall share the SmallActionView type and differ only by id, so swapping the
   * ids in the layout would swap them with no error.
   */
  @NonNull
  public final SmallActionView likeSmall;

  @NonNull
  public final SmallActionView sameSmall;

  /**
   * Named title here, not titleBar as in the other bindings, although the type is the same
   * TitleView.
   */
  @NonNull
  public final TitleView title;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final View viewStatus;

  private ActSameBinding(@NonNull RelativeLayout rootView, @NonNull Button genSameBtn,
      @NonNull ImageView imageView, @NonNull TextView keywords, @NonNull SmallActionView likeSmall,
      @NonNull SmallActionView sameSmall, @NonNull TitleView title, @NonNull TextView titleTxt,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.genSameBtn = genSameBtn;
    this.imageView = imageView;
    this.keywords = keywords;
    this.likeSmall = likeSmall;
    this.sameSmall = sameSmall;
    this.title = title;
    this.titleTxt = titleTxt;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater. The RelativeLayout root is attached by
   * addView when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ActSameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_same, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If keywords is absent, genSameBtn and imageView are found first, id becomes R.id.keywords,
    // and the thrown message carries its resource name.
    missingId: {
      id = R.id.gen_same_btn;
      Button genSameBtn = ViewBindings.findChildViewById(rootView, id);
      if (genSameBtn == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.keywords;
      TextView keywords = ViewBindings.findChildViewById(rootView, id);
      if (keywords == null) {
        break missingId;
      }

      id = R.id.like_small;
      SmallActionView likeSmall = ViewBindings.findChildViewById(rootView, id);
      if (likeSmall == null) {
        break missingId;
      }

      id = R.id.same_small;
      SmallActionView sameSmall = ViewBindings.findChildViewById(rootView, id);
      if (sameSmall == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The RelativeLayout cast is not checked until here, so a root of another type fails only
      // after all eight lookups pass.
      return new ActSameBinding((RelativeLayout) rootView, genSameBtn, imageView, keywords,
          likeSmall, sameSmall, title, titleTxt, viewStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
