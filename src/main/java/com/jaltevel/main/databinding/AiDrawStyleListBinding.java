/*
 * Binds the ai_draw_style_list layout, a LinearLayout root with a RecyclerView and a close
 * ImageView, to typed fields. It has the same shape and IDs as AiDrawResolutionListBinding but
 * inflates a different layout resource. inflate creates the views, bind resolves bottom_list_view
 * and then popup_close, and the resulting instance gives direct access to them.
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

public final class AiDrawStyleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bottomListView;

  @NonNull
  public final ImageView popupClose;

  private AiDrawStyleListBinding(@NonNull LinearLayout rootView,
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
  public static AiDrawStyleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the root is left detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiDrawStyleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root; the attachment, if
    // requested, is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.ai_draw_style_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiDrawStyleListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Lookups run bottom_list_view first, so if both children are absent the exception names
    // bottom_list_view.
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

      // Reached only after both lookups succeed; the cast to LinearLayout throws if the root has
      // another type.
      return new AiDrawStyleListBinding((LinearLayout) rootView, bottomListView, popupClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
