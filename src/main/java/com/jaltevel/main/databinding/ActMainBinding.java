/*
 * Binds the act_main layout: a FrameLayout container and five AppCompatTextView items under a
 * ConstraintLayout root. inflate builds the view tree and passes the root to bind. bind resolves
 * the six ids in a fixed order. It returns a binding with all fields set, or throws an exception
 * naming the first id it could not find.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class ActMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.frg_container. The field name is the camel-case form of that snake-case id.
   */
  @NonNull
  public final FrameLayout frgContainer;

  @NonNull
  public final AppCompatTextView tvChat;

  @NonNull
  public final AppCompatTextView tvDraw;

  @NonNull
  public final AppCompatTextView tvHome;

  @NonNull
  public final AppCompatTextView tvMine;

  @NonNull
  public final AppCompatTextView tvVideoCreate;

  /**
   * The constructor is private, so only bind creates instances, and it does so after all six
   * lookups have returned non-null views.
   */
  private ActMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frgContainer,
      @NonNull AppCompatTextView tvChat, @NonNull AppCompatTextView tvDraw,
      @NonNull AppCompatTextView tvHome, @NonNull AppCompatTextView tvMine,
      @NonNull AppCompatTextView tvVideoCreate) {
    this.rootView = rootView;
    this.frgContainer = frgContainer;
    this.tvChat = tvChat;
    this.tvDraw = tvDraw;
    this.tvHome = tvHome;
    this.tvMine = tvMine;
    this.tvVideoCreate = tvVideoCreate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, no layout params from one, and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done by the explicit addView.
    // attachToParent true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.act_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMainBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // The lookups run in order and the first null result breaks out. For example, if tvHome is
    // missing, frg_container, tvChat and tvDraw resolve first, then id holds R.id.tvHome, and
    // tvMine and tvVideoCreate are never searched.
    missingId: {
      id = R.id.frg_container;
      FrameLayout frgContainer = ViewBindings.findChildViewById(rootView, id);
      if (frgContainer == null) {
        break missingId;
      }

      id = R.id.tvChat;
      AppCompatTextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tvDraw;
      AppCompatTextView tvDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvDraw == null) {
        break missingId;
      }

      id = R.id.tvHome;
      AppCompatTextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvMine;
      AppCompatTextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tvVideoCreate;
      AppCompatTextView tvVideoCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCreate == null) {
        break missingId;
      }

      // The cast requires the root of act_main to be a ConstraintLayout. Any other root type
      // throws a ClassCastException here.
      return new ActMainBinding((ConstraintLayout) rootView, frgContainer, tvChat, tvDraw, tvHome,
          tvMine, tvVideoCreate);
    }
    // Reached only by a break. The numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
