/*
 * Describes one video record and flattens it into an Android Parcel. Strings go through
 * writeString. The nullable Ints id, type and userId each get a marker int before the value.
 * createFromParcel must mirror the exact field order of writeToParcel, so reordering or adding a
 * field needs the same change in both methods.
 */
package com.jaltevel.main.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 视频记录详情
 */
data class VideoRecordDetail(
    val coverUrl: String? = "",
    val createTime: String? = "",
    val id: Int? = 0,
    val taskId: String? = "",
    val taskStatus: String? = "",
    val text: String? = "",
    val type: Int? = 0,
    val url: String? = "",
    val userId: Int? = 0
) : Parcelable {

    // 可空整数先写入非空标记（0 为 null），再写入取值
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(coverUrl)
        parcel.writeString(createTime)
        // Example: id = 42 writes 1 then 42, and id = null writes only 0. A stored value of 0 is
        // therefore still told apart from null.
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(taskId)
        parcel.writeString(taskStatus)
        parcel.writeString(text)
        type?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(url)
        userId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VideoRecordDetail> {
        override fun createFromParcel(parcel: Parcel): VideoRecordDetail {
            // The arguments are positional and Kotlin evaluates them left to right. Each marker
            // readInt therefore runs before its value readInt, in the order they were written.
            return VideoRecordDetail(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<VideoRecordDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoRecordDetail> = Creator()
    }
}
