/*
 * Binds the act_choose_bg_music layout to its ConstraintLayout root and four required children,
 * two of them RecyclerViews. Inflate produces the tree and bind looks up each child in order. Bind
 * then either throws a NullPointerException with the first missing id's name or returns a binding
 * whose fields are all non-null.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.TitleView;

public final class ActChooseBgMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RecyclerView although ActBuyVipBinding binds the same R.id.magicIndicator to a
   * MagicIndicator; the id is shared across layouts but the field type follows this layout.
   */
  @NonNull
  public final RecyclerView magicIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final View viewStatus;

  private ActChooseBgMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView magicIndicator, @NonNull RecyclerView recyclerView,
      @NonNull TitleView titleBar, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActChooseBgMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root to parent itself rather than letting the inflater attach, so bind gets the
   * layout root; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActChooseBgMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_choose_bg_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActChooseBgMusicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.magicIndicator;
      RecyclerView magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached once all four lookups succeed; a root that is not a ConstraintLayout fails the
      // cast with ClassCastException.
      return new ActChooseBgMusicBinding((ConstraintLayout) rootView, magicIndicator, recyclerView,
          titleBar, viewStatus);
    }
    // For example, a missing titleBar leaves id at R.id.titleBar, and the message ends in
    // id/titleBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
