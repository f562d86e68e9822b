/*
 * Wraps the frag_ai_image_draw layout and exposes its ConstraintLayout root and one required
 * RecyclerView. Inflating goes through bind, which throws a NullPointerException naming rvImage if
 * that child is not found. So every binding that is returned holds both views.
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

public final class FragAiImageDrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvImage;

  private FragAiImageDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvImage) {
    this.rootView = rootView;
    this.rvImage = rvImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAiImageDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAiImageDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this root for bind. When attaching is
    // requested, it is done afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_ai_image_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAiImageDrawBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // With only one child, this block guards just rvImage; the exception path below runs only when
    // that lookup returns null.
    missingId: {
      id = R.id.rvImage;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragAiImageDrawBinding((ConstraintLayout) rootView, rvImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
