/*
 * Holds three integer codes as a Parcelable, writing them in declaration order and reading them
 * back in that order, which the positional constructor call below relies on.
 */
package com.jaltevel.main.bean

import android.os.Parcel
import android.os.Parcelable

data class AliOrderReq(
    val appType: Int,
    val costTypeId: Int,
    val costType: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(appType)
        dest.writeInt(costTypeId)
        dest.writeInt(costType)
    }

    companion object CREATOR : Parcelable.Creator<AliOrderReq> {
        override fun createFromParcel(parcel: Parcel): AliOrderReq {
            return AliOrderReq(parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<AliOrderReq?> = arrayOfNulls(size)
    }
}
