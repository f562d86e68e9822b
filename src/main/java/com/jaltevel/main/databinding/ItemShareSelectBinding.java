/*
 * Gives typed access to the item_share_select layout: a LinearLayout root with an ImageView
 * image_view and a TextView name. The root is also exposed as popupItemGroup. Both inflate
 * overloads end in bind, which resolves the two children in order and throws on the first one
 * missing.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class ItemShareSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView name;

    @NonNull
    public final LinearLayout popupItemGroup;

    private ItemShareSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
                                   @NonNull TextView name, @NonNull LinearLayout popupItemGroup) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.name = name;
        this.popupItemGroup = popupItemGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShareSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShareSelectBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout params because attach is false. addView runs when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_share_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShareSelectBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view ID so a missing one can be reported
        int id;
        // A failed lookup breaks to the error code after this block. image_view is searched before
        // name, so if both are absent the message names image_view.
        missingId:
        {
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // popupItemGroup is not searched for by ID. It is the root cast to LinearLayout, so it
            // and getRoot refer to the same view.
            LinearLayout popupItemGroup = (LinearLayout) rootView;

            // This line is reached only after both children were found, so the binding has no null
            // fields.
            return new ItemShareSelectBinding((LinearLayout) rootView, imageView, name, popupItemGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
