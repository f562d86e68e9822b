/*
 * Handles the response listing membership purchase options. It parses the options into the
 * activity's buyMemberTypes list and marks one option as checked by default. Failures and
 * completion are ignored.
 */
package com.jaltevel.main.activity

import com.alibaba.fastjson.JSON
import com.jaltevel.main.utils.net.Resource
import com.google.gson.JsonElement

class BuyMemberTypeCallback(private val activity: AiDrawNewTwoActivity) : Resource.OnHandleCallback<JsonElement> {
    override fun onSuccess(data: JsonElement) {
        // The Gson JsonElement is turned back into text so that fastjson can parse it with the
        // list type reference.
        val memberCosts = JSON.parseObject(data.toString(), BuyMemberTypeListTypeReference())
        activity.buyMemberTypes = memberCosts
        val length = activity.buyMemberTypes.size
        // With two or more options the second one is preselected, so three options check index 1.
        // A single option checks index 0, and an empty list leaves nothing checked.
        if (length > 1) {
            activity.buyMemberTypes[1].isChecked = true
        } else {
            if (activity.buyMemberTypes.isNotEmpty()) {
                activity.buyMemberTypes[0].isChecked = true
            }
        }
    }

    override fun onCompleted() {

    }

    override fun onFailure(msg: String) {

    }

}
