/*
 * Binds the dialog_buy_vip layout, a ConstraintLayout root with two TextView buttons, a close
 * image and a background image, to typed fields. It matches DialogBuyScoreBinding except for the
 * extra btnOption view, which it also requires. inflate creates the views, then bind resolves
 * btnBuyVip, btnClose, btnOption and ivBuyVipBg in order. It returns the binding only if all four
 * are present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class DialogBuyVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBuyVip;

  @NonNull
  public final AppCompatImageView btnClose;

  /**
   * Required like the other children, so a dialog_buy_vip layout without btnOption makes bind
   * throw instead of leaving this field null.
   */
  @NonNull
  public final TextView btnOption;

  @NonNull
  public final ImageView ivBuyVipBg;

  private DialogBuyVipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBuyVip,
      @NonNull AppCompatImageView btnClose, @NonNull TextView btnOption,
      @NonNull ImageView ivBuyVipBg) {
    this.rootView = rootView;
    this.btnBuyVip = btnBuyVip;
    this.btnClose = btnClose;
    this.btnOption = btnOption;
    this.ivBuyVipBg = ivBuyVipBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which keeps the return value this dialog's root; the manual
    // addView runs only if asked to and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_buy_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyVipBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Four lookups in the order btnBuyVip, btnClose, btnOption, ivBuyVipBg; the exception always
    // names the earliest absent one, so with btnOption and ivBuyVipBg both absent it names
    // btnOption.
    missingId: {
      id = R.id.btnBuyVip;
      TextView btnBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyVip == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnOption;
      TextView btnOption = ViewBindings.findChildViewById(rootView, id);
      if (btnOption == null) {
        break missingId;
      }

      id = R.id.ivBuyVipBg;
      ImageView ivBuyVipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyVipBg == null) {
        break missingId;
      }

      // Reached only when all four views exist; the root must be a ConstraintLayout for the cast.
      return new DialogBuyVipBinding((ConstraintLayout) rootView, btnBuyVip, btnClose, btnOption,
          ivBuyVipBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
