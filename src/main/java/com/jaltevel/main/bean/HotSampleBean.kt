/*
 * Describes a selectable sample entry with ids, state, template text and a role string, and
 * flattens it into an Android Parcel. writeToParcel and CREATOR.createFromParcel mirror each other
 * field for field, so adding, removing or reordering a property means changing both at the same
 * position.
 */
package com.jaltevel.main.bean

import android.os.Parcel
import android.os.Parcelable

data class HotSampleBean (
    val id: Int? = 0,
    val title: String? = "",
    val state: Int? = 0,
    val hotCreateId: Int? = 0,
    var template: String? = "",
    var aiRole: String? = "",
    var isSelected: Boolean = false,
    var isDefault: Int? = 0
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable numbers are written as a 0/1 presence flag, followed by the value when present
        id?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(title)
        state?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        hotCreateId?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(template)
        parcel.writeString(aiRole)
        // isSelected cannot be null, so it is a single 0/1 int with no presence flag; on reading,
        // any nonzero value becomes true.
        parcel.writeInt(if (isSelected) 1 else 0)
        isDefault?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<HotSampleBean> {
        override fun createFromParcel(parcel: Parcel): HotSampleBean {
            // Each nullable Int takes one or two ints: an id of 5 is stored as 1,5 and read back
            // as flag then value, while null is a lone 0 and reading moves straight on.
            return HotSampleBean(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HotSampleBean?> {
            return arrayOfNulls(size)
        }
    }
}
