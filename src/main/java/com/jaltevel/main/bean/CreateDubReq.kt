/*
 * A Parcelable request holding a text together with the lx string and the ys int, read back
 * through the parcel constructor in write order.
 */
package com.jaltevel.main.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * These defaults apply only when the object is built in code; the parcel constructor passes
 * through whatever was written, including null strings.
 */
data class CreateDubReq(

    val lx: String? = "1|0",

    /**
     * 文案
     */
    val text: String? = "",

    val ys: Int = 0
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    /**
     * lx and text go through writeString, so null values survive the round trip, while ys is a
     * plain int and needs no flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lx)
        parcel.writeString(text)
        parcel.writeInt(ys)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateDubReq> {
        override fun createFromParcel(parcel: Parcel): CreateDubReq {
            return CreateDubReq(parcel)
        }

        override fun newArray(size: Int): Array<CreateDubReq?> {
            return arrayOfNulls(size)
        }
    }
}
