/*
 * Binds the frag_ai_video_record layout and exposes only its root ConstraintLayout. Inflating
 * hands the root to bind, which checks it for null and casts it, with no child lookups.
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

public final class FragAiVideoRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragAiVideoRecordBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAiVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAiVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_ai_video_record, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAiVideoRecordBinding bind(@NonNull View rootView) {
    // There are no child IDs to report, so a null root is rejected with the plain message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ConstraintLayout.
    return new FragAiVideoRecordBinding((ConstraintLayout) rootView);
  }
}
