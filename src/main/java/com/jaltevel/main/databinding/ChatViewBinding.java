/*
 * Binds the chat_view layout, a LinearLayout root holding one RecyclerView, to a typed field.
 * inflate creates the views and bind finds list_content, so callers get the list and the root
 * without their own findViewById calls.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class ChatViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listContent;

  private ChatViewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listContent) {
    this.rootView = rootView;
    this.listContent = listContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that this call returns the chat_view root; attaching with a null
    // parent would throw at addView.
    View root = inflater.inflate(R.layout.chat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // list_content is the only child looked up, so it is the only ID that can appear in the
    // missing-view exception.
    missingId: {
      id = R.id.list_content;
      RecyclerView listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ChatViewBinding((LinearLayout) rootView, listContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
