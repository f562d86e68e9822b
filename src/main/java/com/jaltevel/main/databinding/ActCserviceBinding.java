/*
 * Exposes the act_cservice layout's six required children as typed final fields on a LinearLayout
 * root. Either inflate overload produces the tree and passes it to bind. bind is also usable on an
 * existing root. bind looks up each child in field order and throws with the resource name of the
 * first missing one, so no partly bound instance is ever returned.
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
import com.jaltevel.main.view.TitleView;

public final class ActCserviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copyQq;

  @NonNull
  public final TextView copyWx;

  @NonNull
  public final TextView qqTxt;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final TitleView title;

  @NonNull
  public final TextView wxTxt;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ActCserviceBinding(@NonNull LinearLayout rootView, @NonNull TextView copyQq,
      @NonNull TextView copyWx, @NonNull TextView qqTxt, @NonNull ImageView qrCode,
      @NonNull TitleView title, @NonNull TextView wxTxt) {
    this.rootView = rootView;
    this.copyQq = copyQq;
    this.copyWx = copyWx;
    this.qqTxt = qqTxt;
    this.qrCode = qrCode;
    this.title = title;
    this.wxTxt = wxTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCserviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCserviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.act_cservice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCserviceBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Example: with copy_qq and copy_wx found but qq_txt missing, id is R.id.qq_txt at the break,
    // and qr_code, title and wx_txt are never searched.
    missingId: {
      id = R.id.copy_qq;
      TextView copyQq = ViewBindings.findChildViewById(rootView, id);
      if (copyQq == null) {
        break missingId;
      }

      id = R.id.copy_wx;
      TextView copyWx = ViewBindings.findChildViewById(rootView, id);
      if (copyWx == null) {
        break missingId;
      }

      id = R.id.qq_txt;
      TextView qqTxt = ViewBindings.findChildViewById(rootView, id);
      if (qqTxt == null) {
        break missingId;
      }

      id = R.id.qr_code;
      // Assigning to an ImageView local casts the result, so a non-image view under qr_code throws
      // ClassCastException rather than the missing-view error.
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wx_txt;
      TextView wxTxt = ViewBindings.findChildViewById(rootView, id);
      if (wxTxt == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a LinearLayout or this cast
      // throws.
      return new ActCserviceBinding((LinearLayout) rootView, copyQq, copyWx, qqTxt, qrCode, title,
          wxTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name looked up from id, which is the first child found
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
