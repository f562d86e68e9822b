/*
 * Holds speed, volume, text and voiceType for an audio request and flattens them into a Parcel.
 * CREATOR reads them back in the same order: float, string, float, string.
 */
package com.jaltevel.main.bean

import android.os.Parcel
import android.os.Parcelable

data class AudioReq(
    val speed: Float = 1.0f,
    val text: String ="",
    val volume: Float = 1.0f,
    val voiceType: String = ""
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(speed)
        parcel.writeString(text)
        parcel.writeFloat(volume)
        parcel.writeString(voiceType)
    }
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AudioReq> {
        override fun createFromParcel(parcel: Parcel): AudioReq {
            // readString()!! throws if a null string is read. writeToParcel only writes the
            // non-null text and voiceType, so a parcel it produced reads back without nulls.
            return AudioReq(
                speed = parcel.readFloat(),
                text = parcel.readString()!!,
                volume = parcel.readFloat(),
                voiceType = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AudioReq?> {
            return arrayOfNulls(size)
        }
    }
}
