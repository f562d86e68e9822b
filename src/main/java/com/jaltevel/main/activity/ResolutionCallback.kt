/*
 * Parses the list of output sizes and hands it to the activity's resolution adapter. Failures
 * leave the adapter as it was.
 */
package com.jaltevel.main.activity

import com.alibaba.fastjson.JSON
import com.jaltevel.main.utils.net.Resource
import com.google.gson.JsonElement

class ResolutionCallback(private val activity: AiDrawNewTwoActivity):Resource.OnHandleCallback<JsonElement> {
    override fun onSuccess(data: JsonElement) {
        val picSizes = JSON.parseObject(data.toString(), PicSizeListTypeReference())
        // If resolutionAdapter is null, the parsed sizes are dropped.
        activity.resolutionAdapter?.setNewData(picSizes)
    }

    override fun onCompleted() {

    }

    override fun onFailure(msg: String) {

    }

}
