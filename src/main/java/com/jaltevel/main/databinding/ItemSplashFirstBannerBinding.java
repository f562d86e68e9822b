/*
 * Gives typed access to the item_splash_first_banner layout: a ConstraintLayout root with one
 * PAGView from the org.libpag library, ID pagView. Both inflate overloads end in bind, which
 * resolves that view. bind throws when the view is absent and otherwise returns a binding holding
 * the root and the PAGView.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

import org.libpag.PAGView;

public final class ItemSplashFirstBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PAGView pagView;

    private ItemSplashFirstBannerBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull PAGView pagView) {
        this.rootView = rootView;
        this.pagView = pagView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSplashFirstBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSplashFirstBannerBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false the parent only supplies layout params. When attachToParent is true
        // the root is added here, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_splash_first_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSplashFirstBannerBinding bind(@NonNull View rootView) {
        int id = R.id.pagView;
        // The generic lookup returns the found view as a PAGView. A null result means no
        // descendant has ID pagView, and the exception reports its resource name.
        PAGView pagView = ViewBindings.findChildViewById(rootView, id);
        if (pagView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires a ConstraintLayout root, or it throws ClassCastException.
        return new ItemSplashFirstBannerBinding((ConstraintLayout) rootView, pagView);
    }
}
