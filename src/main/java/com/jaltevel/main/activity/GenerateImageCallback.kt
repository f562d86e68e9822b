/*
 * Handles the response to an image-generation request. Request version 2 starts polling for
 * results through getImageData. Any other version builds a single-result list and opens
 * AiDrawNewTwoCompActivity directly. Either way the result list travels as a Parcelable list under
 * "picGenResList", nested inside a bundle under "data".
 */
package com.jaltevel.main.activity

import android.os.Bundle
import android.os.Parcelable
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ActivityUtils
import com.jaltevel.main.bean.CastMessage
import com.jaltevel.main.bean.PicGenRes
import com.jaltevel.main.utils.ALog
import com.jaltevel.main.utils.net.Resource
import com.jaltevel.main.utils.showShort
import com.google.gson.JsonElement
import org.greenrobot.eventbus.EventBus

class GenerateImageCallback(private val activity: AiDrawNewTwoActivity) :
    Resource.OnHandleCallback<JsonElement> {
    override fun onSuccess(data: JsonElement) {
        // The success event is posted before the body is parsed, so subscribers hear of success
        // even when parsing yields null.
        EventBus.getDefault().post(CastMessage(CastMessage.PIC_GEN_SUCCESS, ""))
        val picGen = JSON.parseObject(data.toString(), PicGenTypeReference())
        if (picGen != null) {
            if (activity.aiDrawTwoReq?.version == 2) {
                // Version 2 returns only an id; the images are polled afterwards
                activity.count = 0
                activity.getImageData(picGen.id)
            } else {
                activity.picGenResList = ArrayList()
                val picGenRe = PicGenRes()
                // If the request is null, isSame falls back to 0 and the keyword becomes null.
                picGenRe.isSame = activity.aiDrawTwoReq?.isSame ?: 0
                picGenRe.imgUrl = picGen.path
                picGenRe.keyword = activity.aiDrawTwoReq?.prompt
                picGenRe.shareId = picGen.shareId
                activity.picGenResList.add(picGenRe)
                val bundle = Bundle()
                // The cast holds because picGenResList was assigned a new ArrayList just above.
                bundle.putParcelableArrayList("picGenResList", activity.picGenResList as ArrayList<out Parcelable>)
                ActivityUtils.startActivity(Bundle().apply { putBundle("data", bundle) }, AiDrawNewTwoCompActivity::class.java)
                activity.hideLoading()
            }
        } else {
            activity.hideLoading()
            ALog.E("没有返回图片数据>>")
        }
    }

    override fun onCompleted() {

    }

    override fun onFailure(msg: String) {
        // The loading indicator is hidden first, then the failure message is shown as a short
        // toast.
        activity.hideLoading()
        msg.showShort()
    }

}
