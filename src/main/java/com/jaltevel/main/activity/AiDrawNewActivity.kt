/*
 * Collects the parameters for an AI drawing request in one shared AiDrawReq and submits it as
 * either a text-to-image or an image-to-image job through AIChatViewModel. Text watchers and
 * popups fill the request as the user types and picks, and checkDrawType clears the chosen styles
 * whenever the mode changes. On submit, the mode's check runs first. Image mode then uploads the
 * picked local file and puts the returned URL into inputUrl before calling imageToImage. A result
 * with an image opens AiDrawNewCompActivity. EventBus messages, received between onCreate and
 * onDestroy, load price lists and show a purchase popup.
 */
package com.jaltevel.main.activity

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.jaltevel.main.R
import com.jaltevel.main.activity.user.BuySingleActivity
import com.jaltevel.main.activity.user.BuyVipScoreV2Activity
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.bean.AiDrawReq
import com.jaltevel.main.bean.AiDrawStyle
import com.jaltevel.main.bean.AiDrawStyleO
import com.jaltevel.main.bean.CastMessage
import com.jaltevel.main.bean.MemberCost
import com.jaltevel.main.bean.PicSize
import com.jaltevel.main.bean.SysDict
import com.jaltevel.main.bean.User
import com.jaltevel.main.databinding.ActAiDrawNewBinding
import com.jaltevel.main.utils.ALog
import com.jaltevel.main.utils.HttpFile
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.utils.WeChatShareUtils
import com.jaltevel.main.utils.image.ImageLoadEngine
import com.jaltevel.main.utils.image.getRealLocalPath
import com.jaltevel.main.utils.net.Resource
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.view.PicSelectView
import com.jaltevel.main.viewmodel.AIChatViewModel
import com.jaltevel.main.win.AiDrawResolutionPopup
import com.jaltevel.main.win.AiDrawStylePopup
import com.jaltevel.main.win.NoUseNumPopup
import com.google.gson.JsonElement
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib2.config.MediaType
import com.luck.picture.lib2.entity.LocalMedia
import com.luck.picture.lib2.interfaces.OnResultCallbackListener
import com.luck.picture.lib2.model.PictureSelector
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as the click listener for the painting style, resolution and submit views that initView
 * wires; the mode buttons get their own lambdas.
 */
class AiDrawNewActivity : BaseViewBindingAct<ActAiDrawNewBinding>(),
    View.OnClickListener {
    /**
     * Request that every watcher and popup writes into; it is null until initView creates it, so
     * the ?. writes before that change nothing.
     */
    private var aiDrawReq: AiDrawReq? = null
    /**
     * Holds exactly "txt_by_pic" or "pic_by_pic". onClick, showStyle and checkDrawType compare
     * against these literals, so any other value makes submit and the visibility switch do
     * nothing.
     */
    private var drawType: String? = null
    private val mViewModel: AIChatViewModel by viewModels()
    /**
     * Passed to the style popup so earlier picks show as preselected; replaced on each popup check
     * and emptied by checkDrawType.
     */
    private var checkedStyles: List<AiDrawStyle> = ArrayList()
    /**
     * Replaced wholesale by getSinglePrice; its first entry configures the purchase popup and the
     * whole list goes to BuySingleActivity.
     */
    var buySinglePrice: MutableList<MemberCost> = mutableListOf()

    /**
     * Local path of the chosen reference image, set by chooseImage and cleared by delPic;
     * checkPicByPic and the upload both require it to be non-empty.
     */
    private var picPath: String? = null

    /**
     * Filled by getBuyMemberType, which marks one entry isChecked before the list is handed to
     * BuyVipScoreV2Activity.
     */
    var buyMemberTypes: MutableList<MemberCost> = mutableListOf()
    /**
     * Created only when getSinglePrice receives a non-empty price list; sysDictDetail returns
     * early while this is null.
     */
    private var noUseNumpopup: NoUseNumPopup? = null

    /**
     * Starts in text-to-image mode with a fresh request and wires every input to write straight
     * into aiDrawReq.
     */
    private fun initView() {
        binding.title.setOnBackListener { finish() }
        binding.title.setText("创建新作品")
        aiDrawReq = AiDrawReq()
        drawType = "txt_by_pic"
        binding.txtByPicBtn.isChecked = true
        binding.picByPicBtn.isChecked = false
        binding.paintingStyle.setOnClickListener(this)
        binding.resolution.setOnClickListener(this)
        binding.submit.setOnClickListener(this)
        // Runs once before the listeners are attached, so the initial visibility of the reference
        // and description views matches the default mode.
        checkDrawType()
        // Setting the other button's isChecked here fires that button's listener as well; with
        // isChecked false it only reruns checkDrawType. A mode switch therefore always ends with
        // no styles chosen.
        binding.txtByPicBtn.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                drawType = "txt_by_pic"
                binding.txtByPicBtn.isChecked = true
                binding.picByPicBtn.isChecked = false
                binding.txtByPicBtn.setTextColor(resources.getColor(R.color.white))
                binding.picByPicBtn.setTextColor(resources.getColor(R.color.color_262a36))
            }
            checkDrawType()
        }
        // Repeats the checked-change work on a plain tap, so tapping the mode that is already
        // selected still resets the chosen styles.
        binding.txtByPicBtn.setOnClickListener {
            drawType = "txt_by_pic"
            binding.txtByPicBtn.isChecked = true
            binding.picByPicBtn.isChecked = false
            binding.txtByPicBtn.setTextColor(resources.getColor(R.color.white))
            binding.picByPicBtn.setTextColor(resources.getColor(R.color.color_262a36))
            checkDrawType()
        }
        binding.picByPicBtn.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                drawType = "pic_by_pic"
                binding.txtByPicBtn.isChecked = false
                binding.picByPicBtn.isChecked = true
                binding.txtByPicBtn.setTextColor(resources.getColor(R.color.color_262a36))
                binding.picByPicBtn.setTextColor(resources.getColor(R.color.white))
            }
            checkDrawType()
        }
        binding.picByPicBtn.setOnClickListener {
            drawType = "pic_by_pic"
            binding.txtByPicBtn.isChecked = false
            binding.picByPicBtn.isChecked = true
            binding.txtByPicBtn.setTextColor(resources.getColor(R.color.color_262a36))
            binding.picByPicBtn.setTextColor(resources.getColor(R.color.white))
            checkDrawType()
        }
        // Stores the trimmed prompt and shows its length as the counter; for example "  cat " is
        // stored as "cat" and the counter reads 3.
        binding.picDescribe.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                aiDrawReq?.prompt = binding.picDescribe.text?.toString()?.trim { it <= ' ' }
                val num: Int? = aiDrawReq?.prompt?.length
                binding.wordNum.text = "" + num
            }
        })

        binding.picSelectView.setPicSelect(object : PicSelectView.PicSelect {
            override fun addPic() {
                // On API 30 (R) and later the request is for MANAGE_EXTERNAL_STORAGE, otherwise
                // for WRITE_EXTERNAL_STORAGE. The gallery opens only when every requested
                // permission is granted; a denial does nothing.
                val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Permission.MANAGE_EXTERNAL_STORAGE
                } else {
                    Permission.WRITE_EXTERNAL_STORAGE
                }
                XXPermissions.with(this@AiDrawNewActivity)
                    .permission(permissions)
                    .request { permissions, all ->
                        if (all) {
                            // 如果用户授予了权限，执行图片选择的操作
                            chooseImage()
                        }
                    }
            }

            // Clears both the preview and picPath, so checkPicByPic blocks image-mode submits
            // until a new image is picked.
            override fun delPic(imageUri: Uri) {
                binding.picSelectView.setPic(null)
                picPath = null
            }
        })

        // Clamps the typed value to the range 0..1 before storing it as strength. For example,
        // "1.5" is rewritten to "1" and strength becomes 1f. The setText call re-enters this
        // watcher, which then finds 1 in range and stops. Text that does not parse as a float,
        // such as "-", throws inside the try, and empty text is skipped; in both cases strength
        // keeps its previous value.
        binding.freedom.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                try {
                    if (!TextUtils.isEmpty(binding.freedom.text.toString())) {
                        var f = binding.freedom.text.toString().toFloat()
                        if (f > 1) {
                            f = 1f
                            binding.freedom.setText("1")
                            binding.freedom.setSelection(binding.freedom.text.length)
                        } else if (f < 0) {
                            f = 0f
                            binding.freedom.setText("0")
                            binding.freedom.setSelection(binding.freedom.text.length)
                        }
                        aiDrawReq?.strength = f
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        // Blank text returns early and leaves inputUrl as it was; non-blank text that fails
        // isWebAddress sets inputUrl to "". In image mode a successful upload later overwrites
        // inputUrl with the uploaded file's URL.
        binding.referLink?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                try {
                    val url = binding.referLink.text.toString().trim { it <= ' ' }
                    if (TextUtils.isEmpty(url)) {
                        return
                    }
                    val isAddress =
                        isWebAddress(binding.referLink.text.toString().trim { it <= ' ' })
                    if (isAddress) {
                        aiDrawReq?.inputUrl = binding.referLink.text.toString().trim { it <= ' ' }
                    } else {
                        aiDrawReq?.inputUrl = ""
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Uses matches(), so the whole string must be a web address; a bare host name passes, but the
     * same host with other words around it fails.
     */
    private fun isWebAddress(address: String): Boolean {
        // 使用 Android 内置的 Patterns 工具类来匹配 web 地址
        val pattern = Patterns.WEB_URL
        val matcher = pattern.matcher(address)
        return matcher.matches()
    }

    /**
     * Routes the three registered views by id; submit runs the check for the current mode and does
     * nothing when that check fails.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.painting_style) {
            showStyle()
        } else if (id == R.id.resolution) {
            showResolution()
        } else if (id == R.id.submit) {
            if (drawType == "txt_by_pic") {
                if (checkTxtByPic()) {
                    submitTextToImage()
                }
            } else if (drawType == "pic_by_pic") {
                if (checkPicByPic()) {
                    if (TextUtils.isEmpty(picPath)) return
                    // The loading shown here is hidden by onFailure if the upload fails. Otherwise
                    // it stays up through submitImageToImage, whose onCompleted hides it.
                    showLoading("正在上传图片...")
                    val httpFile = HttpFile()
                    httpFile.setUploadCallback(object : HttpFile.UploadCallback {
                        override fun onSuccess(body: String) {
                            // The upload response is parsed as JSON and its "data" string becomes
                            // inputUrl, replacing any reference link typed earlier; the drawing
                            // request is sent only after this succeeds.
                            val parseObject: JSONObject = JSON.parseObject(body)
                            aiDrawReq?.inputUrl = parseObject.getString("data")
                            submitImageToImage()
                        }

                        override fun onFailure(msg: String) {
                            showShort("上传图片失败")
                            hideLoading()
                        }

                        override fun onComplete() {

                        }
                    })
                    AppUtils.isAppDebug()
                    // The !! on picPath relies on checkPicByPic and the isEmpty check above, both
                    // of which reject a null or empty path.
                    httpFile.uploadPic(
                        "https://api.drawapp.example/" + "app-pro" + "/obs/file/upload",
                        File(picPath!!)
                    )
                }
            }
        }
    }

    /**
     * Sends the request and observes the LiveData result. When resultImage is non-null, the result
     * screen opens with a bundle nested under "data" that holds "picBase64" and "id". A null
     * resultImage opens nothing, and parsing errors are caught and printed. onCompleted always
     * hides the loading.
     */
    private fun submitTextToImage() {
        showLoading("正在处理...")
        ALog.D("文生图传递的参数>>$aiDrawReq")
        mViewModel.textToImage(aiDrawReq).observe(this) { res: Resource<JsonElement> ->
            res.handler(object : Resource.OnHandleCallback<JsonElement?> {
                override fun onSuccess(data: JsonElement?) {
                    try {
                        val `object` = data!!.asJsonObject
                        if (!`object`.get("resultImage").isJsonNull) {
                            val base64 = `object`.get("resultImage").asString
                            val id = `object`.get("id").asInt
                            val bundle = Bundle()
                            bundle.putString("picBase64", base64)
                            bundle.putInt("id", id)
                            ActivityUtils.startActivity(
                                Bundle().apply { putBundle("data", bundle) },
                                AiDrawNewCompActivity::class.java
                            )
                        }
                        ALog.D("文生图>>>$data")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(msg: String?) {
                }

                override fun onCompleted() {
                    hideLoading()
                }
            })
        }
    }

    /**
     * Follows the same flow as submitTextToImage but calls imageToImage; it is reached only from
     * the upload success callback, so inputUrl already holds the uploaded image URL.
     */
    private fun submitImageToImage() {
        ALog.D("图生图传递的参数>>$aiDrawReq")
        loadingTips("正在处理...")
        mViewModel.imageToImage(aiDrawReq).observe(this) { res: Resource<JsonElement> ->
            res.handler(object : Resource.OnHandleCallback<JsonElement?> {
                override fun onSuccess(data: JsonElement?) {
                    try {
                        val `object` = data!!.asJsonObject
                        if (!`object`.get("resultImage").isJsonNull) {
                            val base64 = `object`.get("resultImage").asString
                            val id = `object`.get("id").asInt
                            val bundle = Bundle()
                            bundle.putString("picBase64", base64)
                            bundle.putInt("id", id)
                            ActivityUtils.startActivity(
                                Bundle().apply { putBundle("data", bundle) },
                                AiDrawNewCompActivity::class.java
                            )
                        }
                        ALog.D("图生图>>>$data")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(msg: String?) {
                }

                override fun onCompleted() {
                    hideLoading()
                }
            })
        }
    }

    /**
     * Reads the MediaStore DATA column of the first row for the given uri and wraps that path in a
     * File; it returns null when the uri is null or the query yields no cursor.
     */
    private fun uriToFile(context: Context, uri: Uri?): File? {
        if (uri == null) return null
        val contentResolver = context.contentResolver
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = contentResolver.query(uri, projection, null, null, null)
        if (cursor != null) {
            cursor.moveToFirst()
            val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            val filePath = cursor.getString(columnIndex)
            cursor.close()
            return File(filePath)
        }
        return null
    }

    /**
     * Checks the prompt, then the styles, then the resolution; the first failure shows its toast
     * and stops there, so only one message appears per tap.
     */
    private fun checkTxtByPic(): Boolean {
        if (TextUtils.isEmpty(aiDrawReq?.prompt)) {
            showShort("输入图片描述")
            return false
        }
        if (aiDrawReq?.styles != null && aiDrawReq?.styles!!.size == 0) {
            showShort("选择绘画风格")
            return false
        }
        if (TextUtils.isEmpty(aiDrawReq?.resolution)) {
            showShort("选择分辨率")
            return false
        }
        return true
    }

    /**
     * A reference image is required here instead of a prompt. A null styles list is rejected as
     * well as an empty one, and resolution must be non-empty.
     */
    private fun checkPicByPic(): Boolean {
        if (TextUtils.isEmpty(picPath)) {
            showShort("选择参考图片")
            return false
        }
        if (aiDrawReq?.styles == null || aiDrawReq?.styles!!.isEmpty()) {
            showShort("选择绘画风格")
            return false
        }
        if (TextUtils.isEmpty(aiDrawReq?.resolution)) {
            showShort("选择分辨率")
            return false
        }
        return true
    }

    /**
     * Fetches the style list on every tap, asking for page type 1 in image mode and 2 otherwise,
     * so each mode gets its own catalogue.
     */
    private fun showStyle() {
        var pageType = 2
        if ("pic_by_pic" == drawType) {
            pageType = 1
        }
        mViewModel.getStyleList(pageType).observe(this) { res: Resource<JsonElement> ->
            res.handler(object : Resource.OnHandleCallback<JsonElement?> {
                override fun onSuccess(data: JsonElement?) {
                    val list: MutableList<AiDrawStyle> = ArrayList()
                    val styleO: MutableList<AiDrawStyleO> =
                        JSON.parseObject(
                            data.toString(),
                            object :
                                TypeReference<MutableList<AiDrawStyleO>>() {})
                    // Flattens groups into one entry per child, copying the group's id, name and
                    // type alongside the child's fields. For example, groups with 3 and 2 children
                    // give 5 entries, and a group with no children gives none.
                    for (o in styleO) {
                        for (child in o.child) {
                            val draw = AiDrawStyle()
                            draw.id = o.id
                            draw.name = o.name
                            draw.type = o.type
                            draw.id2 = child.id
                            draw.code = child.code
                            draw.name2 = child.name
                            draw.bigClassId = child.bigClassId
                            list.add(draw)
                        }
                    }
                    val stylePopup = AiDrawStylePopup(this@AiDrawNewActivity, list, checkedStyles)
                    // The chosen codes replace aiDrawReq.styles. The label joins each name2
                    // followed by a space and is cut at 20 characters plus "...". For example,
                    // three 8-character names make 27 characters, so the first 20 are shown with
                    // "..." added. An empty pick clears both the label and the styles.
                    stylePopup.setOnCheckedListener { position, styles ->
                        checkedStyles = styles
                        var styleName = ""
                        if (styles.isNotEmpty()) {
                            val codes: MutableList<Int> = ArrayList()
                            for (style in styles) {
                                codes.add(style.code)
                                styleName += style.name2 + " "
                            }
                            aiDrawReq?.styles = codes
                            if (styleName.length > 20) {
                                styleName = styleName.substring(0, 20)
                                styleName += "..."
                            }
                            binding.paintingStyle.text = styleName
                        } else {
                            binding.paintingStyle.text = ""
                            aiDrawReq?.styles = ArrayList()
                        }
                    }
                    stylePopup.show(window.decorView)
                }

                override fun onFailure(msg: String?) {
                }

                override fun onCompleted() {
                }
            })
        }
    }

    /**
     * Loads the "lower" size list on each tap; picking an entry stores its proportion as the
     * resolution, shows it on the button and dismisses the popup.
     */
    private fun showResolution() {
        mViewModel.resolution("lower").observe(this) { res: Resource<JsonElement> ->
            res.handler(object : Resource.OnHandleCallback<JsonElement?> {
                override fun onSuccess(data: JsonElement?) {
                    val sizes: List<PicSize> = JSON.parseObject(
                        data.toString(),
                        object :
                            TypeReference<List<PicSize>>() {})
                    val resolutionPopup = AiDrawResolutionPopup(this@AiDrawNewActivity, sizes)
                    resolutionPopup.setOnClickItemListener { t ->
                        binding.resolution.text = t.proportion
                        aiDrawReq?.resolution = t.proportion
                        resolutionPopup.dismiss()
                        ALog.D("选择的分辨率>>$t")
                    }
                    resolutionPopup.show(window.decorView)
                }

                override fun onFailure(msg: String?) {
                }

                override fun onCompleted() {
                }
            })
        }
    }

    private fun checkDrawType() {
        // Each mode change clears the checked styles, the request's styles and the style label. The
        // next style popup then starts with nothing preselected.
        checkedStyles = ArrayList()
        aiDrawReq?.styles = ArrayList()
        binding.paintingStyle.text = ""
        // Text mode hides the reference link block and shows the description marker; image mode
        // does the reverse. Any other drawType leaves visibility as it was.
        if (drawType == "txt_by_pic") {
            binding.referL.visibility = View.GONE
            binding.picDesSpot.visibility = View.VISIBLE
        } else if (drawType == "pic_by_pic") {
            binding.referL.visibility = View.VISIBLE
            binding.picDesSpot.visibility = View.GONE
        }
    }

    /**
     * Handles events on the main thread. Code 8192 starts both price requests independently, and
     * code 16384 refreshes the ad view, which is skipped until the popup exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(msg: CastMessage<*>) {
        when (msg.code) {
            8192 -> {
                getSinglePrice()
                getBuyMemberType()
            }

            16384 -> {
                sysDictDetail()
            }
        }
    }

    /**
     * Unregisters after the base teardown so this activity stops receiving events once it is
     * destroyed.
     */
    override fun onDestroy() {
        super<BaseViewBindingAct>.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Registers with EventBus before initView, so events arriving during setup are already
     * delivered to onMessage.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super<BaseViewBindingAct>.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        initView()
    }

    /**
     * Fetches cost type 1 and, when the list is non-empty, builds a new popup from its first
     * entry, shows it and then calls sysDictDetail to set the ad view. An empty list shows no
     * popup and leaves noUseNumpopup unchanged.
     */
    private fun getSinglePrice() {
        mViewModel.getCostType(1).observe(this) { res: Resource<JsonElement> ->
            res.handler(object : Resource.OnHandleCallback<JsonElement?> {
                override fun onSuccess(data: JsonElement?) {
                    buySinglePrice = JSON.parseObject(
                        data.toString(),
                        object : TypeReference<MutableList<MemberCost>>() {})
                    val context: Context = this@AiDrawNewActivity
                    if (buySinglePrice.isNotEmpty()) {
                        noUseNumpopup = NoUseNumPopup(context, buySinglePrice[0])
                        noUseNumpopup?.setOnItemClickListener(object :
                            NoUseNumPopup.OnItemClickListener {
                            // Type 1 shares an invite link with the launcher icon and the invite
                            // code in its text, and only when isLogin passes; the popup stays
                            // open. Types 2 and 3 open purchase screens and dismiss it.
                            override fun onItemClick(type: Int) {
                                val bundle = Bundle()
                                when (type) {
                                    1 -> {
                                        if (isLogin()) {
                                            val user = SPUtil.getObject(
                                                context,
                                                "user"
                                            ) as User?
                                            var bitmap =
                                                BitmapFactory.decodeResource(
                                                    resources,
                                                    R.mipmap.ic_launcher
                                                )
                                            val shareUrl = user?.wxUser?.inviteUrl
                                            val inviteCode = user?.wxUser?.invitCode
                                            var content = "邀请码：$inviteCode，欢迎来到" + AppUtils.getAppName() + "，智能创作一键成片!"
                                            WeChatShareUtils.getInstance(context)
                                                .shareUrl(
                                                    shareUrl,
                                                    AppUtils.getAppName(),
                                                    bitmap,
                                                    content,
                                                    0
                                                )
                                        }
                                    }

                                    // The price list is nested under "data" in the start bundle,
                                    // while type 3 below passes its bundle directly as the extras.
                                    2 -> {
                                        bundle.putParcelableArrayList(
                                            "buy_single_price",
                                            buySinglePrice as java.util.ArrayList<out android.os.Parcelable?>?
                                        )
                                        ActivityUtils.startActivity(
                                            Bundle().apply { putBundle("data", bundle) },
                                            BuySingleActivity::class.java
                                        )
                                        noUseNumpopup?.dismiss()
                                    }

                                    3 -> {
                                        bundle.putParcelableArrayList(
                                            "buy_member_list",
                                            buyMemberTypes as java.util.ArrayList<out android.os.Parcelable?>?
                                        )
                                        ActivityUtils.startActivity(
                                            bundle,
                                            BuyVipScoreV2Activity::class.java
                                        )
                                        noUseNumpopup?.dismiss()
                                    }
                                }
                            }
                        })
                        noUseNumpopup?.show(window.decorView)
                        sysDictDetail()
                    }
                }

                override fun onFailure(msg: String?) {
                }

                override fun onCompleted() {
                }
            })
        }
    }

    /**
     * Counts the user as logged in only when a stored "user" object exists and its tokenValue is
     * non-empty.
     */
    fun isLogin(): Boolean {
        val user = SPUtil.getObject(this, "user") as User?
        return if (null != user && !TextUtils.isEmpty(user.tokenValue)) {
            true
        } else {
            false
        }
    }

    /**
     * Fetches cost type 2 and marks the default entry: the second when there are at least two,
     * otherwise the first. For example, 3 entries check index 1, a single entry checks index 0,
     * and an empty list checks none.
     */
    private fun getBuyMemberType() {
        mViewModel.getCostType(2).observe(this) { res: Resource<JsonElement> ->
            res.handler(object : Resource.OnHandleCallback<JsonElement?> {
                override fun onSuccess(data: JsonElement?) {
                    buyMemberTypes = JSON.parseObject(
                        data.toString(),
                        object : TypeReference<MutableList<MemberCost>>() {})
                    val size: Int =
                        buyMemberTypes.size
                    if (size > 1) {
                        buyMemberTypes[1].isChecked = true
                    } else if (buyMemberTypes.isNotEmpty()) {
                        buyMemberTypes[0].isChecked = true
                    }
                }

                override fun onFailure(msg: String?) {
                }

                override fun onCompleted() {
                }
            })
        }
    }

    /**
     * Reads dictionary entry 158 and shows the popup's ad view only when status equals "1"; any
     * other status, or a null dict, hides it.
     */
    fun sysDictDetail() {
        if (noUseNumpopup == null) {
            return
        }
        mViewModel.sysDictDetail(158).observe(this)
        { res: Resource<JsonElement> ->
            res.handler(object : Resource.OnHandleCallback<JsonElement?> {
                override fun onSuccess(data: JsonElement?) {
                    val dict =
                        JSON.parseObject(data.toString(), SysDict::class.java)
                    if ("1" == dict?.status) {
                        noUseNumpopup?.getAdvView()?.visibility = View.VISIBLE
                    } else {
                        noUseNumpopup?.getAdvView()?.visibility = View.GONE
                    }
                }

                override fun onFailure(msg: String?) {
                }

                override fun onCompleted() {
                }
            })
        }
    }

    /**
     * Opens the gallery for one image with the camera tile hidden. The first result's local path
     * becomes picPath and is previewed, while a cancel keeps any earlier pick.
     */
    private fun chooseImage() {
        PictureSelector.create(this@AiDrawNewActivity)
            .openGallery(MediaType.IMAGE)
            .isDisplayCamera(false)
            .setImageEngine(ImageLoadEngine())
            .setMaxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>) {
                    if (result.isNotEmpty()) {
                        picPath = getRealLocalPath(result[0])
                        binding.picSelectView.setUrlPic(picPath)
                    }
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * Inflates the generated layout binding; every binding access in this class reads its views
     * from the object returned here.
     */
    override fun createViewBinding(layoutInflater: LayoutInflater): ActAiDrawNewBinding {
        return ActAiDrawNewBinding.inflate(layoutInflater)
    }
}
