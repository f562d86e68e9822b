/*
 * Parses a successful response into a list of DesTempCla and replaces the activity's
 * desTempClaList with it. Failures and completion are ignored.
 */
package com.jaltevel.main.activity

import com.alibaba.fastjson.JSON
import com.jaltevel.main.utils.net.Resource
import com.google.gson.JsonElement

class SpellLabelCallback(private val activity: AiDrawNewTwoActivity) : Resource.OnHandleCallback<JsonElement> {
    override fun onSuccess(data: JsonElement) {
        activity.desTempClaList = JSON.parseObject(data.toString(), SpellLabelListType())
    }

    override fun onFailure(msg: String) {}

    override fun onCompleted() {}
}
