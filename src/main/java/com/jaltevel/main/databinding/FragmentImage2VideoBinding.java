/*
 * Binds the fragment_image_2_video layout to final, typed references for its thirteen named views,
 * including an editable text field, an image view, a list and a ConstraintLayout Group. The
 * inflate overloads build the tree and delegate to bind. bind checks each ID in declaration order
 * and constructs the binding only after every view is found; otherwise it throws a
 * NullPointerException naming the first missing ID. Nothing here sets text, listeners, adapters or
 * visibility, so all behaviour is added by whoever holds the binding.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class FragmentImage2VideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The btn fields are AppCompatTextView rather than Button, so they have no button behaviour of
   * their own here. Clicks need a listener set by the caller.
   */
  @NonNull
  public final AppCompatTextView btnClear;

  @NonNull
  public final AppCompatTextView btnClearImg;

  @NonNull
  public final AppCompatTextView btnCreateVideo;

  @NonNull
  public final AppCompatTextView btnSpriteText;

  @NonNull
  public final AppCompatTextView btnToVideoRecord;

  /**
   * The only editable view in this binding. Reading or watching its input is left to the caller.
   */
  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatImageView ivOriImage;

  /**
   * No adapter or layout manager is set here, so the list stays empty until the caller supplies
   * them.
   */
  @NonNull
  public final RecyclerView rvModel;

  /**
   * A Group applies its visibility to every view it references. Change the group, not its members,
   * since the group overrides member visibility at the next layout pass.
   */
  @NonNull
  public final Group sucGroup;

  @NonNull
  public final AppCompatTextView tvLimitNum;

  @NonNull
  public final AppCompatTextView tvModel;

  @NonNull
  public final AppCompatTextView tvTextNum;

  @NonNull
  public final AppCompatTextView tvVideoTips;

  /**
   * Called only by bind, with every view already checked non-null and in the same order as the
   * fields.
   */
  private FragmentImage2VideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnClear, @NonNull AppCompatTextView btnClearImg,
      @NonNull AppCompatTextView btnCreateVideo, @NonNull AppCompatTextView btnSpriteText,
      @NonNull AppCompatTextView btnToVideoRecord, @NonNull AppCompatEditText etContent,
      @NonNull AppCompatImageView ivOriImage, @NonNull RecyclerView rvModel,
      @NonNull Group sucGroup, @NonNull AppCompatTextView tvLimitNum,
      @NonNull AppCompatTextView tvModel, @NonNull AppCompatTextView tvTextNum,
      @NonNull AppCompatTextView tvVideoTips) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnClearImg = btnClearImg;
    this.btnCreateVideo = btnCreateVideo;
    this.btnSpriteText = btnSpriteText;
    this.btnToVideoRecord = btnToVideoRecord;
    this.etContent = etContent;
    this.ivOriImage = ivOriImage;
    this.rvModel = rvModel;
    this.sucGroup = sucGroup;
    this.tvLimitNum = tvLimitNum;
    this.tvModel = tvModel;
    this.tvTextNum = tvTextNum;
    this.tvVideoTips = tvVideoTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImage2VideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater with attachToRoot false, so it only provides the root's
   * LayoutParams. When attachToParent is true, parent must be non-null, because addView is called
   * on it directly.
   */
  @NonNull
  public static FragmentImage2VideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_image_2_video, parent, false);
    if (attachToParent) {
      // The root is added before bind runs. If a lookup then fails, the root stays attached to
      // parent even though no binding is returned.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImage2VideoBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, if btnClear, btnClearImg and btnCreateVideo
    // are found but btnSpriteText is not, the break leaves id at R.id.btnSpriteText, and that name
    // appears in the exception.
    missingId: {
      id = R.id.btnClear;
      AppCompatTextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnClearImg;
      AppCompatTextView btnClearImg = ViewBindings.findChildViewById(rootView, id);
      if (btnClearImg == null) {
        break missingId;
      }

      id = R.id.btnCreateVideo;
      AppCompatTextView btnCreateVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateVideo == null) {
        break missingId;
      }

      id = R.id.btnSpriteText;
      AppCompatTextView btnSpriteText = ViewBindings.findChildViewById(rootView, id);
      if (btnSpriteText == null) {
        break missingId;
      }

      id = R.id.btnToVideoRecord;
      AppCompatTextView btnToVideoRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnToVideoRecord == null) {
        break missingId;
      }

      id = R.id.etContent;
      // The declared type AppCompatEditText fixes the cast. The element with this ID must be that
      // class or a subclass, or the assignment throws ClassCastException.
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivOriImage;
      AppCompatImageView ivOriImage = ViewBindings.findChildViewById(rootView, id);
      if (ivOriImage == null) {
        break missingId;
      }

      id = R.id.rvModel;
      RecyclerView rvModel = ViewBindings.findChildViewById(rootView, id);
      if (rvModel == null) {
        break missingId;
      }

      id = R.id.sucGroup;
      Group sucGroup = ViewBindings.findChildViewById(rootView, id);
      if (sucGroup == null) {
        break missingId;
      }

      id = R.id.tvLimitNum;
      AppCompatTextView tvLimitNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitNum == null) {
        break missingId;
      }

      id = R.id.tvModel;
      AppCompatTextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tvTextNum;
      AppCompatTextView tvTextNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNum == null) {
        break missingId;
      }

      id = R.id.tvVideoTips;
      AppCompatTextView tvVideoTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTips == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The root cast throws ClassCastException
      // if the layout's top element is not a ConstraintLayout.
      return new FragmentImage2VideoBinding((ConstraintLayout) rootView, btnClear, btnClearImg,
          btnCreateVideo, btnSpriteText, btnToVideoRecord, etContent, ivOriImage, rvModel, sucGroup,
          tvLimitNum, tvModel, tvTextNum, tvVideoTips);
    }
    // getResourceName turns the numeric id into its package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
