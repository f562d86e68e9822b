/*
 * Gives typed access to the ai_draw_resolution_item layout, whose RelativeLayout root also serves
 * as the popupItemGroup field. inflate builds the tree and passes the root to bind. bind resolves
 * only the name view by id and takes popupItemGroup from the root itself. A missing name view ends
 * in a NullPointerException naming that id.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class AiDrawResolutionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView name;

  /**
   * The same object as rootView: bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout popupItemGroup;

  private AiDrawResolutionItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView name,
      @NonNull RelativeLayout popupItemGroup) {
    this.rootView = rootView;
    this.name = name;
    this.popupItemGroup = popupItemGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiDrawResolutionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiDrawResolutionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives this layout's root. attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.ai_draw_resolution_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiDrawResolutionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, because findChildViewById never matches
      // the root itself. The cast throws ClassCastException if the layout's root is not a
      // RelativeLayout.
      RelativeLayout popupItemGroup = (RelativeLayout) rootView;

      return new AiDrawResolutionItemBinding(popupItemGroup, name, popupItemGroup);
    }
    // Reached only when name is missing; the message ends in <package>:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
