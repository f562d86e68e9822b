/*
 * Gives typed access to the four child views of the activity_search_model layout. inflate creates
 * the tree and delegates to bind, which resolves etSearch, rvSearchResult, titleBar and viewStatus
 * by id in that order. If any is missing, bind throws a NullPointerException naming the first
 * absent one, so a returned binding always holds all four views.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.TitleView;

public final class ActivitySearchModelBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final View viewStatus;

  /**
   * Reached only from bind once every lookup is non-null.
   */
  private ActivitySearchModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull RecyclerView rvSearchResult,
      @NonNull TitleView titleBar, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rvSearchResult = rvSearchResult;
    this.titleBar = titleBar;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller adds the root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind runs on this layout's root. With attachToParent true,
    // addView below needs a non-null parent or throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_search_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchModelBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's id so a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.etSearch;
      // Only descendants of the root are searched. A match of the wrong class throws
      // ClassCastException instead of being treated as missing.
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rvSearchResult;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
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

      // The cast needs the layout's root element to be a ConstraintLayout.
      return new ActivitySearchModelBinding((ConstraintLayout) rootView, etSearch, rvSearchResult,
          titleBar, viewStatus);
    }
    // Example: without rvSearchResult the message ends in <package>:id/rvSearchResult, and
    // titleBar and viewStatus are not searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
