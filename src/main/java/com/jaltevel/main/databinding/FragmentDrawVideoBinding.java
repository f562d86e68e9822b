/*
 * Binds the fragment_draw_video layout, holding its ConstraintLayout root and a single
 * RecyclerView. inflate builds the tree and passes the root to bind. bind must find
 * rvDrawVideoTemplate before the private constructor runs; otherwise it throws a
 * NullPointerException naming that ID.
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

public final class FragmentDrawVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDrawVideoTemplate;

  private FragmentDrawVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDrawVideoTemplate) {
    this.rootView = rootView;
    this.rvDrawVideoTemplate = rvDrawVideoTemplate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrawVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrawVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is done separately below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_draw_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrawVideoBinding bind(@NonNull View rootView) {
    int id;
    // Only one ID is checked, so on failure id always holds R.id.rvDrawVideoTemplate.
    missingId: {
      id = R.id.rvDrawVideoTemplate;
      RecyclerView rvDrawVideoTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rvDrawVideoTemplate == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-ID message, if the root is not a
      // ConstraintLayout. No adapter or layout manager is set on the list here.
      return new FragmentDrawVideoBinding((ConstraintLayout) rootView, rvDrawVideoTemplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
