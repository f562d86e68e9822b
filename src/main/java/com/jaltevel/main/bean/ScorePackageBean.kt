/*
 * Holds one score package entry, mostly nullable fields, and flattens it into an Android Parcel so
 * it can pass between components. writeToParcel and the parcel constructor must walk the fields in
 * the same order. Nullable Int fields carry a presence marker before their value, strings go
 * through writeString/readString, and isSelect is packed as 1 or 0.
 */
package com.jaltevel.main.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Every constructor parameter has a default, so a no-argument instance is possible; only isDefault
 * and isSelect are non-nullable.
 */
data class ScorePackageBean(
    val activity: String? = "",
    val amount: String? = "",
    val costDesc: String? = "",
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
    var isDefault: Int = 0,
    var isSelect: Boolean = false
) : Parcelable {
    // Nullable ints are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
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
    ) {
    }

    /**
     * Field order here must mirror the parcel constructor exactly; adding or reordering one write
     * shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activity)
        parcel.writeString(amount)
        parcel.writeString(costDesc)
        parcel.writeString(createTime)
        parcel.writeString(explicate)
        // The local copy lets the smart cast to Int work; for example id = 5 writes 1 then 5,
        // while null writes only 0, so the reader skips the value read.
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        val monthCode = this.monthCode
        if (monthCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(monthCode)
        }
        parcel.writeString(monthName)
        parcel.writeString(originalPrice)
        val type = this.type
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        parcel.writeString(updateTime)
        parcel.writeString(discount)
        val useType = this.useType
        if (useType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(useType)
        }
        parcel.writeString(discountUrl)
        val integral = this.integral
        if (integral == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(integral)
        }
        val day = this.day
        if (day == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(day)
        }
        // isDefault is non-null, so it is written without a presence marker.
        parcel.writeInt(isDefault)
        // The Boolean becomes 1 or 0; the reader treats any nonzero value as true.
        parcel.writeInt(if (isSelect) 1 else 0)
    }

    /**
     * Returns 0 since no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The name CREATOR is what the Parcelable framework looks up; createFromParcel delegates to
     * the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<ScorePackageBean> {
        override fun createFromParcel(parcel: Parcel): ScorePackageBean {
            return ScorePackageBean(parcel)
        }

        /**
         * Returns a null-filled array of the requested size for the framework to populate.
         */
        override fun newArray(size: Int): Array<ScorePackageBean?> {
            return arrayOfNulls(size)
        }
    }
}
