/*
 * Binds the act_ai_chat layout, a LinearLayout root holding a FrameLayout, a TitleView and a
 * status View, to typed fields; inflate creates the tree and delegates to bind, which returns a
 * binding or throws with the first missing view's ID.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.TitleView;

public final class ActAiChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Same object as the root view, exposed under the name of the layout root's own ID.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TitleView title;

  @NonNull
  public final View viewStatus;

  private ActAiChatBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
      @NonNull LinearLayout rootLayout, @NonNull TitleView title, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.rootLayout = rootLayout;
    this.title = title;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps bind's input the layout root; with attachToParent true, a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.act_ai_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAiChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup, because findChildViewById only searches
      // children and would never match the root's own ID; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      return new ActAiChatBinding((LinearLayout) rootView, flContent, rootLayout, title, viewStatus);
    }
    // Reached only via break; id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
