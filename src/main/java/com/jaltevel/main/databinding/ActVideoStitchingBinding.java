/*
 * Binds the act_video_stitching layout, which has a MagicIndicator and a ViewPager2 among its five
 * required children. inflate produces the tree and passes it to bind, which resolves each child by
 * id, stops at the first absent one, and otherwise returns an object of final view references plus
 * the root.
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
import com.jaltevel.main.view.TitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

@SuppressWarnings("unused")
public final class ActVideoStitchingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnStitching;

  /**
   * A view from the magicindicator library, held here only as a reference; nothing in this class
   * connects it to viewPager2.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final View viewStatus;

  private ActVideoStitchingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnStitching, @NonNull MagicIndicator magicIndicator,
      @NonNull TitleView titleBar, @NonNull ViewPager2 viewPager2, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.btnStitching = btnStitching;
    this.magicIndicator = magicIndicator;
    this.titleBar = titleBar;
    this.viewPager2 = viewPager2;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActVideoStitchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVideoStitchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root even though attaching is left to the addView
    // below.
    View root = inflater.inflate(R.layout.act_video_stitching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActVideoStitchingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups search descendants at any depth, in the order btnStitching, magicIndicator,
    // titleBar, viewPager2, viewStatus; each null breaks out with id still pointing at that view.
    missingId: {
      id = R.id.btnStitching;
      AppCompatTextView btnStitching = ViewBindings.findChildViewById(rootView, id);
      if (btnStitching == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root itself must be a ConstraintLayout, or
      // a ClassCastException is thrown here.
      return new ActVideoStitchingBinding((ConstraintLayout) rootView, btnStitching, magicIndicator,
          titleBar, viewPager2, viewStatus);
    }
    // If magicIndicator is absent, btnStitching has already been found and id holds
    // R.id.magicIndicator. The thrown message names that entry, and the later three views are not
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
