/*
 * Parcelable province with a required name and id.
 */
package com.jaltevel.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProvinceEntity(val name: String, val id: String) : Parcelable {

    /**
     * String conversion yields only the name, leaving out the id.
     */
    override fun toString(): String {
        return name
    }
}
