/*
 * Parses a SysDict from a successful response and shows or hides the ad view of the activity's
 * current popup based on its status. A null result counts as a status other than "1" and hides the
 * view. Without a popup nothing changes. Failures and completion are ignored.
 */
package com.jaltevel.main.activity

import android.view.View
import com.alibaba.fastjson.JSON
import com.jaltevel.main.utils.net.Resource
import com.google.gson.JsonElement

class SysDictDetailCallback(private val activity: AiDrawNewTwoActivity) : Resource.OnHandleCallback<JsonElement> {
    override fun onSuccess(data: JsonElement) {
        val sysDict = JSON.parseObject(data.toString(), SysDictType())
        // Status "1" shows the popup's ad view, anything else hides it
        if ("1" == sysDict?.status) {
            activity.noUseNumpopup?.advView?.visibility = View.VISIBLE
        } else {
            activity.noUseNumpopup?.advView?.visibility = View.GONE
        }
    }

    override fun onFailure(msg: String) {}

    override fun onCompleted() {}
}
