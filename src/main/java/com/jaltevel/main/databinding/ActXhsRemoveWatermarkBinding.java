/*
 * Binds the act_xhs_remove_watermark layout: an AppCompatEditText with a clear icon, a
 * FrameLayout, a MagicIndicator paired with a ViewPager2, a TitleView and several plain Views. The
 * inflate overloads build the layout and hand the root to bind. bind finds all eleven children in
 * a fixed order and then passes them to the private constructor. If any child is missing, bind
 * throws before a holder exists, so every public field of a returned instance is non-null.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jaltevel.main.R;
import com.jaltevel.main.view.TitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActXhsRemoveWatermarkBinding implements ViewBinding {
  /**
   * Root passed to bind, exposed only through getRoot. The eleven children are public final fields
   * set once in the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClear;

  @NonNull
  public final TextView btnTakeMaterial;

  @NonNull
  public final AppCompatEditText etUrl;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TitleView titleBar;

  /**
   * Filled from the id view_pager, the one id here that differs from its field name, so search the
   * layout for view_pager, not viewPager.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View viewStatus;

  @NonNull
  public final View viewTitleBottom;

  @NonNull
  public final View viewTop;

  @NonNull
  public final View viewTopBg;

  private ActXhsRemoveWatermarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClear, @NonNull TextView btnTakeMaterial,
      @NonNull AppCompatEditText etUrl, @NonNull FrameLayout flContent,
      @NonNull MagicIndicator magicIndicator, @NonNull TitleView titleBar,
      @NonNull ViewPager2 viewPager, @NonNull View viewStatus, @NonNull View viewTitleBottom,
      @NonNull View viewTop, @NonNull View viewTopBg) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnTakeMaterial = btnTakeMaterial;
    this.etUrl = etUrl;
    this.flContent = flContent;
    this.magicIndicator = magicIndicator;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
    this.viewStatus = viewStatus;
    this.viewTitleBottom = viewTitleBottom;
    this.viewTop = viewTop;
    this.viewTopBg = viewTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActXhsRemoveWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching. The returned root then
    // has no layout params from a container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActXhsRemoveWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit that
    // parent without adding the view. The manual addView keeps the return value the root, not the
    // parent.
    View root = inflater.inflate(R.layout.act_xhs_remove_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActXhsRemoveWatermarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Labeled block used as an early exit: every lookup first stores its id, so after a break id
    // is the missing view. For example, if both etUrl and viewTop are absent, the exception names
    // etUrl, because etUrl is checked third and viewTop tenth.
    missingId: {
      id = R.id.btnClear;
      // The result is cast to the declared local type at this assignment. A view that exists under
      // this id but has another type throws ClassCastException instead of taking the missing-view
      // path.
      AppCompatImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnTakeMaterial;
      TextView btnTakeMaterial = ViewBindings.findChildViewById(rootView, id);
      if (btnTakeMaterial == null) {
        break missingId;
      }

      id = R.id.etUrl;
      AppCompatEditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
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

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      id = R.id.viewTitleBottom;
      View viewTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBottom == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.viewTopBg;
      View viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order above.
      // Swapping two View-typed arguments would compile but bind the wrong views.
      return new ActXhsRemoveWatermarkBinding((ConstraintLayout) rootView, btnClear,
          btnTakeMaterial, etUrl, flContent, magicIndicator, titleBar, viewPager, viewStatus,
          viewTitleBottom, viewTop, viewTopBg);
    }
    // Reached only through a break, so id is always set to the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
