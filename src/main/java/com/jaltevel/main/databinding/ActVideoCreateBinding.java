/*
 * Gives typed access to the act_video_create layout: an AppCompatTextView, a RecyclerView, a
 * TitleView and a plain View. inflate builds the views and bind checks each required id in turn.
 * If all four views resolve, bind returns a holder with public final fields; if any is missing, it
 * throws a NullPointerException naming the first absent id. The RecyclerView is only referenced,
 * and no adapter or layout manager is set here.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.TitleView;

public final class ActVideoCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCreateSame;

  @NonNull
  public final RecyclerView rvVideo;

  /**
   * Despite its tv prefix this field is a TitleView, and the lookup casts to that type.
   */
  @NonNull
  public final TitleView tvTitle;

  @NonNull
  public final View viewStatus;

  private ActVideoCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCreateSame, @NonNull RecyclerView rvVideo,
      @NonNull TitleView tvTitle, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.btnCreateSame = btnCreateSame;
    this.rvVideo = rvVideo;
    this.tvTitle = tvTitle;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActVideoCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no container, so attaching is left entirely to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVideoCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater, and a true flag
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.act_video_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActVideoCreateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      // The lookups stop at the first null; with rvVideo and viewStatus both missing, only rvVideo
      // is reported.
      id = R.id.btnCreateSame;
      AppCompatTextView btnCreateSame = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateSame == null) {
        break missingId;
      }

      id = R.id.rvVideo;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TitleView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Every child was found, so the holder is built with four non-null views plus the cast root.
      return new ActVideoCreateBinding((ConstraintLayout) rootView, btnCreateSame, rvVideo, tvTitle,
          viewStatus);
    }
    // The failure message uses the full resource name of the absent id, which points straight at
    // the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
