/*
 * Inflates or wraps the item_music layout and holds its ConstraintLayout root and one text view
 * bound from the tvClass ID. The inflate overloads delegate to bind. bind returns a binding only
 * when tvClass is present, and otherwise throws with the resource name of the missing ID.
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

public final class ItemMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ItemMusicClassBinding binds the same tvClass ID name, but each binding searches only inside
   * the tree it is given.
   */
  @NonNull
  public final AppCompatTextView tvClass;

  private ItemMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvClass) {
    this.rootView = rootView;
    this.tvClass = tvClass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form gives the root no parent, so layout_ attributes on the layout's root
    // element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false still gives the root layout params derived from
    // parent.
    View root = inflater.inflate(R.layout.item_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.tvClass;
      AppCompatTextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      return new ItemMusicBinding((ConstraintLayout) rootView, tvClass);
    }
    // Gives the package-qualified name, such as com.jaltevel.main:id/tvClass, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
