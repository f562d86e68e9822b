/*
 * Gives typed access to the item_same_record layout: a LinearLayout root with an ImageView,
 * image_view. Both inflate overloads finish in bind, which looks up that one child. bind throws
 * with the ID's resource name if the child is missing and otherwise wraps the root and child in a
 * binding.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class ItemSameRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    private ItemSameRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSameRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSameRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets the layout use the parent's layout params. The
        // actual attach is done by addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_same_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSameRecordBinding bind(@NonNull View rootView) {
        int id = R.id.image_view;
        // A null result means no descendant of the root carries image_view, and construction stops
        // with the exception below.
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires a LinearLayout root, and a different root type throws
        // ClassCastException.
        return new ItemSameRecordBinding((LinearLayout) rootView, imageView);
    }
}
