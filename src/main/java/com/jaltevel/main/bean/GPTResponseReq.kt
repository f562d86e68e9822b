/*
 * Wraps a single nullable conversation id and makes it Parcelable. writeToParcel writes the one
 * string, and the CREATOR companion reads it back.
 */
package com.jaltevel.main.bean

import android.os.Parcel
import android.os.Parcelable

data class GPTResponseReq(
    val conversationId: String? = ""
): Parcelable {
    /**
     * The one string slot is read as written, so a null id comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(conversationId)
    }
    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<GPTResponseReq> {
        override fun createFromParcel(parcel: Parcel): GPTResponseReq {
            return GPTResponseReq(parcel)
        }
        override fun newArray(size: Int): Array<GPTResponseReq?> {
            return arrayOfNulls(size)
        }
    }
}
