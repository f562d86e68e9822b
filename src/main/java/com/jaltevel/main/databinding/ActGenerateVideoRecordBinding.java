/*
 * Binds the act_generate_video_record layout, whose root must be a ConstraintLayout, to five typed
 * view fields. Both inflate overloads funnel into bind, which resolves rvVideoRecord,
 * swipeRefresh, titleBar, tvTips and viewStatus in that order and throws on the first one it
 * cannot find.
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

public final class ActGenerateVideoRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvVideoRecord;

  /**
   * Held as SwipeRefreshLayout, so callers can drive its refresh indicator and listener directly
   * without casting.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final View viewStatus;

  private ActGenerateVideoRecordBinding(@NonNull ConstraintLayout rootView,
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
  public static ActGenerateVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false; the returned root is detached and
    // can be placed by the caller afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGenerateVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand keeps root pointing at the inflated layout,
    // because inflate would return the parent instead if it attached.
    View root = inflater.inflate(R.layout.act_generate_video_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGenerateVideoRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource ID can be reported.
    int id;
    // Each found view is stored in a local that lives only inside this block, so the constructor
    // below runs only when all five lookups returned non-null.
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

      return new ActGenerateVideoRecordBinding((ConstraintLayout) rootView, rvVideoRecord,
          swipeRefresh, titleBar, tvTips, viewStatus);
    }
    // id still holds the last ID assigned before the break, which is exactly the one whose lookup
    // came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
