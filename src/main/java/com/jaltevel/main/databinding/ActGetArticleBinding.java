/*
 * Ties the act_get_article layout to four typed fields: a FrameLayout container, a RecyclerView, a
 * TitleView and a plain View. A caller inflates through either inflate overload or passes an
 * existing root to bind. bind requires all four IDs to be present below the root and requires the
 * root itself to be a ConstraintLayout.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.TitleView;

public final class ActGetArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, so views can be added to or removed from it at run time like any
   * ViewGroup.
   */
  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final View viewStatus;

  private ActGetArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAdContainer, @NonNull RecyclerView rvType,
      @NonNull TitleView titleBar, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.flAdContainer = flAdContainer;
    this.rvType = rvType;
    this.titleBar = titleBar;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance passed to the constructor, which is also the view that inflate
    // produced when inflate was used.
    return rootView;
  }

  @NonNull
  public static ActGetArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGetArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_get_article, parent, false);
    // With attachToParent true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGetArticleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource ID can be reported.
    int id;
    // The ad container is checked first, so its absence is reported even when other views are
    // missing too.
    missingId: {
      id = R.id.flAdContainer;
      FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.rvType;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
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

      // Reached only after all four lookups succeed; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ActGetArticleBinding((ConstraintLayout) rootView, flAdContainer, rvType, titleBar,
          viewStatus);
    }
    // For example, a missing ad container yields "Missing required view with ID:
    // com.jaltevel.main:id/flAdContainer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
