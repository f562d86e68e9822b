/*
 * Binds the popup_list_item layout, whose RelativeLayout root is held twice: privately for getRoot
 * and publicly as popupItemGroup. The inflate overloads create the tree and hand it to bind, which
 * resolves describe, ic_next and title_txt by id and fails on the first absent one. All fields are
 * final and set once in the private constructor.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class PopupListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView describe;

  @NonNull
  public final ImageView icNext;

  @NonNull
  public final RelativeLayout popupItemGroup;

  @NonNull
  public final TextView titleTxt;

  private PopupListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView describe,
      @NonNull ImageView icNext, @NonNull RelativeLayout popupItemGroup,
      @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.describe = describe;
    this.icNext = icNext;
    this.popupItemGroup = popupItemGroup;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so no parent-derived layout params are
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.popup_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupListItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing id.
    int id;
    missingId: {
      id = R.id.describe;
      TextView describe = ViewBindings.findChildViewById(rootView, id);
      if (describe == null) {
        break missingId;
      }

      id = R.id.ic_next;
      // A view with this id of a type other than ImageView raises ClassCastException at this
      // assignment.
      ImageView icNext = ViewBindings.findChildViewById(rootView, id);
      if (icNext == null) {
        break missingId;
      }

      // The root itself is popup_item_group, so it is cast instead of looked up; findChildViewById
      // searches only below the root. A root that is not a RelativeLayout fails here with
      // ClassCastException, before title_txt is checked.
      RelativeLayout popupItemGroup = (RelativeLayout) rootView;

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // popupItemGroup and rootView are the same object, so changes made through either field
      // affect one view.
      return new PopupListItemBinding((RelativeLayout) rootView, describe, icNext, popupItemGroup,
          titleTxt);
    }
    // Lookup order is describe, ic_next, title_txt; the root needs no lookup, so it can never be
    // the id reported here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
