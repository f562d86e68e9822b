/*
 * Carries a dub category's id, name and selection state through a Parcel. The write and read steps
 * keep the same field order.
 */
package com.jaltevel.main.bean

import android.os.Parcel
import android.os.Parcelable

data class DubClassBean(
    val id: Int? = 0,
    val name: String? = "",
    var isSelected: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null id is written as 0 alone; otherwise 1 is written, then the id.
        if (id == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(name)
        // The Boolean is stored as an Int, and any nonzero value reads back as true.
        dest.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DubClassBean> {
        override fun createFromParcel(parcel: Parcel): DubClassBean {
            return DubClassBean(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DubClassBean?> {
            return arrayOfNulls(size)
        }
    }
}
