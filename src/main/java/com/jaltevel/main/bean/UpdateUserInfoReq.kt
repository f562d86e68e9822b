/*
 * Parcelable request that carries six non-null user profile strings, written and read back in one
 * fixed order.
 */
package com.jaltevel.main.bean

import android.os.Parcel
import android.os.Parcelable

data class UpdateUserInfoReq(val userHead:String, val userName:String, val phone:String, val userCity:String, val userGender:String, val userProvince:String) : Parcelable {
    /**
     * Reads the strings in the exact order writeToParcel writes them. Each !! throws
     * NullPointerException if it meets a null string, which this class's own writer never produces
     * because every property is non-null.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(userHead)
        writeString(userName)
        writeString(phone)
        writeString(userCity)
        writeString(userGender)
        writeString(userProvince)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateUserInfoReq> = object : Parcelable.Creator<UpdateUserInfoReq> {
            override fun createFromParcel(source: Parcel): UpdateUserInfoReq = UpdateUserInfoReq(source)
            override fun newArray(size: Int): Array<UpdateUserInfoReq?> = arrayOfNulls(size)
        }
    }
}
