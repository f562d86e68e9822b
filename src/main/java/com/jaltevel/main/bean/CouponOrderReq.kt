/*
 * Bundles the four int identifiers of a coupon order request into a Parcelable. No field is
 * nullable, so each one is written and read as a bare int with no presence flag, in declaration
 * order.
 */
package com.jaltevel.main.bean

import android.os.Parcel
import android.os.Parcelable

data class CouponOrderReq(
    val appType: Int,
    val costType: Int,
    val costTypeId: Int,

    val couponId: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    /**
     * This order must match the parcel constructor exactly, because swapping two writes would
     * silently swap costType and costTypeId on the receiving side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(appType)
        parcel.writeInt(costType)
        parcel.writeInt(costTypeId)
        parcel.writeInt(couponId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CouponOrderReq> {
        override fun createFromParcel(parcel: Parcel): CouponOrderReq {
            return CouponOrderReq(parcel)
        }

        override fun newArray(size: Int): Array<CouponOrderReq?> {
            return arrayOfNulls(size)
        }
    }
}
