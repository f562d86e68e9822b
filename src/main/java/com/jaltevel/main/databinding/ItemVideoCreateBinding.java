/*
 * Binds the item_video_create layout: a ConstraintLayout root holding an image view and a
 * JzvdStdTikTok player view. bind finds both children and fails with the missing ID if either is
 * absent. The player field gives callers direct access to that custom view.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.jzvd.JzvdStdTikTok;

public final class ItemVideoCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBlack;

  @NonNull
  public final JzvdStdTikTok jzvdStdTikTok;

  private ItemVideoCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBlack, @NonNull JzvdStdTikTok jzvdStdTikTok) {
    this.rootView = rootView;
    this.ivBlack = ivBlack;
    this.jzvdStdTikTok = jzvdStdTikTok;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoCreateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBlack;
      AppCompatImageView ivBlack = ViewBindings.findChildViewById(rootView, id);
      if (ivBlack == null) {
        break missingId;
      }

      id = R.id.jzvdStdTikTok;
      // The declared type is the custom JzvdStdTikTok class. A view with this ID of any other
      // class fails with ClassCastException on assignment, not with the missing-view error.
      JzvdStdTikTok jzvdStdTikTok = ViewBindings.findChildViewById(rootView, id);
      if (jzvdStdTikTok == null) {
        break missingId;
      }

      return new ItemVideoCreateBinding((ConstraintLayout) rootView, ivBlack, jzvdStdTikTok);
    }
    // If ivBlack is missing, the break happens before id is reassigned, so the message names
    // ivBlack and the player is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
