/*
 * Carries an image URL, a style and a template URL as a Parcelable value, writing the three
 * strings and reading them back in the same order.
 */
package com.jaltevel.main.bean

import android.os.Parcel
import android.os.Parcelable

data class AiPhotographyReq(
    val imgUrl: String,
    val style: String,
    val templateUrl: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imgUrl)
        dest.writeString(style)
        dest.writeString(templateUrl)
    }

    companion object CREATOR : Parcelable.Creator<AiPhotographyReq> {
        override fun createFromParcel(parcel: Parcel): AiPhotographyReq {
            // Each read expects a non-null string, which writeToParcel always writes for these
            // non-null fields; a null read here would throw at the !!.
            return AiPhotographyReq(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AiPhotographyReq?> = arrayOfNulls(size)
    }
}
