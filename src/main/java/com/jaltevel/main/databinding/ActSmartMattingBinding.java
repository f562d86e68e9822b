/*
 * Exposes the act_smart_matting layout as typed fields: two text buttons, an image, a scroll
 * container, a title bar, three option texts and two plain views. inflate creates the tree and
 * calls bind. bind looks up ten ids in order and builds the instance only if every lookup
 * succeeds. When one fails, it throws with the resource name of that id. Instances keep only the
 * references fixed at construction.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.TitleView;

public final class ActSmartMattingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnChooseImg;

  @NonNull
  public final TextView btnSaveImage;

  @NonNull
  public final ImageView ivImage;

  /**
   * A NestedScrollView looked up by id under the root. Any of the other views may sit inside it,
   * since the search covers the whole tree below rootView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final AppCompatTextView tvHuman;

  @NonNull
  public final AppCompatTextView tvNormal;

  @NonNull
  public final AppCompatTextView tvProducts;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewStatus;

  /**
   * Only bind calls this, after all ten views were found, so each public field is non-null for the
   * life of the binding.
   */
  private ActSmartMattingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnChooseImg, @NonNull TextView btnSaveImage, @NonNull ImageView ivImage,
      @NonNull NestedScrollView scrollView, @NonNull TitleView titleBar,
      @NonNull AppCompatTextView tvHuman, @NonNull AppCompatTextView tvNormal,
      @NonNull AppCompatTextView tvProducts, @NonNull View viewBottom, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.btnChooseImg = btnChooseImg;
    this.btnSaveImage = btnSaveImage;
    this.ivImage = ivImage;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tvHuman = tvHuman;
    this.tvNormal = tvNormal;
    this.tvProducts = tvProducts;
    this.viewBottom = viewBottom;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSmartMattingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params for the root and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSmartMattingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater, but the root is attached only by the explicit addView.
    // attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.act_smart_matting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSmartMattingBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each step records its id and then searches. A null result jumps past the return to the
    // failure path with that id still set.
    missingId: {
      id = R.id.btnChooseImg;
      TextView btnChooseImg = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseImg == null) {
        break missingId;
      }

      id = R.id.btnSaveImage;
      TextView btnSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveImage == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Lookups are by id, not position, so the scroll view's place in the hierarchy does not
      // affect whether it is found.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvHuman;
      AppCompatTextView tvHuman = ViewBindings.findChildViewById(rootView, id);
      if (tvHuman == null) {
        break missingId;
      }

      id = R.id.tvNormal;
      AppCompatTextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tvProducts;
      AppCompatTextView tvProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvProducts == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; otherwise this cast throws after all ten
      // children were already found.
      return new ActSmartMattingBinding((ConstraintLayout) rootView, btnChooseImg, btnSaveImage,
          ivImage, scrollView, titleBar, tvHuman, tvNormal, tvProducts, viewBottom, viewStatus);
    }
    // Only a break gets here. With ivImage and tvNormal both missing, the message names ivImage,
    // because it comes first and the search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
