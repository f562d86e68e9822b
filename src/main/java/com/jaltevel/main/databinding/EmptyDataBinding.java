/*
 * Binds the empty_data layout: its LinearLayout root, also exposed as llRoot, plus one required
 * TextView, tvTips.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class EmptyDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvTips;

  private EmptyDataBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.empty_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyDataBinding bind(@NonNull View rootView) {
    // The root is llRoot itself. The cast throws ClassCastException if the layout's root is not a
    // LinearLayout.
    LinearLayout llRoot = (LinearLayout) rootView;

    // With only one required child, the missing view is reported directly, without the labeled
    // block used by the other bindings.
    int id = R.id.tvTips;
    TextView tvTips = ViewBindings.findChildViewById(rootView, id);
    if (tvTips == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // llRoot and rootView are the same object.
    return new EmptyDataBinding((LinearLayout) rootView, llRoot, tvTips);
  }
}
