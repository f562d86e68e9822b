/*
 * Binds the act_ai_audio layout, a ConstraintLayout root, to typed final fields: an
 * AppCompatEditText, ImageViews, TextViews, a JzvdStd player, a TitleView, a Barrier and two
 * constraint Groups. Callers use inflate, which builds the tree and hands it to bind, or call bind
 * on a tree that is already inflated. bind looks up each required child by ID in a fixed order and
 * either returns an instance holding all 22 views plus the root, or throws naming the first ID not
 * found, so no field is ever null.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JzvdStd;

import com.jaltevel.main.R;
import com.jaltevel.main.view.TitleView;

public final class ActAiAudioBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with the concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView btnCreateAgain;

  @NonNull
  public final TextView btnCreateDub;

  /**
   * Typed as plain View, as are the view* fields, so only View methods are available on it without
   * a cast.
   */
  @NonNull
  public final View btnPlayVoice;

  @NonNull
  public final TextView btnToAudioList;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivDubAvatar;

  @NonNull
  public final ImageView ivPlayState;

  @NonNull
  public final JzvdStd jzvdStd;

  /**
   * A ConstraintLayout Group sets visibility for every view it references, so toggling
   * settingGroup or sucGroup shows or hides several views at once.
   */
  @NonNull
  public final Group settingGroup;

  @NonNull
  public final Group sucGroup;

  @NonNull
  public final AppCompatTextView sucTips;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvContentLength;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTryPlay;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewStatus;

  @NonNull
  public final View viewTopBg;

  /**
   * Private so that instances come only from bind, after every view has been found; it stores the
   * references without checking them.
   */
  private ActAiAudioBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView btnCreateAgain, @NonNull TextView btnCreateDub,
      @NonNull View btnPlayVoice, @NonNull TextView btnToAudioList,
      @NonNull AppCompatEditText etContent, @NonNull FrameLayout flContent,
      @NonNull ImageView ivDubAvatar, @NonNull ImageView ivPlayState, @NonNull JzvdStd jzvdStd,
      @NonNull Group settingGroup, @NonNull Group sucGroup, @NonNull AppCompatTextView sucTips,
      @NonNull TitleView titleBar, @NonNull TextView tvClass, @NonNull TextView tvContentLength,
      @NonNull TextView tvRole, @NonNull TextView tvSetting, @NonNull TextView tvTryPlay,
      @NonNull View viewDivider, @NonNull View viewStatus, @NonNull View viewTopBg) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnCreateAgain = btnCreateAgain;
    this.btnCreateDub = btnCreateDub;
    this.btnPlayVoice = btnPlayVoice;
    this.btnToAudioList = btnToAudioList;
    this.etContent = etContent;
    this.flContent = flContent;
    this.ivDubAvatar = ivDubAvatar;
    this.ivPlayState = ivPlayState;
    this.jzvdStd = jzvdStd;
    this.settingGroup = settingGroup;
    this.sucGroup = sucGroup;
    this.sucTips = sucTips;
    this.titleBar = titleBar;
    this.tvClass = tvClass;
    this.tvContentLength = tvContentLength;
    this.tvRole = tvRole;
    this.tvSetting = tvSetting;
    this.tvTryPlay = tvTryPlay;
    this.viewDivider = viewDivider;
    this.viewStatus = viewStatus;
    this.viewTopBg = viewTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attachment, so the root's layout params from the
   * XML are not resolved against a parent.
   */
  @NonNull
  public static ActAiAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAiAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned root is the layout's own root; attachment is done
    // by hand below, which throws NullPointerException when attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.act_ai_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAiAudioBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that after a break it still holds the ID that failed,
    // for the error message.
    int id;
    // Labeled block: any missing view breaks out to the throw below; only reaching its end returns
    // a binding.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches rootView's descendants, not rootView itself, returning null
      // when nothing matches; the result is cast to the local's type, so a view of another class
      // under this ID throws ClassCastException.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnCreateAgain;
      TextView btnCreateAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAgain == null) {
        break missingId;
      }

      id = R.id.btnCreateDub;
      TextView btnCreateDub = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateDub == null) {
        break missingId;
      }

      // Example: if the layout lacks btnPlayVoice, the first three lookups succeed, id is now
      // R.id.btnPlayVoice, the break skips the rest, and the exception message names that ID.
      id = R.id.btnPlayVoice;
      View btnPlayVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayVoice == null) {
        break missingId;
      }

      id = R.id.btnToAudioList;
      TextView btnToAudioList = ViewBindings.findChildViewById(rootView, id);
      if (btnToAudioList == null) {
        break missingId;
      }

      id = R.id.etContent;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ivDubAvatar;
      ImageView ivDubAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivDubAvatar == null) {
        break missingId;
      }

      id = R.id.ivPlayState;
      ImageView ivPlayState = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayState == null) {
        break missingId;
      }

      // JzvdStd is a third-party video player view; it is found exactly like the platform views,
      // with no extra setup here.
      id = R.id.jzvdStd;
      JzvdStd jzvdStd = ViewBindings.findChildViewById(rootView, id);
      if (jzvdStd == null) {
        break missingId;
      }

      id = R.id.settingGroup;
      Group settingGroup = ViewBindings.findChildViewById(rootView, id);
      if (settingGroup == null) {
        break missingId;
      }

      id = R.id.sucGroup;
      Group sucGroup = ViewBindings.findChildViewById(rootView, id);
      if (sucGroup == null) {
        break missingId;
      }

      id = R.id.sucTips;
      AppCompatTextView sucTips = ViewBindings.findChildViewById(rootView, id);
      if (sucTips == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvClass;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tvContentLength;
      TextView tvContentLength = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLength == null) {
        break missingId;
      }

      id = R.id.tvRole;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tvTryPlay;
      TextView tvTryPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvTryPlay == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      id = R.id.viewTopBg;
      View viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      // Every lookup above succeeded at this point; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActAiAudioBinding((ConstraintLayout) rootView, barrier, btnCreateAgain,
          btnCreateDub, btnPlayVoice, btnToAudioList, etContent, flContent, ivDubAvatar, ivPlayState,
          jzvdStd, settingGroup, sucGroup, sucTips, titleBar, tvClass, tvContentLength, tvRole,
          tvSetting, tvTryPlay, viewDivider, viewStatus, viewTopBg);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported; later lookups never run, so supplying one missing
    // view may reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
