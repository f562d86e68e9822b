/*
 * Wraps the item_hot_label layout, whose root is itself the single TextView, so the binding needs
 * no child lookup. Both inflate overloads funnel into bind, which null-checks the root and casts
 * it.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaltevel.main.R;

public final class ItemHotLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvLabel;

  /**
   * bind passes the same object for both arguments, so rootView and tvLabel always refer to one
   * label.
   */
  private ItemHotLabelBinding(@NonNull TextView rootView, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hot_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotLabelBinding bind(@NonNull View rootView) {
    // Checks at run time even though the parameter is marked non-null, so a null root fails with
    // the message rootView rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView tvLabel = (TextView) rootView;

    return new ItemHotLabelBinding((TextView) rootView, tvLabel);
  }
}
