/*
 * Gives typed access to the thirteen required views of the dialog_privacy layout plus its root.
 * inflate builds the layout, optionally adds it to a parent and hands the root to bind, which can
 * also be used on an existing root. bind looks up each id in a fixed order and builds an instance
 * only when every one is found; otherwise it throws naming the first id it could not find. Most
 * ids are snake_case resource names, such as btn_agree for btnAgree, while scrollView and
 * viewBottom keep the field's spelling.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnDisagree;

  /**
   * llRuleOne, llRuleThress and llRuleTwo must be LinearLayout views at their ids. A view of
   * another class there makes bind fail with ClassCastException at the assignment, not with the
   * missing-view exception.
   */
  @NonNull
  public final LinearLayout llRuleOne;

  @NonNull
  public final LinearLayout llRuleThress;

  @NonNull
  public final LinearLayout llRuleTwo;

  /**
   * bind attaches no adapter or layout manager to this list, so whatever it shows is set up by the
   * caller.
   */
  @NonNull
  public final RecyclerView rvPermissionContent;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvPermissionTips;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvRuleOne;

  @NonNull
  public final TextView tvRuleThree;

  @NonNull
  public final TextView tvRuleTwo;

  @NonNull
  public final View viewBottom;

  /**
   * Private, so instances come only from bind after all thirteen lookups succeed.
   */
  private DialogPrivacyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAgree,
      @NonNull TextView btnDisagree, @NonNull LinearLayout llRuleOne,
      @NonNull LinearLayout llRuleThress, @NonNull LinearLayout llRuleTwo,
      @NonNull RecyclerView rvPermissionContent, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvPermissionTips, @NonNull TextView tvPolicy, @NonNull TextView tvRuleOne,
      @NonNull TextView tvRuleThree, @NonNull TextView tvRuleTwo, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.llRuleOne = llRuleOne;
    this.llRuleThress = llRuleThress;
    this.llRuleTwo = llRuleTwo;
    this.rvPermissionContent = rvPermissionContent;
    this.scrollView = scrollView;
    this.tvPermissionTips = tvPermissionTips;
    this.tvPolicy = tvPolicy;
    this.tvRuleOne = tvRuleOne;
    this.tvRuleThree = tvRuleThree;
    this.tvRuleTwo = tvRuleTwo;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is always the layout's own root for bind;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Checks run in field order, so the exception reports btn_agree before any later missing id.
      id = R.id.btn_agree;
      TextView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      TextView btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.ll_rule_one;
      LinearLayout llRuleOne = ViewBindings.findChildViewById(rootView, id);
      if (llRuleOne == null) {
        break missingId;
      }

      id = R.id.ll_rule_thress;
      LinearLayout llRuleThress = ViewBindings.findChildViewById(rootView, id);
      if (llRuleThress == null) {
        break missingId;
      }

      id = R.id.ll_rule_two;
      LinearLayout llRuleTwo = ViewBindings.findChildViewById(rootView, id);
      if (llRuleTwo == null) {
        break missingId;
      }

      id = R.id.rv_permission_content;
      RecyclerView rvPermissionContent = ViewBindings.findChildViewById(rootView, id);
      if (rvPermissionContent == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_permission_tips;
      TextView tvPermissionTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTips == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_rule_one;
      TextView tvRuleOne = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleOne == null) {
        break missingId;
      }

      id = R.id.tv_rule_three;
      TextView tvRuleThree = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleThree == null) {
        break missingId;
      }

      id = R.id.tv_rule_two;
      TextView tvRuleTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleTwo == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Every argument passed its null check above, matching the non-null annotations on the
      // fields.
      return new DialogPrivacyBinding((ConstraintLayout) rootView, btnAgree, btnDisagree, llRuleOne,
          llRuleThress, llRuleTwo, rvPermissionContent, scrollView, tvPermissionTips, tvPolicy,
          tvRuleOne, tvRuleThree, tvRuleTwo, viewBottom);
    }
    // Reached only via break, with id still holding the lookup that failed. getResourceName turns
    // it into a readable name and throws its own exception if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
