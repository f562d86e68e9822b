/*
 * Gives typed access to the picture-select layout, whose root is a RelativeLayout. inflate loads
 * the layout and hands it to bind, which requires the add, delete and image views by id. layoutPic
 * is taken from the root itself rather than looked up, so getRoot() and layoutPic return the same
 * object.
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

public final class PicSelectViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addPic;

  /**
   * The delete control is a TextView, not an image, so the view with this id must be a TextView.
   */
  @NonNull
  public final TextView delPic;

  @NonNull
  public final ImageView imageView;

  /**
   * Assigned from the root in bind, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout layoutPic;

  private PicSelectViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addPic,
      @NonNull TextView delPic, @NonNull ImageView imageView, @NonNull RelativeLayout layoutPic) {
    this.rootView = rootView;
    this.addPic = addPic;
    this.delPic = delPic;
    this.imageView = imageView;
    this.layoutPic = layoutPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false, so the inflater never attaches the root. The addView
    // below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pic_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicSelectViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break reports add_pic, del_pic or image_view, whichever
    // is found missing first.
    missingId: {
      id = R.id.add_pic;
      ImageView addPic = ViewBindings.findChildViewById(rootView, id);
      if (addPic == null) {
        break missingId;
      }

      id = R.id.del_pic;
      TextView delPic = ViewBindings.findChildViewById(rootView, id);
      if (delPic == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root view itself is the layout_pic container.
      RelativeLayout layoutPic = (RelativeLayout) rootView;

      // The root is cast twice and passed as both rootView and layoutPic. A non-RelativeLayout
      // root throws ClassCastException here, after all three children were found.
      return new PicSelectViewBinding((RelativeLayout) rootView, addPic, delPic, imageView,
          layoutPic);
    }
    // getResourceName gives the full name of the missing id, such as package:id/del_pic, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
