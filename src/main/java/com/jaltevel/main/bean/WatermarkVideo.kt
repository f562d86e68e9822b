/*
 * Wraps one resource URL string and parcels it as that single string. It is also written inline
 * inside a WatermarkResult parcel, so its write and read order must stay matched.
 */
package com.jaltevel.main.bean

import android.os.Parcel
import android.os.Parcelable

data class WatermarkVideo (
    val resourceUrl: String? = ""
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resourceUrl)
    }

    companion object CREATOR : Parcelable.Creator<WatermarkVideo> {
        override fun createFromParcel(parcel: Parcel): WatermarkVideo {
            return WatermarkVideo(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WatermarkVideo?> {
            return arrayOfNulls(size)
        }
    }
}
