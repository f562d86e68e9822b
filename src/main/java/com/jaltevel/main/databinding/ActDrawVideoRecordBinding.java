/*
 * Exposes the act_draw_video_record layout's children as typed final fields on a ConstraintLayout
 * root. The single-argument inflate delegates to the three-argument one, which inflates the tree,
 * optionally attaches it, and calls bind. bind resolves five required children in order and throws
 * on the first one absent. Only after all five are found does it cast the root and build the
 * instance.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.TitleView;

public final class ActDrawVideoRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvVideoRecord;

  /**
   * Looked up independently of rvVideoRecord; bind does not check how the two views are nested.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TitleView titleBar;

  /**
   * The AppCompatTextView type is enforced by the cast in bind, so a plain TextView with this id
   * would throw ClassCastException there.
   */
  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final View viewStatus;

  private ActDrawVideoRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvVideoRecord, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TitleView titleBar, @NonNull AppCompatTextView tvTips, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.rvVideoRecord = rvVideoRecord;
    this.swipeRefresh = swipeRefresh;
    this.titleBar = titleBar;
    this.tvTips = tvTips;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDrawVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root gets no parent layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDrawVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; when attachToParent is true, the parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.act_draw_video_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDrawVideoRecordBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Example: if rvVideoRecord, swipeRefresh and titleBar are found but tvTips is not, id is
    // R.id.tvTips at the break, and viewStatus is skipped.
    missingId: {
      id = R.id.rvVideoRecord;
      RecyclerView rvVideoRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoRecord == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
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

      // Runs only after all five children are present; a root of another type throws
      // ClassCastException at this cast.
      return new ActDrawVideoRecordBinding((ConstraintLayout) rootView, rvVideoRecord, swipeRefresh,
          titleBar, tvTips, viewStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The reported name always belongs to the first missing child in lookup order, even if later
    // ones are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
