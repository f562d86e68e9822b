/*
 * Wraps the act_video_preview layout with typed references to a JzvdStd player, a TitleView and a
 * plain View. inflate builds the tree and passes the root to bind. bind finds the three children
 * in order and returns a holder, or throws a NullPointerException naming the first missing id. The
 * holder stores the references and the root, and does not start or configure the player.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JzvdStd;

import com.jaltevel.main.R;
import com.jaltevel.main.view.TitleView;

public final class ActVideoPreviewBinding implements ViewBinding {
  /**
   * Held as ConstraintLayout, the type bind casts the root to and getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The player view is only referenced here; any setup or playback is done by the code using the
   * binding.
   */
  @NonNull
  public final JzvdStd jzVideoPlayer;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final View viewStatus;

  private ActVideoPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull JzvdStd jzVideoPlayer, @NonNull TitleView titleBar, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.jzVideoPlayer = jzVideoPlayer;
    this.titleBar = titleBar;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is passed on as false so that attaching is done only by addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.act_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActVideoPreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      // With jzVideoPlayer present but titleBar missing, the lookup breaks at titleBar and
      // viewStatus is never searched.
      id = R.id.jzVideoPlayer;
      JzvdStd jzVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (jzVideoPlayer == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when all three lookups return views, and the root cast needs a
      // ConstraintLayout.
      return new ActVideoPreviewBinding((ConstraintLayout) rootView, jzVideoPlayer, titleBar,
          viewStatus);
    }
    // Uses the id left by the failed lookup, so the message always names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
