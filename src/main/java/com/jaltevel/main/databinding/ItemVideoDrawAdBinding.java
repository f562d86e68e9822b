/*
 * Binds the item_video_draw_ad layout: a ConstraintLayout root with a single FrameLayout child,
 * flAdContainer. With only one view to find, bind checks it directly and needs no shared failure
 * path.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class ItemVideoDrawAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAdContainer;

  private ItemVideoDrawAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAdContainer) {
    this.rootView = rootView;
    this.flAdContainer = flAdContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoDrawAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoDrawAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_draw_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoDrawAdBinding bind(@NonNull View rootView) {
    // One lookup means no labeled block is needed; a miss throws at once with this ID's resource
    // name.
    int id = R.id.flAdContainer;
    FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
    if (flAdContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the inflated root to be a ConstraintLayout.
    return new ItemVideoDrawAdBinding((ConstraintLayout) rootView, flAdContainer);
  }
}
