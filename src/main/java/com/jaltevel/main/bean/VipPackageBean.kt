/*
 * Holds one VIP package option (its prices, discount, month data and list selection state) and
 * flattens it into an Android Parcel. writeToParcel writes the fields in one fixed order, and
 * CREATOR.createFromParcel reads them back by position in that same order, so the two must always
 * change together. Each nullable Int carries a presence flag ahead of its value, while strings
 * rely on the Parcel's own null handling.
 */
package com.jaltevel.main.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * isDefault and isSelect are non-null, so they are written without a flag, and isSelect is
 * parcelled too, so a selection made in a list survives the round trip.
 */
data class VipPackageBean (
    val activity: String? = "",//满减描述
    var amount: String? = "",//值
    val costDesc: String? = "",//费用描述
    val createTime: String? = "",
    val explicate: String? = "",
    val id: Int? = 0,
    val monthCode: Int? = 0,
    val monthName: String? = "",
    val originalPrice: String? = "",
    val type: Int? = 0,
    val updateTime: String? = "",
    var discount: String? = "",
    var useType: Int? = 0,
    var discountUrl: String? = "",
    var integral: Int? = 0,
    var day: Int? = 0,
    var isDefault: Int = 0,//0非默认，1默认
    var isSelect:Boolean = false
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activity)
        parcel.writeString(amount)
        parcel.writeString(costDesc)
        parcel.writeString(createTime)
        parcel.writeString(explicate)
        // Each nullable Int is written as a flag and then the value: id = 5 writes 1 and then 5,
        // while a null id writes only 0, so the reader checks the flag before reading a second
        // int.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        if (monthCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(monthCode!!)
        }
        parcel.writeString(monthName)
        parcel.writeString(originalPrice)
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type!!)
        }
        parcel.writeString(updateTime)
        parcel.writeString(discount)
        if (useType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(useType!!)
        }
        parcel.writeString(discountUrl)
        if (integral == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(integral!!)
        }
        if (day == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(day!!)
        }
        parcel.writeInt(isDefault)
        // isSelect is stored as 1 for true and 0 for false, and on reading any non-zero int counts
        // as true.
        parcel.writeInt(if (isSelect) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<VipPackageBean> {
        override fun createFromParcel(parcel: Parcel): VipPackageBean {
            // Arguments are positional and follow the write order exactly, so moving or dropping
            // one read shifts every later field onto the wrong values.
            return VipPackageBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<VipPackageBean?> {
            return arrayOfNulls(size)
        }
    }
}
