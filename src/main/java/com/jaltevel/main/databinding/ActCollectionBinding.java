/*
 * Binds the act_collection layout, a LinearLayout root holding a ChatView and a TitleView, both
 * required. Inflate builds the tree and bind finds chatView first, then title. Bind returns a
 * binding only when both exist and otherwise throws a NullPointerException naming the first absent
 * id.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.ChatView;
import com.jaltevel.main.view.TitleView;

public final class ActCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatView chatView;

  @NonNull
  public final TitleView title;

  private ActCollectionBinding(@NonNull LinearLayout rootView, @NonNull ChatView chatView,
      @NonNull TitleView title) {
    this.rootView = rootView;
    this.chatView = chatView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds the root by hand so bind receives the layout root, not parent;
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCollectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chat_view;
      ChatView chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActCollectionBinding((LinearLayout) rootView, chatView, title);
    }
    // If both views are absent only chat_view is named, because the lookup stops at the first
    // failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
