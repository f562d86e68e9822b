/*
 * Holds a log id, a list of WordsResult entries and a count, and writes them to an Android Parcel.
 * The list is nested by having each WordsResult write itself and reading it back through
 * WordsResult.CREATOR, so that class owns the layout of each element.
 */
package com.jaltevel.main.bean

import android.os.Parcel
import android.os.Parcelable

data class ImageArticleBean (
    val log_id: Long? = 0L,
    val words_result: List<WordsResult>? = null,
    val words_result_num: Int? = 0
): Parcelable {
    companion object CREATOR : Parcelable.Creator<ImageArticleBean> {
        override fun createFromParcel(parcel: Parcel): ImageArticleBean {
            return ImageArticleBean(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else mutableListOf<WordsResult>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) add(WordsResult.CREATOR.createFromParcel(parcel))
                },
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ImageArticleBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are written as a 0/1 presence flag, followed by the value when present
        log_id?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        if (words_result == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The size must come before the entries so that the reader knows how many WordsResult
            // records to consume.
            parcel.writeInt(words_result.size)
            words_result.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        words_result_num?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
    }
}
