/*
 * Holds one tool entry's fields (ids, texts, image links, prompts, ordering and status values) and
 * makes it Parcelable, so it can be written to and rebuilt from an Android Parcel. The secondary
 * constructor and writeToParcel form a pair that must handle the seventeen properties in the same
 * order. CREATOR passes each incoming parcel to that constructor, and newArray supplies empty
 * arrays for the framework.
 */
package com.jaltevel.main.bean

import android.os.Parcel
import android.os.Parcelable

data class SpecialToolBean(
    val id: Int? = 0,
    val createUser: String? = "",
    val createTime: String? = "",
    val typeId: Int? = 0,
    val typeName: String? = "",
    val avatar: String? = "",
    val icon: String? = "",
    val title: String? = "",
    val tag: String? = "",
    val status: Int? = 0,
    val mainModel: Int? = 0,
    val sort: Int? = 0,
    val description: String? = "",
    val systemPrompt: String? = "",
    val firstMessage: String? = "",
    val topImgUrl: String? = "",
    val czLine: Int? = 1
):Parcelable {
    /**
     * Each nullable Int is read as a flag and then, only when the flag is nonzero, as its value;
     * e.g. id = 7 is stored as 1,7 and id = null as 0. Strings are read directly, so a null String
     * stays null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it != 0) parcel.readInt() else null },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it != 0) parcel.readInt() else null },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it != 0) parcel.readInt() else null },
        parcel.readInt().let { if (it != 0) parcel.readInt() else null },
        parcel.readInt().let { if (it != 0) parcel.readInt() else null },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it != 0) parcel.readInt() else null }
    ) {
    }

    /**
     * Writes the same sequence the constructor reads; adding, removing or reordering a field here
     * without matching it there shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(createUser)
        parcel.writeString(createTime)
        if (typeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(typeId)
        }
        parcel.writeString(typeName)
        parcel.writeString(avatar)
        parcel.writeString(icon)
        parcel.writeString(title)
        parcel.writeString(tag)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        if (mainModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mainModel)
        }
        if (sort == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sort)
        }
        parcel.writeString(description)
        parcel.writeString(systemPrompt)
        parcel.writeString(firstMessage)
        parcel.writeString(topImgUrl)
        // czLine defaults to 1 in the primary constructor, but an explicit null still comes back
        // as null, because flag 0 is read back as null, not as the default.
        if (czLine == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(czLine)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SpecialToolBean> {
        override fun createFromParcel(parcel: Parcel): SpecialToolBean {
            return SpecialToolBean(parcel)
        }

        override fun newArray(size: Int): Array<SpecialToolBean?> {
            return arrayOfNulls(size)
        }
    }

}
