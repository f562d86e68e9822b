/*
 * Holds one sign-in entry and serializes it to an Android Parcel; getItemType lets a multi-item
 * adapter choose a layout from the week label.
 */
package com.jaltevel.main.bean

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

data class SignInInfo(
    val id: String? = "",
    val integral: Int? = 0,
    var isSign: Int? = 0,
    val week: String? = ""
) : Parcelable, MultiItemEntity {
    /**
     * Reads fields in writeToParcel's order; each nullable Int has a 0/1 presence flag first, e.g.
     * integral = 5 is stored as 1,5 and null as 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it != 0) parcel.readInt() else null },
        parcel.readInt().let { if (it != 0) parcel.readInt() else null },
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        if (integral == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(integral)
        }
        if (isSign == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // isSign is a var, so Kotlin cannot smart-cast it after the null check, hence the !!.
            parcel.writeInt(isSign!!)
        }
        parcel.writeString(week)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SignInInfo> {
        override fun createFromParcel(parcel: Parcel): SignInInfo {
            return SignInInfo(parcel)
        }

        override fun newArray(size: Int): Array<SignInInfo?> {
            return arrayOfNulls(size)
        }
        const val TYPE_ITEM_NORMAL = 1
        const val TYPE_ITEM_SUNDAY = 2
    }

    override fun getItemType(): Int {
        // Only a week exactly equal to "周天" gives TYPE_ITEM_SUNDAY; null or any other value is
        // TYPE_ITEM_NORMAL.
        return if (week == "周天") TYPE_ITEM_SUNDAY else TYPE_ITEM_NORMAL
    }

}
