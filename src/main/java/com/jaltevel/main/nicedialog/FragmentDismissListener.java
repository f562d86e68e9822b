/*
 * Abstract callback run when a BaseNiceDialog is dismissed, made Parcelable so it can be passed in
 * a Parcel. writeToParcel writes nothing, and CREATOR builds a new listener whose onDismiss does
 * nothing. A listener restored from a parcel therefore does not run the original callback.
 */
package com.jaltevel.main.nicedialog;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fragment消失监听器
 */
public abstract class FragmentDismissListener implements Parcelable {


    public static final Parcelable.Creator<FragmentDismissListener> CREATOR = new Parcelable.Creator<FragmentDismissListener>() {
        @Override
        public FragmentDismissListener createFromParcel(Parcel source) {
            return new FragmentDismissListener() {
                @Override
                public void onDismiss(BaseNiceDialog dialog) {

                }
            };
        }

        @Override
        public FragmentDismissListener[] newArray(int size) {
            return new FragmentDismissListener[size];
        }
    };

    public abstract void onDismiss(BaseNiceDialog dialog);

    /**
     * Used by parcel restoring; it reads nothing from the parcel.
     */
    protected FragmentDismissListener(Parcel in) {
    }

    public FragmentDismissListener() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
