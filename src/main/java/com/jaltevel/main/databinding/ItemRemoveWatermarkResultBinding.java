/*
 * Gives typed access to the item_remove_watermark_result layout: a ConstraintLayout root with an
 * AppCompatImageView ivSelect and an ImageView ivTool. Both inflate overloads end in bind. bind
 * resolves each child by ID and throws if either is absent, so a binding it returns has both
 * fields set.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class ItemRemoveWatermarkResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivSelect;

    @NonNull
    public final ImageView ivTool;

    private ItemRemoveWatermarkResultBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull AppCompatImageView ivSelect, @NonNull ImageView ivTool) {
        this.rootView = rootView;
        this.ivSelect = ivSelect;
        this.ivTool = ivTool;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRemoveWatermarkResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRemoveWatermarkResultBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false, so the parent only supplies layout params. Attaching happens through
        // addView when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_remove_watermark_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRemoveWatermarkResultBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view ID so a missing one can be reported
        int id;
        // Each failed lookup breaks out of this labeled block to the shared error code below.
        // Lookups run ivSelect first, then ivTool, so if both are missing the exception names
        // ivSelect and ivTool is never searched.
        missingId:
        {
            id = R.id.ivSelect;
            AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.ivTool;
            ImageView ivTool = ViewBindings.findChildViewById(rootView, id);
            if (ivTool == null) {
                break missingId;
            }

            // This line is reached only when both lookups succeeded, and the cast requires the
            // root to be a ConstraintLayout.
            return new ItemRemoveWatermarkResultBinding((ConstraintLayout) rootView, ivSelect, ivTool);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
