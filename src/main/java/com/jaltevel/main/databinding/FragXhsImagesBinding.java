/*
 * Holds references to the required children of the frag_xhs_images layout under a ConstraintLayout
 * root: a RecyclerView, two TextViews, an AppCompatImageView, a ConstraintLayout Group and two
 * views typed only as View. A caller gets an instance from inflate, which inflates the layout and
 * passes the root on, or from bind on an already inflated root. bind looks up each id in turn and
 * stops at the first one absent, throwing a NullPointerException with its resource name. Only when
 * all are present does it call the private constructor, so every field of an instance is non-null.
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

/**
 * View Binding for frag_xhs_images.
 */
public final class FragXhsImagesBinding implements ViewBinding {
    @NonNull
    public final TextView btnSave;

    /**
     * btnSelectAll and saveTop are typed as plain View, so any view class in the layout satisfies
     * their lookups, and callers get only View methods on them without a cast.
     */
    @NonNull
    public final View btnSelectAll;

    /**
     * A Group is a ConstraintLayout helper with its own id, found by the same lookup as ordinary
     * views. Changing its visibility applies to the views it references in the layout, not only to
     * itself.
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
    public final TextView tvSelectAll;

    private FragXhsImagesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSave,
            @NonNull View btnSelectAll, @NonNull Group groupSelectAll,
            @NonNull AppCompatImageView ivSelect, @NonNull RecyclerView rvResult,
            @NonNull View saveTop, @NonNull TextView tvSelectAll) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.btnSelectAll = btnSelectAll;
        this.groupSelectAll = groupSelectAll;
        this.ivSelect = ivSelect;
        this.rvResult = rvResult;
        this.saveTop = saveTop;
        this.tvSelectAll = tvSelectAll;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static FragXhsImagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragXhsImagesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_xhs_images, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true; the inflater is told not to
            // attach so that root stays the layout's own ConstraintLayout for bind to cast.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order btnSave, btnSelectAll, groupSelectAll, ivSelect, rvResult, saveTop,
     * tvSelectAll. The first null breaks out of the block, and its id is the only one reported.
     */
    @NonNull
    public static FragXhsImagesBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.btnSave;
            TextView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.btnSelectAll;
            View btnSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectAll == null) {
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

            id = R.id.tvSelectAll;
            TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectAll == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null; the root must also be a
            // ConstraintLayout for this cast to succeed.
            return new FragXhsImagesBinding((ConstraintLayout) rootView, btnSave, btnSelectAll, groupSelectAll, ivSelect, rvResult, saveTop, tvSelectAll);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
