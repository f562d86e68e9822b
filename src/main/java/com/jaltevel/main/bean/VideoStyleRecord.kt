/*
 * Holds one video style task record and passes it between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. Adding or moving a field therefore needs the same
 * change in both places.
 */
package com.jaltevel.main.bean

import android.os.Parcel
import android.os.Parcelable

data class VideoStyleRecord(
    val createTime: String? = "",
    val id: Int? = 0,
    val reqId: String? ="",
    val resUrl: String? = "",
    var style: String? = "",
    val taskId: String? = "",
    val videoId: String? = "",
    val taskState: String? = "",
    val uploadUrl: String? = "",
    val userId: Int? = 0,
    var styleName:String? = "",
    var localVideoPath:String? = ""
): Parcelable {
    /**
     * Reads the twelve fields in declaration order. Any readString result may be null, which every
     * String field here accepts.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        // nullable ints are stored as a presence flag followed by the value
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createTime)
        // For example, id = 42 writes 1 and then 42, while a null id writes only 0, so the reader
        // skips the second readInt.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(reqId)
        parcel.writeString(resUrl)
        parcel.writeString(style)
        parcel.writeString(taskId)
        parcel.writeString(videoId)
        parcel.writeString(taskState)
        parcel.writeString(uploadUrl)
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
        // These two strings come after userId in the stream, matching the last two reads of the
        // Parcel constructor.
        parcel.writeString(styleName)
        parcel.writeString(localVideoPath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoStyleRecord> {
        override fun createFromParcel(parcel: Parcel): VideoStyleRecord {
            return VideoStyleRecord(parcel)
        }

        override fun newArray(size: Int): Array<VideoStyleRecord?> {
            return arrayOfNulls(size)
        }
    }
}
