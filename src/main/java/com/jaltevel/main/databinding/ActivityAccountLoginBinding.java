/*
 * Binds the activity_account_login layout: phone and password inputs, a login text button, an
 * ImageView checkbox with two TextViews beside it, a FrameLayout, a logo, a TitleView, a slogan
 * text and a status View. bind checks all eleven children in sequence and builds the holder only
 * when every one is found. The inflate overloads simply create the layout and route its root
 * through bind.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.TitleView;

public final class ActivityAccountLoginBinding implements ViewBinding {
  /**
   * ConstraintLayout root returned by getRoot; the eleven children below are reached through their
   * public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnLoginNow;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final FrameLayout flClickView;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView service;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final AppCompatTextView tvSlogn;

  @NonNull
  public final View viewStatus;

  private ActivityAccountLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnLoginNow, @NonNull ImageView checkbox,
      @NonNull AppCompatEditText etPassword, @NonNull AppCompatEditText etPhone,
      @NonNull FrameLayout flClickView, @NonNull AppCompatImageView ivLogo,
      @NonNull TextView privacy, @NonNull TextView service, @NonNull TitleView titleBar,
      @NonNull AppCompatTextView tvSlogn, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.btnLoginNow = btnLoginNow;
    this.checkbox = checkbox;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.flClickView = flClickView;
    this.ivLogo = ivLogo;
    this.privacy = privacy;
    this.service = service;
    this.titleBar = titleBar;
    this.tvSlogn = tvSlogn;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so no container's layout params are
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the new root. Attaching is done
    // afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break carries the id of the first missing view out of the block. If only privacy and
    // service are absent, privacy is reported because it is looked up first.
    missingId: {
      id = R.id.btnLoginNow;
      AppCompatTextView btnLoginNow = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginNow == null) {
        break missingId;
      }

      id = R.id.checkbox;
      // Any ImageView subclass under this id satisfies the declared type. A view of an unrelated
      // type fails with ClassCastException at this assignment, not with the missing-view message.
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.etPassword;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPhone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.flClickView;
      FrameLayout flClickView = ViewBindings.findChildViewById(rootView, id);
      if (flClickView == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.service;
      TextView service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvSlogn;
      AppCompatTextView tvSlogn = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogn == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed, so none of the arguments is null. The root
      // cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityAccountLoginBinding((ConstraintLayout) rootView, btnLoginNow, checkbox,
          etPassword, etPhone, flClickView, ivLogo, privacy, service, titleBar, tvSlogn, viewStatus);
    }
    // getResourceName maps the failing int id back to its package:type/entry name so the exception
    // says which layout child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
