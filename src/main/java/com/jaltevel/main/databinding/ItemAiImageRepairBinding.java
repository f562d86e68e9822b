/*
 * Binds the item_ai_image_repair layout, giving typed access to a next button, a rounded image, a
 * PAGView, two text views and a background view. inflate loads the layout and passes its root to
 * bind. bind checks six child ids in a fixed order and builds the binding only if all six are
 * found. A missing view stops the checks and raises a NullPointerException naming its resource, so
 * no field of a built binding is null.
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

import com.jaltevel.main.R;
import com.jaltevel.main.view.RoundCornerImageView;

import org.libpag.PAGView;

/**
 * A view binding class to simplify interacting with XML layout files.
 */
public final class ItemAiImageRepairBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnToNext;

  @NonNull
  public final RoundCornerImageView ivGif;

  /**
   * Typed as the library's PAGView, so callers use its own API directly without casting.
   */
  @NonNull
  public final PAGView pagView;

  @NonNull
  public final AppCompatTextView tvImageDesc;

  @NonNull
  public final AppCompatTextView tvImageTitle;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewBottomBg;

  private ItemAiImageRepairBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnToNext, @NonNull RoundCornerImageView ivGif,
      @NonNull PAGView pagView, @NonNull AppCompatTextView tvImageDesc,
      @NonNull AppCompatTextView tvImageTitle, @NonNull View viewBottomBg) {
    this.rootView = rootView;
    this.btnToNext = btnToNext;
    this.ivGif = ivGif;
    this.pagView = pagView;
    this.tvImageDesc = tvImageDesc;
    this.tvImageTitle = tvImageTitle;
    this.viewBottomBg = viewBottomBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiImageRepairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiImageRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate hands back the layout root rather than parent, which bind needs. parent
    // only shapes layout params, and a true attachToParent requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_ai_image_repair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiImageRepairBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // With btnToNext and ivGif found but pagView absent, the block exits with id equal to
    // R.id.pagView, and later views are never looked up.
    missingId: {
      id = R.id.btnToNext;
      AppCompatTextView btnToNext = ViewBindings.findChildViewById(rootView, id);
      if (btnToNext == null) {
        break missingId;
      }

      id = R.id.ivGif;
      RoundCornerImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.pagView;
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.tvImageDesc;
      AppCompatTextView tvImageDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvImageDesc == null) {
        break missingId;
      }

      id = R.id.tvImageTitle;
      AppCompatTextView tvImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImageTitle == null) {
        break missingId;
      }

      id = R.id.viewBottomBg;
      // Any view type matches here, since the target type is View; only a missing id fails.
      View viewBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBg == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast requires the layout's root element to be a
      // ConstraintLayout.
      return new ItemAiImageRepairBinding((ConstraintLayout) rootView, btnToNext, ivGif, pagView,
          tvImageDesc, tvImageTitle, viewBottomBg);
    }
    // The numeric id becomes a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
