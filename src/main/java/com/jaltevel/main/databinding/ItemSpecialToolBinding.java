/*
 * Gives typed access to the item_special_tool layout: a ConstraintLayout root with an ImageView
 * ivTool. The inflate overloads inflate the layout and pass the root to bind. bind finds ivTool
 * once and throws if it is missing, so a binding it returns has a non-null ivTool.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class ItemSpecialToolBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivTool;

    private ItemSpecialToolBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTool) {
        this.rootView = rootView;
        this.ivTool = ivTool;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpecialToolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpecialToolBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params during inflation. The root is attached through
        // addView when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_special_tool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpecialToolBinding bind(@NonNull View rootView) {
        int id = R.id.ivTool;
        // The search covers the root's descendants. A null result stops construction with an
        // exception naming the ivTool resource.
        ImageView ivTool = ViewBindings.findChildViewById(rootView, id);
        if (ivTool == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the root to be a ConstraintLayout, and any other type throws
        // ClassCastException.
        return new ItemSpecialToolBinding((ConstraintLayout) rootView, ivTool);
    }
}
