/*
 * Fetches style groups and shows them in AiDrawStylePopup, preselecting the activity's
 * checkedStyles. Each group is flattened so that every child style is one entry that also carries
 * its group's id, name and type. Whenever the selection changes, the listener stores it, writes
 * the chosen codes into aiDrawTwoReq.styles, updates the paintingStyle label and calls
 * checkParams.
 */
package com.jaltevel.main.activity

import com.alibaba.fastjson.JSON
import com.jaltevel.main.bean.AiDrawStyle
import com.jaltevel.main.utils.net.Resource
import com.jaltevel.main.win.AiDrawStylePopup
import com.google.gson.JsonElement

class ShowStyleCallback(private val activity: AiDrawNewTwoActivity) :
    Resource.OnHandleCallback<JsonElement> {
    override fun onSuccess(data: JsonElement) {
        val flatStyles = mutableListOf<AiDrawStyle>()
        val aiDrawStyles =
            JSON.parseObject(data.toString(), AiDrawStyleOListTypeReference())
        // Flatten each style group into one entry per child style
        for (aiDrawStyle in aiDrawStyles) {
            for (childBean in aiDrawStyle.child) {
                val aiDrawStyle2 = AiDrawStyle()
                aiDrawStyle2.id = aiDrawStyle.id
                aiDrawStyle2.name = aiDrawStyle.name
                aiDrawStyle2.type = aiDrawStyle.type

                // The child's own id and name go into id2 and name2, so they do not overwrite the
                // group's id and name.
                aiDrawStyle2.id2 = childBean.id
                aiDrawStyle2.code = childBean.code
                aiDrawStyle2.name2 = childBean.name
                aiDrawStyle2.bigClassId = childBean.bigClassId
                flatStyles.add(aiDrawStyle2)
            }
        }
        val popup = AiDrawStylePopup(activity, flatStyles, activity.checkedStyles)
        // The listener's second parameter shadows the parsed aiDrawStyles list and holds the
        // user's current selection.
        popup.setOnCheckedListener { _, aiDrawStyles ->
            activity.checkedStyles = aiDrawStyles
            var text = ""
            // An empty selection clears the label, empties aiDrawTwoReq.styles and re-runs
            // checkParams.
            if (aiDrawStyles.size > 0) {
                val styles = mutableListOf<Int>()
                for (aiDrawStyle in aiDrawStyles) {
                    styles.add(aiDrawStyle.code)
                    // Each name is followed by a space, so names "Ink" and "Oil" produce "Ink Oil
                    // " with 8 characters.
                    text += "${aiDrawStyle.name2} "
                }
                activity.aiDrawTwoReq?.styles = styles
                // Labels longer than 20 characters are cut to their first 20 characters plus
                // "...". A 25-character label therefore becomes 23 characters.
                text = if (text.length > 20) {
                    text.substring(0, 20) + "..."
                } else {
                    text
                }
                activity.binding.paintingStyle.text = text
                activity.checkParams()
            } else {
                activity.binding.paintingStyle.text = ""
                activity.aiDrawTwoReq?.styles = mutableListOf<Int>()
                activity.checkParams()
            }
        }
        // The popup is anchored to the activity window's decor view.
        popup.show(activity.window.decorView)
    }

    override fun onCompleted() {

    }

    override fun onFailure(msg: String) {

    }

}
