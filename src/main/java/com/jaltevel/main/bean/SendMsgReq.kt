/*
 * Carries the four string fields of a chat message request and parcels them as plain strings, read
 * back in the same order; null values survive the round trip.
 */
package com.jaltevel.main.bean

import android.os.Parcel
import android.os.Parcelable

data class SendMsgReq(
    val chatNumber: String? = "",
    val model: String? = "",
    val systemPrompt: String? = "",
    val prompt: String? = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Write order must match the constructor's reads: chatNumber, model, systemPrompt, prompt.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chatNumber)
        parcel.writeString(model)
        parcel.writeString(systemPrompt)
        parcel.writeString(prompt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SendMsgReq> {
        override fun createFromParcel(parcel: Parcel): SendMsgReq {
            return SendMsgReq(parcel)
        }

        override fun newArray(size: Int): Array<SendMsgReq?> {
            return arrayOfNulls(size)
        }
    }
}
