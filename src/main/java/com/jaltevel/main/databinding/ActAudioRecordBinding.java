/*
 * Maps the act_audio_record layout onto typed fields: a ConstraintLayout root plus five required
 * children, rvAudioRecord, swipeRefresh, titleBar, tvTips and viewStatus. inflate creates the
 * views and hands the root to bind. bind resolves the children in that order and builds the holder
 * only when none is missing. A missing child instead raises an exception naming its resource.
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

public final class ActAudioRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAudioRecord;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final View viewStatus;

  private ActAudioRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAudioRecord, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TitleView titleBar, @NonNull AppCompatTextView tvTips, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.rvAudioRecord = rvAudioRecord;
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
  public static ActAudioRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller gets a standalone root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAudioRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. addView below adds the root once, and only when
    // asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.act_audio_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAudioRecordBinding bind(@NonNull View rootView) {
    // Each step stores its ID here before searching, so the exception after a break reports
    // exactly the view that was absent.
    int id;
    missingId: {
      // If several views are missing, the earliest in this order is the one reported.
      id = R.id.rvAudioRecord;
      RecyclerView rvAudioRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvAudioRecord == null) {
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

      // Reached only when all five children were found; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActAudioRecordBinding((ConstraintLayout) rootView, rvAudioRecord, swipeRefresh,
          titleBar, tvTips, viewStatus);
    }
    // Example: rvAudioRecord present but swipeRefresh absent leaves id at R.id.swipeRefresh, so
    // the message ends with a package:id/swipeRefresh name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
