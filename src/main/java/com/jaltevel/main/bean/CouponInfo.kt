/*
 * Holds one coupon record, with amount, ids, a use flag and timestamps, as a Parcelable data
 * class. writeToParcel and the parcel constructor must walk the six fields in the same order. Each
 * nullable Int is preceded by a presence flag, so a mismatch shifts every later read and assigns
 * values to the wrong fields.
 */
package com.jaltevel.main.bean

import android.os.Parcel
import android.os.Parcelable

data class CouponInfo(
    val amount: Int? = 0,
    val createTime: String? = "",
    val id: Int? = 0,
    val isUse: Int? = 0,
    val updateTime: String? = "",
    val userId: Int? = 0
) : Parcelable {
    // Nullable ints are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    /**
     * Example: with amount = 10 and id = null, this writes 1 and 10, then createTime, then a
     * single 0 for id with no value int. The reader sees that 0 and yields null for id.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(amount)
        }
        parcel.writeString(createTime)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (isUse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isUse)
        }
        parcel.writeString(updateTime)
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lets the framework rebuild a CouponInfo by delegating to the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<CouponInfo> {
        override fun createFromParcel(parcel: Parcel): CouponInfo {
            return CouponInfo(parcel)
        }

        override fun newArray(size: Int): Array<CouponInfo?> {
            return arrayOfNulls(size)
        }
    }
}
