/*
 * Polls for the images of a generation job by id. On success it stamps the request prompt onto
 * every result and opens AiDrawNewTwoCompActivity with the list. On failure it schedules another
 * getImageData call for the same id. Each finished attempt increments the activity's count.
 */
package com.jaltevel.main.activity

import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ActivityUtils
import com.jaltevel.main.utils.net.Resource
import com.google.gson.JsonElement

class GetImageDataCallback(private val activity: AiDrawNewTwoActivity, private val id: String) :
    Resource.OnHandleCallback<JsonElement> {
    override fun onSuccess(data: JsonElement) {
        activity.hideLoading()
        // Parsing replaces any earlier result list held by the activity.
        activity.picGenResList = JSON.parseObject(data.toString(), PicGenResListTypeReference())
        val bundle = Bundle()
        for (position in activity.picGenResList.indices) {
            // Every result gets the same prompt from the current request, and gets null if there
            // is no request.
            activity.picGenResList[position]?.keyword = activity.aiDrawTwoReq?.prompt
        }
        bundle.putParcelableArrayList(
            "picGenResList",
            activity.picGenResList as ArrayList<out Parcelable?>
        )
        ActivityUtils.startActivity(Bundle().apply { putBundle("data", bundle) }, AiDrawNewTwoCompActivity::class.java)
    }

    override fun onCompleted() {
        activity.count++
    }

    override fun onFailure(msg: String) {
        // Retry fetching the image data after a short delay
        val handlerLooper = Handler()
        // The retry waits 2000 ms and reuses the id this callback was built with.
        handlerLooper.postDelayed({ activity.getImageData(id) }, 2000)
    }

}
