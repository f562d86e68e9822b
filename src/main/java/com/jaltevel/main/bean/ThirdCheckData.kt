/*
 * Parcelable holder for a list of words plus a text string, which ThirdCheckResult can carry
 * inside its own parcel; the list is written first, then the text.
 */
package com.jaltevel.main.bean

import android.os.Parcel
import android.os.Parcelable

data class ThirdCheckData (val words:List<String>? = null,
                           val text:String? = "") : Parcelable {
    /**
     * writeStringList stores a null list as length -1, and createStringArrayList turns that back
     * into null, so a missing list stays missing.
     */
    constructor(source: Parcel) : this(
        source.createStringArrayList(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeStringList(words)
        writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThirdCheckData> = object : Parcelable.Creator<ThirdCheckData> {
            override fun createFromParcel(source: Parcel): ThirdCheckData = ThirdCheckData(source)
            override fun newArray(size: Int): Array<ThirdCheckData?> = arrayOfNulls(size)
        }
    }
}
