/*
 * Gives typed access to the small-picture ad list item layout, whose root is a FrameLayout. The
 * two inflate overloads both end in bind, which finds seven required children in a fixed order.
 * The title/creative-button child is wrapped in its own binding, while the icon, source text,
 * image, description and dislike views are held directly. If any lookup returns null, the method
 * stops at the first miss and throws NullPointerException naming that id's resource. Fields are
 * final and set only by the private constructor.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

/**
 * 小图图片
 */
public final class MediationListitemAdSmallPicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Must be a RelativeLayout in the layout. The generic lookup result is cast on assignment, so a
   * different view type raises ClassCastException.
   */
  @NonNull
  public final RelativeLayout adContentPanel;

  @NonNull
  public final MediationListitemAdTitleCreativeBtnLayoutBinding adTitleCreativeBtnLayout;

  /**
   * The dislike image is held as a plain ImageView, and no listener is attached here.
   */
  @NonNull
  public final ImageView ivListitemDislike;

  @NonNull
  public final ImageView ivListitemIcon;

  @NonNull
  public final ImageView ivListitemImage;

  @NonNull
  public final TextView tvListitemAdDesc;

  @NonNull
  public final TextView tvListitemAdSource;

  private MediationListitemAdSmallPicBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout adContentPanel,
      @NonNull MediationListitemAdTitleCreativeBtnLayoutBinding adTitleCreativeBtnLayout,
      @NonNull ImageView ivListitemDislike, @NonNull ImageView ivListitemIcon,
      @NonNull ImageView ivListitemImage, @NonNull TextView tvListitemAdDesc,
      @NonNull TextView tvListitemAdSource) {
    this.rootView = rootView;
    this.adContentPanel = adContentPanel;
    this.adTitleCreativeBtnLayout = adTitleCreativeBtnLayout;
    this.ivListitemDislike = ivListitemDislike;
    this.ivListitemIcon = ivListitemIcon;
    this.ivListitemImage = ivListitemImage;
    this.tvListitemAdDesc = tvListitemAdDesc;
    this.tvListitemAdSource = tvListitemAdSource;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediationListitemAdSmallPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the caller must add
    // getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediationListitemAdSmallPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that parent only shapes layout params. An attach request
    // is handled by the addView below.
    View root = inflater.inflate(R.layout.mediation_listitem_ad_small_pic, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediationListitemAdSmallPicBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching. A break therefore reports the first absent view in
    // this order: content panel, title layout, dislike, icon, image, description, source.
    missingId: {
      id = R.id.ad_contentPanel;
      RelativeLayout adContentPanel = ViewBindings.findChildViewById(rootView, id);
      if (adContentPanel == null) {
        break missingId;
      }

      id = R.id.ad_title_creative_btn_layout;
      View adTitleCreativeBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (adTitleCreativeBtnLayout == null) {
        break missingId;
      }
      // Wrapping happens as soon as the view is found. A missing view inside the title sub-layout
      // throws from that nested bind, so the dislike, icon, image and text lookups below never
      // run.
      MediationListitemAdTitleCreativeBtnLayoutBinding binding_adTitleCreativeBtnLayout = MediationListitemAdTitleCreativeBtnLayoutBinding.bind(adTitleCreativeBtnLayout);

      id = R.id.iv_listitem_dislike;
      ImageView ivListitemDislike = ViewBindings.findChildViewById(rootView, id);
      if (ivListitemDislike == null) {
        break missingId;
      }

      id = R.id.iv_listitem_icon;
      ImageView ivListitemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivListitemIcon == null) {
        break missingId;
      }

      id = R.id.iv_listitem_image;
      ImageView ivListitemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivListitemImage == null) {
        break missingId;
      }

      id = R.id.tv_listitem_ad_desc;
      TextView tvListitemAdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvListitemAdDesc == null) {
        break missingId;
      }

      id = R.id.tv_listitem_ad_source;
      TextView tvListitemAdSource = ViewBindings.findChildViewById(rootView, id);
      if (tvListitemAdSource == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all children are found. A root of another type
      // throws ClassCastException here.
      return new MediationListitemAdSmallPicBinding((FrameLayout) rootView, adContentPanel,
          binding_adTitleCreativeBtnLayout, ivListitemDislike, ivListitemIcon, ivListitemImage,
          tvListitemAdDesc, tvListitemAdSource);
    }
    // Reached only via break, so id is always the one that failed. getResourceName yields a name
    // like package:id/iv_listitem_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
