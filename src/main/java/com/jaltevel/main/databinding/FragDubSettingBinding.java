/*
 * Gives typed access to the frag_dub_setting layout: a ConstraintLayout root with two
 * AppCompatSeekBars and four TextViews. Inflation passes the root to bind. bind resolves the six
 * children in a fixed order and builds an immutable binding. If any child is absent, bind throws a
 * NullPointerException naming the first missing ID instead of returning.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class FragDubSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two seek bars are typed as AppCompatSeekBar, so a layout element of another type under the
   * same ID would fail at the assignment in bind.
   */
  @NonNull
  public final AppCompatSeekBar sbSpeed;

  @NonNull
  public final AppCompatSeekBar sbVolume;

  @NonNull
  public final TextView tvMaxSpeed;

  @NonNull
  public final TextView tvMaxVolume;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvVolume;

  private FragDubSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSeekBar sbSpeed, @NonNull AppCompatSeekBar sbVolume,
      @NonNull TextView tvMaxSpeed, @NonNull TextView tvMaxVolume, @NonNull TextView tvSpeed,
      @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.sbSpeed = sbSpeed;
    this.sbVolume = sbVolume;
    this.tvMaxSpeed = tvMaxSpeed;
    this.tvMaxVolume = tvMaxVolume;
    this.tvSpeed = tvSpeed;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDubSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDubSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this root for bind; attaching happens only
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_dub_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDubSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The order is sbSpeed, sbVolume, tvMaxSpeed, tvMaxVolume, tvSpeed, tvVolume. For example, if
    // tvMaxVolume and tvVolume are both missing, the break happens at tvMaxVolume, so that is the
    // name reported.
    missingId: {
      id = R.id.sbSpeed;
      AppCompatSeekBar sbSpeed = ViewBindings.findChildViewById(rootView, id);
      if (sbSpeed == null) {
        break missingId;
      }

      id = R.id.sbVolume;
      AppCompatSeekBar sbVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume == null) {
        break missingId;
      }

      id = R.id.tvMaxSpeed;
      TextView tvMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeed == null) {
        break missingId;
      }

      id = R.id.tvMaxVolume;
      TextView tvMaxVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxVolume == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvVolume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast needs a ConstraintLayout root.
      return new FragDubSettingBinding((ConstraintLayout) rootView, sbSpeed, sbVolume, tvMaxSpeed,
          tvMaxVolume, tvSpeed, tvVolume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, so it identifies the
    // failing ID rather than its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
