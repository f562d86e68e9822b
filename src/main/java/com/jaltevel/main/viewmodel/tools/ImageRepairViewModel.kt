/*
 * Wraps image-processing server calls as suspend functions that return the server response, or
 * null on failure. Most methods build upload parameters from a local file path with FileUtil and
 * pass them to the matching repository method, turning any thrown error into null.
 * generatePhotography works differently: it first uploads the file through the callback-based
 * HttpFile, which updateImageAsync turns into a suspend call, and calls the repository only when
 * that upload succeeds. The record-list and detail lookups take no file and only wrap errors.
 */
package com.jaltevel.main.viewmodel.tools

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.jaltevel.main.base.BaseViewModel
import com.jaltevel.main.bean.HttpRes
import com.jaltevel.main.bean.ImageStyleRecord
import com.jaltevel.main.network.RepositoryImpl
import com.jaltevel.main.utils.FileUtil
import com.jaltevel.main.utils.HttpFile
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ImageRepairViewModel : BaseViewModel<RepositoryImpl>(){


    /**
     * Catching Throwable means any upload or parsing error reaches the caller as null, so callers
     * cannot tell one failure from another. The FileUtil pair is passed to the repository second
     * element first; the sibling methods follow the same order.
     */
    suspend fun repairImage(filePath: String, type: String):HttpRes<String>?{
        val requestParams = FileUtil.getFileUploadRequestParams(filePath, type)
        return try {
            repository.repairImage(requestParams.second, requestParams.first)
        }catch (e:Throwable){
            null
        }
    }

    suspend fun animeAvatar(filePath: String, type: String, style: String):HttpRes<String>?{
        val requestParams = FileUtil.getFileUploadRequestParams(filePath, type)
        return try {
            // The mode "anime" is fixed here; only the style comes from the caller.
            repository.animeAvatar(requestParams.second, requestParams.first, "anime", style)
        }catch (e:Throwable){
            null
        }
    }

    suspend fun picStyle(filePath: String, type: String, style: String):HttpRes<String>?{
        val requestParams = FileUtil.getFileUploadRequestParams(filePath, type)
        return try {
            repository.picStyle(requestParams.second, requestParams.first, style)
        }catch (e:Throwable){
            null
        }
    }

    suspend fun picToColorful(filePath: String, type: String):HttpRes<String>?{
        val requestParams = FileUtil.getFileUploadRequestParams(filePath, type)
        return try {
            repository.picToColorful(requestParams.second, requestParams.first)
        }catch (e:Throwable){
            null
        }
    }

    suspend fun generateAvatar(type: String,style: String?, imagePath: String):HttpRes<String>?{
        val requestParams = FileUtil.getFileUploadRequestParams(imagePath, type)
        return try {
            // A null style is sent as an empty string.
            repository.generateAvatar(style ?: "", requestParams.second, requestParams.first)
        }catch (e:Throwable){
            null
        }
    }

    suspend fun generatePhotography(styleType: String, imagePath: String, tempString: String):HttpRes<String>?{
       // The pair holds the success flag and either the uploaded image path or an error message.
       // The message is dropped on failure and the caller only sees null.
       val resultPair = updateImageAsync(imagePath)
        return if(resultPair.first){
            repository.generatePhotography(resultPair.second, styleType, tempString)
        }else{
            null
        }
    }

    suspend fun getAiPhotographyRecordList():HttpRes<List<ImageStyleRecord>>?{
        return try {
            repository.getAiPhotographyRecordList()
        }catch (e:Throwable){
            null
        }
    }

    /**
     * Suspends until updateImage reports through its callback, then resumes with that (result,
     * message) pair. Each branch of the upload callback reports once per upload outcome.
     */
    private suspend fun updateImageAsync(avatarPath:String):Pair<Boolean,String> = suspendCoroutine {
        updateImage(avatarPath){ result: Boolean, msg: String ->
            it.resume(Pair(result, msg))
        }
    }

    /**
     * Posts the file as multipart field "file" and reports the outcome through updateState.
     */
    private fun updateImage(avatarPath: String, updateState: (result:Boolean, msg:String)->Unit){
        HttpFile().apply {
            setUploadCallback(object : HttpFile.UploadCallback{
                override fun onSuccess(data: String) {
                    try {
                        val jsonObject = JSON.parseObject(data)
                        val code = jsonObject.getIntValue("code")
                        try {
                            // For example, {"code":200,"data":"a.jpg"} yields (true, "a.jpg"),
                            // while code 500 yields false with the server's msg text.
                            if (code == 200) {
                                val imgPath = jsonObject.getString("data")
                                updateState(true, imgPath)
                            } else {
                                updateState(false, jsonObject.getString("msg"))
                            }
                        }catch (e:Exception){
                            LogUtils.dTag("upload", e.toString())
                            updateState(false, "上传图片失败")
                        }
                    } catch (e: Exception) {
                        LogUtils.dTag("upload", e.toString())
                        updateState(false, "上传图片失败")
                    }
                }

                override fun onFailure(msg: String) {
                    LogUtils.dTag("upload", "error msg :$msg")
                    updateState(false, "上传图片失败")
                }

                // Left empty because onSuccess or onFailure has already reported the result.
                override fun onComplete() {

                }
            })
            val uploadUrl = if(AppUtils.isAppDebug()) "https://api.app.example/" else "https://api.app.example/"
            uploadPic("${uploadUrl}aizhihui-pro/file/upload/imgFile", File(avatarPath), "file")
        }
    }

    suspend fun getAiPhotographyDetail(taskId:String):HttpRes<String>?{
        return try {
            repository.getAiPhotographyDetail(taskId)
        }catch (e:Throwable){
            null
        }
    }

}
