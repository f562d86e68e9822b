/*
 * Wraps the act_adv_exc layout, whose root is a LinearLayout with no child views exposed, in a
 * ViewBinding; inflate builds the view tree and hands it to bind, which only null-checks and casts
 * the root.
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

public final class ActAdvExcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActAdvExcBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAdvExcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAdvExcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so bind gets the layout's own root, then attaches by
    // hand; passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.act_adv_exc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAdvExcBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a LinearLayout.
    return new ActAdvExcBinding((LinearLayout) rootView);
  }
}
