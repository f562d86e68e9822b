/*
 * Carries a local video's ids, path, style and creation time through Android Parcels. The five
 * fields are written and read in one fixed order.
 */
package com.jaltevel.main.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 本地创作视频地址
 */
data class VideoLocalRecord(
    val taskId: String? = "",
    val videoId: String? = "",
    val videoLocalPath: String? = "",
    val style: String? = "",
    val createTime: Long
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString and readString carry null as well, so a null field stays null after the
        // round trip.
        parcel.writeString(taskId)
        parcel.writeString(videoId)
        parcel.writeString(videoLocalPath)
        parcel.writeString(style)
        parcel.writeLong(createTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VideoLocalRecord> {
        override fun createFromParcel(parcel: Parcel): VideoLocalRecord {
            return VideoLocalRecord(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<VideoLocalRecord?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoLocalRecord> = Creator()
    }
}
