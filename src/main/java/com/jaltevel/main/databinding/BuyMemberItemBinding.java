/*
 * Binds the buy_member_item layout, a LinearLayout root with five TextViews and one nested
 * LinearLayout, to typed fields. inflate builds the views and passes the root to bind. bind looks
 * up all six children in a fixed order and either builds the binding or throws naming the first
 * absent ID. The instance exposes these views as public fields for the caller to fill.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class BuyMemberItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attach;

  /**
   * Holds the child with ID layout; the constructor parameter is named layout but is stored under
   * this field name.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TextView nPrice;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView oPrice;

  @NonNull
  public final TextView yuan;

  private BuyMemberItemBinding(@NonNull LinearLayout rootView, @NonNull TextView attach,
      @NonNull LinearLayout layout, @NonNull TextView nPrice, @NonNull TextView name,
      @NonNull TextView oPrice, @NonNull TextView yuan) {
    this.rootView = rootView;
    this.attach = attach;
    this.layout_2 = layout;
    this.nPrice = nPrice;
    this.name = name;
    this.oPrice = oPrice;
    this.yuan = yuan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the returned view is this item's root, not the parent; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.buy_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyMemberItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // The six lookups run in the order attach, layout, n_price, name, o_price, yuan; if n_price
    // and yuan were both absent, the exception would name n_price, because the block breaks at the
    // first null.
    missingId: {
      id = R.id.attach;
      TextView attach = ViewBindings.findChildViewById(rootView, id);
      if (attach == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.n_price;
      TextView nPrice = ViewBindings.findChildViewById(rootView, id);
      if (nPrice == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.o_price;
      TextView oPrice = ViewBindings.findChildViewById(rootView, id);
      if (oPrice == null) {
        break missingId;
      }

      id = R.id.yuan;
      TextView yuan = ViewBindings.findChildViewById(rootView, id);
      if (yuan == null) {
        break missingId;
      }

      // The arguments follow constructor order, so the view found under R.id.layout ends up in
      // layout_2.
      return new BuyMemberItemBinding((LinearLayout) rootView, attach, layout, nPrice, name,
          oPrice, yuan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
