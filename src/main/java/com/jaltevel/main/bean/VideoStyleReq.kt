/*
 * Carries a video URL and a style number between Android components as a Parcelable, writing and
 * reading them in the same order.
 */
package com.jaltevel.main.bean

import android.os.Parcel
import android.os.Parcelable

data class VideoStyleReq(
    val videoUrl:String,
    val style:Int
): Parcelable{
    /**
     * The !! throws if the stored string is null, which writeToParcel never produces because
     * videoUrl is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoUrl)
        parcel.writeInt(style)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoStyleReq> {
        override fun createFromParcel(parcel: Parcel): VideoStyleReq {
            return VideoStyleReq(parcel)
        }

        override fun newArray(size: Int): Array<VideoStyleReq?> {
            return arrayOfNulls(size)
        }
    }
}
