/*
 * Binds the act_settings layout to typed references for seven RelativeLayout rows, a TitleView and
 * a status view. inflate creates the tree and defers to bind, which must find every listed id
 * before it builds an instance. The first lookup that fails stops binding and raises an exception
 * naming that id. No state is held beyond the view references fixed in the constructor.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.TitleView;

public final class ActSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout aboutUs;

  @NonNull
  public final RelativeLayout accountCancel;

  @NonNull
  public final RelativeLayout contactUs;

  @NonNull
  public final RelativeLayout exit;

  @NonNull
  public final RelativeLayout privacy;

  @NonNull
  public final TitleView title;

  @NonNull
  public final RelativeLayout userAgree;

  @NonNull
  public final View viewStatus;

  /**
   * Private so that instances exist only after bind has resolved all eight child views; each field
   * is assigned once here.
   */
  private ActSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout aboutUs,
      @NonNull RelativeLayout accountCancel, @NonNull RelativeLayout contactUs,
      @NonNull RelativeLayout exit, @NonNull RelativeLayout privacy, @NonNull TitleView title,
      @NonNull RelativeLayout userAgree, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.accountCancel = accountCancel;
    this.contactUs = contactUs;
    this.exit = exit;
    this.privacy = privacy;
    this.title = title;
    this.userAgree = userAgree;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the returned root has no
    // parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the add below happens only on request. With attachToParent
    // true, a null parent would fail at addView.
    View root = inflater.inflate(R.layout.act_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSettingsBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run in the order of the fields. Each break skips all later lookups, so one missing
    // view is enough to make bind throw.
    missingId: {
      id = R.id.aboutUs;
      RelativeLayout aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.account_cancel;
      RelativeLayout accountCancel = ViewBindings.findChildViewById(rootView, id);
      if (accountCancel == null) {
        break missingId;
      }

      id = R.id.contactUs;
      RelativeLayout contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.exit;
      RelativeLayout exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.privacy;
      RelativeLayout privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.userAgree;
      RelativeLayout userAgree = ViewBindings.findChildViewById(rootView, id);
      if (userAgree == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a ConstraintLayout; a layout with a
      // different root type cannot be bound here.
      return new ActSettingsBinding((ConstraintLayout) rootView, aboutUs, accountCancel, contactUs,
          exit, privacy, title, userAgree, viewStatus);
    }
    // id still holds the lookup that broke out. For example, if account_cancel is missing, aboutUs
    // was found and the six later lookups never ran, so the message names account_cancel even when
    // others are also absent. getResourceName turns the int into a readable package:type/name
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
