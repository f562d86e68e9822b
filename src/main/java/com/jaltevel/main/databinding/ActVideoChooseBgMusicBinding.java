/*
 * Wraps the act_video_choose_bg_music layout in typed references to a MagicIndicator, a TitleView,
 * a ViewPager2 and a plain View. The flow runs from inflate to bind, which finds each child by id
 * and returns the holder only when every child is present. The holder does not wire the indicator
 * to the pager or set any adapter; it just exposes the views. On the first missing id, bind throws
 * with that id's resource name.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jaltevel.main.R;
import com.jaltevel.main.view.TitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActVideoChooseBgMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final View viewStatus;

  private ActVideoChooseBgMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull TitleView titleBar,
      @NonNull ViewPager2 viewPager2, @NonNull View viewStatus) {
    this.rootView = rootView;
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
  public static ActVideoChooseBgMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the root is not placed in any container and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVideoChooseBgMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only informs layout params, and attaching is left to the explicit
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.act_video_choose_bg_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActVideoChooseBgMusicBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      // The ids are tried in order magicIndicator, titleBar, viewPager2, viewStatus, so a layout
      // lacking both titleBar and viewStatus reports titleBar.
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

      // The root cast assumes a ConstraintLayout at the top of the layout and throws
      // ClassCastException for any other root.
      return new ActVideoChooseBgMusicBinding((ConstraintLayout) rootView, magicIndicator, titleBar,
          viewPager2, viewStatus);
    }
    // Reached only through a break, so id is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
