/*
 * Binds the act_ai_image_repair layout, whose root is a ConstraintLayout, to three typed fields.
 * inflate builds the view tree and bind looks up rvImage, titleBar and viewStatus in that order. A
 * missing id stops bind with a NullPointerException naming it, so a returned binding never holds
 * null.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.TitleView;

public final class ActAiImageRepairBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final View viewStatus;

  private ActAiImageRepairBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvImage, @NonNull TitleView titleBar, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.rvImage = rvImage;
    this.titleBar = titleBar;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAiImageRepairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAiImageRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent without attaching, so its LayoutParams fit the parent.
    // The addView below attaches it only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.act_ai_image_repair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAiImageRepairBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each break leaves id at the failed lookup, so the throw below names that id. For example, if
    // only the title bar is absent, id is R.id.titleBar.
    missingId: {
      id = R.id.rvImage;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup has succeeded; a root
      // of another type throws ClassCastException.
      return new ActAiImageRepairBinding((ConstraintLayout) rootView, rvImage, titleBar,
          viewStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
