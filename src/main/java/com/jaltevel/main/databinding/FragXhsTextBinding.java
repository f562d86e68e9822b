/*
 * Binds the frag_xhs_text layout to a holder with its ConstraintLayout root and three required
 * children: two AppCompatTextViews and a plain View. inflate builds the view tree and routes it
 * through bind. bind finds each child by id and constructs the holder only when all three exist;
 * otherwise it throws with the missing id's resource name.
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

public final class FragXhsTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCopy;

  @NonNull
  public final AppCompatTextView tvText;

  @NonNull
  public final View viewBottom;

  private FragXhsTextBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnCopy,
      @NonNull AppCompatTextView tvText, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.tvText = tvText;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragXhsTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragXhsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so its layout params come from
    // parent. It is then added by hand only when asked, and parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.frag_xhs_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragXhsTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in the order btnCopy, tvText, viewBottom. The first one that returns null stops
    // the search, so only that id is reported even if later ones are also missing.
    missingId: {
      id = R.id.btnCopy;
      AppCompatTextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.tvText;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      return new FragXhsTextBinding((ConstraintLayout) rootView, btnCopy, tvText, viewBottom);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
