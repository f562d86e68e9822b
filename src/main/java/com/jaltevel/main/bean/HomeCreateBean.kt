/*
 * Holds an id, icon URL, title, state, hot type, system prompt, description and AI template id as
 * an immutable data class that can be passed through a Parcel. The parcel constructor and
 * writeToParcel must handle the eight fields in the same order. CREATOR is the object Android uses
 * to rebuild instances.
 */
package com.jaltevel.main.bean

import android.os.Parcel
import android.os.Parcelable

data class HomeCreateBean(
    val id: Int? = 0,
    val iconUrl: String? = "",
    val title: String? = "",
    val state: Int? = 0,
    val hotType: Int? = 0,
    val systemPrompt: String? = "",
    val description: String? = "",
    val aiTemplateId: Int? = 0
) : Parcelable {
    // Nullable ints are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    /**
     * Writes fields in declaration order: a flag plus a value for each non-null Int, a single 0
     * for a null Int, and one writeString per String. Example: id = null writes just 0, so the
     * constructor's first readInt sees 0 and yields null without reading a value. Reordering any
     * step here without the same change in the constructor shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(iconUrl)
        parcel.writeString(title)
        if (state == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(state)
        }
        if (hotType == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(hotType)
        }
        parcel.writeString(systemPrompt)
        parcel.writeString(description)
        if (aiTemplateId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(aiTemplateId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates this object through the static CREATOR field, and createFromParcel delegates
     * to the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<HomeCreateBean> {
        override fun createFromParcel(parcel: Parcel): HomeCreateBean {
            return HomeCreateBean(parcel)
        }

        /**
         * Gives the framework an array of nulls of the requested size to fill.
         */
        override fun newArray(size: Int): Array<HomeCreateBean?> {
            return arrayOfNulls(size)
        }
    }
}
