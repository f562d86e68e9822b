/*
 * Inflates or wraps the item_music_class layout and exposes its ConstraintLayout root, a tvClass
 * text view and a plain View bound from viewIndicator. Both inflate overloads delegate to bind.
 * bind looks up tvClass and then viewIndicator, and throws a NullPointerException naming the first
 * that is missing.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class ItemMusicClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvClass;

  /**
   * Typed only as View, so any widget with the viewIndicator ID satisfies the lookup.
   */
  @NonNull
  public final View viewIndicator;

  private ItemMusicClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvClass, @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.tvClass = tvClass;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_music_class, parent, false);
    // Attaching is done here rather than by the inflater; this branch needs parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicClassBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.tvClass;
      AppCompatTextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      // Reached only when tvClass was found; id now names viewIndicator for the message if this
      // lookup fails.
      id = R.id.viewIndicator;
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both children were found.
      return new ItemMusicClassBinding((ConstraintLayout) rootView, tvClass, viewIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
