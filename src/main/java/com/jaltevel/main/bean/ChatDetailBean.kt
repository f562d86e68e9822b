/*
 * Carries one chat message's text, content type, conversation id, own id, parent message id and
 * role, and moves it through an Android Parcel as six strings.
 */
package com.jaltevel.main.bean

import android.os.Parcel
import android.os.Parcelable

data class ChatDetailBean(
    val content: String? = "",
    val contentType: String? = "",
    val conversationId: String? = "",
    val id: String? = "",
    val parentMessageId: String? = "",
    val role: String? = "",
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // 序列化功能由本方法完成。
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This write order must match the six positional readString calls in createFromParcel.
        // Since every field is a string, swapping two lines would put values in the wrong fields
        // without any error.
        parcel.writeString(content)
        parcel.writeString(contentType)
        parcel.writeString(conversationId)
        parcel.writeString(id)
        parcel.writeString(parentMessageId)
        parcel.writeString(role)
    }

    companion object CREATOR : Parcelable.Creator<ChatDetailBean> {
        override fun createFromParcel(parcel: Parcel): ChatDetailBean {
            return ChatDetailBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ChatDetailBean?> {
            return arrayOfNulls(size)
        }
    }
}
