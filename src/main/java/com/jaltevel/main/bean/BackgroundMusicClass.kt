/*
 * Packs a music tag, its optional id, its child list and a selection flag into an Android Parcel
 * and rebuilds it from one. writeToParcel and createFromParcel must handle the fields in the same
 * order.
 */
package com.jaltevel.main.bean

import android.os.Parcel
import android.os.Parcelable

data class BackgroundMusicClass(
    val id: Int? = 0,
    val tagName: String? = "",
    val tagKey: String? = "",
    val child: List<BackgroundMusic>? = null,
    var isSelect: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nullable id gets a 0/1 presence marker first: null writes only 0, while id 5 writes
        // 1 then 5, so the reader knows whether a second int follows.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(tagName)
        parcel.writeString(tagKey)
        if (child == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the items so the reader loops that many times. An empty list
            // writes 1, 0 and reads back as an empty list, not null.
            parcel.writeInt(child.size)
            child.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(if (isSelect) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<BackgroundMusicClass> {
        override fun createFromParcel(parcel: Parcel): BackgroundMusicClass {
            return BackgroundMusicClass(
                parcel.run { if (parcel.readInt() == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.run {
                    if (parcel.readInt() == 0) null else run {
                        val size = parcel.readInt()
                        val list = ArrayList<BackgroundMusic>(size)
                        for (i in 0 until size) {
                            list.add(BackgroundMusic.CREATOR.createFromParcel(parcel))
                        }
                        list
                    }
                },
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BackgroundMusicClass?> {
            return arrayOfNulls(size)
        }
    }

}
