/*
 * Maps the act_create_office layout onto typed final fields for a ConstraintLayout root. inflate
 * builds the tree and hands its root to bind. bind fetches four required children, stops at the
 * first absent one to report its resource name, and only then casts the root. Fields are set once
 * in the private constructor, so an instance stays tied to the tree it was built from.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.TitleView;

public final class ActCreateOfficeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final RecyclerView rvInput;

  @NonNull
  public final TitleView titleBar;

  /**
   * Typed only as View, so bind applies no widget-type check to it; any view carrying this id is
   * accepted.
   */
  @NonNull
  public final View viewStatus;

  private ActCreateOfficeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCreate,
      @NonNull RecyclerView rvInput, @NonNull TitleView titleBar, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.rvInput = rvInput;
    this.titleBar = titleBar;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCreateOfficeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCreateOfficeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added manually when requested; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.act_create_office, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCreateOfficeBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Example: if btnCreate is found but rvInput is absent, id is R.id.rvInput at the break, and
    // titleBar and viewStatus are never searched.
    missingId: {
      id = R.id.btnCreate;
      TextView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.rvInput;
      RecyclerView rvInput = ViewBindings.findChildViewById(rootView, id);
      if (rvInput == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after every child is present, so a root of another
      // type throws ClassCastException at this point.
      return new ActCreateOfficeBinding((ConstraintLayout) rootView, btnCreate, rvInput, titleBar,
          viewStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
