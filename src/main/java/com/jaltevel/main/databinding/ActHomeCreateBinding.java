/*
 * Binds the act_home_create layout to fourteen typed, non-null fields: text views, an edit field,
 * two ConstraintLayout Groups, a tag flow layout, a RecyclerView subclass and a title view. Both
 * inflate methods end in bind, which can also wrap a root inflated elsewhere. bind resolves the
 * ids in a fixed order and builds the binding only when all fourteen are present; otherwise it
 * throws with the resource name of the first id missing. The fields are final, so a binding keeps
 * pointing at one inflated view tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.FixHSRecyclerView;
import com.jaltevel.main.view.TitleView;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActHomeCreateBinding implements ViewBinding {
  /**
   * getRoot returns this. The cast in bind requires the layout's top element to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCopy;

  @NonNull
  public final AppCompatTextView btnCreate;

  @NonNull
  public final AppCompatEditText etContent;

  /**
   * A ConstraintLayout Group applies its own visibility to the views it references, so changing
   * this one view's visibility shows or hides that whole set together.
   */
  @NonNull
  public final Group groupResult;

  @NonNull
  public final Group groupTag;

  @NonNull
  public final FixHSRecyclerView rvSample;

  @NonNull
  public final TagFlowLayout tagLayout;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvResult;

  @NonNull
  public final AppCompatTextView tvResultTips;

  @NonNull
  public final AppCompatTextView tvSample;

  @NonNull
  public final AppCompatTextView tvTheme;

  @NonNull
  public final View viewStatus;

  /**
   * Private; bind is the only caller and passes each view only after its null check.
   */
  private ActHomeCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCopy, @NonNull AppCompatTextView btnCreate,
      @NonNull AppCompatEditText etContent, @NonNull Group groupResult, @NonNull Group groupTag,
      @NonNull FixHSRecyclerView rvSample, @NonNull TagFlowLayout tagLayout,
      @NonNull TitleView titleBar, @NonNull AppCompatTextView tvLabel,
      @NonNull AppCompatTextView tvResult, @NonNull AppCompatTextView tvResultTips,
      @NonNull AppCompatTextView tvSample, @NonNull AppCompatTextView tvTheme,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnCreate = btnCreate;
    this.etContent = etContent;
    this.groupResult = groupResult;
    this.groupTag = groupTag;
    this.rvSample = rvSample;
    this.tagLayout = tagLayout;
    this.titleBar = titleBar;
    this.tvLabel = tvLabel;
    this.tvResult = tvResult;
    this.tvResultTips = tvResultTips;
    this.tvSample = tvSample;
    this.tvTheme = tvTheme;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHomeCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller must place getRoot() in a container or window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHomeCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout root rather than the
    // parent, while a non-null parent still supplies layout params. Attaching is handled by
    // addView below.
    View root = inflater.inflate(R.layout.act_home_create, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHomeCreateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any check jumps past the return to the throw, with id left at the id that
    // failed. The order of lookups fixes which absent view is named.
    missingId: {
      id = R.id.btnCopy;
      AppCompatTextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnCreate;
      AppCompatTextView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.etContent;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.groupResult;
      // Typed lookups throw ClassCastException on a class mismatch, so a view under groupResult
      // that is not a Group fails here rather than returning null.
      Group groupResult = ViewBindings.findChildViewById(rootView, id);
      if (groupResult == null) {
        break missingId;
      }

      id = R.id.groupTag;
      Group groupTag = ViewBindings.findChildViewById(rootView, id);
      if (groupTag == null) {
        break missingId;
      }

      id = R.id.rvSample;
      FixHSRecyclerView rvSample = ViewBindings.findChildViewById(rootView, id);
      if (rvSample == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      TagFlowLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvResult;
      AppCompatTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvResultTips;
      AppCompatTextView tvResultTips = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTips == null) {
        break missingId;
      }

      id = R.id.tvSample;
      AppCompatTextView tvSample = ViewBindings.findChildViewById(rootView, id);
      if (tvSample == null) {
        break missingId;
      }

      id = R.id.tvTheme;
      AppCompatTextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; a root that is not a ConstraintLayout
      // fails this cast.
      return new ActHomeCreateBinding((ConstraintLayout) rootView, btnCopy, btnCreate, etContent,
          groupResult, groupTag, rvSample, tagLayout, titleBar, tvLabel, tvResult, tvResultTips,
          tvSample, tvTheme, viewStatus);
    }
    // For instance, if groupTag is missing, the loop breaks with id equal to R.id.groupTag and the
    // message ends with ":id/groupTag", since getResourceName returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
