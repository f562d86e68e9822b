/*
 * Holds the views of the popup_more_pic_model layout: a LinearLayout root with a RecyclerView, an
 * ImageView and a Button below it. The inflate overloads create the tree and pass it to bind,
 * which finds the three children by id and constructs the binding only when all are present. A
 * missing child stops binding with NullPointerException naming its id, so a returned instance
 * always has every field set.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class PopupMorePicModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ImageView popupClose;

  @NonNull
  public final Button submit;

  private PopupMorePicModelBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listView, @NonNull ImageView popupClose, @NonNull Button submit) {
    this.rootView = rootView;
    this.listView = listView;
    this.popupClose = popupClose;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMorePicModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the root then has no layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMorePicModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done by addView, which throws
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.popup_more_pic_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMorePicModelBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing id.
    int id;
    missingId: {
      id = R.id.list_view;
      // The view found under list_view must be a RecyclerView, or this assignment throws
      // ClassCastException.
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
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

      // The cast requires the layout root to be a LinearLayout.
      return new PopupMorePicModelBinding((LinearLayout) rootView, listView, popupClose, submit);
    }
    // Ids are checked as list_view, popup_close, submit, so when popup_close and submit are both
    // missing, the message names popup_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
