/*
 * Binds the home_head_view layout: seven CheckBoxes, an ImageView and an inner LinearLayout found
 * below a LinearLayout root. inflate loads the layout and passes its root to bind. bind checks
 * nine child ids in order and throws on the first one missing, so a finished binding never holds a
 * null field. The root is exposed twice, once through getRoot and once as the public field
 * headViewL.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

/**
 * A view binding class to simplify interacting with XML layout files.
 */
public final class HomeHeadViewBinding implements ViewBinding {
  /**
   * Same object as headViewL; getRoot returns it with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox btnFive;

  @NonNull
  public final CheckBox btnFour;

  @NonNull
  public final CheckBox btnOne;

  @NonNull
  public final CheckBox btnSeven;

  @NonNull
  public final CheckBox btnSix;

  @NonNull
  public final CheckBox btnThree;

  @NonNull
  public final CheckBox btnTwo;

  @NonNull
  public final ImageView headIcon;

  @NonNull
  public final LinearLayout headView;

  /**
   * Not looked up by id, because findChildViewById searches only below the root. bind sets this to
   * the root itself, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout headViewL;

  private HomeHeadViewBinding(@NonNull LinearLayout rootView, @NonNull CheckBox btnFive,
      @NonNull CheckBox btnFour, @NonNull CheckBox btnOne, @NonNull CheckBox btnSeven,
      @NonNull CheckBox btnSix, @NonNull CheckBox btnThree, @NonNull CheckBox btnTwo,
      @NonNull ImageView headIcon, @NonNull LinearLayout headView,
      @NonNull LinearLayout headViewL) {
    this.rootView = rootView;
    this.btnFive = btnFive;
    this.btnFour = btnFour;
    this.btnOne = btnOne;
    this.btnSeven = btnSeven;
    this.btnSix = btnSix;
    this.btnThree = btnThree;
    this.btnTwo = btnTwo;
    this.headIcon = headIcon;
    this.headView = headView;
    this.headViewL = headViewL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, which bind casts to
    // LinearLayout. A true attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.home_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeadViewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The CheckBoxes are checked in the order five, four, one, seven, six, three, two; if btn_one
    // alone is absent, the error names btn_one even though later ids were never tried.
    missingId: {
      id = R.id.btn_five;
      CheckBox btnFive = ViewBindings.findChildViewById(rootView, id);
      if (btnFive == null) {
        break missingId;
      }

      id = R.id.btn_four;
      CheckBox btnFour = ViewBindings.findChildViewById(rootView, id);
      if (btnFour == null) {
        break missingId;
      }

      id = R.id.btn_one;
      CheckBox btnOne = ViewBindings.findChildViewById(rootView, id);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.btn_seven;
      CheckBox btnSeven = ViewBindings.findChildViewById(rootView, id);
      if (btnSeven == null) {
        break missingId;
      }

      id = R.id.btn_six;
      CheckBox btnSix = ViewBindings.findChildViewById(rootView, id);
      if (btnSix == null) {
        break missingId;
      }

      id = R.id.btn_three;
      CheckBox btnThree = ViewBindings.findChildViewById(rootView, id);
      if (btnThree == null) {
        break missingId;
      }

      id = R.id.btn_two;
      CheckBox btnTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnTwo == null) {
        break missingId;
      }

      id = R.id.head_icon;
      ImageView headIcon = ViewBindings.findChildViewById(rootView, id);
      if (headIcon == null) {
        break missingId;
      }

      id = R.id.head_view;
      LinearLayout headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      // The root needs no lookup or null check: it was passed in non-null, and the cast requires
      // the layout's root element to be a LinearLayout.
      LinearLayout headViewL = (LinearLayout) rootView;
      return new HomeHeadViewBinding((LinearLayout) rootView, btnFive, btnFour, btnOne, btnSeven,
          btnSix, btnThree, btnTwo, headIcon, headView, headViewL);
    }
    // getResourceName gives the readable name of the first absent id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
