/*
 * Holds one dictionary-style entry (label, value, type, sort order, member and valid flags,
 * timestamps) and moves it through Android Parcels. writeToParcel writes all thirteen fields in
 * constructor order, and Creator reads them back in that same order, so both sides must be changed
 * together.
 */
package com.jaltevel.main.bean

import android.os.Parcel
import android.os.Parcelable

data class AiDrawSwitchBean(
    val createTime: String? = "",
    val cssClass: String? = "",
    val dictLabel: String? = "",
    val dictSort: Int? = 0,
    var dictType: String? = "",
    val dictValue: String? = "",
    val id: Int? = 0,
    val isDefault: String? = "",
    val isMember: Int? = 0,
    val listClass: String? = "",
    val modifyTime: String? = "",
    val status: String? = "",
    val valid: Int? = 0,
) : Parcelable {

    /**
     * Returning 0 declares that no file descriptors are carried in the parcel.
     */
    override fun describeContents() = 0

    // Nullable ints are written as a presence flag followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(createTime)
        writeString(cssClass)
        writeString(dictLabel)
        if (dictSort == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(dictSort)
        }
        // Strings need no flag, because writeString accepts null and readString hands it back.
        writeString(dictType)
        writeString(dictValue)
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(id)
        }
        writeString(isDefault)
        if (isMember == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(isMember)
        }
        writeString(listClass)
        writeString(modifyTime)
        writeString(status)
        if (valid == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(valid)
        }
    }

    class Creator : Parcelable.Creator<AiDrawSwitchBean> {
        /**
         * Kotlin evaluates these arguments left to right, so each flag is read just before its
         * value. For dictSort = 5 the parcel holds 1 then 5, and 5 comes back. A null dictSort
         * left only a 0 flag, so no second int is consumed and the next read is dictType.
         */
        override fun createFromParcel(source: Parcel): AiDrawSwitchBean = AiDrawSwitchBean(
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt()
        )

        /**
         * Slots start as null for the caller to fill.
         */
        override fun newArray(size: Int): Array<AiDrawSwitchBean?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * This exposes CREATOR as a static field, where Android looks for it when rebuilding the
         * object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AiDrawSwitchBean> = Creator()
    }
}
