/*
 * Builds one drawing request from the screen's controls and submits it, uploading a picked local
 * picture first when there is one. initView creates the AiDrawTwoReq and wires each control to
 * write into it. Model, count, resolution and version changes also call checkParams, which asks
 * the view model for the price and shows it on the submit button. initData starts the model,
 * resolution and spell-label requests, whose replies go to the callback classes. onCreate
 * registers with EventBus for onMessage and onDestroy unregisters.
 */
package com.jaltevel.main.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.JsonElement
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.jaltevel.main.R
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.bean.AiDrawStyle
import com.jaltevel.main.bean.AiDrawTwoReq
import com.jaltevel.main.bean.CastMessage
import com.jaltevel.main.bean.DesTempCla
import com.jaltevel.main.bean.MemberCost
import com.jaltevel.main.bean.PicGenRes
import com.jaltevel.main.bean.PicModel
import com.jaltevel.main.bean.PicSize
import com.jaltevel.main.bean.Same
import com.jaltevel.main.databinding.ActAiDrawNewTwoBinding
import com.jaltevel.main.rvAdapter.PicModelAdapter
import com.jaltevel.main.utils.HttpFile
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.utils.image.ImageLoadEngine
import com.jaltevel.main.utils.image.getRealLocalPath
import com.jaltevel.main.utils.net.Resource
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.view.PicSelectView
import com.jaltevel.main.viewmodel.AIChatViewModel
import com.jaltevel.main.win.MorePicModelPopup
import com.jaltevel.main.win.NoUseNumPopup
import com.luck.picture.lib2.config.MediaType
import com.luck.picture.lib2.entity.LocalMedia
import com.luck.picture.lib2.interfaces.OnResultCallbackListener
import com.luck.picture.lib2.model.PictureSelector
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

/**
 * AI drawing, second version. Every choice on the screen is written into aiDrawTwoReq; the
 * replies are handled by the callback classes beside this one (ModelListCallback,
 * GenerateImageCallback, GetImageDataCallback ...), which read and write the public members.
 *
 * The "data" bundle may carry type "create_same" with sameData: the sample's picture then becomes
 * the reference picture of a "same style" drawing.
 */
class AiDrawNewTwoActivity : BaseViewBindingAct<ActAiDrawNewTwoBinding>() {
    companion object {
        /**
         * The caller's bundle travels under the extra "data", which initView reads back, so "type"
         * and "sameData" belong inside that bundle, not on the intent itself.
         */
        fun startActivity(context: Context, bundle: Bundle) {
            context.startActivity(Intent(context, AiDrawNewTwoActivity::class.java).putExtra("data", bundle))
        }
    }

    /**
     * Each request made through this view model returns LiveData that handle observes for the
     * activity's lifetime.
     */
    private val mViewModel: AIChatViewModel by viewModels()

    /**
     * Assigned once in initView before any listener can fire. The lambdas there capture the same
     * object as req, so writes through either name reach one request.
     */
    var aiDrawTwoReq: AiDrawTwoReq? = null
    /** Finished polls of the current version-2 task. */
    var count = 0
    var picGenResList: MutableList<PicGenRes> = ArrayList()
    /**
     * selectModel marks the chosen model by identity, so a model passed to it gets its flag set
     * only if it is one of these very objects.
     */
    var picModels: List<PicModel> = ArrayList()
    var modelAdapter: PicModelAdapter? = null
    /**
     * Its click listener leaves exactly one PicSize checked and copies that size's proportion into
     * the request. submit refuses to go on while that proportion is empty.
     */
    var resolutionAdapter: ChipAdapter<PicSize>? = null
    var checkedStyles: List<AiDrawStyle> = ArrayList()
    var buySinglePrice: List<MemberCost> = ArrayList()
    var buyMemberTypes: List<MemberCost> = ArrayList()
    /**
     * sysDictDetail does nothing while this is null.
     */
    var noUseNumpopup: NoUseNumPopup? = null
    /**
     * randomPrompt draws tags from this list, and the template screen receives the whole list.
     */
    var desTempClaList: List<DesTempCla> = ArrayList()

    /**
     * Written only by setDrawMode. It picks the style list type (1 in picture mode, 2 in text
     * mode) and makes submit demand a reference picture.
     */
    private var picByPic = false
    /** A picked local picture, uploaded at submit; a sample's picture is already a URL. */
    private var picPath: String? = null
    /**
     * A chip's position indexes this list for the count it stands for. The count grid has one
     * column per entry, so all four sit in one row.
     */
    private val picNums = listOf(1, 2, 3, 4)

    /**
     * Registered as a property initializer so that registration happens before the activity
     * starts, as the Activity Result API requires. Returned tags follow a comma, so "cat" plus
     * "oil painting" gives "cat,oil painting"; an empty description is simply replaced. The text
     * watcher then copies the new text into req.prompt.
     */
    private val templateLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val tags = it.data?.getStringExtra("tempData")
        if (it.resultCode == Activity.RESULT_OK && !tags.isNullOrEmpty()) {
            val old = binding.picDescribe.text.toString()
            binding.picDescribe.setText(if (old.isEmpty()) tags else "$old,$tags")
        }
    }

    override fun createViewBinding(layoutInflater: LayoutInflater) = ActAiDrawNewTwoBinding.inflate(layoutInflater)

    /**
     * initView runs first so that aiDrawTwoReq and the adapters exist before initData's replies
     * can arrive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        initView()
        initData()
    }

    private fun initView() {
        ImmersionBar.with(this).statusBarView(binding.viewStatus).statusBarDarkFont(false).init()
        binding.title.setOnBackListener { finish() }
        binding.title.setText("创建新作品")
        // The request starts as version 1 with one picture, picNums[0]. setVersion(1) at the end
        // of initView keeps num at 1 as well.
        val req = AiDrawTwoReq(version = 1, num = picNums[0])
        aiDrawTwoReq = req

        // The watchers store trimmed text, so a description of only spaces counts as empty when
        // submit checks req.prompt.
        watchText(binding.picDescribe, binding.wordDescNum) { req.prompt = it }
        watchText(binding.picReverseDescribe, binding.wordReverseDesNum) { req.negativePrompt = it }
        // Clearing the field fires the watcher, which writes an empty string into the request.
        binding.cleanUpDes.setOnClickListener { binding.picDescribe.setText("") }
        binding.cleanUpReverseDes.setOnClickListener { binding.picReverseDescribe.setText("") }
        binding.randomBtn.setOnClickListener { randomPrompt() }
        binding.genLanBtn.setOnClickListener {
            val bundle = Bundle()
            bundle.putParcelableArrayList("gen_lan_data", ArrayList(desTempClaList))
            templateLauncher.launch(Intent(this, TemplateActivity::class.java).putExtra("data", bundle))
        }

        binding.txtByPicBtn.setOnClickListener { setDrawMode(false) }
        binding.picByPicBtn.setOnClickListener { setDrawMode(true) }
        // A checked switch means version 2; unchecked means version 1.
        binding.switchVersionBtn.setOnCheckedChangeListener { _, isChecked -> setVersion(if (isChecked) 2 else 1) }
        binding.paintingStyle.setOnClickListener {
            mViewModel.getStyleList(if (picByPic) 1 else 2).handle(ShowStyleCallback(this))
        }

        // Each bindSeek writes its start value into the request at once, so all five fields are
        // set before the user moves anything. Strength uses 0 to 100 divided by 100, so the start
        // value 50 sends 0.5.
        bindSeek(binding.picWidth, binding.picWidthTxt, 256, 1024, 512) { req.width = it }
        bindSeek(binding.picHeight, binding.picHeightTxt, 256, 1024, 512) { req.height = it }
        bindSeek(binding.picQuality, binding.picQualityTxt, 10, 50, 20) { req.steps = it }
        bindSeek(binding.fineDes, binding.fineDesTxt, 1, 20, 7) { req.cfgScale = it }
        bindSeek(binding.freedom, binding.freedomTxt, 0, 100, 50) { req.strength = it / 100f }

        // An item of type 2 opens the popup with the full model list; any other item is selected
        // directly.
        modelAdapter = PicModelAdapter(this, ArrayList()).apply {
            setOnItemClickListener { _, _, position ->
                val model = getItem(position) ?: return@setOnItemClickListener
                if (model.itemType == 2) showMoreModels() else selectModel(model)
            }
        }
        binding.picModelListView.layoutManager = GridLayoutManager(this, 3)
        binding.picModelListView.adapter = modelAdapter

        // The highlight is read from req.num each time a chip binds, so the click handler must
        // redraw all chips after changing the count.
        val numAdapter = ChipAdapter<Int>({ it.toString() }, { it == req.num })
        // The adapter receives a mutable copy, so picNums itself stays a fixed list.
        numAdapter.setNewData(picNums.toMutableList())
        numAdapter.setOnItemClickListener { _, _, position ->
            req.num = picNums[position]
            numAdapter.notifyDataSetChanged()
            checkParams()
        }
        binding.picNumListView.layoutManager = GridLayoutManager(this, picNums.size)
        binding.picNumListView.adapter = numAdapter

        // Unlike the count chips, the highlight here comes from each PicSize's own isChecked flag,
        // which the click handler rewrites for every item.
        resolutionAdapter = ChipAdapter<PicSize>({ it.proportion }, { it.isChecked }).apply {
            setOnItemClickListener { _, _, position ->
                data.forEachIndexed { index, size -> size.isChecked = index == position }
                req.resolution = data[position].proportion
                notifyDataSetChanged()
                checkParams()
            }
        }
        binding.resolutionListView.layoutManager = GridLayoutManager(this, 4)
        binding.resolutionListView.adapter = resolutionAdapter

        binding.picSelectView.setPicSelect(object : PicSelectView.PicSelect {
            override fun addPic() {
                // From API 30 (R) the all-files permission is asked for, and below that write
                // access. The picker opens only when every asked permission is granted.
                val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Permission.MANAGE_EXTERNAL_STORAGE
                } else {
                    Permission.WRITE_EXTERNAL_STORAGE
                }
                XXPermissions.with(this@AiDrawNewTwoActivity).permission(permission)
                    .request { _, all -> if (all) chooseImage() }
            }

            // Both the local path and the request's URL are cleared, so in picture mode submit
            // asks for a reference picture again.
            override fun delPic(imageUri: Uri) {
                binding.picSelectView.setPic(null)
                picPath = null
                req.inputUrl = null
            }
        })
        binding.submit.setOnClickListener { submit() }

        // A sample's thumbnail goes straight into inputUrl, so picPath stays empty and submit
        // generates without uploading. setDrawMode(true) keeps inputUrl and isSame, while the
        // false branch would clear them.
        val data = intent.getBundleExtra("data")
        if (data?.getString("type") == "create_same") {
            val same = data.getSerializable("sameData") as Same.RecordsBean?
            req.isSame = 1
            req.inputUrl = same?.thumbnail
            binding.picSelectView.setUrlPic(same?.thumbnail)
            setDrawMode(true)
        } else {
            setDrawMode(false)
        }
        // This also runs the first checkParams, so the submit button shows a price as soon as the
        // first reply arrives.
        setVersion(1)
    }

    private fun initData() {
        mViewModel.getModelList().handle(ModelListCallback(this))
        mViewModel.resolution("lower").handle(ResolutionCallback(this))
        mViewModel.getSpellLabel().handle(SpellLabelCallback(this))
    }

    /**
     * Every call adds a new observer bound to this activity's lifecycle. Each emitted Resource is
     * handed to the callback's onSuccess, onFailure or onCompleted through Resource.handler.
     */
    @Suppress("UNCHECKED_CAST")
    private fun LiveData<Resource<JsonElement>>.handle(callback: Resource.OnHandleCallback<JsonElement>) {
        observe(this@AiDrawNewTwoActivity, AiDrawNewTwoObserver { (it as Resource<JsonElement>).handler(callback) })
    }

    private fun watchText(edit: EditText, counter: TextView, onText: (String) -> Unit) {
        edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The counter shows the trimmed length, so "  cat " shows 3.
                val text = s.toString().trim()
                onText(text)
                counter.text = text.length.toString()
            }
        })
    }

    /** SeekBar has no minimum below API 26, so the progress counts from [min]. */
    private fun bindSeek(seekBar: SeekBar, label: TextView, min: Int, max: Int, value: Int, onValue: (Int) -> Unit) {
        // The bar runs from 0 to max - min, and min is added back on every change. For width, 256
        // to 1024 gives a bar of 0 to 768, and the start value 512 sits at progress 256.
        seekBar.max = max - min
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
                label.text = (progress + min).toString()
                onValue(progress + min)
            }

            override fun onStartTrackingTouch(bar: SeekBar?) {}
            override fun onStopTrackingTouch(bar: SeekBar?) {}
        })
        // The listener is set before the progress so that this set goes through it. The two lines
        // after repeat its work because setProgress skips the listener when the progress does not
        // change.
        seekBar.progress = value - min
        label.text = value.toString()
        onValue(value)
    }

    /** Picture-to-picture shows the reference picture and its strength; text-to-picture the hint. */
    private fun setDrawMode(byPic: Boolean) {
        // setDrawMode changes no price inputs, so it does not call checkParams.
        picByPic = byPic
        binding.txtByPicBtn.isChecked = !byPic
        binding.picByPicBtn.isChecked = byPic
        binding.referL.visibility = if (byPic) View.VISIBLE else View.GONE
        binding.freedomLl.visibility = if (byPic) View.VISIBLE else View.GONE
        binding.picDesSpot.visibility = if (byPic) View.GONE else View.VISIBLE
        // Text-to-picture draws without a reference picture, so leaving picture mode drops it.
        if (!byPic) {
            binding.picSelectView.setPic(null)
            picPath = null
            aiDrawTwoReq?.inputUrl = null
            aiDrawTwoReq?.isSame = 0
        }
        // Styles are listed per mode, so a mode change drops the chosen ones.
        checkedStyles = ArrayList()
        // The chosen style names go from both the screen list and the request, so the next submit
        // sends none until styles are picked again.
        aiDrawTwoReq?.styles = ArrayList()
        binding.paintingStyle.text = ""
    }

    /** Version 2 draws with a chosen model and answers with a task that is polled; version 1 draws one picture. */
    private fun setVersion(version: Int) {
        // Leaving version 2 resets the count to 1, but entering version 2 keeps 1 until the user
        // picks another chip.
        aiDrawTwoReq?.version = version
        if (version == 1) aiDrawTwoReq?.num = 1
        binding.picModelLl.visibility = if (version == 2) View.VISIBLE else View.GONE
        binding.picNumListView.visibility = if (version == 2) View.VISIBLE else View.GONE
        // The count chips read req.num when they bind, so they are redrawn to follow the change
        // made above.
        binding.picNumListView.adapter?.notifyDataSetChanged()
        checkParams()
    }

    private fun selectModel(model: PicModel) {
        picModels.forEach { it.isChecked = it === model }
        // submit refuses a version-2 drawing while this model name is null.
        aiDrawTwoReq?.model = model.cnName
        modelAdapter?.notifyDataSetChanged()
        checkParams()
    }

    private fun showMoreModels() {
        val popup = MorePicModelPopup(this, picModels)
        // The clicked position indexes picModels, so the popup has to list the models in the same
        // order. Both adapters are redrawn because selectModel only refreshes the one on the
        // screen.
        popup.modelAdapter.setOnItemClickListener { _, _, position ->
            selectModel(picModels[position])
            popup.modelAdapter.notifyDataSetChanged()
        }
        popup.show(window.decorView)
    }

    /** Fills the description with up to three tags drawn from the spell-label list. */
    private fun randomPrompt() {
        // Child lists that are null and names that are null are dropped. With five tags, three
        // random ones are joined by commas; with two, both are used. With none, the description is
        // left as it is.
        val tags = desTempClaList.flatMap { it.child ?: emptyList() }.mapNotNull { it.name }
        // setText fires the description watcher, so req.prompt follows.
        if (tags.isNotEmpty()) binding.picDescribe.setText(tags.shuffled().take(3).joinToString(","))
    }

    /**
     * Shows the points the current choices cost on the submit button.
     */
    fun checkParams() {
        val req = aiDrawTwoReq ?: return
        // Each call starts a new price request with its own observer. A failure or a JSON null
        // leaves the button's last label in place.
        mViewModel.reckon(req).handle(object : Resource.OnHandleCallback<JsonElement> {
            override fun onSuccess(data: JsonElement?) {
                if (data != null && !data.isJsonNull) binding.submit.text = "立即生成(积分-${data.asString})"
            }

            override fun onFailure(msg: String?) {}
            override fun onCompleted() {}
        })
    }

    private fun submit() {
        val req = aiDrawTwoReq ?: return
        // The checks run in order and the first one that fails shows its toast. A sample opened
        // with no picked file passes the picture check through inputUrl and goes to the else
        // branch.
        when {
            req.prompt.isNullOrEmpty() -> showShort("输入图片描述")
            picByPic && picPath.isNullOrEmpty() && req.inputUrl.isNullOrEmpty() -> showShort("选择参考图片")
            req.version == 2 && req.model == null -> showShort("请选择模型")
            req.resolution.isNullOrEmpty() -> showShort("选择分辨率")
            // Only a picked local file is uploaded; its returned URL then replaces inputUrl.
            picByPic && !picPath.isNullOrEmpty() -> uploadThenGenerate(picPath!!)
            else -> generate()
        }
    }

    private fun uploadThenGenerate(path: String) {
        showLoading("正在上传图片...")
        val httpFile = HttpFile()
        httpFile.setUploadCallback(object : HttpFile.UploadCallback {
            override fun onSuccess(body: String) {
                // The upload reply's "data" field becomes the request's inputUrl before generate
                // runs.
                aiDrawTwoReq?.inputUrl = JSON.parseObject(body).getString("data")
                generate()
            }

            override fun onFailure(msg: String) {
                // The failure path hides the loading view here; on success it stays up while
                // generate takes over.
                hideLoading()
                showShort("上传图片失败")
            }

            override fun onComplete() {}
        })
        httpFile.uploadPic("https://api.drawapp.example/app-pro/obs/file/upload", File(path))
    }

    private fun generate() {
        showLoading("正在处理...")
        // GenerateImageCallback handles the reply. Per the comment on getImageData, a version-2
        // reply leads to polling through getImageData.
        mViewModel.generateImage(aiDrawTwoReq ?: return).handle(GenerateImageCallback(this))
    }

    /** Polls a version-2 task; GetImageDataCallback polls again until the pictures are ready. */
    fun getImageData(id: String?) {
        // A null task id ends the wait by hiding the loading view, and no poll is started.
        if (id == null) {
            hideLoading()
            return
        }
        // Each poll adds its own observer, and the callback carries the id so it can poll again.
        mViewModel.getImageData(id).handle(GetImageDataCallback(this, id))
    }

    /**
     * Public so code outside this activity can ask the same question as SPUtil.
     */
    fun isLogin(): Boolean = SPUtil.isLogin()

    /** Dictionary entry 158 decides whether the purchase popup shows its ad view. */
    fun sysDictDetail() {
        // The dictionary request is made only once the purchase popup exists.
        if (noUseNumpopup == null) return
        mViewModel.sysDictDetail(158).handle(SysDictDetailCallback(this))
    }

    private fun chooseImage() {
        // The gallery offers images only, with no camera entry and one pick at most.
        PictureSelector.create(this)
            .openGallery(MediaType.IMAGE)
            .isDisplayCamera(false)
            .setImageEngine(ImageLoadEngine())
            .setMaxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>) {
                    // A cancelled or empty result keeps the earlier picture and path.
                    if (result.isNotEmpty()) {
                        // The local path waits here until submit uploads it.
                        picPath = getRealLocalPath(result[0])
                        binding.picSelectView.setUrlPic(picPath)
                    }
                }

                override fun onCancel() {}
            })
    }

    /** 8192: out of points, so the purchase popup is built; 16384: an ad was watched. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(msg: CastMessage<*>) {
        when (msg.code) {
            8192 -> {
                // The two cost lists are requested together, each with its own callback; nothing
                // here orders their replies.
                mViewModel.getCostType(1).handle(SinglePriceCallback(this))
                mViewModel.getCostType(2).handle(BuyMemberTypeCallback(this))
            }

            16384 -> sysDictDetail()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration in onCreate; without it EventBus would keep delivering
        // to, and holding, a destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    /** Single-line choice chips (picture count, resolution); the checked one is highlighted. */
    class ChipAdapter<T>(private val label: (T) -> String?, private val checked: (T) -> Boolean) :
        BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_pic_num) {
        /**
         * checked is evaluated each time a chip binds, so a change of selection shows only after
         * the adapter is notified.
         */
        override fun convert(helper: BaseViewHolder, item: T) {
            helper.setText(R.id.name, label(item))
            helper.itemView.setBackgroundResource(if (checked(item)) R.drawable.pic_num_checked else R.drawable.pic_num_unchecked)
        }
    }
}
