/*
 * Binds the act_video_style_record layout, whose five required children include a RecyclerView and
 * a SwipeRefreshLayout. Both inflate overloads end in bind, which resolves the children by id and
 * throws on the first one that is absent. The result exposes the children as final fields and the
 * root through getRoot.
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

@SuppressWarnings("unused")
public final class ActVideoStyleRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvVideoRecord;

  /**
   * Held as a separate field from rvVideoRecord, which is looked up on its own even if it sits
   * inside this layout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final View viewStatus;

  private ActVideoStyleRecordBinding(@NonNull ConstraintLayout rootView,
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
  public static ActVideoStyleRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVideoStyleRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the root, and attaching is left to the conditional
    // addView.
    View root = inflater.inflate(R.layout.act_video_style_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActVideoStyleRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // findChildViewById searches descendants at any depth, so rvVideoRecord is found even if it is
    // nested inside swipeRefresh; the order below only decides which missing id is reported first.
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

      // All five children are non-null here; the cast requires the root to be a ConstraintLayout.
      return new ActVideoStyleRecordBinding((ConstraintLayout) rootView, rvVideoRecord,
          swipeRefresh, titleBar, tvTips, viewStatus);
    }
    // If tvTips is absent, the three lookups before it succeed, id equals R.id.tvTips, and the
    // message carries that resource name while viewStatus goes unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
