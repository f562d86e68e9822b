/*
 * Binds the act_ai_photography_record layout, whose root is a ConstraintLayout, to five typed
 * child references. One of these is a SwipeRefreshLayout. inflate produces the tree and defers to
 * bind, which looks up rvVideoRecord, swipeRefresh, titleBar, tvTips and viewStatus in that order.
 * It either returns a fully populated holder or throws, naming the first absent ID.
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

public final class ActAiPhotographyRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvVideoRecord;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final View viewStatus;

  private ActAiPhotographyRecordBinding(@NonNull ConstraintLayout rootView,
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
  public static ActAiPhotographyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; nothing is attached and no parent layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAiPhotographyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching is done only by the explicit addView. A
    // true attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.act_ai_photography_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAiPhotographyRecordBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup so that, after a break, it still holds the ID that failed.
    int id;
    missingId: {
      id = R.id.rvVideoRecord;
      RecyclerView rvVideoRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoRecord == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      // swipeRefresh is resolved by ID like the other children. Any nesting of rvVideoRecord
      // inside it comes from the layout file, not from this code.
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

      // Every child is non-null here. A root that is not a ConstraintLayout makes this cast throw
      // ClassCastException.
      return new ActAiPhotographyRecordBinding((ConstraintLayout) rootView, rvVideoRecord,
          swipeRefresh, titleBar, tvTips, viewStatus);
    }
    // Example: if rvVideoRecord and swipeRefresh exist but titleBar does not, id is R.id.titleBar.
    // getResourceName yields a package:id/titleBar string, and a NullPointerException carrying it
    // is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
