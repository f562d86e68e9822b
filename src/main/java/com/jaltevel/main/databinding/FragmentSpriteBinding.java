/*
 * Binds the fragment_sprite layout to its ConstraintLayout root and four named views: a
 * MagicIndicator, a text view, a plain View and a ViewPager2. The inflate overloads create the
 * tree and pass the root to bind. bind requires all four IDs, checked in declaration order, before
 * constructing the binding, and otherwise throws a NullPointerException naming the first absent
 * one.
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
import androidx.viewpager2.widget.ViewPager2;

import com.jaltevel.main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentSpriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The indicator and the pager are not connected here. Whoever uses the binding must link them
   * and give the indicator its navigator.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final View viewStatus;

  /**
   * ViewPager2 shows no pages until an adapter is set, and this class sets none.
   */
  @NonNull
  public final ViewPager2 viewpager2;

  private FragmentSpriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull AppCompatTextView tvTips,
      @NonNull View viewStatus, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.tvTips = tvTips;
    this.viewStatus = viewStatus;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams, because attachToRoot is false. When attachToParent is
    // true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_sprite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpriteBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, id holds that view's ID. For example, it is R.id.viewStatus when the
    // first two views are found and viewStatus is not.
    missingId: {
      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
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

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException, rather than the missing-ID message, if the root
      // is not a ConstraintLayout.
      return new FragmentSpriteBinding((ConstraintLayout) rootView, magicIndicator, tvTips,
          viewStatus, viewpager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
