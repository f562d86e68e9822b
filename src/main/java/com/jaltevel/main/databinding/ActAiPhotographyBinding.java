/*
 * Maps the act_ai_photography layout onto typed view fields. inflate creates the views from that
 * layout, and bind then fetches eight required children by ID. It gives each child a final field
 * in a holder whose root is a ConstraintLayout. The lookup order is barrier, btnCreate, ivOri,
 * rvStyle, titleBar, tvStyle, tvTips, viewStatus. The first child that cannot be found stops the
 * binding with an exception, so a returned holder never has an empty field.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.TitleView;

public final class ActAiPhotographyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatTextView btnCreate;

  @NonNull
  public final AppCompatImageView ivOri;

  @NonNull
  public final RecyclerView rvStyle;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final AppCompatTextView tvStyle;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final View viewStatus;

  private ActAiPhotographyBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull AppCompatTextView btnCreate, @NonNull AppCompatImageView ivOri,
      @NonNull RecyclerView rvStyle, @NonNull TitleView titleBar,
      @NonNull AppCompatTextView tvStyle, @NonNull AppCompatTextView tvTips,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnCreate = btnCreate;
    this.ivOri = ivOri;
    this.rvStyle = rvStyle;
    this.titleBar = titleBar;
    this.tvStyle = tvStyle;
    this.tvTips = tvTips;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAiPhotographyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAiPhotographyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps control of attachment here. parent still decides the
    // root's layout parameters when it is non-null. attachToParent true requires a non-null
    // parent, otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.act_ai_photography, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAiPhotographyBinding bind(@NonNull View rootView) {
    // The labeled block below gives one exit path for all eight failures: each check breaks out,
    // and id tells which check failed.
    int id;
    missingId: {
      // The lookups run in this order. If several views are missing, only the earliest one in this
      // list appears in the exception.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnCreate;
      AppCompatTextView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.ivOri;
      AppCompatImageView ivOri = ViewBindings.findChildViewById(rootView, id);
      if (ivOri == null) {
        break missingId;
      }

      id = R.id.rvStyle;
      RecyclerView rvStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvStyle == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvStyle;
      AppCompatTextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      id = R.id.tvTips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views. The cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActAiPhotographyBinding((ConstraintLayout) rootView, barrier, btnCreate, ivOri,
          rvStyle, titleBar, tvStyle, tvTips, viewStatus);
    }
    // Example: with barrier through rvStyle present but titleBar absent, id is R.id.titleBar and
    // the thrown message ends in a name of the form package:id/titleBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
