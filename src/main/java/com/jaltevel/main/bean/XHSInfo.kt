/*
 * Carries a post's image URLs, its title and its live-photo URLs, filled from JSON where the
 * images key is img_lists. The three values are parcelled in the order images, desc, liveList.
 */
package com.jaltevel.main.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 小红书图片、描述信息
 */
data class XHSInfo(
    @SerializedName("img_lists")
    val images: List<String>? = null, //图集
    val desc: String? = "",//作品标题
    val liveList: List<String>? = null, //实况图
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list is written as a marker, which createStringArrayList turns back into null.
        parcel.writeStringList(images)
        parcel.writeString(desc)
        parcel.writeStringList(liveList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<XHSInfo> {
        override fun createFromParcel(parcel: Parcel): XHSInfo {
            // Reads follow the write order. liveList is passed by name, while the first two
            // arguments stay positional.
            return XHSInfo(
                parcel.createStringArrayList(),
                parcel.readString(),
                liveList = parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<XHSInfo?> {
            return arrayOfNulls(size)
        }
    }

}
