/*
 * Holds typed references to the views of the item_assistant_class layout: a ConstraintLayout root
 * and its tvClass text view. Either inflate overload inflates the layout and hands the root to
 * bind, which finds the child and throws if it is absent, so every instance has all of its fields
 * set.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class ItemAssistantClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvClass;

  private ItemAssistantClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvClass) {
    this.rootView = rootView;
    this.tvClass = tvClass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssistantClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistantClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root's layout parameters are resolved against it, and leaves
    // attaching to the addView call below.
    View root = inflater.inflate(R.layout.item_assistant_class, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssistantClassBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tvClass;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ItemAssistantClassBinding((ConstraintLayout) rootView, tvClass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
