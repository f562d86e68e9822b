/*
 * Gives typed access to the item_sign_in_task layout: a ConstraintLayout root with three
 * AppCompatTextViews, one AppCompatImageView and two plain Views. Callers get an instance only
 * through the inflate overloads or bind, since the constructor is private. bind resolves all seven
 * children by ID and throws when any is missing, so a binding it returns has every field set.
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

public final class ItemSignInTaskBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnStatus;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final AppCompatTextView tvComplete;

    @NonNull
    public final AppCompatTextView tvScoreInfo;

    @NonNull
    public final AppCompatTextView tvTaskTitle;

    /**
     * viewBg and viewBottom are typed only as View, so callers can use just the base View API on
     * them without a cast.
     */
    @NonNull
    public final View viewBg;

    @NonNull
    public final View viewBottom;

    /**
     * The constructor only stores the references. All lookups and checks happen in bind before it
     * is called.
     */
    private ItemSignInTaskBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull AppCompatTextView btnStatus, @NonNull AppCompatImageView ivIcon,
                                  @NonNull AppCompatTextView tvComplete, @NonNull AppCompatTextView tvScoreInfo,
                                  @NonNull AppCompatTextView tvTaskTitle, @NonNull View viewBg,
                                  @NonNull View viewBottom) {
        this.rootView = rootView;
        this.btnStatus = btnStatus;
        this.ivIcon = ivIcon;
        this.tvComplete = tvComplete;
        this.tvScoreInfo = tvScoreInfo;
        this.tvTaskTitle = tvTaskTitle;
        this.viewBg = viewBg;
        this.viewBottom = viewBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSignInTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSignInTaskBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here, so the parent contributes only layout params. addView then
        // attaches the root when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_sign_in_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSignInTaskBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view ID so a missing one can be reported
        int id;
        // Lookups run in the order written: btnStatus, ivIcon, tvComplete, tvScoreInfo,
        // tvTaskTitle, viewBg, viewBottom. The first null breaks out of the block. For example, if
        // tvComplete and viewBg are both missing, the break happens at the third lookup, the later
        // ones never run, and the message names tvComplete.
        missingId:
        {
            id = R.id.btnStatus;
            AppCompatTextView btnStatus = ViewBindings.findChildViewById(rootView, id);
            if (btnStatus == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvComplete;
            AppCompatTextView tvComplete = ViewBindings.findChildViewById(rootView, id);
            if (tvComplete == null) {
                break missingId;
            }

            id = R.id.tvScoreInfo;
            AppCompatTextView tvScoreInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvScoreInfo == null) {
                break missingId;
            }

            id = R.id.tvTaskTitle;
            AppCompatTextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskTitle == null) {
                break missingId;
            }

            id = R.id.viewBg;
            // viewBg and viewBottom are found as plain View, so any view type with these IDs
            // matches them.
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            id = R.id.viewBottom;
            View viewBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missingId;
            }

            // This line is reached only after all seven lookups succeeded. The root must be a
            // ConstraintLayout, or the cast throws ClassCastException.
            return new ItemSignInTaskBinding((ConstraintLayout) rootView, btnStatus, ivIcon, tvComplete,
                    tvScoreInfo, tvTaskTitle, viewBg, viewBottom);
        }
        // The value of id is that of the lookup that failed, turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
