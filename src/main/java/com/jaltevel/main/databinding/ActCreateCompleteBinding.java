/*
 * Exposes the children of the act_create_complete layout as typed final fields, with a
 * LinearLayout as the root. Both inflate overloads build the view tree and pass its root to bind.
 * bind can also be called directly on a root that was inflated elsewhere. bind resolves every
 * required child and fails fast, naming the first one that is absent.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.ChatView;
import com.jaltevel.main.view.TitleView;

public final class ActCreateCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatView chatView;

  /**
   * Set in bind from the root itself, so this is the same object as rootView and the object
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final Button test1;

  @NonNull
  public final Button test2;

  @NonNull
  public final TitleView title;

  private ActCreateCompleteBinding(@NonNull LinearLayout rootView, @NonNull ChatView chatView,
      @NonNull LinearLayout layout_2, @NonNull Button test1, @NonNull Button test2,
      @NonNull TitleView title) {
    this.rootView = rootView;
    this.chatView = chatView;
    this.layout_2 = layout_2;
    this.test1 = test1;
    this.test2 = test2;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCreateCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCreateCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand, so bind always receives the
    // layout's own root; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.act_create_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCreateCompleteBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.chat_view;
      ChatView chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      // Reached only after chat_view is found. A root that is not a LinearLayout throws
      // ClassCastException here, not the missing-view error.
      LinearLayout layout2 = (LinearLayout) rootView;

      id = R.id.test1;
      Button test1 = ViewBindings.findChildViewById(rootView, id);
      if (test1 == null) {
        break missingId;
      }

      id = R.id.test2;
      Button test2 = ViewBindings.findChildViewById(rootView, id);
      if (test2 == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so every argument handed to the constructor
      // is non-null.
      return new ActCreateCompleteBinding((LinearLayout) rootView, chatView, layout2, test1, test2,
          title);
    }
    // Example: if chat_view and test1 are found but test2 is not, id is R.id.test2 here and title
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
