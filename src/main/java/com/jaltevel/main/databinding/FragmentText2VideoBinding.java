/*
 * Holds typed references to the views of the fragment_text_2_video layout, so callers reach its
 * buttons, text field, list and group without looking up ids themselves. Both inflate overloads
 * load the layout and pass its root to bind. bind finds twelve child views by id in a fixed order
 * and hands them to the private constructor, which is the only way an instance is built. If any
 * lookup fails, bind throws rather than return a partly filled object, so every public field is
 * non-null once a binding exists.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

/**
 * A view binding class to simplify interacting with XML layout files.
 */
public final class FragmentText2VideoBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, so the ViewBinding interface exposes the root with its
   * concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnClear;

  @NonNull
  public final AppCompatTextView btnCreateVideo;

  @NonNull
  public final AppCompatTextView btnSpriteText;

  @NonNull
  public final AppCompatTextView btnToVideoRecord;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final RecyclerView rvModel;

  /**
   * A ConstraintLayout Group is a helper, not a container: a visibility set on it applies to the
   * views it references.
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
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvVideoTips;

  private FragmentText2VideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnClear, @NonNull AppCompatTextView btnCreateVideo,
      @NonNull AppCompatTextView btnSpriteText, @NonNull AppCompatTextView btnToVideoRecord,
      @NonNull AppCompatEditText etContent, @NonNull RecyclerView rvModel, @NonNull Group sucGroup,
      @NonNull AppCompatTextView tvLimitNum, @NonNull AppCompatTextView tvModel,
      @NonNull AppCompatTextView tvTextNum, @NonNull AppCompatTextView tvTips,
      @NonNull AppCompatTextView tvVideoTips) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnCreateVideo = btnCreateVideo;
    this.btnSpriteText = btnSpriteText;
    this.btnToVideoRecord = btnToVideoRecord;
    this.etContent = etContent;
    this.rvModel = rvModel;
    this.sucGroup = sucGroup;
    this.tvLimitNum = tvLimitNum;
    this.tvModel = tvModel;
    this.tvTextNum = tvTextNum;
    this.tvTips = tvTips;
    this.tvVideoTips = tvVideoTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentText2VideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes get no parent to build layout params
    // from; use the three-argument form when the view will live inside a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentText2VideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than parent,
    // which bind needs for its cast and lookups. parent is still passed so the root gets layout
    // params that suit it.
    View root = inflater.inflate(R.layout.fragment_text_2_video, parent, false);
    // Attaching is done by hand after inflating, so a true flag needs a non-null parent, because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentText2VideoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A failed check jumps straight past the constructor call with id still set; for example, if
    // btnClear and btnCreateVideo are found but btnSpriteText is not, id holds R.id.btnSpriteText
    // at the exit.
    missingId: {
      id = R.id.btnClear;
      // findChildViewById searches the views below the root, not the root itself, and returns null
      // when nothing matches.
      AppCompatTextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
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
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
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

      id = R.id.tvTips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvVideoTips;
      AppCompatTextView tvVideoTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTips == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the cast requires the layout's
      // root element to be a ConstraintLayout.
      return new FragmentText2VideoBinding((ConstraintLayout) rootView, btnClear, btnCreateVideo,
          btnSpriteText, btnToVideoRecord, etContent, rvModel, sucGroup, tvLimitNum, tvModel,
          tvTextNum, tvTips, tvVideoTips);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported, since the checks stop there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
