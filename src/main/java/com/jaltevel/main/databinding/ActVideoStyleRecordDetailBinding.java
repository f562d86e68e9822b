/*
 * Holds typed references to the views of the act_video_style_record_detail layout: the
 * ConstraintLayout root, a TitleView and a plain View. The inflate overloads create that layout
 * and pass its root to bind. bind looks up each child by id and either builds the holder or
 * throws, naming the first id it could not find.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.TitleView;

public final class ActVideoStyleRecordDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final View viewStatus;

  private ActVideoStyleRecordDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleView titleBar, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActVideoStyleRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not resolved against any
    // container, and the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVideoStyleRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the new root rather than the
    // parent, and bind always receives the layout root. parent must be non-null when
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.act_video_style_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActVideoStyleRecordDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that was absent.
    // titleBar is checked before viewStatus, so if both are absent the message names titleBar.
    missingId: {
      id = R.id.titleBar;
      TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ActVideoStyleRecordDetailBinding((ConstraintLayout) rootView, titleBar,
          viewStatus);
    }
    // getResourceName turns the int id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
