/*
 * Connects the layout_create_input layout to one editable text field and four text views, fetched
 * once by ID and kept in final fields. inflate builds the tree and passes it to bind. bind fails
 * with a NullPointerException naming the first ID it cannot find.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class LayoutCreateInputBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind produces it by casting the given view, so the layout's top element
   * must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final TextView tvContentLength;

  @NonNull
  public final TextView tvLabelName;

  @NonNull
  public final TextView tvLabelTips;

  @NonNull
  public final TextView tvLabelXin;

  private LayoutCreateInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etContent, @NonNull TextView tvContentLength,
      @NonNull TextView tvLabelName, @NonNull TextView tvLabelTips, @NonNull TextView tvLabelXin) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvContentLength = tvContentLength;
    this.tvLabelName = tvLabelName;
    this.tvLabelTips = tvLabelTips;
    this.tvLabelXin = tvLabelXin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller adds getRoot to a container itself.
   */
  @NonNull
  public static LayoutCreateInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the flag below decides that. A true flag with a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_create_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateInputBinding bind(@NonNull View rootView) {
    // Lookups run in the order etContent, tvContentLength, tvLabelName, tvLabelTips, tvLabelXin.
    // id keeps the one in progress, so a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.etContent;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tvContentLength;
      TextView tvContentLength = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLength == null) {
        break missingId;
      }

      id = R.id.tvLabelName;
      TextView tvLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelName == null) {
        break missingId;
      }

      id = R.id.tvLabelTips;
      TextView tvLabelTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTips == null) {
        break missingId;
      }

      id = R.id.tvLabelXin;
      TextView tvLabelXin = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelXin == null) {
        break missingId;
      }

      return new LayoutCreateInputBinding((ConstraintLayout) rootView, etContent, tvContentLength,
          tvLabelName, tvLabelTips, tvLabelXin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only tvLabelTips is absent, the first three lookups succeed and id is left as
    // R.id.tvLabelTips. The exception message then ends with that ID's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
