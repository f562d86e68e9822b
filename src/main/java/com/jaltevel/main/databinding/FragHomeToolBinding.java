/*
 * Binds the frag_home_tool layout, holding fifteen child views: a DraggableImageView, a
 * LinearLayout, a Banner, three RecyclerViews, a NestedScrollView, four text views and four plain
 * views. Both inflate overloads end in bind, which looks the children up by id in the order the
 * fields are declared. It stops at the first missing one and throws with its resource name;
 * otherwise it passes all fifteen to the private constructor. The root must be a ConstraintLayout,
 * and each field is final and non-null once a binding exists.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.DraggableImageView;
import com.youth.banner.Banner;

public final class FragHomeToolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DraggableImageView btnSign;

  @NonNull
  public final LinearLayout llIndicator;

  /**
   * Declared as a Banner, so callers use the Banner API on it whatever its name suggests.
   */
  @NonNull
  public final Banner rvBanner;

  @NonNull
  public final RecyclerView rvHotTools;

  @NonNull
  public final RecyclerView rvJFTools;

  @NonNull
  public final RecyclerView rvSpecialTools;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvHotTools;

  @NonNull
  public final AppCompatTextView tvHotToolsTip;

  @NonNull
  public final AppCompatTextView tvJFTools;

  @NonNull
  public final AppCompatTextView tvJFToolsTip;

  @NonNull
  public final View viewHotBottom;

  @NonNull
  public final View viewHotTool;

  @NonNull
  public final View viewJFBottom;

  @NonNull
  public final View viewJFTool;

  /**
   * Reached only from bind once all fifteen lookups succeed, so no field set here is ever null.
   */
  private FragHomeToolBinding(@NonNull ConstraintLayout rootView,
      @NonNull DraggableImageView btnSign, @NonNull LinearLayout llIndicator,
      @NonNull Banner rvBanner, @NonNull RecyclerView rvHotTools, @NonNull RecyclerView rvJFTools,
      @NonNull RecyclerView rvSpecialTools, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView tvHotTools, @NonNull AppCompatTextView tvHotToolsTip,
      @NonNull AppCompatTextView tvJFTools, @NonNull AppCompatTextView tvJFToolsTip,
      @NonNull View viewHotBottom, @NonNull View viewHotTool, @NonNull View viewJFBottom,
      @NonNull View viewJFTool) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.llIndicator = llIndicator;
    this.rvBanner = rvBanner;
    this.rvHotTools = rvHotTools;
    this.rvJFTools = rvJFTools;
    this.rvSpecialTools = rvSpecialTools;
    this.scrollView = scrollView;
    this.tvHotTools = tvHotTools;
    this.tvHotToolsTip = tvHotToolsTip;
    this.tvJFTools = tvJFTools;
    this.tvJFToolsTip = tvJFToolsTip;
    this.viewHotBottom = viewHotBottom;
    this.viewHotTool = viewHotTool;
    this.viewJFBottom = viewJFBottom;
    this.viewJFTool = viewJFTool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragHomeToolBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are applied from a parent and the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragHomeToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's root instead of
    // parent; attaching, when requested, is done by the addView call below.
    View root = inflater.inflate(R.layout.frag_home_tool, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragHomeToolBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, when a lookup returns null, the code after
      // the labelled block still knows which view was missing.
      id = R.id.btnSign;
      DraggableImageView btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.llIndicator;
      LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.rvBanner;
      Banner rvBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvBanner == null) {
        break missingId;
      }

      id = R.id.rvHotTools;
      RecyclerView rvHotTools = ViewBindings.findChildViewById(rootView, id);
      if (rvHotTools == null) {
        break missingId;
      }

      id = R.id.rvJFTools;
      RecyclerView rvJFTools = ViewBindings.findChildViewById(rootView, id);
      if (rvJFTools == null) {
        break missingId;
      }

      id = R.id.rvSpecialTools;
      RecyclerView rvSpecialTools = ViewBindings.findChildViewById(rootView, id);
      if (rvSpecialTools == null) {
        break missingId;
      }

      // findChildViewById searches the children of rootView and their descendants, so the scroll
      // view must sit below the root rather than be the root itself.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvHotTools;
      AppCompatTextView tvHotTools = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTools == null) {
        break missingId;
      }

      id = R.id.tvHotToolsTip;
      AppCompatTextView tvHotToolsTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHotToolsTip == null) {
        break missingId;
      }

      id = R.id.tvJFTools;
      AppCompatTextView tvJFTools = ViewBindings.findChildViewById(rootView, id);
      if (tvJFTools == null) {
        break missingId;
      }

      id = R.id.tvJFToolsTip;
      AppCompatTextView tvJFToolsTip = ViewBindings.findChildViewById(rootView, id);
      if (tvJFToolsTip == null) {
        break missingId;
      }

      id = R.id.viewHotBottom;
      View viewHotBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewHotBottom == null) {
        break missingId;
      }

      id = R.id.viewHotTool;
      View viewHotTool = ViewBindings.findChildViewById(rootView, id);
      if (viewHotTool == null) {
        break missingId;
      }

      id = R.id.viewJFBottom;
      View viewJFBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewJFBottom == null) {
        break missingId;
      }

      id = R.id.viewJFTool;
      View viewJFTool = ViewBindings.findChildViewById(rootView, id);
      if (viewJFTool == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, for example when
      // a view from another layout is passed in.
      return new FragHomeToolBinding((ConstraintLayout) rootView, btnSign, llIndicator, rvBanner,
          rvHotTools, rvJFTools, rvSpecialTools, scrollView, tvHotTools, tvHotToolsTip, tvJFTools,
          tvJFToolsTip, viewHotBottom, viewHotTool, viewJFBottom, viewJFTool);
    }
    // Example: if every view through tvJFTools is found but tvJFToolsTip is not, id was last set
    // to R.id.tvJFToolsTip, and the message reads the fixed prefix followed by a name of the form
    // package:id/tvJFToolsTip.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers are not forced to catch it, and an
    // incomplete layout fails at bind time instead of later on a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
