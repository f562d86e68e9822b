/*
 * Exposes the act_feed_back layout's seven required children as typed final fields on a
 * ConstraintLayout root. Both inflate overloads build the tree and pass its root to bind. bind can
 * also be used on a root inflated elsewhere. bind searches for each child in a fixed order and
 * throws with the resource name of the first one absent. An instance is only ever created once
 * every child is present.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class ActFeedBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnSubmit;

  /**
   * bind checks only that this view exists and is an AppCompatEditText; its content is not
   * inspected. The same holds for etPhone.
   */
  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatEditText etPhone;

  /**
   * Typed as AppCompatImageView, so the cast in bind rejects a plain ImageView under this id with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final View viewStatus;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ActFeedBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnSubmit, @NonNull AppCompatEditText etContent,
      @NonNull AppCompatEditText etPhone, @NonNull AppCompatImageView ivAdd,
      @NonNull AppCompatImageView ivSelect, @NonNull TitleView titleBar,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.etPhone = etPhone;
    this.ivAdd = ivAdd;
    this.ivSelect = ivSelect;
    this.titleBar = titleBar;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the new root gets no parent layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled outside the inflater; a null parent combined with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.act_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFeedBackBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Example: if btnSubmit and etContent are found but etPhone is missing, id is R.id.etPhone at
    // the break, and ivAdd through viewStatus are never searched.
    missingId: {
      id = R.id.btnSubmit;
      AppCompatTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etContent;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.etPhone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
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

      // Reached only when all seven lookups succeeded; the root must be a ConstraintLayout or this
      // cast throws.
      return new ActFeedBackBinding((ConstraintLayout) rootView, btnSubmit, etContent, etPhone,
          ivAdd, ivSelect, titleBar, viewStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The reported name is always that of the first missing child in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
