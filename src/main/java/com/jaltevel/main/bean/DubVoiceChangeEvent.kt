package com.jaltevel.main.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
配音音色选择更改事件
 */
class DubVoiceChangeEvent(val voiceItem: DubVoiceItem) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The item's fields are written inline with no null marker or wrapper. They can only be
        // read back through DubVoiceItem's creator.
        voiceItem.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DubVoiceChangeEvent> {
        override fun createFromParcel(parcel: Parcel): DubVoiceChangeEvent {
            return DubVoiceChangeEvent(parcelableCreator<DubVoiceItem>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<DubVoiceChangeEvent?> {
            return arrayOfNulls(size)
        }
    }
}
