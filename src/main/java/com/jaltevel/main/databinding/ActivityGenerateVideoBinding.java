/*
 * Gives typed access to the four child views of the activity_generate_video layout. inflate builds
 * the tree and passes the root to bind, which resolves the views by id in a fixed order. If one is
 * absent it throws a NullPointerException naming the first missing id instead of returning a
 * binding.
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

public final class ActivityGenerateVideoBinding implements ViewBinding {
  /**
   * The root bind received, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final View viewStatus;

  @NonNull
  public final ViewPager2 viewpager2;

  /**
   * Only bind calls this, after all four lookups found their views.
   */
  private ActivityGenerateVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull TitleView titleBar,
      @NonNull View viewStatus, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.titleBar = titleBar;
    this.viewStatus = viewStatus;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenerateVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the caller attaches the returned root, for example as activity
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenerateVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns this layout's root. Attaching, when
    // asked, is done by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_generate_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenerateVideoBinding bind(@NonNull View rootView) {
    // The id being searched for; after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.magicIndicator;
      // Searches below the root only. A view with this id of another class throws
      // ClassCastException.
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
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

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout.
      return new ActivityGenerateVideoBinding((ConstraintLayout) rootView, magicIndicator, titleBar,
          viewStatus, viewpager2);
    }
    // Example: a layout without viewpager2 yields a message ending in <package>:id/viewpager2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
