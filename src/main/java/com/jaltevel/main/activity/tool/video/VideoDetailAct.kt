/*
 * Shows one CreateVideoItemBean passed in through the "item" extra: it labels the video as
 * text-based or image-based, plays its sourceUrl and shows its sameKeyword. Once the cover bitmap
 * loads, the callback sizes a blurred corner patch to the frame as it is displayed. The button
 * opens GenerateVideoAct with the same item fields, and the lifecycle overrides pause, resume and
 * release the shared Jzvd player.
 */
package com.jaltevel.main.activity.tool.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import cn.jzvd.Jzvd
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ScreenUtils
import com.jaltevel.main.R
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.bean.CreateVideoItemBean
import com.jaltevel.main.databinding.ActVideoDetailBinding
import com.jaltevel.main.utils.image.BitmapUtils
import com.jaltevel.main.utils.image.loadVideoCover
import com.jaltevel.main.utils.setOnDebounceClickListener
import com.gyf.immersionbar.ImmersionBar

class VideoDetailAct : BaseViewBindingAct<ActVideoDetailBinding>() {

    /**
     * Null when the extra is missing or of another type; every later use is null-safe.
     */
    private val item: CreateVideoItemBean? by lazy {
        intent.getSerializableExtra("item") as? CreateVideoItemBean
    }

    companion object {
        fun startAct(context: Context, item: CreateVideoItemBean) {
            val intent = Intent(context, VideoDetailAct::class.java)
            intent.putExtra("item", item)
            context.startActivity(intent)
        }
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActVideoDetailBinding {
        return ActVideoDetailBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        ImmersionBar.with(this)
            .statusBarView(binding.viewStatus)
            .statusBarDarkFont(false)
            .init()
    }

    private fun initData() {
        // The label depends only on whether imgUrl is empty.
        binding.tvType.text = if (item?.imgUrl.isNullOrEmpty()) {
            "文生视频"
        } else {
            "图生视频"
        }

        binding.jzVideo.setUp(item?.sourceUrl, null)

        loadVideoCover(binding.jzVideo.posterImageView, item?.sourceUrl.orEmpty()) { bmp ->
            val screenWidth = ScreenUtils.getScreenWidth()
            val clp = binding.ivBlack.layoutParams as ConstraintLayout.LayoutParams

            // With the video fitted to the screen width, the gap is half the difference between
            // screen width and scaled frame size. For a 1080 screen, a 720x1280 cover gives
            // marginEnd (1080 - 720/(1280/1080))/2 = 236. A 1280x720 cover instead gives
            // bottomMargin 236.
            if (bmp.width < bmp.height) {
                clp.marginEnd =
                    ((screenWidth - (bmp.width / (bmp.height / screenWidth.toFloat()))) / 2).toInt()
                clp.bottomMargin = 0
            } else {
                clp.bottomMargin =
                    ((screenWidth - (bmp.height / (bmp.width / screenWidth.toFloat()))) / 2).toInt()
                clp.marginEnd = 0
            }
            // The crop is taken from the bottom-right corner with height 4/3 of width: on a 1080
            // screen, w = 216 and h = 288, so x = width - 216 and y = height - 288.
            val w = screenWidth * 0.2f
            val h = 80f * w / 60f
            val x = bmp.width - w.toInt()
            val y = bmp.height - h.toInt()
            val newBmp = BitmapUtils.cropBitmap(
                bmp,
                x,
                y,
                minOf(w, bmp.width - x.toFloat()).toInt(),
                minOf(h, bmp.height - y.toFloat()).toInt(),
            )
            // The cropped corner is blurred with radius 20; if cropping returns null, plain black
            // is used.
            newBmp?.let {
                binding.ivBlack.setImageBitmap(ImageUtils.stackBlur(newBmp, 20))
            } ?: binding.ivBlack.setImageResource(R.color.black)

            binding.ivBlack.layoutParams = clp
            binding.jzVideo.posterImageView.setImageBitmap(bmp)
        }

        binding.tvTips.text = item?.sameKeyword.orEmpty()
    }

    private fun initEvent() {
        binding.titleBar.setOnBackListener {
            onBackPressed()
        }

        binding.btnCreateSame.setOnDebounceClickListener {
            GenerateVideoAct.startActivity(
                this,
                item?.isMember_2 == true,
                item?.sameKeyword,
                item?.imgUrl,
                item?.imgUrl.isNullOrEmpty()
            )
        }
    }

    override fun onResume() {
        super.onResume()
        Jzvd.goOnPlayOnResume()
    }

    override fun onPause() {
        super.onPause()
        Jzvd.goOnPlayOnPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        Jzvd.releaseAllVideos()
    }
}
