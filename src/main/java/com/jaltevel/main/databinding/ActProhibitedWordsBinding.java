/*
 * Binds the views of the act_prohibited_words layout, a ConstraintLayout root holding three text
 * buttons, an editable text field, a RecyclerView, a title bar and two result texts. inflate
 * creates the layout and passes its root to bind. bind resolves each required child by id and
 * either returns a binding whose fields are all non-null or throws, naming the first absent view.
 * Instances are built only in bind and hold final references, so the same view objects serve for
 * the life of the binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.TitleView;

public final class ActProhibitedWordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnClear;

  @NonNull
  public final AppCompatTextView btnCopy;

  @NonNull
  public final AppCompatTextView btnGo;

  /**
   * The only editable field here; its current text is read straight from this reference.
   */
  @NonNull
  public final AppCompatEditText etOriContent;

  /**
   * Bound as a bare RecyclerView; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvProhibitedClass;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final AppCompatTextView tvAfter;

  @NonNull
  public final AppCompatTextView tvAfterTips;

  @NonNull
  public final View viewStatus;

  private ActProhibitedWordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnClear, @NonNull AppCompatTextView btnCopy,
      @NonNull AppCompatTextView btnGo, @NonNull AppCompatEditText etOriContent,
      @NonNull RecyclerView rvProhibitedClass, @NonNull TitleView titleBar,
      @NonNull AppCompatTextView tvAfter, @NonNull AppCompatTextView tvAfterTips,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnCopy = btnCopy;
    this.btnGo = btnGo;
    this.etOriContent = etOriContent;
    this.rvProhibitedClass = rvProhibitedClass;
    this.titleBar = titleBar;
    this.tvAfter = tvAfter;
    this.tvAfterTips = tvAfterTips;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActProhibitedWordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the result is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActProhibitedWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because attaching happens on the
    // next lines. If attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.act_prohibited_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActProhibitedWordsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With btnGo absent, btnClear and btnCopy are found first, then id holds R.id.btnGo when the
    // break happens, and the exception message names that id.
    missingId: {
      id = R.id.btnClear;
      AppCompatTextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      AppCompatTextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnGo;
      AppCompatTextView btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.etOriContent;
      AppCompatEditText etOriContent = ViewBindings.findChildViewById(rootView, id);
      if (etOriContent == null) {
        break missingId;
      }

      id = R.id.rvProhibitedClass;
      RecyclerView rvProhibitedClass = ViewBindings.findChildViewById(rootView, id);
      if (rvProhibitedClass == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAfter;
      AppCompatTextView tvAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvAfter == null) {
        break missingId;
      }

      id = R.id.tvAfterTips;
      AppCompatTextView tvAfterTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterTips == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only here, after all lookups; a root of
      // another type passes the lookups and then throws ClassCastException.
      return new ActProhibitedWordsBinding((ConstraintLayout) rootView, btnClear, btnCopy, btnGo,
          etOriContent, rvProhibitedClass, titleBar, tvAfter, tvAfterTips, viewStatus);
    }
    // Reports the resource name rather than the integer, so the message identifies the view as it
    // appears in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
