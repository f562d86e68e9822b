/*
 * Carries one tool entry as a Parcelable data class, made of dictionary label, type, value and
 * sort order, flags, timestamps, display width and height, and a description. All sixteen fields
 * pass through a parcel. writeToParcel emits them in declaration order and the parcel constructor
 * reads them back in that same order, with CREATOR linking the two for the framework. width,
 * height and ivFuncDesc are var and can change after construction. isMember_2 turns the numeric
 * isMember into a Boolean.
 */
package com.jaltevel.main.bean

import android.os.Parcel
import android.os.Parcelable

data class HomeToolBean(
    val createTime: String? = "",
    val cssClass: String? = "",
    val dictLabel: String? = "",
    val dictSort: Int? = 0,
    val dictType: String? = "",
    val dictValue: String? = "",
    val id: Int? = 0,
    val isDefault: String? = "",
    val isMember: Int? = 0,
    val listClass: String? = "",
    val modifyTime: String? = "",
    val status: String? = "",
    val valid: Int? = 0,
    var width: Int? = 0,
    var height: Int? = 0,
    var ivFuncDesc: String? = "",
) : Parcelable {
    // Nullable ints are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
    }

    /**
     * 是否是vip工具
     */
    val isMember_2: Boolean get() {
        // True only when isMember is exactly 1. For example, null gives false, 0 or 2 gives false,
        // and 1 gives true.
        return isMember != null && isMember == 1
    }

    /**
     * Must mirror the parcel constructor field for field. Each Int writes two ints when non-null
     * and one when null, so a missing flag or a swapped step would misalign every following read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createTime)
        parcel.writeString(cssClass)
        parcel.writeString(dictLabel)
        if (dictSort == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(dictSort)
        }
        parcel.writeString(dictType)
        parcel.writeString(dictValue)
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(isDefault)
        if (isMember == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(isMember)
        }
        parcel.writeString(listClass)
        parcel.writeString(modifyTime)
        parcel.writeString(status)
        if (valid == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(valid)
        }

        // width and height are var properties, so Kotlin will not smart-cast them after a null
        // check. The local vals capture one value that is both tested and written.
        val width = this.width
        if (width == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(width)
        }
        val height = this.height
        if (height == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(height)
        }
        // Written last because the parcel constructor's final readString supplies ivFuncDesc.
        parcel.writeString(ivFuncDesc)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Framework hook that rebuilds an instance from a parcel through the parcel constructor.
     * newArray returns all-null slots for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<HomeToolBean> {
        override fun createFromParcel(parcel: Parcel): HomeToolBean {
            return HomeToolBean(parcel)
        }

        override fun newArray(size: Int): Array<HomeToolBean?> {
            return arrayOfNulls(size)
        }
    }
}
