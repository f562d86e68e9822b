/*
 * Inflates or wraps the item_home_create_sample layout and holds typed references to its
 * ConstraintLayout root and the tvSample text view. Both inflate overloads end in bind, and bind
 * can also be called directly on a view tree inflated elsewhere. bind throws a
 * NullPointerException naming the ID when tvSample cannot be found below the root.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class ItemHomeCreateSampleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvSample;

  private ItemHomeCreateSampleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvSample) {
    this.rootView = rootView;
    this.tvSample = tvSample;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCreateSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCreateSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent but
    // leaves the adding to the branch below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_create_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCreateSampleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.tvSample;
      AppCompatTextView tvSample = ViewBindings.findChildViewById(rootView, id);
      if (tvSample == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, only after tvSample was found.
      return new ItemHomeCreateSampleBinding((ConstraintLayout) rootView, tvSample);
    }
    // The full name, such as com.jaltevel.main:id/tvSample, tells you which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
