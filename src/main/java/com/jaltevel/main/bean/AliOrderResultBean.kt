/*
 * Holds order identifiers as a Parcelable in which every field may be null. The Int uses a
 * presence flag, while the two strings go through writeString and readString, which carry null
 * themselves.
 */
package com.jaltevel.main.bean

import android.os.Parcel
import android.os.Parcelable

data class AliOrderResultBean(
    val orderNo: Int? = 0,
    val orderSn: String? = "",
    val outTradeNo: String? = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null orderNo becomes a single 0, while orderNo 42 becomes 1 then 42. createFromParcel
        // reads the flag first to know whether a second int follows.
        if (orderNo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(orderNo)
        }
        dest.writeString(orderSn)
        dest.writeString(outTradeNo)
    }

    companion object CREATOR : Parcelable.Creator<AliOrderResultBean> {
        override fun createFromParcel(parcel: Parcel): AliOrderResultBean {
            return AliOrderResultBean(
                orderNo = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }, orderSn = parcel.readString(), outTradeNo = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AliOrderResultBean?> = arrayOfNulls(size)
    }
}
