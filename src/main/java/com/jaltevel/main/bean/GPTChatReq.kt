/*
 * Holds an assistant id and a prompt, and implements Parcelable so a request can be flattened into
 * an Android Parcel and rebuilt by the CREATOR companion.
 */
package com.jaltevel.main.bean

import android.os.Parcel
import android.os.Parcelable

data class GPTChatReq(
    val assistantId: Int = 0,
    val prompt: String = ""
) : Parcelable {
    /**
     * Reads the int and then the string in the same order writeToParcel writes them; the non-null
     * assertion throws if the string slot holds null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(assistantId)
        parcel.writeString(prompt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GPTChatReq> {
        override fun createFromParcel(parcel: Parcel): GPTChatReq {
            return GPTChatReq(parcel)
        }

        override fun newArray(size: Int): Array<GPTChatReq?> {
            return arrayOfNulls(size)
        }
    }

}
