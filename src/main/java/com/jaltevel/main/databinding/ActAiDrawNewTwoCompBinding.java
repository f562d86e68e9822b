/*
 * Binds the act_ai_draw_new_two_comp layout, whose root is a RelativeLayout, to seven typed
 * fields. inflate builds the view tree and hands its root to bind, which looks up each id in order
 * and then builds the binding. The first id not found stops the lookups and is reported by name in
 * a NullPointerException, so every field on a returned binding is non-null.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.TitleView;

public final class ActAiDrawNewTwoCompBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final Button reGenPicBtn;

  /**
   * saveBtn and shareBtn are LinearLayout containers, not Button, so only View and ViewGroup
   * members apply without a cast.
   */
  @NonNull
  public final LinearLayout saveBtn;

  @NonNull
  public final LinearLayout shareBtn;

  @NonNull
  public final TitleView title;

  @NonNull
  public final View viewStatus;

  private ActAiDrawNewTwoCompBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLl, @NonNull RecyclerView listView, @NonNull Button reGenPicBtn,
      @NonNull LinearLayout saveBtn, @NonNull LinearLayout shareBtn, @NonNull TitleView title,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.bottomLl = bottomLl;
    this.listView = listView;
    this.reGenPicBtn = reGenPicBtn;
    this.saveBtn = saveBtn;
    this.shareBtn = shareBtn;
    this.title = title;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAiDrawNewTwoCompBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAiDrawNewTwoCompBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching LayoutParams; attaching is left to
    // the check below. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.act_ai_draw_new_two_comp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAiDrawNewTwoCompBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // On a missing view, the block is left with id still set to it. For example, if list_view is
    // absent, id is R.id.list_view and re_gen_pic_btn and the later ids are never looked up.
    missingId: {
      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.re_gen_pic_btn;
      Button reGenPicBtn = ViewBindings.findChildViewById(rootView, id);
      if (reGenPicBtn == null) {
        break missingId;
      }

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

      // title and viewStatus use the same app-wide id constants as other layouts; the lookup is
      // limited to the views below rootView.
      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The RelativeLayout cast comes only after all seven lookups, so a root of another type
      // throws ClassCastException here.
      return new ActAiDrawNewTwoCompBinding((RelativeLayout) rootView, bottomLl, listView,
          reGenPicBtn, saveBtn, shareBtn, title, viewStatus);
    }
    // The message carries the full resource name of the missing id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
