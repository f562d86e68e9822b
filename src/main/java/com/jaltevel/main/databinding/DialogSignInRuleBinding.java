/*
 * Gives typed access to the seven required views of the dialog_sign_in_rule layout plus its
 * ConstraintLayout root. inflate builds the layout, optionally adds it to a parent and hands the
 * root to bind, which also works on an existing root. bind checks each id in order and either
 * builds an instance or throws naming the first missing id. The ids btnCancel, btnSure, tvTitle,
 * viewBg and viewBottom match DialogInputBinding's, with a ScrollView and an AppCompatTextView in
 * place of its edit field.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class DialogSignInRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final TextView btnSure;

  /**
   * This is android.widget.ScrollView, unlike the NestedScrollView in DialogPrivacyBinding, so a
   * layout with the other class at this id fails the assignment in bind.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvRule;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBottom;

  private DialogSignInRuleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnCancel,
      @NonNull TextView btnSure, @NonNull ScrollView scrollView, @NonNull AppCompatTextView tvRule,
      @NonNull TextView tvTitle, @NonNull View viewBg, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.scrollView = scrollView;
    this.tvRule = tvRule;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignInRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container for the root's layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignInRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below so root stays the layout's own root for bind; a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_sign_in_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignInRuleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnCancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvRule;
      AppCompatTextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      return new DialogSignInRuleBinding((ConstraintLayout) rootView, btnCancel, btnSure, scrollView,
          tvRule, tvTitle, viewBg, viewBottom);
    }
    // Reached only via break, with id holding the failed lookup; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
