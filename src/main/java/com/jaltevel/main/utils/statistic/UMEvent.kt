/*
 * Reports analytics events through MobclickAgent, tagging each with the channel under
 * "zy_channel".
 */
package com.jaltevel.main.utils.statistic

import com.jaltevel.main.base.App
import com.jaltevel.main.utils.getChannel
import com.umeng.analytics.MobclickAgent

object UMEvent {

    fun doStatistics(eventId:String,map:MutableMap<String,String>?=null){
        if (!map.isNullOrEmpty()){
            // Written into the caller's map, which stays changed after the call.
            map.put("zy_channel",getChannel())
            MobclickAgent.onEventValue(App.instance,eventId,map,1)
        }else{
            val map = mutableMapOf<String,String>()
            map.put("zy_channel",getChannel())
            MobclickAgent.onEvent(App.instance,eventId,map)
        }
    }
}
