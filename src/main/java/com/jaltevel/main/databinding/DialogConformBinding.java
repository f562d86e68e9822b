/*
 * Binds the dialog_conform layout, a LinearLayout root holding a title, a message and positive and
 * negative buttons, to typed fields. inflate builds the views and bind resolves each child, then
 * returns the binding. The root view is stored twice: privately for getRoot and in the public
 * rootView field.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class DialogConformBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same object as the public rootView field.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  /**
   * Not a separate child: bind fills it with the root view itself, so writing to it affects the
   * whole dialog layout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * The first and fifth parameters receive the same view, as bind passes the root cast to
   * LinearLayout for both.
   */
  private DialogConformBinding(@NonNull LinearLayout root, @NonNull TextView message,
      @NonNull Button negativeButton, @NonNull Button positiveButton,
      @NonNull LinearLayout rootView, @NonNull TextView title) {
    this.root = root;
    this.message = message;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogConformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the dialog's own root; if attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_conform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConformBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup, so it cannot trigger the missing-view path; the
      // trailing underscore keeps it apart from the parameter named rootView.
      LinearLayout rootView_ = (LinearLayout) rootView;

      // title is checked last, so it is reported only when message and both buttons are present.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast again here for the private field; both casts need the root to be a
      // LinearLayout.
      return new DialogConformBinding((LinearLayout) rootView, message, negativeButton,
          positiveButton, rootView_, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
