/*
 * Wraps the item_pic_model_more layout, whose root LinearLayout is the only view the binding
 * holds. inflate builds the tree and passes it to bind. bind null-checks and casts the root and
 * stores it in both rootView and layout_2.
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

public final class ItemPicModelMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout_2;

  private ItemPicModelMoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout2) {
    this.rootView = rootView;
    this.layout_2 = layout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicModelMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicModelMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pic_model_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicModelMoreBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView instead of later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as layout_2, so no child lookup or missing-ID path exists; a root
    // that is not a LinearLayout throws ClassCastException.
    LinearLayout layout2 = (LinearLayout) rootView;

    return new ItemPicModelMoreBinding((LinearLayout) rootView, layout2);
  }
}
