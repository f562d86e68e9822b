/*
 * Stores one task id, image path, style and creation time, and moves them through Android Parcels
 * by writing and reading the four fields in the same order.
 */
package com.jaltevel.main.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * ai摄影数据
 */
data class  AiPhotographyRecord(
    val taskId: String? = "",
    val imagePath: String? = "",
    val style: String? = "",
    val createTime: Long
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(taskId)
        dest.writeString(imagePath)
        dest.writeString(style)
        // createTime is a non-null Long, so it is written directly with no presence flag.
        dest.writeLong(createTime)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<AiPhotographyRecord> {
        /**
         * Named arguments fix which field each value goes to, but the reads still run in written
         * order: taskId, imagePath, style, then createTime.
         */
        override fun createFromParcel(parcel: Parcel): AiPhotographyRecord {
            return AiPhotographyRecord(
                taskId = parcel.readString(),
                imagePath = parcel.readString(),
                style = parcel.readString(),
                createTime = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<AiPhotographyRecord?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AiPhotographyRecord> = Creator()
    }

}
