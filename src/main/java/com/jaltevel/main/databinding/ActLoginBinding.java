/*
 * Binds the act_login layout, which has sixteen child views under a ConstraintLayout root:
 * layouts, image views, text views and plain views. inflate builds the view tree and passes it to
 * bind. bind searches for each of the sixteen ids in a fixed order. If all are found it returns a
 * binding whose fields are all non-null; otherwise it throws an exception naming the first id that
 * was missing.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class ActLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * accountLogin and wxLogin come from the snake-case ids account_login and wx_login. The other
   * fields share the exact spelling of their ids.
   */
  @NonNull
  public final LinearLayout accountLogin;

  /**
   * checkbox is held as an ImageView, so only ImageView methods are reachable through this field.
   */
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final FrameLayout flClickView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivLogo;

  /**
   * ivQQLogin and ivTTLogin are typed as plain View. The binding therefore accepts any view class
   * under these ids, but exposes only View methods on them.
   */
  @NonNull
  public final View ivQQLogin;

  @NonNull
  public final View ivTTLogin;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView service;

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final TextView tvClick;

  @NonNull
  public final AppCompatTextView tvContact;

  @NonNull
  public final AppCompatTextView tvSlogn;

  @NonNull
  public final View viewStatus;

  @NonNull
  public final LinearLayout wxLogin;

  /**
   * The constructor parameters follow bind's lookup order. Because the constructor is private, an
   * instance exists only once all sixteen views have been found.
   */
  private ActLoginBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout accountLogin,
      @NonNull ImageView checkbox, @NonNull FrameLayout flClickView,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivLogo,
      @NonNull View ivQQLogin, @NonNull View ivTTLogin, @NonNull LinearLayout llBottom,
      @NonNull TextView privacy, @NonNull TextView service, @NonNull AppCompatTextView tvAppName,
      @NonNull TextView tvClick, @NonNull AppCompatTextView tvContact,
      @NonNull AppCompatTextView tvSlogn, @NonNull View viewStatus,
      @NonNull LinearLayout wxLogin) {
    this.rootView = rootView;
    this.accountLogin = accountLogin;
    this.checkbox = checkbox;
    this.flClickView = flClickView;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.ivQQLogin = ivQQLogin;
    this.ivTTLogin = ivTTLogin;
    this.llBottom = llBottom;
    this.privacy = privacy;
    this.service = service;
    this.tvAppName = tvAppName;
    this.tvClick = tvClick;
    this.tvContact = tvContact;
    this.tvSlogn = tvSlogn;
    this.viewStatus = viewStatus;
    this.wxLogin = wxLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root is detached and has no
    // parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the inflater does not attach. The explicit
    // addView attaches the view so bind still gets the inflated root. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.act_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLoginBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      // Any null result breaks out with id at that view's id. For example, if account_login,
      // checkbox and flClickView resolve but ivBg does not, id is R.id.ivBg, and the twelve later
      // ids are never searched.
      id = R.id.account_login;
      LinearLayout accountLogin = ViewBindings.findChildViewById(rootView, id);
      if (accountLogin == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.flClickView;
      FrameLayout flClickView = ViewBindings.findChildViewById(rootView, id);
      if (flClickView == null) {
        break missingId;
      }

      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // Because the requested type here is View, this lookup fails only when no view has the id at
      // all; a wrong class cannot cause a ClassCastException here.
      id = R.id.ivQQLogin;
      View ivQQLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivQQLogin == null) {
        break missingId;
      }

      id = R.id.ivTTLogin;
      View ivTTLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivTTLogin == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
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

      id = R.id.tvAppName;
      AppCompatTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvClick;
      TextView tvClick = ViewBindings.findChildViewById(rootView, id);
      if (tvClick == null) {
        break missingId;
      }

      id = R.id.tvContact;
      AppCompatTextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      // The field name must match R.id.tvSlogn exactly for this lookup to keep working.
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

      id = R.id.wx_login;
      LinearLayout wxLogin = ViewBindings.findChildViewById(rootView, id);
      if (wxLogin == null) {
        break missingId;
      }

      // The cast assumes the root of act_login is a ConstraintLayout. Any other root throws a
      // ClassCastException even after all sixteen children were found.
      return new ActLoginBinding((ConstraintLayout) rootView, accountLogin, checkbox, flClickView,
          ivBg, ivLogo, ivQQLogin, ivTTLogin, llBottom, privacy, service, tvAppName, tvClick,
          tvContact, tvSlogn, viewStatus, wxLogin);
    }
    // getResourceName returns the full package:type/entry name. If wxLogin is the missing view,
    // for example, the message ends in id/wx_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
