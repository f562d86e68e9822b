/*
 * Carries one item's ids, GIF and template URLs, title, description, jump type and member flag
 * across Android Parcels. writeToParcel writes the eight fields in constructor order, and Creator
 * reads them in the same order, with each nullable int sent as a flag followed by its value.
 */
package com.jaltevel.main.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * ai图片修复
 */
data class AiImageRepairBean(
    val id: Int? = 0,
    var gifUrl: String? = "",
    val resId: Int? = 0,
    val jumpType: String? = "",
    val title: String? = "",
    val desc: String? = "",
    var isMember: Int? = 0,
    val tempUrl: String? = "",
) : Parcelable {

    override fun describeContents() = 0

    // Nullable ints are written as a presence flag followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(id)
        }
        writeString(gifUrl)
        if (resId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(resId)
        }
        writeString(jumpType)
        writeString(title)
        writeString(desc)
        // isMember is a var, so Kotlin cannot smart-cast it to non-null. Copying it to a local
        // ensures the value that was checked is the one that gets written.
        val member = isMember
        if (member == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(member)
        }
        writeString(tempUrl)
    }

    class Creator : Parcelable.Creator<AiImageRepairBean> {
        /**
         * Reads must mirror writeToParcel exactly. For isMember = 1 the parcel holds 1 then 1,
         * giving 1. A 0 flag yields null without a second read, so tempUrl is read next.
         */
        override fun createFromParcel(source: Parcel): AiImageRepairBean = AiImageRepairBean(
            if (source.readInt() == 0) null else source.readInt(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt(),
            source.readString()
        )

        override fun newArray(size: Int): Array<AiImageRepairBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AiImageRepairBean> = Creator()
    }
}
