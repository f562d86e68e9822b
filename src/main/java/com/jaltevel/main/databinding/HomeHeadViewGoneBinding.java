/*
 * Binds the home_head_view_gone layout, a LinearLayout root holding one ImageView. inflate loads
 * the layout and passes its root to bind. bind looks up only head_icon; if it is found, the root
 * fills both the private root and the public headViewGone field, and if not, a
 * NullPointerException names the id.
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

/**
 * A view binding class to simplify interacting with XML layout files.
 */
public final class HomeHeadViewGoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headIcon;

  @NonNull
  public final LinearLayout headViewGone;

  private HomeHeadViewGoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView headIcon,
      @NonNull LinearLayout headViewGone) {
    this.rootView = rootView;
    this.headIcon = headIcon;
    this.headViewGone = headViewGone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeadViewGoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeadViewGoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root only because attachToRoot is false; attaching happens
    // afterwards, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.home_head_view_gone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeadViewGoneBinding bind(@NonNull View rootView) {
    // The lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.head_icon;
      ImageView headIcon = ViewBindings.findChildViewById(rootView, id);
      if (headIcon == null) {
        break missingId;
      }

      // findChildViewById never matches the root itself, so the root is taken by cast;
      // headViewGone and getRoot() return the same object.
      LinearLayout headViewGone = (LinearLayout) rootView;
      return new HomeHeadViewGoneBinding((LinearLayout) rootView, headIcon, headViewGone);
    }
    // Reached only when head_icon is absent; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
