/*
 * Pairs one live-photo URL with a mutable selection flag and parcels both, storing the flag as an
 * int.
 */
package com.jaltevel.main.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 实景图
 */
data class XhsLiveResult(
    val liveUrl: String? = "",
    var isSelected: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(liveUrl)
        // The Boolean is stored as 1 or 0, and createFromParcel maps any nonzero value back to
        // true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<XhsLiveResult> {
        override fun createFromParcel(parcel: Parcel): XhsLiveResult {
            // The string is read before the int, matching the write order in writeToParcel.
            return XhsLiveResult(
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<XhsLiveResult?> {
            return arrayOfNulls(size)
        }
    }
}
