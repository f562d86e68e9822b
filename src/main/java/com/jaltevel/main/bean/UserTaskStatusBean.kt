/*
 * Holds four nullable task flags and passes them through Android Parcels. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order: ad, fiveSign, good,
 * threeSign. The parcel stores no field names.
 */
package com.jaltevel.main.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 用户任务状态
 */
data class UserTaskStatusBean(
    val ad: Boolean? = true,
    val fiveSign: Boolean? = true,
    val good: Boolean? = true,
    val threeSign: Boolean? = true
) : Parcelable {

    // 每个可空字段先写入非空标记（0 为 null），再写入取值
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: ad = true writes 1 then 1, ad = false writes 1 then 0, and ad = null writes
        // only 0. Each field therefore takes one or two ints.
        ad?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
        fiveSign?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
        good?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
        threeSign?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserTaskStatusBean> {
        override fun createFromParcel(parcel: Parcel): UserTaskStatusBean {
            // Each argument reads the marker first and reads a second int only when the marker is
            // nonzero, which keeps the reads aligned with what was written. Any nonzero value
            // becomes true.
            return UserTaskStatusBean(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UserTaskStatusBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserTaskStatusBean> = Creator()
    }
}
