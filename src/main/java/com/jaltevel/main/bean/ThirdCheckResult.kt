/*
 * Parcelable check result made of a message, a numeric code, an optional ThirdCheckData payload
 * and a pass flag. Each nullable non-string field is written as a presence int (0 for absent, 1
 * for present) followed by its value. The Parcel constructor reads that same sequence in the same
 * order, so a change on one side must be made on the other.
 */
package com.jaltevel.main.bean

import android.os.Parcel
import android.os.Parcelable

data class ThirdCheckResult(
    val msg: String? = "",
    val code: Int? = 0,
    val data: ThirdCheckData? = null,
    val isPass: Boolean? = false
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        if (source.readInt() == 0) {
            null
        } else {
            source.readInt()
        },
        if (source.readInt() == 0) {
            null
        } else {
            ThirdCheckData.CREATOR.createFromParcel(source)
        },
        if (source.readInt() != 0) {
            source.readInt() != 0
        } else {
            null
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(msg)
        if (code == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(code)
        }
        if (data == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The payload is written inline with no class marker, so the reader must call
            // ThirdCheckData.CREATOR directly at this position.
            data.writeToParcel(dest, flags)
        }
        if (isPass == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // isPass true writes 1, 1, false writes 1, 0, and null writes a single 0.
            writeInt((if (isPass) 1 else 0))
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThirdCheckResult> =
            object : Parcelable.Creator<ThirdCheckResult> {
                override fun createFromParcel(source: Parcel): ThirdCheckResult =
                    ThirdCheckResult(source)

                override fun newArray(size: Int): Array<ThirdCheckResult?> = arrayOfNulls(size)
            }
    }
}
