/*
 * Wraps the frag_local_video layout, whose root must be a ConstraintLayout, and exposes only that
 * root, since the binding has no child view fields. inflate builds the tree and passes it to bind,
 * which only checks and casts the root.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jaltevel.main.R;

public final class FragLocalVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragLocalVideoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragLocalVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragLocalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, not parent; addView
    // below attaches it when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_local_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragLocalVideoBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, and casting null would not throw, so this check stops
    // a binding from being built with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragLocalVideoBinding((ConstraintLayout) rootView);
  }
}
