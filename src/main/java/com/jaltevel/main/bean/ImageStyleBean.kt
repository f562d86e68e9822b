/*
 * Describes one image style option with name, URL, resource id, type, and selection and membership
 * markers, and carries it through an Android Parcel. Strings go through writeString directly,
 * while nullable numbers and the nullable Boolean use a presence flag, and createFromParcel reads
 * everything back in the same order.
 */
package com.jaltevel.main.bean

import android.os.Parcel
import android.os.Parcelable

data class ImageStyleBean(
    val styleName: String? = "",
    val styleUrl: String? = "",
    val resId: Int? = 0,
    val styleType: String? = "",
    var isSelect: Boolean? = false,
    var isMember: Int? = 0,
): Parcelable {

    companion object CREATOR : Parcelable.Creator<ImageStyleBean> {
        override fun createFromParcel(parcel: Parcel): ImageStyleBean {
            return ImageStyleBean(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ImageStyleBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(styleName)
        parcel.writeString(styleUrl)
        // Nullable values are written as a 0/1 presence flag, followed by the value when present
        resId?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(styleType)
        isSelect?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
        isMember?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
    }

}
