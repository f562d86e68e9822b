/*
 * Gives typed access to the eleven child views of the frag_home layout, whose root must be a
 * ConstraintLayout. Callers either use one of the two inflate methods, which both end in bind, or
 * pass an already inflated tree to bind directly. bind looks each child up by id in a fixed order
 * and either returns a binding holding all of them or throws on the first id it cannot find, so a
 * returned instance never carries a null view. The fields are final and set once, so one instance
 * stays tied to the views of one inflated tree.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.youth.banner.Banner;

public final class FragHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final AppCompatImageView btnAiVideo;

  @NonNull
  public final AppCompatImageView btnRepair;

  @NonNull
  public final AppCompatImageView btnSmartPic;

  @NonNull
  public final CardView flAdContainer;

  @NonNull
  public final ConstraintLayout homeLayout;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvTools;

  @NonNull
  public final AppCompatTextView tvFuncTips;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final View viewStatus;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument here is
   * non-null.
   */
  private FragHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull AppCompatImageView btnAiVideo, @NonNull AppCompatImageView btnRepair,
      @NonNull AppCompatImageView btnSmartPic, @NonNull CardView flAdContainer,
      @NonNull ConstraintLayout homeLayout, @NonNull LinearLayout llTop,
      @NonNull RecyclerView rvTools, @NonNull AppCompatTextView tvFuncTips,
      @NonNull AppCompatTextView tvTips, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnAiVideo = btnAiVideo;
    this.btnRepair = btnRepair;
    this.btnSmartPic = btnSmartPic;
    this.flAdContainer = flAdContainer;
    this.homeLayout = homeLayout;
    this.llTop = llTop;
    this.rvTools = rvTools;
    this.tvFuncTips = tvFuncTips;
    this.tvTips = tvTips;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the parent still supplies
    // layout params while the returned view stays the layout's own root rather than the parent;
    // the attach happens by hand below.
    View root = inflater.inflate(R.layout.frag_home, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException, so callers
      // must pass a parent whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup keeps it pointing at the view being searched, which is what
      // the code after the block reports when a lookup returns null.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnAiVideo;
      AppCompatImageView btnAiVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnAiVideo == null) {
        break missingId;
      }

      id = R.id.btnRepair;
      AppCompatImageView btnRepair = ViewBindings.findChildViewById(rootView, id);
      if (btnRepair == null) {
        break missingId;
      }

      id = R.id.btnSmartPic;
      AppCompatImageView btnSmartPic = ViewBindings.findChildViewById(rootView, id);
      if (btnSmartPic == null) {
        break missingId;
      }

      id = R.id.flAdContainer;
      CardView flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.home_layout;
      ConstraintLayout homeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLayout == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rvTools;
      RecyclerView rvTools = ViewBindings.findChildViewById(rootView, id);
      if (rvTools == null) {
        break missingId;
      }

      id = R.id.tvFuncTips;
      AppCompatTextView tvFuncTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFuncTips == null) {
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

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is handed the root of another layout.
      return new FragHomeBinding((ConstraintLayout) rootView, banner, btnAiVideo, btnRepair,
          btnSmartPic, flAdContainer, homeLayout, llTop, rvTools, tvFuncTips, tvTips, viewStatus);
    }
    // Turns the numeric id into its resource name; if only btnRepair were absent, the first three
    // lookups pass, id holds R.id.btnRepair at the break, and the message ends with a name of the
    // form package:id/btnRepair. The label and this local can both be called missingId because
    // Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
