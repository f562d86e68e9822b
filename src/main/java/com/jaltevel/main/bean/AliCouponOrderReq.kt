/*
 * Bundles three integer codes and an optional coupon id as a Parcelable. writeToParcel and
 * createFromParcel must keep the same field order, because a Parcel is read back by position.
 */
package com.jaltevel.main.bean

import android.os.Parcel
import android.os.Parcelable

data class AliCouponOrderReq(
    val appType: Int,
    val costTypeId: Int,
    val costType: Int,
    val couponId: Int? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(appType)
        dest.writeInt(costTypeId)
        dest.writeInt(costType)
        // A 0 or 1 flag marks whether couponId follows, so null survives the round trip: null
        // writes just 0, while couponId 7 writes 1 then 7.
        if (couponId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(couponId)
        }
    }

    companion object CREATOR : Parcelable.Creator<AliCouponOrderReq> {
        override fun createFromParcel(parcel: Parcel): AliCouponOrderReq {
            return AliCouponOrderReq(
                parcel.readInt(), parcel.readInt(), parcel.readInt(),
                couponId = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
            )
        }

        override fun newArray(size: Int): Array<AliCouponOrderReq?> = arrayOfNulls(size)
    }
}
