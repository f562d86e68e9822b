/*
 * Binds the frag_invite layout to fourteen typed child views: eight TextViews, an
 * AppCompatImageView, three ImageViews, a NestedScrollView and a plain View. The inflate methods
 * build the view tree and hand it to bind. bind maps layout ids such as R.id.cp_invite onto
 * camelCase fields, checks each in declaration order and throws on the first one missing. A
 * returned binding therefore has every field set, and the root must be a ConstraintLayout.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class FragInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cpInvite;

  @NonNull
  public final TextView cpLink;

  @NonNull
  public final TextView freeNum;

  @NonNull
  public final TextView invitationCode;

  @NonNull
  public final TextView inviteNum;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final TextView referralLink;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView shareCircleWx;

  @NonNull
  public final ImageView shareQq;

  @NonNull
  public final ImageView shareWx;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView useNum;

  @NonNull
  public final View viewStatus;

  /**
   * Every argument comes from bind after its null check passed, and the private constructor keeps
   * other code from building a partly filled binding.
   */
  private FragInviteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cpInvite,
      @NonNull TextView cpLink, @NonNull TextView freeNum, @NonNull TextView invitationCode,
      @NonNull TextView inviteNum, @NonNull AppCompatImageView ivTop,
      @NonNull TextView referralLink, @NonNull NestedScrollView scrollView,
      @NonNull ImageView shareCircleWx, @NonNull ImageView shareQq, @NonNull ImageView shareWx,
      @NonNull TextView tvTitle, @NonNull TextView useNum, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.cpInvite = cpInvite;
    this.cpLink = cpLink;
    this.freeNum = freeNum;
    this.invitationCode = invitationCode;
    this.inviteNum = inviteNum;
    this.ivTop = ivTop;
    this.referralLink = referralLink;
    this.scrollView = scrollView;
    this.shareCircleWx = shareCircleWx;
    this.shareQq = shareQq;
    this.shareWx = shareWx;
    this.tvTitle = tvTitle;
    this.useNum = useNum;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root even when
    // a parent is given; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.frag_invite, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragInviteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Field names drop the underscores of their ids, so cpInvite is found under cp_invite;
      // search the layout by the underscored form when renaming or removing a view.
      id = R.id.cp_invite;
      TextView cpInvite = ViewBindings.findChildViewById(rootView, id);
      if (cpInvite == null) {
        break missingId;
      }

      id = R.id.cp_link;
      TextView cpLink = ViewBindings.findChildViewById(rootView, id);
      if (cpLink == null) {
        break missingId;
      }

      id = R.id.free_num;
      TextView freeNum = ViewBindings.findChildViewById(rootView, id);
      if (freeNum == null) {
        break missingId;
      }

      id = R.id.invitation_code;
      TextView invitationCode = ViewBindings.findChildViewById(rootView, id);
      if (invitationCode == null) {
        break missingId;
      }

      id = R.id.invite_num;
      TextView inviteNum = ViewBindings.findChildViewById(rootView, id);
      if (inviteNum == null) {
        break missingId;
      }

      // Here the id already matches the field name, as it also does for scrollView, tvTitle and
      // viewStatus.
      id = R.id.ivTop;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.referral_link;
      TextView referralLink = ViewBindings.findChildViewById(rootView, id);
      if (referralLink == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.share_circle_wx;
      ImageView shareCircleWx = ViewBindings.findChildViewById(rootView, id);
      if (shareCircleWx == null) {
        break missingId;
      }

      id = R.id.share_qq;
      ImageView shareQq = ViewBindings.findChildViewById(rootView, id);
      if (shareQq == null) {
        break missingId;
      }

      id = R.id.share_wx;
      ImageView shareWx = ViewBindings.findChildViewById(rootView, id);
      if (shareWx == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.use_num;
      TextView useNum = ViewBindings.findChildViewById(rootView, id);
      if (useNum == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was handed a root that is not a
      // ConstraintLayout.
      return new FragInviteBinding((ConstraintLayout) rootView, cpInvite, cpLink, freeNum,
          invitationCode, inviteNum, ivTop, referralLink, scrollView, shareCircleWx, shareQq,
          shareWx, tvTitle, useNum, viewStatus);
    }
    // Example: if cp_invite through referral_link are found but scrollView is not, id holds
    // R.id.scrollView, and the message ends with a name of the form package:id/scrollView.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see an unchecked exception at bind time, before any field could be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
