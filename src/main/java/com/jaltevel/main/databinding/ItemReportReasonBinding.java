/*
 * Wraps the item_report_reason layout, whose root is itself a TextView with no child views bound.
 * The binding exposes only that root through getRoot. Both inflate overloads inflate the layout
 * and pass the root to bind.
 */
package com.jaltevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaltevel.main.R;

public final class ItemReportReasonBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemReportReasonBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReportReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReportReasonBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_report_reason, parent, false);
        // Attaching is done here rather than by the inflater, so attachToParent true needs a
        // non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReportReasonBinding bind(@NonNull View rootView) {
        // There are no children to find, so the only checks are this null test and the cast below,
        // which throws ClassCastException for a root that is not a TextView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemReportReasonBinding((TextView) rootView);
    }
}
