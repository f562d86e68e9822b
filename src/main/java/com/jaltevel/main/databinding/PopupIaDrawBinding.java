/*
 * Wraps the popup_ia_draw layout: a LinearLayout root holding a TextView and three LinearLayout
 * children, each exposed as a final field. The inflate overloads build the view tree and pass it
 * to bind, which looks up each child by id and constructs the binding only when all four exist. On
 * the first missing child, bind throws NullPointerException with that id's resource name, so
 * callers never see a partly filled binding.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class PopupIaDrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout popupItemDel;

  @NonNull
  public final LinearLayout popupItemSave;

  @NonNull
  public final LinearLayout popupItemShare;

  private PopupIaDrawBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout popupItemDel, @NonNull LinearLayout popupItemSave,
      @NonNull LinearLayout popupItemShare) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.popupItemDel = popupItemDel;
    this.popupItemSave = popupItemSave;
    this.popupItemShare = popupItemShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupIaDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root's layout params are left to whatever code
    // later adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupIaDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView below, and asking
    // to attach with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.popup_ia_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupIaDrawBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing id.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.popup_item_del;
      // A view found under this id that is not a LinearLayout fails with ClassCastException at
      // this assignment, not with the missing-id message.
      LinearLayout popupItemDel = ViewBindings.findChildViewById(rootView, id);
      if (popupItemDel == null) {
        break missingId;
      }

      id = R.id.popup_item_save;
      LinearLayout popupItemSave = ViewBindings.findChildViewById(rootView, id);
      if (popupItemSave == null) {
        break missingId;
      }

      id = R.id.popup_item_share;
      LinearLayout popupItemShare = ViewBindings.findChildViewById(rootView, id);
      if (popupItemShare == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast; the children are searched below it,
      // so the root is never one of the four lookups.
      return new PopupIaDrawBinding((LinearLayout) rootView, cancel, popupItemDel, popupItemSave,
          popupItemShare);
    }
    // Checks go cancel, popup_item_del, popup_item_save, popup_item_share; if only popup_item_save
    // is missing, two lookups succeed and the third breaks here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
