/*
 * Binds the item_ai_photogralhy_record layout: a CardView, a cover image, three text views and a
 * plain View under a ConstraintLayout root. inflate loads the layout and passes the inflated root
 * to bind. bind resolves six children by id in a fixed order and passes them to the private
 * constructor. The first id that resolves to nothing ends the lookups with a NullPointerException
 * naming that resource, so every public field of a built binding is non-null.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

/**
 * A view binding class to simplify interacting with XML layout files.
 */
public final class ItemAiPhotogralhyRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id like the other children, so it may sit anywhere below the root, not only as a
   * direct child.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatTextView tvRight;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed only as View, so this lookup fails only when the id is absent, never because of the
   * view's class.
   */
  @NonNull
  public final View viewBottom;

  private ItemAiPhotogralhyRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView ivCover,
      @NonNull AppCompatTextView tvRight, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivCover = ivCover;
    this.tvRight = tvRight;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiPhotogralhyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiPhotogralhyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts. Attaching
    // afterwards by hand means a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_photogralhy_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiPhotogralhyRecordBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The lookup order is cardView, ivCover, tvRight, tvTime, tvTitle, viewBottom; if ivCover and
    // tvTime are both absent, only ivCover is reported.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivCover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvRight;
      AppCompatTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // All six lookups returned non-null views; the cast relies on the layout's root element
      // being a ConstraintLayout.
      return new ItemAiPhotogralhyRecordBinding((ConstraintLayout) rootView, cardView, ivCover,
          tvRight, tvTime, tvTitle, viewBottom);
    }
    // The readable resource name of the absent id goes into the exception message, so the failure
    // points at the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
