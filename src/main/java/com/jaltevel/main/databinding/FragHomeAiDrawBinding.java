/*
 * Gives typed access to the frag_home_ai_draw layout: a LinearLayout root with two text buttons, a
 * content frame, a tips text and several plain views. Inflation passes the root to bind. bind
 * resolves nine children by ID in a fixed order and throws for the first one missing. homeLayout
 * is not looked up but is the root itself, so it and the private rootView always refer to the same
 * object.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class FragHomeAiDrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottom;

  @NonNull
  public final TextView btnDraw;

  @NonNull
  public final TextView btnSquare;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Refers to the same LinearLayout as rootView, not to a separate child view.
   */
  @NonNull
  public final LinearLayout homeLayout;

  /**
   * bottom, left, right, viewStatus and viewTitleBg are typed as plain View, so only generic View
   * members are reachable through them.
   */
  @NonNull
  public final View left;

  @NonNull
  public final View right;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View viewStatus;

  @NonNull
  public final View viewTitleBg;

  private FragHomeAiDrawBinding(@NonNull LinearLayout rootView, @NonNull View bottom,
      @NonNull TextView btnDraw, @NonNull TextView btnSquare, @NonNull FrameLayout flContent,
      @NonNull LinearLayout homeLayout, @NonNull View left, @NonNull View right,
      @NonNull TextView tvTips, @NonNull View viewStatus, @NonNull View viewTitleBg) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnDraw = btnDraw;
    this.btnSquare = btnSquare;
    this.flContent = flContent;
    this.homeLayout = homeLayout;
    this.left = left;
    this.right = right;
    this.tvTips = tvTips;
    this.viewStatus = viewStatus;
    this.viewTitleBg = viewTitleBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragHomeAiDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragHomeAiDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the value bound; when attachToParent is true,
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_home_ai_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragHomeAiDrawBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookup order is bottom, btnDraw, btnSquare, flContent, left, right, tvTips,
      // viewStatus, viewTitleBg. For example, if flContent and tvTips are both missing, the break
      // happens at flContent, and that name is reported.
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btnDraw;
      TextView btnDraw = ViewBindings.findChildViewById(rootView, id);
      if (btnDraw == null) {
        break missingId;
      }

      id = R.id.btnSquare;
      TextView btnSquare = ViewBindings.findChildViewById(rootView, id);
      if (btnSquare == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so it needs no null check and leaves
      // id unchanged. A root of another type throws ClassCastException here, before any later
      // lookup runs.
      LinearLayout homeLayout = (LinearLayout) rootView;

      id = R.id.left;
      View left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      View right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      id = R.id.viewTitleBg;
      View viewTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBg == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed twice, as rootView and as
      // homeLayout.
      return new FragHomeAiDrawBinding((LinearLayout) rootView, bottom, btnDraw, btnSquare,
          flContent, homeLayout, left, right, tvTips, viewStatus, viewTitleBg);
    }
    // id holds the last ID assigned before the break, which is the one that failed;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
