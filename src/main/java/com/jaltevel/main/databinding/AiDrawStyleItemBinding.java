/*
 * Binds the ai_draw_style_item layout, a RelativeLayout root containing a CheckBox, to typed
 * fields. inflate builds the view tree and hands its root to bind, which finds the CheckBox and
 * returns the binding. popupItemGroup and getRoot both expose the same root view.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class AiDrawStyleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the root itself here instead of
   * looking up a child.
   */
  @NonNull
  public final RelativeLayout popupItemGroup;

  @NonNull
  public final CheckBox styleName;

  private AiDrawStyleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout popupItemGroup, @NonNull CheckBox styleName) {
    this.rootView = rootView;
    this.popupItemGroup = popupItemGroup;
    this.styleName = styleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiDrawStyleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiDrawStyleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the item's own root; with attachToParent true the
    // parent must not be null.
    View root = inflater.inflate(R.layout.ai_draw_style_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiDrawStyleItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root is cast rather than searched for, so this step cannot fail for lack of a view; it
      // throws ClassCastException only if the root is not a RelativeLayout.
      RelativeLayout popupItemGroup = (RelativeLayout) rootView;

      id = R.id.style_name;
      CheckBox styleName = ViewBindings.findChildViewById(rootView, id);
      if (styleName == null) {
        // style_name is the only lookup, so it is the only ID this method can report as missing.
        break missingId;
      }

      return new AiDrawStyleItemBinding((RelativeLayout) rootView, popupItemGroup, styleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
