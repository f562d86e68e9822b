/*
 * Gives typed access to the activity_about_us layout: a logo image, a TitleView, a version text,
 * two plain TextViews and a status View under a ConstraintLayout root. Callers either inflate the
 * layout through the inflate overloads or pass an existing root to bind. Either way, bind resolves
 * all six children or throws for the first one absent.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.TitleView;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Root of the bound layout, handed out by getRoot and never replaced after construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final AppCompatTextView tvAppVersion;

  @NonNull
  public final TextView tvBeiAn;

  @NonNull
  public final TextView tvBenAnAi;

  @NonNull
  public final View viewStatus;

  private ActivityAboutUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLogo, @NonNull TitleView titleBar,
      @NonNull AppCompatTextView tvAppVersion, @NonNull TextView tvBeiAn,
      @NonNull TextView tvBenAnAi, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.titleBar = titleBar;
    this.tvAppVersion = tvAppVersion;
    this.tvBeiAn = tvBeiAn;
    this.tvBenAnAi = tvBenAnAi;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and must be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only with attachToParent false. With true, parent.addView would
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The ids are checked in this order: ivLogo, titleBar, tv_app_version, tvBeiAn, tvBenAnAi,
    // viewStatus. The first one not found is the one reported.
    missingId: {
      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // tvAppVersion is read from the id tv_app_version. The field and the layout id are spelled
      // differently.
      id = R.id.tv_app_version;
      AppCompatTextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvBeiAn;
      TextView tvBeiAn = ViewBindings.findChildViewById(rootView, id);
      if (tvBeiAn == null) {
        break missingId;
      }

      id = R.id.tvBenAnAi;
      TextView tvBenAnAi = ViewBindings.findChildViewById(rootView, id);
      if (tvBenAnAi == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a ConstraintLayout; a different
      // root type throws ClassCastException here.
      return new ActivityAboutUsBinding((ConstraintLayout) rootView, ivLogo, titleBar, tvAppVersion,
          tvBeiAn, tvBenAnAi, viewStatus);
    }
    // The message ends with the full resource name, such as the package:id/entry form for tvBeiAn
    // if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
