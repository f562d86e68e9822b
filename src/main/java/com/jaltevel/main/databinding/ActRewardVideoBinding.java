/*
 * Wraps the act_reward_video layout, whose root is a LinearLayout with no child views bound, so
 * the binding holds nothing but that root.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaltevel.main.R;

public final class ActRewardVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActRewardVideoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActRewardVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRewardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attaching is done by addView rather than by the inflater.
    View root = inflater.inflate(R.layout.act_reward_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks only for a null root, then casts; a root that is not a LinearLayout throws
   * ClassCastException, and no child ids are looked up.
   */
  @NonNull
  public static ActRewardVideoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActRewardVideoBinding((LinearLayout) rootView);
  }
}
