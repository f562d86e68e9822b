/*
 * Gives typed access to the large-video ad list item layout. inflate loads the layout without
 * attaching it, optionally adds it to a parent, and passes the root to bind. bind looks up each
 * required child by id and either builds the binding or throws. Two of those children are wrapped
 * in their own bindings (title/creative-button and icon/source), so those bindings' checks run
 * inside this bind. Every field is final and is set once in the private constructor.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class MediationListitemAdLargeVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MediationListitemAdTitleCreativeBtnLayoutBinding adTitleCreativeBtnLayout;

  @NonNull
  public final MediationListitemAdIconSourceLayoutBinding iconSourceLayout;

  /**
   * Typed as FrameLayout, so the view with this id must be a FrameLayout. Otherwise the assignment
   * in bind fails with a ClassCastException rather than reporting a missing view.
   */
  @NonNull
  public final FrameLayout ivListitemVideo;

  @NonNull
  public final TextView tvListitemAdDesc;

  private MediationListitemAdLargeVideoBinding(@NonNull FrameLayout rootView,
      @NonNull MediationListitemAdTitleCreativeBtnLayoutBinding adTitleCreativeBtnLayout,
      @NonNull MediationListitemAdIconSourceLayoutBinding iconSourceLayout,
      @NonNull FrameLayout ivListitemVideo, @NonNull TextView tvListitemAdDesc) {
    this.rootView = rootView;
    this.adTitleCreativeBtnLayout = adTitleCreativeBtnLayout;
    this.iconSourceLayout = iconSourceLayout;
    this.ivListitemVideo = ivListitemVideo;
    this.tvListitemAdDesc = tvListitemAdDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediationListitemAdLargeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container, and the caller
    // has to add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediationListitemAdLargeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here, so parent only supplies layout params. Attaching is
    // done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mediation_listitem_ad_large_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediationListitemAdLargeVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup. Breaking out of this labeled block therefore
    // leaves id holding the first missing view, in the order checked here.
    missingId: {
      id = R.id.ad_title_creative_btn_layout;
      View adTitleCreativeBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (adTitleCreativeBtnLayout == null) {
        break missingId;
      }
      // The nested bind runs its own checks immediately and can throw with a view id from inside
      // that sub-layout before the remaining views here are checked.
      MediationListitemAdTitleCreativeBtnLayoutBinding binding_adTitleCreativeBtnLayout = MediationListitemAdTitleCreativeBtnLayoutBinding.bind(adTitleCreativeBtnLayout);

      id = R.id.icon_source_layout;
      View iconSourceLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconSourceLayout == null) {
        break missingId;
      }
      MediationListitemAdIconSourceLayoutBinding binding_iconSourceLayout = MediationListitemAdIconSourceLayoutBinding.bind(iconSourceLayout);

      id = R.id.iv_listitem_video;
      FrameLayout ivListitemVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivListitemVideo == null) {
        break missingId;
      }

      id = R.id.tv_listitem_ad_desc;
      TextView tvListitemAdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvListitemAdDesc == null) {
        break missingId;
      }

      // The root is cast to FrameLayout. A layout whose root has another type fails here with
      // ClassCastException even if every child was found.
      return new MediationListitemAdLargeVideoBinding((FrameLayout) rootView,
          binding_adTitleCreativeBtnLayout, binding_iconSourceLayout, ivListitemVideo,
          tvListitemAdDesc);
    }
    // getResourceName turns the int id into its full resource name, such as
    // package:id/tv_listitem_ad_desc, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
