/*
 * Gives typed access to the item_resolution layout, whose RelativeLayout root contains a TextView
 * with ID name. The inflate overloads inflate the layout and hand the root to bind. bind finds the
 * name view and builds the binding, and its fields never change after that.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class ItemResolutionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout layout_2;

    @NonNull
    public final TextView name;

    private ItemResolutionBinding(@NonNull RelativeLayout rootView,
                                  @NonNull RelativeLayout layout_2, @NonNull TextView name) {
        this.rootView = rootView;
        this.layout_2 = layout_2;
        this.name = name;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemResolutionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemResolutionBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout params, with attach false. When
        // attachToParent is true the root is added explicitly, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_resolution, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemResolutionBinding bind(@NonNull View rootView) {
        // layout_2 is the root itself, not a separately found child. Casting it to RelativeLayout
        // means a root of another type throws ClassCastException before any lookup happens.
        RelativeLayout linearLayout = (RelativeLayout) rootView;
        int id = R.id.name;
        // findChildViewById searches the root's descendants. A null result means the layout has no
        // view with ID name.
        TextView name = ViewBindings.findChildViewById(rootView, id);
        if (name == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemResolutionBinding((RelativeLayout) rootView, linearLayout, name);
    }
}
