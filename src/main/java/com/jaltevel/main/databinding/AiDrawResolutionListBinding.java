/*
 * Binds the ai_draw_resolution_list layout, a LinearLayout root holding a RecyclerView and a close
 * ImageView, to typed fields. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds both children and returns the binding, and callers then use the public fields
 * and getRoot.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class AiDrawResolutionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bottomListView;

  @NonNull
  public final ImageView popupClose;

  private AiDrawResolutionListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bottomListView, @NonNull ImageView popupClose) {
    this.rootView = rootView;
    this.bottomListView = bottomListView;
    this.popupClose = popupClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiDrawResolutionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and no attaching means the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiDrawResolutionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so that it returns the layout's own root rather than the parent,
    // and parent only supplies layout params; when attachToParent is true the parent must not be
    // null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.ai_draw_resolution_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiDrawResolutionListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // The labeled block holds the success path; any break skips the return and falls through to
    // the error lines, with id still set to the view that was not found.
    missingId: {
      id = R.id.bottom_list_view;
      RecyclerView bottomListView = ViewBindings.findChildViewById(rootView, id);
      if (bottomListView == null) {
        break missingId;
      }

      id = R.id.popup_close;
      ImageView popupClose = ViewBindings.findChildViewById(rootView, id);
      if (popupClose == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise a ClassCastException is thrown.
      return new AiDrawResolutionListBinding((LinearLayout) rootView, bottomListView, popupClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
