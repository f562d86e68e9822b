/*
 * Holds a watermark result, made of an optional video and an optional list of image strings. It is
 * parcelled as a presence flag, then the video's fields inline, then the string list.
 */
package com.jaltevel.main.bean

import android.os.Parcel
import android.os.Parcelable

data class WatermarkResult(
    val video: WatermarkVideo? = null,
    val images: List<String>? = null
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (video == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The video is written through its own writeToParcel rather than with a class name, so
            // reading must call WatermarkVideo.createFromParcel directly after the flag.
            video!!.writeToParcel(parcel, flags)
        }
        // A null list stays null after reading, because createStringArrayList returns null for a
        // list written as null.
        parcel.writeStringList(images)
    }

    companion object CREATOR : Parcelable.Creator<WatermarkResult> {
        override fun createFromParcel(parcel: Parcel): WatermarkResult {
            return WatermarkResult(
                if (parcel.readInt() == 0) null else WatermarkVideo.createFromParcel(
                    parcel
                ),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<WatermarkResult?> {
            return arrayOfNulls(size)
        }
    }
}
