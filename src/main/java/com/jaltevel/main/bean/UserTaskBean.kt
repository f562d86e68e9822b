/*
 * Parcelable description of a user task, holding an icon URL, a name and several nullable integer
 * attributes. Strings are written directly, while each nullable Int is preceded by a presence int:
 * 0 for null, or 1 followed by the value. The Parcel constructor reads the same seven fields in
 * the same interleaved order, so adding or moving a field means changing both sides.
 */
package com.jaltevel.main.bean

import android.os.Parcel
import android.os.Parcelable

data class UserTaskBean(
    val icoUrl : String?= "",
    val id : Int?= 0,
    val integral : Int?= 0,
    val isApp : Int?= 0,
    val taskName : String?= "",
    var taskStatus : Int?= 0,
    val taskType : Int?= 0
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        if (source.readInt() == 0) {
            null
        } else {
            source.readInt()
        },
        if (source.readInt() == 0) {
            null
        } else {
            source.readInt()
        },
        if (source.readInt() == 0) {
            null
        } else {
            source.readInt()
        },
        source.readString(),
        if (source.readInt() == 0) {
            null
        } else {
            source.readInt()
        },
        if (source.readInt() == 0) {
            null
        } else {
            source.readInt()
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(icoUrl)
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            id.let {
                writeInt(it)
            }
        }
        if (integral == null) {
            writeInt(0)
        } else {
            writeInt(1)
            integral.let {
                writeInt(it)
            }
        }
        if (isApp == null) {
            writeInt(0)
        } else {
            writeInt(1)
            isApp.let {
                writeInt(it)
            }
        }
        writeString(taskName)
        if (taskStatus == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // taskStatus is a var, so Kotlin cannot smart-cast it after the null check. A safe
            // call is used here instead of the plain let used on the val fields.
            taskStatus?.let {
                writeInt(it)
            }
        }
        if (taskType == null) {
            writeInt(0)
        } else {
            writeInt(1)
            taskType.let {
                writeInt(it)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserTaskBean> = object : Parcelable.Creator<UserTaskBean> {
            override fun createFromParcel(source: Parcel): UserTaskBean = UserTaskBean(source)
            override fun newArray(size: Int): Array<UserTaskBean?> = arrayOfNulls(size)
        }
    }
}
