/*
 * Shows a two-entry menu for turning local media into an article, lets the user pick one video or
 * image, and passes its path to ShortVideoArticleActivity. onCreate sets things up in order: first
 * the layout and adapter, then the fixed entries and a banner ad, then the click handlers. A click
 * on an entry starts the permission request in chooseFile. When every permission is granted,
 * realChooseFile opens the gallery, and the picked path comes back through the onChooseSuc
 * callback. Every launch of ShortVideoArticleActivity passes on the needVip flag from the
 * launching intent.
 */
package com.jaltevel.main.activity.tool

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.jaltevel.main.R
import com.jaltevel.main.advertisement.getAdConfigItemList
import com.jaltevel.main.advertisement.showBannerAd
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.bean.AdConfigInfoItem
import com.jaltevel.main.bean.GetArticleTypeBean
import com.jaltevel.main.databinding.ActGetArticleBinding
import com.jaltevel.main.rvAdapter.tools.GetArticleAdapter
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.utils.image.ImageLoadEngine
import com.jaltevel.main.utils.image.getRealLocalPath
import com.jaltevel.main.utils.showShort
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib2.config.MediaType
import com.luck.picture.lib2.entity.LocalMedia
import com.luck.picture.lib2.interfaces.OnResultCallbackListener
import com.luck.picture.lib2.model.PictureSelector
import kotlinx.coroutines.launch

class GetArticleActivity : BaseViewBindingAct<ActGetArticleBinding>() {
    /**
     * Read lazily from the "needVip" extra written by startActivity below, so the intent is only
     * read on first use. A missing extra or a null intent gives false.
     */
    private val needVip:Boolean by lazy {
        intent?.getBooleanExtra("needVip",false)?:false
    }
    private val getArticleAdapter:GetArticleAdapter by lazy {
        GetArticleAdapter()
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActGetArticleBinding {
        return ActGetArticleBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses binding.viewStatus as the status bar view and keeps the status bar text light
        // rather than dark.
        ImmersionBar.with(this).statusBarView(binding.viewStatus).statusBarDarkFont(false).init()
        initView()
        initData()
        initEvent()
    }

    private fun initView(){
        binding.rvType.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // If the drawable cannot be resolved, the decoration keeps its default divider.
        val drawable = ContextCompat.getDrawable(this, R.drawable.item_divider_height_10)
        drawable?.let {
            dividerItemDecoration.setDrawable(it)
        }
        binding.rvType.addItemDecoration(dividerItemDecoration)
        binding.rvType.adapter = getArticleAdapter
    }

    private fun initData(){
        val list = ArrayList<GetArticleTypeBean>()
        // The first constructor argument is the type code the click handler switches on: 1 opens
        // the video picker and 2 opens the image picker.
        list.add(GetArticleTypeBean(1,getString(R.string.local_video_title),getString(R.string.local_video_description),R.drawable.ic_local_video_to_article))
        list.add(GetArticleTypeBean(2,getString(R.string.local_pic_title),getString(R.string.local_pic_description),R.drawable.ic_local_img_to_article))
        getArticleAdapter.setNewData(list)

        showBannerAd()
    }

    private fun initEvent(){
        binding.titleBar.setOnBackListener {
            onBackPressed()
        }

        binding.titleBar.setOnSettingsListener {
            showReportDialog()
        }

        getArticleAdapter.setOnItemClickListener { _, _, position ->
            if (position < 0 || position>= getArticleAdapter.data.size){
                return@setOnItemClickListener
            }
            val getArticleTypeBean = getArticleAdapter.data[position]

            when(getArticleTypeBean.type){
                0 ->{//短视频
                    ShortVideoArticleActivity.startActivity(this,getArticleTypeBean.description,needVip = needVip)
                }
                1->{//本地视频
                   // The picked video path goes in as the third argument, with an empty second
                   // argument.
                   chooseFile(MediaType.VIDEO) {
                         ShortVideoArticleActivity.startActivity(this,"",it,needVip = needVip)
                    }
                }
                2->{//本地图片
                    chooseFile(MediaType.IMAGE) {
                        // Image picks pass the path as the fourth argument and leave the second
                        // and third empty.
                        ShortVideoArticleActivity.startActivity(this,"","",it,needVip)
                    }
                }
                3->{
                    showShort("敬请期待")
                }
                else ->{
                    showShort("请更新版本后，重试")
                }
            }
        }
    }

    /**
     * Builds the permission list for the running API level and opens the picker only after all
     * permissions are granted. onChooseSuc receives the single chosen path.
     */
    private fun chooseFile(fileType: MediaType,onChooseSuc:(filePath:String)->Unit){
        var permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Permission.MANAGE_EXTERNAL_STORAGE
        } else {
            Permission.WRITE_EXTERNAL_STORAGE
        }

        var permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Permission.READ_MEDIA_IMAGES, Permission.READ_MEDIA_VIDEO)
        } else {
            arrayOf(Permission.WRITE_EXTERNAL_STORAGE)
        }

        // Example: on API 33 and above the request is READ_MEDIA_IMAGES, READ_MEDIA_VIDEO and
        // MANAGE_EXTERNAL_STORAGE. On API 30 to 32 it is WRITE_EXTERNAL_STORAGE plus
        // MANAGE_EXTERNAL_STORAGE.
        permissions = permissions.plus(permission)

        XXPermissions.with(this)
            .permission(permissions)
            .request { _, allGranted ->
                if (allGranted) {
                    // If any permission is denied, nothing happens: the user sees neither a picker
                    // nor a message.
                    realChooseFile(fileType,onChooseSuc)
                }
            }
    }

    private fun realChooseFile(fileType: MediaType,onChooseSuc:(filePath:String)->Unit){
        // Opens the gallery filtered to fileType, with the camera tile hidden and a limit of one
        // item.
        PictureSelector.create(this@GetArticleActivity)
            .openGallery(fileType)
            .isDisplayCamera(false)
            .setImageEngine(ImageLoadEngine())
            .setMaxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>) {
                    // The callback runs in lifecycleScope, so it does not run once the activity's
                    // lifecycle scope has been cancelled.
                    lifecycleScope.launch {
                        if (result.isNotEmpty()) {
                            // Only the first result is used, matching the one-item limit. A null
                            // path becomes an empty string and is still passed to the callback.
                            val filePath = result[0].getRealLocalPath().orEmpty()
                            onChooseSuc.invoke(filePath)
                        }
                    }
                }

                // Cancelling the picker leaves the screen unchanged.
                override fun onCancel() {

                }

            })
    }

    /**
     * Picks one ad config whose position matches the watermark banner key and shows it in
     * flAdContainer. With no matching config, curAdItem stays null and is still passed to
     * showBannerAd.
     */
    private fun showBannerAd(){
        val adConfigList = getAdConfigItemList(this)
        //去水印_banner
        val bannerAdConfigItemList = adConfigList.filter {
            it.position?.trim() == "去水印_banner"
        }

        // The rotation counter is shared with GetRemoveWatermarkActivity under the same key, and
        // this method only reads it. A missing value falls back to 0.
        val curCk = SPUtil.getValue(this, "CK_WATERMARK_BANNER_AD_COUNT", Int::class.java) ?: 0
        var curAdItem: AdConfigInfoItem? = null
        if (bannerAdConfigItemList.isNotEmpty()){
            // The modulo keeps the index in range. For example, a counter of 5 with 2 matching
            // configs selects index 1.
            curAdItem = bannerAdConfigItemList[curCk % bannerAdConfigItemList.size]
        }

        val bannerAdWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30f)
        // The height is a quarter of the width. Example: a 1080 px screen minus 90 px (30dp at
        // density 3) gives 990 px wide, and 990 * 75 / 300 = 247 px high after integer division.
        val bannerAdHeight = bannerAdWidth * 75 / 300
        showBannerAd(this,curAdItem,"103512923",binding.flAdContainer
            ,bannerAdWidth,bannerAdHeight)
    }

    companion object {
        /**
         * Writes the "needVip" extra that the lazy needVip property reads, so the two keys must
         * stay identical.
         */
        fun startActivity(context: Context, needVip: Boolean){
            val intent = Intent(context, GetArticleActivity::class.java)
            intent.putExtra("needVip",needVip)
            context.startActivity(intent)
        }
    }
}
