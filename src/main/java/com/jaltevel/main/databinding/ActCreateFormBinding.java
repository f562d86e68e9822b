/*
 * Exposes the children of the act_create_form layout as typed final fields on a LinearLayout root.
 * The inflate overloads create the tree and delegate to bind. bind checks each required child in a
 * fixed order and throws on the first one missing, so a returned binding is always complete.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.TitleView;

public final class ActCreateFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button createBtn;

  @NonNull
  public final EditText createEdit;

  @NonNull
  public final EditText createNum;

  @NonNull
  public final TitleView title;

  private ActCreateFormBinding(@NonNull LinearLayout rootView, @NonNull Button createBtn,
      @NonNull EditText createEdit, @NonNull EditText createNum, @NonNull TitleView title) {
    this.rootView = rootView;
    this.createBtn = createBtn;
    this.createEdit = createEdit;
    this.createNum = createNum;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout's root layout params are not resolved against any container, and
   * nothing is attached.
   */
  @NonNull
  public static ActCreateFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCreateFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately after inflating; attachToParent true needs a non-null parent
    // or addView throws.
    View root = inflater.inflate(R.layout.act_create_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCreateFormBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Lookups run as create_btn, create_edit, create_num, then title. A break leaves the block
    // with id still naming the child that failed.
    missingId: {
      id = R.id.create_btn;
      Button createBtn = ViewBindings.findChildViewById(rootView, id);
      if (createBtn == null) {
        break missingId;
      }

      id = R.id.create_edit;
      EditText createEdit = ViewBindings.findChildViewById(rootView, id);
      if (createEdit == null) {
        break missingId;
      }

      id = R.id.create_num;
      EditText createNum = ViewBindings.findChildViewById(rootView, id);
      if (createNum == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children are found, so a wrong root type
      // shows up as ClassCastException rather than the missing-view error.
      return new ActCreateFormBinding((LinearLayout) rootView, createBtn, createEdit, createNum,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only create_num returned null, the message ends with the full resource name of
    // create_num.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
