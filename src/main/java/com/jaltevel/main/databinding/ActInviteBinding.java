/*
 * Binds the act_invite layout, which has a ConstraintLayout root holding a FrameLayout content
 * area, a TitleView and a status view. inflate builds the view tree and passes it to bind. bind
 * finds the three children in order and throws an exception naming the first one that is absent.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.TitleView;

public final class ActInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final View viewStatus;

  /**
   * Only bind calls this constructor, and only after all three lookups succeed, so none of the
   * fields is ever null.
   */
  private ActInviteBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flContent,
      @NonNull TitleView titleBar, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.titleBar = titleBar;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through the explicit addView. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.act_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActInviteBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // A null lookup breaks out with id left at the failing view's id. The lookup order here is
    // flContent, then titleBar, then viewStatus, and it decides which view is reported when
    // several are absent.
    missingId: {
      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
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

      // The cast requires the root of act_invite to be a ConstraintLayout. Any other root type
      // throws a ClassCastException even when all three children were found.
      return new ActInviteBinding((ConstraintLayout) rootView, flContent, titleBar, viewStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
