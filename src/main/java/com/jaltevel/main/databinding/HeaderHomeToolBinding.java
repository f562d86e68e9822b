/*
 * Binds the header_home_tool layout, giving direct access to an indicator row, a ViewPager2 and a
 * RecyclerView under a ConstraintLayout root. inflate loads the layout and passes its root to
 * bind. bind looks up the three children in order and builds the binding only when all three
 * exist; otherwise it throws, naming the first id it could not find.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jaltevel.main.R;

/**
 * A view binding class to simplify interacting with XML layout files.
 */
public final class HeaderHomeToolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final ViewPager2 rvBanner;

  @NonNull
  public final RecyclerView rvTools;

  private HeaderHomeToolBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llIndicator, @NonNull ViewPager2 rvBanner,
      @NonNull RecyclerView rvTools) {
    this.rootView = rootView;
    this.llIndicator = llIndicator;
    this.rvBanner = rvBanner;
    this.rvTools = rvTools;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderHomeToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderHomeToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root itself, which bind casts; parent only
    // supplies layout params, and a true attachToParent requires parent to be non-null.
    View root = inflater.inflate(R.layout.header_home_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHomeToolBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // If llIndicator is present but rvBanner is not, the block exits with id equal to
    // R.id.rvBanner, and the message names that view.
    missingId: {
      id = R.id.llIndicator;
      LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.rvBanner;
      ViewPager2 rvBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvBanner == null) {
        break missingId;
      }

      id = R.id.rvTools;
      RecyclerView rvTools = ViewBindings.findChildViewById(rootView, id);
      if (rvTools == null) {
        break missingId;
      }

      // Every field is known to be non-null here; the cast needs the layout's root element to be a
      // ConstraintLayout.
      return new HeaderHomeToolBinding((ConstraintLayout) rootView, llIndicator, rvBanner, rvTools);
    }
    // The id is turned into its resource name purely to make the NullPointerException message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
