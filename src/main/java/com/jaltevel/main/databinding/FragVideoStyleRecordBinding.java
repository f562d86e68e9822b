/*
 * Gives typed access to frag_video_style_record: a ConstraintLayout root holding a RecyclerView
 * and a SwipeRefreshLayout. inflate creates the view tree and calls bind. bind checks
 * rvVideoRecord first, then swipeRefresh, throws for the first one absent, and otherwise calls the
 * private constructor with both.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

/**
 * View Binding for frag_video_style_record.
 */
public final class FragVideoStyleRecordBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rvVideoRecord;

    /**
     * This uses the same id resource, R.id.swipeRefresh, as frag_same_list. The two layouts do not
     * clash, because each lookup searches only below the root handed to bind.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    private FragVideoStyleRecordBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvVideoRecord, @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.rvVideoRecord = rvVideoRecord;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static FragVideoStyleRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragVideoStyleRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_video_style_record, parent, false);
        if (attachToParent) {
            // Attaching happens after inflation, and bind then runs on the attached root, so a
            // missing view still throws while the root stays inside parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragVideoStyleRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.rvVideoRecord;
            RecyclerView rvVideoRecord = ViewBindings.findChildViewById(rootView, id);
            if (rvVideoRecord == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            return new FragVideoStyleRecordBinding((ConstraintLayout) rootView, rvVideoRecord, swipeRefresh);
        }
        // When both children are missing only rvVideoRecord is named, because the break after its
        // lookup skips the swipeRefresh check.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
