/*
 * Represents one background music entry that can be written to and rebuilt from an Android Parcel.
 * The secondary constructor reads values in the order writeToParcel emits them: the id flag and
 * value, title, redioPath, the tag flag and value, musicUrl, then the two booleans. musicUrl,
 * isPlaying and isSelect are var, so they can change after construction.
 */
package com.jaltevel.main.bean

import android.os.Parcel
import android.os.Parcelable

data class BackgroundMusic(
    val id: Int? = 0,
    val title: String? = "",
    val redioPath: String? = "",
    val backMusicTagId: Int? = 0,
    var musicUrl: String? = "",
    var isPlaying: Boolean = false,
    var isSelect: Boolean = false,

) : Parcelable {
    // Each nullable Int is preceded by a presence flag: 0 = null, 1 = value follows
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Example: id = 12 writes 1 then 12, while id = null writes just 0, which the constructor
        // reads back as null.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(title)
        dest.writeString(redioPath)
        if (backMusicTagId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(backMusicTagId)
        }
        dest.writeString(musicUrl)
        // Booleans are stored as ints, 1 for true and 0 for false. The constructor treats any
        // non-zero value as true.
        dest.writeInt(if (isPlaying) 1 else 0)
        dest.writeInt(if (isSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework uses CREATOR to rebuild instances through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<BackgroundMusic> {
        override fun createFromParcel(parcel: Parcel): BackgroundMusic {
            return BackgroundMusic(parcel)
        }

        override fun newArray(size: Int): Array<BackgroundMusic?> {
            return arrayOfNulls(size)
        }
    }

}
