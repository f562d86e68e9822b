/*
 * Holds one template record (AI description texts, creation time, id, delete flag, title, type,
 * image URL and function description) and makes it Parcelable so it can be passed between Android
 * components. The fields are written by writeToParcel and read back by CREATOR.createFromParcel,
 * and both must handle them in the same order.
 */
package com.jaltevel.main.bean

import android.os.Parcel
import android.os.Parcelable

data class DrawVideoTemplateBean(
    val aiImgDesc: String? = "",
    val aiSystemDesc: String? = "",
    val aiTextTemplate: String? = "",
    val aiTopicDesc: String? = "",
    val createTime: String? = "",
    val id: Int? = 0,
    val isDel: Int? = 0,
    val title: String? = "",
    val type: String? = "",
    var imgUrl: String? = "",
    val funDesc: String? = "",
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(aiImgDesc)
        dest.writeString(aiSystemDesc)
        dest.writeString(aiTextTemplate)
        dest.writeString(aiTopicDesc)
        dest.writeString(createTime)
        // A null id is written as 0 alone; otherwise 1 is written, then the value. For example, id
        // 42 becomes 1, 42, so the reader checks the marker before reading a value.
        if (this.id == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        // Same marker scheme as id: a null isDel is written as 0, and 0 as the value is written as
        // 1, 0.
        if (this.isDel == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(isDel)
        }
        dest.writeString(title)
        dest.writeString(type)
        dest.writeString(imgUrl)
        dest.writeString(funDesc)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DrawVideoTemplateBean> {
        override fun createFromParcel(parcel: Parcel): DrawVideoTemplateBean {
            // Arguments are in constructor order, which matches the write order. Each nullable Int
            // reads its marker, then its value only if the marker is nonzero.
            return DrawVideoTemplateBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DrawVideoTemplateBean?> {
            return arrayOfNulls(size)
        }
    }
}
