/*
 * Inflates the popup_gen_pic layout and keeps typed references to its LinearLayout root and four
 * child views in final fields, so callers reach them without repeated id lookups. Both inflate
 * overloads end in bind, which resolves every child by id and builds the instance only after all
 * four are found, so a returned binding never holds a null field. bind can also be called directly
 * on a view tree that was inflated elsewhere.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.BaseListView;

public final class PopupGenPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseListView listView;

  @NonNull
  public final EditText picNum;

  @NonNull
  public final ImageView popupClose;

  @NonNull
  public final Button submit;

  private PopupGenPicBinding(@NonNull LinearLayout rootView, @NonNull BaseListView listView,
      @NonNull EditText picNum, @NonNull ImageView popupClose, @NonNull Button submit) {
    this.rootView = rootView;
    this.listView = listView;
    this.picNum = picNum;
    this.popupClose = popupClose;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGenPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflated root gets no layout params from a
    // parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGenPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the parent's type
    // without attaching, and addView then attaches explicitly. attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.popup_gen_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGenPicBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing id.
    int id;
    missingId: {
      id = R.id.list_view;
      // findChildViewById's result is assigned without a check, so a view with this id that is not
      // a BaseListView raises ClassCastException here instead of taking the missing-id path.
      BaseListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.pic_num;
      EditText picNum = ViewBindings.findChildViewById(rootView, id);
      if (picNum == null) {
        break missingId;
      }

      id = R.id.popup_close;
      ImageView popupClose = ViewBindings.findChildViewById(rootView, id);
      if (popupClose == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; binding any other view throws
      // ClassCastException.
      return new PopupGenPicBinding((LinearLayout) rootView, listView, picNum, popupClose, submit);
    }
    // Lookups run in the order list_view, pic_num, popup_close, submit, so only the first absent
    // id is named: with pic_num and submit both missing, the message names pic_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
