/*
 * Binds the item_temp_left_list layout, whose root is a RelativeLayout. bind looks up two text
 * children, msg_num and name, and stores them together with the root. The root is also exposed a
 * second time as layout_2.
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

public final class ItemTempLeftListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final TextView msgNum;

  @NonNull
  public final TextView name;

  private ItemTempLeftListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout_2, @NonNull TextView msgNum, @NonNull TextView name) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
    this.msgNum = msgNum;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTempLeftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTempLeftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_temp_left_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTempLeftListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layout_2 is the root itself, only cast and never looked up, so it cannot be missing.
      // layout_2 and getRoot() return the same object. A root that is not a RelativeLayout raises
      // ClassCastException here, before any lookup.
      RelativeLayout layout_2 = (RelativeLayout) rootView;

      // The Java field is msgNum, but the layout ID it is found by is msg_num.
      id = R.id.msg_num;
      TextView msgNum = ViewBindings.findChildViewById(rootView, id);
      if (msgNum == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only after both msg_num and name were found.
      return new ItemTempLeftListBinding((RelativeLayout) rootView, layout_2, msgNum, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
