/*
 * Binds the receive_pic layout: a LinearLayout root with a SmallActionView, an ImageView and an
 * AppCompatImageView below it. The inflate overloads create the view tree and hand it to bind,
 * which resolves the three children by id and constructs the binding only when all are present. A
 * missing child aborts binding with NullPointerException naming its resource id.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.SmallActionView;

public final class ReceivePicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmallActionView downloadBtn;

  @NonNull
  public final ImageView icHead;

  @NonNull
  public final AppCompatImageView pic;

  private ReceivePicBinding(@NonNull LinearLayout rootView, @NonNull SmallActionView downloadBtn,
      @NonNull ImageView icHead, @NonNull AppCompatImageView pic) {
    this.rootView = rootView;
    this.downloadBtn = downloadBtn;
    this.icHead = icHead;
    this.pic = pic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceivePicBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceivePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView attaches only when asked, and throws NullPointerException when the parent is null.
    View root = inflater.inflate(R.layout.receive_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceivePicBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing id.
    int id;
    missingId: {
      id = R.id.download_btn;
      // A view under download_btn that is not a SmallActionView raises ClassCastException at this
      // assignment, bypassing the missing-id message.
      SmallActionView downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.ic_head;
      ImageView icHead = ViewBindings.findChildViewById(rootView, id);
      if (icHead == null) {
        break missingId;
      }

      id = R.id.pic;
      // pic is typed as AppCompatImageView, so a plain ImageView under this id fails with
      // ClassCastException, while ic_head accepts any ImageView.
      AppCompatImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new ReceivePicBinding((LinearLayout) rootView, downloadBtn, icHead, pic);
    }
    // Lookup order is download_btn, ic_head, pic; only the first absent id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
