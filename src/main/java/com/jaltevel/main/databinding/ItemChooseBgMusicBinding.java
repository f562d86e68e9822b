/*
 * Binds the item_choose_bg_music layout: a ConstraintLayout root holding an AppCompatImageView and
 * two AppCompatTextViews. Inflation passes through bind, which checks the three children in order
 * and builds the binding only when all are present. As a result, the public fields are non-null
 * for the life of the instance.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class ItemChooseBgMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMusicPlayStatus;

  @NonNull
  public final AppCompatTextView tvMusicInfo;

  @NonNull
  public final AppCompatTextView tvMusicName;

  /**
   * Private; only bind calls it, after the null checks. The two text-view parameters share a type,
   * so their order matters.
   */
  private ItemChooseBgMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMusicPlayStatus, @NonNull AppCompatTextView tvMusicInfo,
      @NonNull AppCompatTextView tvMusicName) {
    this.rootView = rootView;
    this.ivMusicPlayStatus = ivMusicPlayStatus;
    this.tvMusicInfo = tvMusicInfo;
    this.tvMusicName = tvMusicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseBgMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_* attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseBgMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choose_bg_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseBgMusicBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Checks run image, then info, then name; if both text views are missing, the message names
    // tvMusicInfo because its check comes first.
    missingId: {
      id = R.id.ivMusicPlayStatus;
      AppCompatImageView ivMusicPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicPlayStatus == null) {
        break missingId;
      }

      id = R.id.tvMusicInfo;
      AppCompatTextView tvMusicInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicInfo == null) {
        break missingId;
      }

      id = R.id.tvMusicName;
      AppCompatTextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so binding a view whose root is another type throws
      // ClassCastException.
      return new ItemChooseBgMusicBinding((ConstraintLayout) rootView, ivMusicPlayStatus, tvMusicInfo,
          tvMusicName);
    }
    // The full resource name from getResourceName, not the numeric ID, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
