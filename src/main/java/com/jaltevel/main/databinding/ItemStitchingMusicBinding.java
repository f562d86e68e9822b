/*
 * Gives typed access to the item_stitching_music layout: a ConstraintLayout root with two
 * AppCompatImageViews, ivMusicPlayStatus and ivSelect, and two AppCompatTextViews, tvMusicInfo and
 * tvMusicName. Instances come only from bind, reached directly or through the inflate overloads,
 * because the constructor is private. bind resolves the four children in a fixed order and stops
 * at the first one missing.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

public final class ItemStitchingMusicBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivMusicPlayStatus;

    @NonNull
    public final AppCompatImageView ivSelect;

    @NonNull
    public final AppCompatTextView tvMusicInfo;

    @NonNull
    public final AppCompatTextView tvMusicName;

    /**
     * The constructor only stores what bind has already checked for null.
     */
    private ItemStitchingMusicBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull AppCompatImageView ivMusicPlayStatus, @NonNull AppCompatImageView ivSelect,
                                      @NonNull AppCompatTextView tvMusicInfo, @NonNull AppCompatTextView tvMusicName) {
        this.rootView = rootView;
        this.ivMusicPlayStatus = ivMusicPlayStatus;
        this.ivSelect = ivSelect;
        this.tvMusicInfo = tvMusicInfo;
        this.tvMusicName = tvMusicName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStitchingMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStitchingMusicBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only, since attach is false. The root is attached by
        // addView when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_stitching_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStitchingMusicBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view ID so a missing one can be reported
        int id;
        // Each missing child breaks to the shared error code below. The order ivMusicPlayStatus,
        // ivSelect, tvMusicInfo, tvMusicName decides which ID is reported. For example, with
        // ivSelect and tvMusicName both absent, the second lookup breaks, and the message names
        // ivSelect.
        missingId:
        {
            id = R.id.ivMusicPlayStatus;
            AppCompatImageView ivMusicPlayStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivMusicPlayStatus == null) {
                break missingId;
            }

            id = R.id.ivSelect;
            AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.tvMusicInfo;
            AppCompatTextView tvMusicInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicInfo == null) {
                break missingId;
            }

            id = R.id.tvMusicName;
            AppCompatTextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicName == null) {
                break missingId;
            }

            // This line is reached only after all four views were found. The root must be a
            // ConstraintLayout, or the cast throws ClassCastException.
            return new ItemStitchingMusicBinding((ConstraintLayout) rootView, ivMusicPlayStatus,
                    ivSelect, tvMusicInfo, tvMusicName);
        }
        // The value of id is that of the failed lookup, so the message names the exact view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
