/*
 * Parcelable event object with no fields. Its parcel form is a single int 1, which the reading
 * constructor consumes and ignores.
 */
package com.jaltevel.main.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 重新设置User的监听事件
 */
class UpdateUserInfoEvent() : Parcelable {
    /**
     * The int must still be read so the parcel position matches what writeToParcel wrote, which
     * keeps any following data aligned.
     */
    constructor(source: Parcel) : this() {
        source.readInt()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateUserInfoEvent> =
            object : Parcelable.Creator<UpdateUserInfoEvent> {
                override fun createFromParcel(source: Parcel): UpdateUserInfoEvent =
                    UpdateUserInfoEvent(source)

                override fun newArray(size: Int): Array<UpdateUserInfoEvent?> = arrayOfNulls(size)
            }
    }
}
