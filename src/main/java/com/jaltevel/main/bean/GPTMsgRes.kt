/*
 * Holds one chat message record in which every field is nullable, and makes it Parcelable.
 * writeToParcel flattens the fields in declaration order, and the Parcel constructor, reached
 * through CREATOR.createFromParcel, reads them back in that exact order. The three Int fields
 * carry a presence flag so null can survive the round trip, while the strings rely on the Parcel's
 * own null handling.
 */
package com.jaltevel.main.bean

import android.os.Parcel
import android.os.Parcelable

data class GPTMsgRes(
    val id: String? = "",
    val createUser: String? = "",
    val createTime: String? = "",
    val chatId: Int? = 0,
    val chatTitle: String? = "",
    val parentMessageId: String? = "",
    val messageId: String? = "",
    val model: String? = "",
    val modelVersion: String? = "",
    val content: String? = "",
    val contentType: String? = "",
    val role: String? = "",
    val finishReason: String? = "",
    val status: Int? = 0,
    val appKey: String? = "",
    val usedTokens: Int? = 0,
    val response: String? = "",
    val imageUrl: String? = "",
) : Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, so each read consumes the slot its
     * parameter's write produced. For a nullable Int, the first readInt is the flag; only a
     * nonzero flag triggers a second readInt for the value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The write order must mirror the constructor's read order exactly; moving or adding a field
     * on only one side shifts every later read onto the wrong slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(createUser)
        parcel.writeString(createTime)
        // The flag scheme keeps null and zero distinct: null writes just 0, while chatId = 5
        // writes 1 then 5, and the reader sees 1 and then takes 5. A null value uses one int slot,
        // and a present value uses two.
        if (chatId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(chatId)
        }
        parcel.writeString(chatTitle)
        parcel.writeString(parentMessageId)
        parcel.writeString(messageId)
        parcel.writeString(model)
        parcel.writeString(modelVersion)
        parcel.writeString(content)
        parcel.writeString(contentType)
        parcel.writeString(role)
        parcel.writeString(finishReason)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        parcel.writeString(appKey)
        if (usedTokens == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(usedTokens)
        }
        parcel.writeString(response)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GPTMsgRes> {
        override fun createFromParcel(parcel: Parcel): GPTMsgRes {
            return GPTMsgRes(parcel)
        }

        override fun newArray(size: Int): Array<GPTMsgRes?> {
            return arrayOfNulls(size)
        }
    }

}
