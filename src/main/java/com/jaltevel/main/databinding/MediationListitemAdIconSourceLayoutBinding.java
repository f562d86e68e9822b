/*
 * Wraps the inflated icon-and-source row: both inflate methods create the view and hand it to
 * bind, which checks it and keeps the root LinearLayout.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaltevel.main.R;

/**
 * The icon-and-source row included by the large-video ad item; nothing inside it is bound.
 */
public final class MediationListitemAdIconSourceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MediationListitemAdIconSourceLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediationListitemAdIconSourceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediationListitemAdIconSourceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand afterwards, because inflating with
    // true would return the parent instead of the row root that bind needs.
    View root = inflater.inflate(R.layout.mediation_listitem_ad_icon_source_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediationListitemAdIconSourceLayoutBinding bind(@NonNull View rootView) {
    // A null view throws NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the given root is not a LinearLayout.
    return new MediationListitemAdIconSourceLayoutBinding((LinearLayout) rootView);
  }
}
