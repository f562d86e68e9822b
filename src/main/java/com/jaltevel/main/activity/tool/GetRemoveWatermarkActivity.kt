/*
 * Shows a two-entry menu for removing watermarks, reusing the article screen's layout and adapter,
 * and sends the chosen entry to RemoveWatermarkAct. onCreate sets the title, fills the list with
 * type codes 0 and 2, shows a rotating banner ad, then attaches the click handlers. The banner
 * rotation counter is stored through SPUtil and goes up by one each time onCreate runs here.
 * Because GetArticleActivity reads the same key, each opening of this screen moves both screens to
 * the next matching ad config.
 */
package com.jaltevel.main.activity.tool

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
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
import com.jaltevel.main.utils.showShort
import com.gyf.immersionbar.ImmersionBar

class GetRemoveWatermarkActivity : BaseViewBindingAct<ActGetArticleBinding>() {
    /**
     * Taken lazily from the "needVip" extra set by startActivity; false when the extra is absent.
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
        ImmersionBar.with(this).statusBarView(binding.viewStatus).statusBarDarkFont(false).init()
        initView()
        initData()
        initEvent()
    }

    private fun initView(){

        // The layout is shared with GetArticleActivity, so the title is replaced here.
        binding.titleBar.setText("素材提取")

        binding.rvType.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(this, R.drawable.item_divider_height_10)
        drawable?.let {
            dividerItemDecoration.setDrawable(it)
        }
        binding.rvType.addItemDecoration(dividerItemDecoration)
        binding.rvType.adapter = getArticleAdapter
    }

    private fun initData(){
        val list = ArrayList<GetArticleTypeBean>()
        // In the click handler, type 0 maps to mode 1 and type 2 maps to mode 2. The entry's
        // description string is also passed on.
        list.add(
            GetArticleTypeBean(0,
                getString(R.string.short_video_remove),
                getString(R.string.short_video_description),
                R.drawable.ic_video_to_article
            ))
        list.add(GetArticleTypeBean(2,getString(R.string.img_remove),getString(R.string.img_remove_description),R.drawable.ic_local_img_to_article))
        getArticleAdapter.setNewData(list)

        showWatermarkBannerAd()
    }

    

    private fun initEvent(){
        binding.titleBar.setOnBackListener {
            onBackPressed()
        }

        getArticleAdapter.setOnItemClickListener { _, _, position ->
            if (position < 0 || position>= getArticleAdapter.data.size){
                return@setOnItemClickListener
            }
            val getArticleTypeBean = getArticleAdapter.data[position]

            // Any type other than 0 or 2 shows a toast asking the user to update.
            when(getArticleTypeBean.type){
                0 ->{//短视频
                    RemoveWatermarkAct.startActivity(this,getArticleTypeBean.description,1,needVip)
                }
                2->{//本地图片
                    RemoveWatermarkAct.startActivity(this,getArticleTypeBean.description,2,needVip)
                }
                else ->{
                    showShort("请更新版本后，重试")
                }
            }
        }
    }
    
    /**
     * Selects a banner config by taking the counter modulo the number of matching configs, shows
     * it, then increments the counter.
     */
    private fun showWatermarkBannerAd(){
        val adConfigList = getAdConfigItemList(this)
        val bannerAdConfigItemList = adConfigList.filter {
            it.position?.trim() == "去水印_banner"
        }
        val curCk = SPUtil.getValue(this, "CK_WATERMARK_BANNER_AD_COUNT", Int::class.java) ?: 0

        var curAdItem:AdConfigInfoItem? = null
        if (bannerAdConfigItemList.isNotEmpty()){
            // Example: a counter of 3 with 2 configs gives index 1, and the next opening reads 4
            // and gives index 0.
            curAdItem = bannerAdConfigItemList[curCk % bannerAdConfigItemList.size]
        }
        val bannerAdWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30f)
        // The height is half the width, so 990 px wide gives 495 px high, unlike the
        // quarter-height banner in GetArticleActivity.
        showBannerAd(this,curAdItem,"103512923",binding.flAdContainer
            ,bannerAdWidth,bannerAdWidth / 2)
        // Saved after the ad is requested. With no matching config, the counter still goes up.
        SPUtil.setValue(this, "CK_WATERMARK_BANNER_AD_COUNT",curCk + 1)
    }

    companion object {
        /**
         * The key must match the one read by needVip.
         */
        fun startActivity(context: Context, needVip: Boolean){
            val intent = Intent(context, GetRemoveWatermarkActivity::class.java)
            intent.putExtra("needVip",needVip)
            context.startActivity(intent)
        }
    }
}
