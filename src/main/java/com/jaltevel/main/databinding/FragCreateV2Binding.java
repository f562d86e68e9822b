/*
 * Gives typed access to the frag_create_v2 layout: a ConstraintLayout root with a search text
 * view, an ad container, two RecyclerViews, a tips text and two plain views. Inflation feeds the
 * root into bind. bind resolves all seven children in declaration order and either builds the
 * binding or throws for the first one that is absent. Fields never change after construction.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class FragCreateV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, so only TextView members are reachable through this field without a
   * cast.
   */
  @NonNull
  public final TextView etSearch;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final RecyclerView rvAssist;

  @NonNull
  public final RecyclerView rvAssistType;

  @NonNull
  public final AppCompatTextView tvTips;

  /**
   * viewStatus and viewTopBg are typed as plain View, so only generic View members are available
   * on them.
   */
  @NonNull
  public final View viewStatus;

  @NonNull
  public final View viewTopBg;

  private FragCreateV2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView etSearch,
      @NonNull FrameLayout flAdContainer, @NonNull RecyclerView rvAssist,
      @NonNull RecyclerView rvAssistType, @NonNull AppCompatTextView tvTips,
      @NonNull View viewStatus, @NonNull View viewTopBg) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flAdContainer = flAdContainer;
    this.rvAssist = rvAssist;
    this.rvAssistType = rvAssistType;
    this.tvTips = tvTips;
    this.viewStatus = viewStatus;
    this.viewTopBg = viewTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCreateV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCreateV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned value as the inflated root; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.frag_create_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCreateV2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // There are seven lookups, checked in a fixed order. If, for example, tvTips and viewTopBg are
    // both absent, the break happens at tvTips, so only tvTips is reported.
    missingId: {
      id = R.id.etSearch;
      TextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flAdContainer;
      FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.rvAssist;
      RecyclerView rvAssist = ViewBindings.findChildViewById(rootView, id);
      if (rvAssist == null) {
        break missingId;
      }

      id = R.id.rvAssistType;
      RecyclerView rvAssistType = ViewBindings.findChildViewById(rootView, id);
      if (rvAssistType == null) {
        break missingId;
      }

      id = R.id.tvTips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      id = R.id.viewTopBg;
      View viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      // Runs only when all seven lookups returned non-null; the cast requires a ConstraintLayout
      // root.
      return new FragCreateV2Binding((ConstraintLayout) rootView, etSearch, flAdContainer, rvAssist,
          rvAssistType, tvTips, viewStatus, viewTopBg);
    }
    // getResourceName returns the package:type/entry form, so the message ends with something like
    // id/tvTips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
