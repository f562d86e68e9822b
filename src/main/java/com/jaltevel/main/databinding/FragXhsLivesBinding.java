/*
 * Inflates or wraps the frag_xhs_lives layout and exposes its seven required child views, plus the
 * ConstraintLayout root, as final typed fields. The one-argument inflate passes to the
 * three-argument form, which inflates the layout, attaches it if asked, and hands the root to
 * bind. bind looks up every child by id and only then calls the private constructor, so a returned
 * instance never holds a null view. Callers that already have an inflated view can call bind
 * directly.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class FragXhsLivesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View btnEdit;

  @NonNull
  public final TextView btnSave;

  /**
   * A ConstraintLayout helper: changing its visibility applies to every view it references, so
   * those views can be shown or hidden together.
   */
  @NonNull
  public final Group groupSelectAll;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final View saveTop;

  @NonNull
  public final TextView tvEdit;

  /**
   * Private so that instances come only from bind, after all seven lookups have succeeded.
   */
  private FragXhsLivesBinding(@NonNull ConstraintLayout rootView, @NonNull View btnEdit,
      @NonNull TextView btnSave, @NonNull Group groupSelectAll,
      @NonNull AppCompatImageView ivSelect, @NonNull RecyclerView rvResult, @NonNull View saveTop,
      @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnSave = btnSave;
    this.groupSelectAll = groupSelectAll;
    this.ivSelect = ivSelect;
    this.rvResult = rvResult;
    this.saveTop = saveTop;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragXhsLivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragXhsLivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view, so bind always receives the layout's own root. Attaching is done
    // separately below, which means parent must not be null when attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.frag_xhs_lives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragXhsLivesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block with id still holding that view's id. For
    // example, if btnEdit and btnSave are found but groupSelectAll is not, control reaches the
    // throw with id equal to R.id.groupSelectAll.
    missingId: {
      id = R.id.btnEdit;
      View btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.groupSelectAll;
      Group groupSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (groupSelectAll == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.rvResult;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.saveTop;
      View saveTop = ViewBindings.findChildViewById(rootView, id);
      if (saveTop == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new FragXhsLivesBinding((ConstraintLayout) rootView, btnEdit, btnSave,
          groupSelectAll, ivSelect, rvResult, saveTop, tvEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
