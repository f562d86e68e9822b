/*
 * Binds the dialog_buy_score layout, a ConstraintLayout root with a TextView button, a close image
 * and a background image, to typed fields. inflate builds the view tree and hands the root to
 * bind. bind resolves btnBuyVip, btnClose and ivBuyVipBg in that order and returns the binding.
 * The same three IDs and field types also appear in DialogBuyVipBinding.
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

public final class DialogBuyScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBuyVip;

  /**
   * Typed as AppCompatImageView, so the view with ID btnClose must be that class or a subclass;
   * otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final ImageView ivBuyVipBg;

  private DialogBuyScoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBuyVip,
      @NonNull AppCompatImageView btnClose, @NonNull ImageView ivBuyVipBg) {
    this.rootView = rootView;
    this.btnBuyVip = btnBuyVip;
    this.btnClose = btnClose;
    this.ivBuyVipBg = ivBuyVipBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root, with parent used only for layout params;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_buy_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyScoreBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // With btnBuyVip checked first, a layout missing both btnBuyVip and btnClose is reported as
    // missing btnBuyVip.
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

      id = R.id.ivBuyVipBg;
      ImageView ivBuyVipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyVipBg == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; with another root class this cast throws.
      return new DialogBuyScoreBinding((ConstraintLayout) rootView, btnBuyVip, btnClose,
          ivBuyVipBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
