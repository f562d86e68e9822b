/*
 * Parcelable form of a classification entry with nullable strings and ints plus a mutable isSelect
 * flag. writeToParcel emits the fields in declaration order, putting a 0 or 1 presence flag before
 * each nullable Int. createFromParcel reads them back by position into the constructor, so adding
 * or reordering a field means changing both methods together.
 */
package com.jaltevel.main.bean

import android.os.Parcel
import android.os.Parcelable

data class AssistClassBean(
    val createTime: String? = "",
    val createUser: String? = "",
    val icon: String? = "",
    val id: Int? = 0,
    val name: String? = "",
    val sort: Int? = 0,
    val status: Int? = 0,
    var isSelect: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(createTime)
        dest.writeString(createUser)
        dest.writeString(icon)
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(name)
        if (sort == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sort)
        }
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(status)
        }
        // isSelect is stored as 1 or 0 and read back as true for any nonzero value.
        dest.writeInt(if (isSelect) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AssistClassBean> {
        override fun createFromParcel(parcel: Parcel): AssistClassBean {
            // Arguments are positional and mirror the write order. For example, id 3 with a null
            // sort reads as flag 1, value 3, then name, then flag 0 with no value for sort.
            return AssistClassBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AssistClassBean?> = arrayOfNulls(size)
    }
}
