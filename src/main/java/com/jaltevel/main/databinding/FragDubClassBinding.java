/*
 * Wraps the frag_dub_class layout: a ConstraintLayout root holding two required RecyclerViews,
 * rvClass and rvContent. Both inflate overloads end in bind. bind finds both lists by ID and
 * constructs the binding, or throws a NullPointerException naming the first one missing.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class FragDubClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvClass;

  @NonNull
  public final RecyclerView rvContent;

  private FragDubClassBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvClass,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.rvClass = rvClass;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDubClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, so the caller decides where the root is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDubClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root because attachToRoot is false; addView attaches it only on
    // request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.frag_dub_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDubClassBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // rvClass is checked before rvContent. With both missing, id still holds rvClass when the
    // block breaks, so the message names rvClass.
    missingId: {
      id = R.id.rvClass;
      RecyclerView rvClass = ViewBindings.findChildViewById(rootView, id);
      if (rvClass == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragDubClassBinding((ConstraintLayout) rootView, rvClass, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
