/*
 * Gives typed access to the item_pic_num layout, whose RelativeLayout root holds a TextView with
 * ID name. Both inflate overloads end in bind, and bind can also take a root inflated elsewhere.
 * bind resolves the child once, and the final fields hold those references from then on.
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

public final class ItemPicNumBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout layout_2;

    @NonNull
    public final TextView name;

    private ItemPicNumBinding(@NonNull RelativeLayout rootView,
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
    public static ItemPicNumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only for layout params, with attach false. The root is added
     * here when attachToParent is true, so that case needs a non-null parent.
     */
    @NonNull
    public static ItemPicNumBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_pic_num, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPicNumBinding bind(@NonNull View rootView) {
        // layout_2 is not looked up by ID. It is the root view itself cast to RelativeLayout, the
        // same object getRoot returns, and any other root type throws ClassCastException.
        RelativeLayout linearLayout = (RelativeLayout) rootView;
        int id = R.id.name;
        TextView name = ViewBindings.findChildViewById(rootView, id);
        if (name == null) {
            // The message uses the resource name of the ID rather than its raw integer, so the
            // missing view can be identified.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemPicNumBinding((RelativeLayout) rootView, linearLayout, name);
    }
}
