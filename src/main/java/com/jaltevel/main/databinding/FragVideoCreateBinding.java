/*
 * Wraps the frag_video_create layout, whose ConstraintLayout root has one required child: a
 * RecyclerView with id rvVideoCreate. inflate builds the view tree and passes its root to bind.
 * bind then either returns an instance holding both references or throws a NullPointerException
 * naming rvVideoCreate when that child is absent.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevel.main.R;

/**
 * View Binding for frag_video_create.
 */
public final class FragVideoCreateBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rvVideoCreate;

    private FragVideoCreateBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvVideoCreate) {
        this.rootView = rootView;
        this.rvVideoCreate = rvVideoCreate;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static FragVideoCreateBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and stays detached for the caller
        // to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragVideoCreateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_video_create, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragVideoCreateBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.rvVideoCreate;
            RecyclerView rvVideoCreate = ViewBindings.findChildViewById(rootView, id);
            if (rvVideoCreate == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a ConstraintLayout; any other root class
            // makes bind throw ClassCastException even though the lookup succeeded.
            return new FragVideoCreateBinding((ConstraintLayout) rootView, rvVideoCreate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
