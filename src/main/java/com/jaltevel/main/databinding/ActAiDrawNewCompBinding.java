/*
 * Binds the act_ai_draw_new_comp layout, a LinearLayout root, to seven typed fields: a ScrollView,
 * an ImageView, a Button, two LinearLayouts bound by their *_btn IDs, a status TextView and a
 * TitleView. inflate builds the tree and hands it to bind, which either finds all seven views or
 * throws naming the first missing one.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.TitleView;

public final class ActAiDrawNewCompBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView drawCompL;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button reGenPicBtn;

  /**
   * saveBtn and shareBtn are LinearLayouts, not Buttons, so any click listener attaches to the
   * container itself and Button-only methods are unavailable.
   */
  @NonNull
  public final LinearLayout saveBtn;

  @NonNull
  public final LinearLayout shareBtn;

  @NonNull
  public final TextView tipsStatus;

  @NonNull
  public final TitleView title;

  /**
   * Only bind calls this, with every argument already checked non-null.
   */
  private ActAiDrawNewCompBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView drawCompL, @NonNull ImageView imageView,
      @NonNull Button reGenPicBtn, @NonNull LinearLayout saveBtn, @NonNull LinearLayout shareBtn,
      @NonNull TextView tipsStatus, @NonNull TitleView title) {
    this.rootView = rootView;
    this.drawCompL = drawCompL;
    this.imageView = imageView;
    this.reGenPicBtn = reGenPicBtn;
    this.saveBtn = saveBtn;
    this.shareBtn = shareBtn;
    this.tipsStatus = tipsStatus;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAiDrawNewCompBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAiDrawNewCompBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind sees the layout root; when attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.act_ai_draw_new_comp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAiDrawNewCompBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw can name the one that returned null.
    int id;
    missingId: {
      id = R.id.draw_comp_l;
      ScrollView drawCompL = ViewBindings.findChildViewById(rootView, id);
      if (drawCompL == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.re_gen_pic_btn;
      Button reGenPicBtn = ViewBindings.findChildViewById(rootView, id);
      if (reGenPicBtn == null) {
        break missingId;
      }

      // Example: if save_btn is absent, draw_comp_l, image_view and re_gen_pic_btn are found, id
      // ends at R.id.save_btn, and share_btn, tips_status and title are never searched.
      id = R.id.save_btn;
      LinearLayout saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.share_btn;
      LinearLayout shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.tips_status;
      TextView tipsStatus = ViewBindings.findChildViewById(rootView, id);
      if (tipsStatus == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind receives something other than a
      // LinearLayout.
      return new ActAiDrawNewCompBinding((LinearLayout) rootView, drawCompL, imageView, reGenPicBtn,
          saveBtn, shareBtn, tipsStatus, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
