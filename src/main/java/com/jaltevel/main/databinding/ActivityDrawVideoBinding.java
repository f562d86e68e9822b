/*
 * Gives typed access to the views of the activity_draw_video layout, so callers never look them up
 * by id themselves. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds twelve child views by id in a fixed order and hands them, with the root cast to
 * ConstraintLayout, to the private constructor. The first id not found ends the search and is
 * reported by resource name in a NullPointerException, so a returned binding never holds a null
 * view.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;
import com.jaltevel.main.view.TitleView;

public final class ActivityDrawVideoBinding implements ViewBinding {
  /**
   * The same object bind received, after its cast; getRoot returns it with the concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are reachable without a cast. Like every public
   * field here, it is set once by the constructor and stays non-null for the binding's life.
   */
  @NonNull
  public final View btnChooseBgMusic;

  @NonNull
  public final View btnChooseVoice;

  @NonNull
  public final AppCompatTextView btnCreate;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final AppCompatTextView tvBgMusic;

  @NonNull
  public final AppCompatTextView tvBgMusicTips;

  @NonNull
  public final AppCompatTextView tvTextNum;

  @NonNull
  public final AppCompatTextView tvVoice;

  @NonNull
  public final AppCompatTextView tvVoiceTips;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewStatus;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each argument is non-null.
   */
  private ActivityDrawVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnChooseBgMusic, @NonNull View btnChooseVoice,
      @NonNull AppCompatTextView btnCreate, @NonNull EditText etContent,
      @NonNull TitleView titleBar, @NonNull AppCompatTextView tvBgMusic,
      @NonNull AppCompatTextView tvBgMusicTips, @NonNull AppCompatTextView tvTextNum,
      @NonNull AppCompatTextView tvVoice, @NonNull AppCompatTextView tvVoiceTips,
      @NonNull View viewDivider, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.btnChooseBgMusic = btnChooseBgMusic;
    this.btnChooseVoice = btnChooseVoice;
    this.btnCreate = btnCreate;
    this.etContent = etContent;
    this.titleBar = titleBar;
    this.tvBgMusic = tvBgMusic;
    this.tvBgMusicTips = tvBgMusicTips;
    this.tvTextNum = tvTextNum;
    this.tvVoice = tvVoice;
    this.tvVoiceTips = tvVoiceTips;
    this.viewDivider = viewDivider;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With true it would return parent instead of this
    // layout's root, and bind would then search the wrong tree. A non-null parent still supplies
    // the root's layout params.
    View root = inflater.inflate(R.layout.activity_draw_video, parent, false);
    if (attachToParent) {
      // Passing true with a null parent fails here with a NullPointerException, so attaching
      // requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawVideoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break out of the labeled block it still
    // names the view that was not found, which the message below depends on.
    int id;
    missingId: {
      id = R.id.btnChooseBgMusic;
      // findChildViewById searches the root's descendants, never the root itself, and yields null
      // when nothing matches. A view with this id but another class fails with ClassCastException
      // on assignment rather than being reported as missing.
      View btnChooseBgMusic = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseBgMusic == null) {
        break missingId;
      }

      id = R.id.btnChooseVoice;
      View btnChooseVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseVoice == null) {
        break missingId;
      }

      id = R.id.btnCreate;
      AppCompatTextView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvBgMusic;
      AppCompatTextView tvBgMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvBgMusic == null) {
        break missingId;
      }

      id = R.id.tvBgMusicTips;
      AppCompatTextView tvBgMusicTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBgMusicTips == null) {
        break missingId;
      }

      id = R.id.tvTextNum;
      AppCompatTextView tvTextNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNum == null) {
        break missingId;
      }

      id = R.id.tvVoice;
      AppCompatTextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      id = R.id.tvVoiceTips;
      AppCompatTextView tvVoiceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTips == null) {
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

      // Reached only when all twelve views were found. The cast throws ClassCastException if the
      // layout's root element is not a ConstraintLayout.
      return new ActivityDrawVideoBinding((ConstraintLayout) rootView, btnChooseBgMusic,
          btnChooseVoice, btnCreate, etContent, titleBar, tvBgMusic, tvBgMusicTips, tvTextNum,
          tvVoice, tvVoiceTips, viewDivider, viewStatus);
    }
    // Example: if etContent is absent, id still holds R.id.etContent and the message ends with a
    // name of the form <package>:id/etContent. Lookups after the first miss never run, so one call
    // reports only one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
