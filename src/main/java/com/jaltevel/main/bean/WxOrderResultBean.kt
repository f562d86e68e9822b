/*
 * Holds the fields of a WeChat Pay order result as nullable strings and lets them travel through a
 * Parcel. writeToParcel writes the nine strings in constructor order, and CREATOR reads them back
 * by position in that same order. The two lists must stay aligned: reordering or adding a field on
 * one side shifts every later value into the wrong property.
 */
package com.jaltevel.main.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Wechat Pay info
 */
data class WxOrderResultBean(
    val appid: String? = "",
    val noncestr: String? = "",
    val packagevalue: String? = "",
    val paysign: String? = "",
    val signtype: String? = "",
    val timestamp: String? = "",
    val sign: String? = "",
    val partnerid: String? = "",
    val prepayid: String? = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appid)
        parcel.writeString(noncestr)
        parcel.writeString(packagevalue)
        parcel.writeString(paysign)
        parcel.writeString(signtype)
        parcel.writeString(timestamp)
        parcel.writeString(sign)
        parcel.writeString(partnerid)
        parcel.writeString(prepayid)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WxOrderResultBean> {
        override fun createFromParcel(parcel: Parcel): WxOrderResultBean {
            // The arguments are positional, so each read must match the write order. A null
            // written above comes back as null rather than the empty-string default.
            return WxOrderResultBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WxOrderResultBean?> {
            return arrayOfNulls(size)
        }
    }
}
