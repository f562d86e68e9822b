/*
 * Binds the item_choose_music_class layout, a ConstraintLayout root holding one AppCompatTextView,
 * tvClass. Both inflate forms funnel into bind, which returns a binding only when tvClass is found
 * and otherwise throws a NullPointerException naming that ID.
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

public final class ItemChooseMusicClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvClass;

  /**
   * Private, so an instance exists only after bind has confirmed that tvClass is present.
   */
  private ItemChooseMusicClassBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemChooseMusicClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseMusicClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so the inflater returns this layout's root rather than
    // parent.
    View root = inflater.inflate(R.layout.item_choose_music_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseMusicClassBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tvClass;
      // The lookup searches under rootView, and the cast to AppCompatTextView happens at
      // assignment, so a view of another type throws ClassCastException.
      AppCompatTextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      return new ItemChooseMusicClassBinding((ConstraintLayout) rootView, tvClass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
