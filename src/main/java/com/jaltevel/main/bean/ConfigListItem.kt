/*
 * Carries one dictionary-style configuration entry as a Kotlin data class that Android can pass
 * between components as a Parcelable. writeToParcel writes the thirteen fields in declaration
 * order. The secondary constructor, reached through CREATOR.createFromParcel, reads them back in
 * that same order. The two must be edited together whenever a field is added, removed or
 * reordered, or every later value is read into the wrong slot.
 */
package com.jaltevel.main.bean

import android.os.Parcel
import android.os.Parcelable

data class ConfigListItem(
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
    val valid: Int? = 0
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
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    /**
     * 是否开通会员
     */
    val isMember_2: Boolean get() = isMember == 1

    /**
     * Strings are written directly because Parcel.writeString accepts null. Each nullable Int is
     * written with a flag int first: dictSort = 5 writes 1 then 5, while null writes only 0. That
     * is why the reader takes a value int only after a nonzero flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createTime)
        parcel.writeString(cssClass)
        parcel.writeString(dictLabel)
        if (dictSort == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dictSort)
        }
        parcel.writeString(dictType)
        parcel.writeString(dictValue)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(isDefault)
        if (isMember == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isMember)
        }
        parcel.writeString(listClass)
        parcel.writeString(modifyTime)
        parcel.writeString(status)
        if (valid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(valid)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor, so no special content flag applies.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable contract looks up a static CREATOR field, and naming the companion CREATOR
     * supplies it.
     */
    companion object CREATOR : Parcelable.Creator<ConfigListItem> {
        override fun createFromParcel(parcel: Parcel): ConfigListItem {
            return ConfigListItem(parcel)
        }

        /**
         * Gives the framework a null-filled array of the requested size to fill when it unparcels
         * arrays of this type.
         */
        override fun newArray(size: Int): Array<ConfigListItem?> {
            return arrayOfNulls(size)
        }
    }
}
