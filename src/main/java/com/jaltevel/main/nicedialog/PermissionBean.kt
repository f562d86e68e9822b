/*
 * Serializable name-and-explanation pair for one permission row.
 */
package com.jaltevel.main.nicedialog

import java.io.Serializable

data class PermissionBean(var permissionName:String,var permissionTips:String) : Serializable
