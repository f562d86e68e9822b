/*
 * Holds no fields, so parceling writes and restores nothing.
 */
package com.jaltevel.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class GetUserInfoSucEvent() : Parcelable
