/*
 * Loads the drawing-model list into the activity. It exposes at most eight models to the model
 * adapter as normal items, with itemType 1. When there are eight or more models, a placeholder
 * item with itemType 2 is appended after them. The full list stays in activity.picModels.
 */
package com.jaltevel.main.activity

import com.alibaba.fastjson.JSON
import com.jaltevel.main.bean.PicModel
import com.jaltevel.main.utils.net.Resource
import com.google.gson.JsonElement

class ModelListCallback(private val activity: AiDrawNewTwoActivity) : Resource.OnHandleCallback<JsonElement> {
    override fun onSuccess(data: JsonElement) {
        activity.picModels = JSON.parseObject(data.toString(), PicModelListTypeReference())
        val cloneList = mutableListOf<PicModel>()
        for (index in activity.picModels.indices) {
            if (index < 8) {
                val picModel = activity.picModels[index]
                // This sets itemType on the shared objects held in activity.picModels, not on
                // copies.
                picModel.itemType = 1
                cloneList.add(picModel)
            }
        }
        // Eight or more models get a trailing "more" item. For example, 10 models give 8 items
        // plus it.
        if (activity.picModels.size > 7) {
            // Trailing "more" entry
            val picModel = PicModel()
            picModel.itemType = 2
            cloneList.add(picModel)
        }
        // The adapter is optional. If it is null, the parsed models are stored but nothing is
        // displayed.
        activity.modelAdapter?.setNewData(cloneList)
    }

    override fun onCompleted() {

    }

    override fun onFailure(msg: String) {
    }

}
