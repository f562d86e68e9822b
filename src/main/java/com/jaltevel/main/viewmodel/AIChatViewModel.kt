/*
 * Exposes chat, collection, style, model and image-generation requests to screens through one view
 * model. Each method passes its argument straight to the repository inherited from BaseViewModel
 * and returns that call's LiveData of a Resource holding raw JSON. No state is kept here and the
 * calls need no particular order. The JSON reaches observers unparsed.
 */
package com.jaltevel.main.viewmodel

import androidx.lifecycle.LiveData
import com.jaltevel.main.base.BaseViewModel
import com.jaltevel.main.bean.AiDrawReq
import com.jaltevel.main.bean.AiDrawTwoReq
import com.jaltevel.main.bean.ChatMsg
import com.jaltevel.main.bean.Collect
import com.jaltevel.main.bean.GptPicReq
import com.jaltevel.main.network.RepositoryImpl
import com.jaltevel.main.utils.net.Resource
import com.google.gson.JsonElement

/**
 * The type argument RepositoryImpl fixes which repository the inherited repository property refers
 * to for every forwarding method below.
 */
class AIChatViewModel : BaseViewModel<RepositoryImpl>()  {
    //发送对话
    fun getChat(msg: ChatMsg?): LiveData<Resource<JsonElement>> = repository.getChat(msg)

    fun getCostType(type: Int?,): LiveData<Resource<JsonElement>> = repository.getCostType(type)

    fun collectInsert(collect: Collect): LiveData<Resource<JsonElement>> = repository.collectInsert(collect)

    fun resolution(type: String): LiveData<Resource<JsonElement>> = repository.resolution(type)

    fun getImages(picReq: GptPicReq):LiveData<Resource<JsonElement>> = repository.getImages(picReq)

    fun getCollectList():LiveData<Resource<JsonElement>> = repository.getCollectList()

    fun getStyleList(type: Int?,):LiveData<Resource<JsonElement>> = repository.getStyleList(type)

    /**
     * Nullable requests are forwarded unchanged, so any null handling happens in the repository.
     */
    fun textToImage(aiDrawReq: AiDrawReq?):LiveData<Resource<JsonElement>> = repository.textToImage(aiDrawReq)

    fun imageToImage(aiDrawReq: AiDrawReq?):LiveData<Resource<JsonElement>> = repository.imageToImage(aiDrawReq)

    fun getShareImg(id: Int?,):LiveData<Resource<JsonElement>> = repository.getShareImg(id)

    fun getSpellLabel():LiveData<Resource<JsonElement>> = repository.getSpellLabel()

    fun getModelList():LiveData<Resource<JsonElement>> = repository.getModelList()

    /**
     * reckon and generateImage take the same AiDrawTwoReq type, so one built request object can be
     * passed to both.
     */
    fun reckon(aiDrawTwoReq: AiDrawTwoReq):LiveData<Resource<JsonElement>> = repository.reckon(aiDrawTwoReq)

    fun generateImage(aiDrawTwoReq: AiDrawTwoReq):LiveData<Resource<JsonElement>> = repository.generateImage(aiDrawTwoReq)

    fun getImageData(id: String):LiveData<Resource<JsonElement>> = repository.getImageData(id)

    fun sysDictDetail(id: Int?):LiveData<Resource<JsonElement>> = repository.sysDictDetail(id)


}
