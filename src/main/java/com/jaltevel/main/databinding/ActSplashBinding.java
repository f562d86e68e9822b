/*
 * Binds the act_splash layout to typed references. The two-argument inflate builds the view tree
 * and passes its root to bind. bind looks up the two required children and either returns an
 * immutable holder or throws on the first one it cannot find. The holder only stores references to
 * views that already live in the tree, and getRoot hands back the exact view that bind received.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class ActSplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final View viewStatus;

  private ActSplashBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout splashContainer, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.splashContainer = splashContainer;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is never attached;
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater can still derive layout params from parent while
    // the add happens below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.act_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSplashBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      // Lookups run in a fixed order, so the error names the first absent view: if both children
      // are missing, the message cites splash_container, not viewStatus.
      id = R.id.splash_container;
      FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here, after both lookups have passed.
      return new ActSplashBinding((RelativeLayout) rootView, splashContainer, viewStatus);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows the
    // layout id instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
