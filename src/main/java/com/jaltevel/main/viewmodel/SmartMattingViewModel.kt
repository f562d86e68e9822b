/*
 * Uploads a local image to the repository's matting call with a chosen method and returns its
 * String result.
 */
package com.jaltevel.main.viewmodel

import androidx.lifecycle.viewModelScope
import com.jaltevel.main.base.BaseViewModel
import com.jaltevel.main.bean.HttpRes
import com.jaltevel.main.network.RepositoryImpl
import com.jaltevel.main.utils.FileUtil
import kotlinx.coroutines.async

class SmartMattingViewModel:BaseViewModel<RepositoryImpl>() {

    suspend fun smartMattingPic(imagePath:String,method: String):HttpRes<String>?{
        return viewModelScope.async {
            // The upload parameters are always built with the image/jpg type, and the pair's two
            // parts are passed to the repository in reverse order.
            val requestParams = FileUtil.getFileUploadRequestParams(imagePath, "image/jpg")
            repository.smartMattingPic(requestParams.second,requestParams.first,method)
        }.await()
    }

}
