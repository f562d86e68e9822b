/*
 * Binds the item_chat_empty layout, a ConstraintLayout root with one AppCompatTextView, tvContent.
 * inflate hands its root to bind, which returns a binding only when that text view is found and
 * otherwise throws naming its ID.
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

public final class ItemChatEmptyBinding implements ViewBinding {
  /**
   * The bound root; getRoot exposes it typed as ConstraintLayout instead of View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvContent;

  private ItemChatEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_empty, parent, false);
    // attachToParent is honored by this call rather than by the inflater; if it is true and parent
    // is null, this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatEmptyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tvContent;
      // The generic result is cast at assignment, so a view under this ID that is not an
      // AppCompatTextView raises ClassCastException.
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemChatEmptyBinding((ConstraintLayout) rootView, tvContent);
    }
    // Runs only after the break above; a found view returns earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
