/*
 * Writes an audio record to an Android Parcel and rebuilds it from one. The secondary constructor
 * must read the fields in exactly the order writeToParcel writes them. CREATOR passes each
 * incoming parcel to that constructor. Adding, removing or reordering a property means changing
 * both methods together, or every later field is read from the wrong slot.
 */
package com.jaltevel.main.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * downloadState, downloadProgress and playState are var, so they can change after construction;
 * the other fields are fixed once built.
 */
data class AudioRecordBean(
    val createTime: String? = "",
    val id: Int? = 0,
    val taskId: String? = "",
    val taskStatus: String? = "",
    val text: String? = "",
    val textLength: Int? = 0,
    val userId: Int? = 0,
    var downloadState: Int? = 0,
    var downloadProgress: Int? = 0,
    var playState: Int? = 0,

) : Parcelable {
    // Each nullable Int is preceded by a presence flag: 0 = null, 1 = value follows
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createTime)
        // Example: id = 5 writes 1 then 5, while id = null writes only 0. The reader therefore
        // checks the flag before it reads a value.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(taskId)
        parcel.writeString(taskStatus)
        parcel.writeString(text)
        if (textLength == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(textLength)
        }
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
        // The var property is copied into a local because Kotlin cannot smart-cast a mutable
        // property to Int, and writeInt needs a non-null Int.
        val downloadState = this.downloadState
        if (downloadState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(downloadState)
        }
        val downloadProgress = this.downloadProgress
        if (downloadProgress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(downloadProgress)
        }
        val playState = this.playState
        if (playState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(playState)
        }
    }

    /**
     * Returns 0 because only strings and ints are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework uses CREATOR to rebuild instances. newArray returns an array of nulls, sized
     * as requested, for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<AudioRecordBean> {
        override fun createFromParcel(parcel: Parcel): AudioRecordBean {
            return AudioRecordBean(parcel)
        }

        override fun newArray(size: Int): Array<AudioRecordBean?> {
            return arrayOfNulls(size)
        }
    }

}
