/*
 * Binds the act_ai_video layout to a ConstraintLayout root and its single required child,
 * flContent. inflate builds the tree and bind looks up that child, so a returned holder always has
 * both.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class ActAiVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  private ActAiVideoBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAiVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAiVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters. Attaching happens solely through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.act_ai_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAiVideoBinding bind(@NonNull View rootView) {
    // With one lookup, a break can only mean flContent is missing, so the message always names
    // R.id.flContent.
    int id;
    missingId: {
      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActAiVideoBinding((ConstraintLayout) rootView, flContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
