/*
 * Wraps a single Float speed so it can travel in a Parcel.
 */
package com.jaltevel.main.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 配音速度改变事件
 */
class DubSpeedChangeEvent(val speed: Float) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Speed is the only value written, so the reader reads back exactly one Float.
        dest.writeFloat(speed)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DubSpeedChangeEvent> {
        override fun createFromParcel(parcel: Parcel): DubSpeedChangeEvent {
            return DubSpeedChangeEvent(parcel.readFloat())
        }

        override fun newArray(size: Int): Array<DubSpeedChangeEvent?> {
            return arrayOfNulls(size)
        }
    }
}
