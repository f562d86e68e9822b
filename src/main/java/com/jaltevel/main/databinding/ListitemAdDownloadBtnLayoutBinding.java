/*
 * Binds the listitem_ad_download_btn_layout layout, a LinearLayout root holding two Buttons, to
 * typed fields. inflate produces the unattached tree, and bind resolves btn_listitem_remove then
 * btn_listitem_stop. bind throws a NullPointerException naming whichever is missing first.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class ListitemAdDownloadBtnLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnListitemRemove;

  @NonNull
  public final Button btnListitemStop;

  private ListitemAdDownloadBtnLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnListitemRemove, @NonNull Button btnListitemStop) {
    this.rootView = rootView;
    this.btnListitemRemove = btnListitemRemove;
    this.btnListitemStop = btnListitemStop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemAdDownloadBtnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemAdDownloadBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. When attachToParent is true the parent must be non-null, or the addView
    // below throws a NullPointerException.
    View root = inflater.inflate(R.layout.listitem_ad_download_btn_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemAdDownloadBtnLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup, so the code after the labeled block can name the button that was
    // not found.
    int id;
    missingId: {
      id = R.id.btn_listitem_remove;
      Button btnListitemRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnListitemRemove == null) {
        break missingId;
      }

      id = R.id.btn_listitem_stop;
      Button btnListitemStop = ViewBindings.findChildViewById(rootView, id);
      if (btnListitemStop == null) {
        break missingId;
      }

      // Casting to LinearLayout throws a ClassCastException if the bound view is of another type.
      return new ListitemAdDownloadBtnLayoutBinding((LinearLayout) rootView, btnListitemRemove,
          btnListitemStop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the remove button exists but the stop button does not, id is
    // R.id.btn_listitem_stop and only that resource name appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
