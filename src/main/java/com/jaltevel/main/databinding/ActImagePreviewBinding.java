/*
 * Binds the act_image_preview layout's four required children, a save button, a title view, a
 * status view and a ViewPager2, to typed, non-null fields. Both inflate methods end in bind, which
 * looks up each id in order and either returns the complete binding or throws, naming the first id
 * it could not find.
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

public final class ActImagePreviewBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout must use one as its outermost element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnSaveImage;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final View viewStatus;

  @NonNull
  public final ViewPager2 viewpager2;

  /**
   * Private; bind calls it only after all four views were found.
   */
  private ActImagePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnSaveImage, @NonNull TitleView titleBar,
      @NonNull View viewStatus, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.btnSaveImage = btnSaveImage;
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
  public static ActImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Does not attach here, so the returned view is the layout root; the caller's parent, if any,
    // only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.act_image_preview, parent, false);
    // A true attachToParent with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActImagePreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed check breaks to the throw with id still naming that lookup, so the first missing
    // view in this order is the one reported.
    missingId: {
      id = R.id.btnSaveImage;
      AppCompatTextView btnSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveImage == null) {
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

      // Reached only when all four lookups succeed; a non-ConstraintLayout root fails this cast.
      return new ActImagePreviewBinding((ConstraintLayout) rootView, btnSaveImage, titleBar,
          viewStatus, viewpager2);
    }
    // A layout without viewpager2 yields a message ending in ":id/viewpager2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
