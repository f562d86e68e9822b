/*
 * Binds the item_collect layout, whose root is a LinearLayout rather than a ConstraintLayout,
 * holding three SmallActionView buttons, an ImageView and a TextView. Both inflate overloads
 * finish in bind, which finds the five children by their snake_case IDs in a fixed order and
 * constructs the binding only when all exist. Field names are the camelCase forms of those IDs;
 * for example, R.id.collect_btn becomes collectBtn.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.SmallActionView;

public final class ItemCollectBinding implements ViewBinding {
  /**
   * Typed LinearLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmallActionView collectBtn;

  @NonNull
  public final SmallActionView copyBtn;

  @NonNull
  public final SmallActionView genPicBtn;

  @NonNull
  public final ImageView icHead;

  @NonNull
  public final TextView msg;

  /**
   * The three SmallActionView parameters share a type, so swapping any two would still compile but
   * wire the wrong buttons.
   */
  private ItemCollectBinding(@NonNull LinearLayout rootView,
      @NonNull SmallActionView collectBtn, @NonNull SmallActionView copyBtn,
      @NonNull SmallActionView genPicBtn, @NonNull ImageView icHead, @NonNull TextView msg) {
    this.rootView = rootView;
    this.collectBtn = collectBtn;
    this.copyBtn = copyBtn;
    this.genPicBtn = genPicBtn;
    this.icHead = icHead;
    this.msg = msg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; attaching is done below so that the returned view is
    // this layout's root.
    View root = inflater.inflate(R.layout.item_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // If copy_btn is missing, id is R.id.copy_btn at the break, and the message reports that name
    // even if later views are also absent.
    missingId: {
      id = R.id.collect_btn;
      SmallActionView collectBtn = ViewBindings.findChildViewById(rootView, id);
      if (collectBtn == null) {
        break missingId;
      }

      id = R.id.copy_btn;
      SmallActionView copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.gen_pic_btn;
      SmallActionView genPicBtn = ViewBindings.findChildViewById(rootView, id);
      if (genPicBtn == null) {
        break missingId;
      }

      id = R.id.ic_head;
      ImageView icHead = ViewBindings.findChildViewById(rootView, id);
      if (icHead == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemCollectBinding((LinearLayout) rootView, collectBtn, copyBtn, genPicBtn,
          icHead, msg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
