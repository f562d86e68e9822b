/*
 * Binds the item_temp_right_list layout: a RelativeLayout root, exposed again as layout_2, plus
 * one name text view. bind needs only that single lookup to succeed before it builds the binding.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class ItemTempRightListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final TextView name;

  private ItemTempRightListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout_2, @NonNull TextView name) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTempRightListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTempRightListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_temp_right_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTempRightListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as layout_2 through a plain cast, so name is the only view that can be
      // reported missing.
      RelativeLayout layout_2 = (RelativeLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemTempRightListBinding((RelativeLayout) rootView, layout_2, name);
    }
    // The block is left only by the break after a failed name lookup, so id here is always
    // R.id.name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
