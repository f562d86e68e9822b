/*
 * Wraps one text string and parcels it as that single string. A null value survives the round
 * trip, because readString returns null where null was written.
 */
package com.jaltevel.main.bean

import android.os.Parcel
import android.os.Parcelable

data class WordsResult(
    val words: String? = ""
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(words)
    }

    companion object CREATOR : Parcelable.Creator<WordsResult> {
        override fun createFromParcel(parcel: Parcel): WordsResult {
            return WordsResult(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WordsResult?> {
            return arrayOfNulls(size)
        }
    }
}
