/*
 * Holds a nullable id and title and carries them across Android Parcels; writeToParcel and CREATOR
 * must keep the same field order and flag layout, because reads consume values strictly in
 * sequence.
 */
package com.jaltevel.main.bean

import android.os.Parcel
import android.os.Parcelable

data class HotLabel(
    val hotId: Int? = 0,
    val title: String? = ""
): Parcelable {

    companion object CREATOR : Parcelable.Creator<HotLabel> {
        override fun createFromParcel(parcel: Parcel): HotLabel {
            // Arguments evaluate left to right, so the flag is read before the id; a flag of 0
            // yields null, not the default 0.
            return HotLabel(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HotLabel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable numbers are written as a 0/1 presence flag, followed by the value when present
        hotId?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(title)
    }
}
