/*
 * Binds the video rows of CreateVideoAdapter: it loads a cover, places a black overlay view by the
 * cover's size, and sets up a looping player. Before playing, it preloads the next two video items
 * through a caching proxy. Playback goes through the proxy URL when a proxy instance is available.
 */
package com.jaltevel.main.rvAdapter.tools

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.jzvd.JZDataSource
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.jaltevel.main.R
import com.jaltevel.main.activity.tool.video.VideoCreateAct
import com.jaltevel.main.base.App
import com.jaltevel.main.bean.CreateVideoItemBean
import com.jaltevel.main.utils.image.loadVideoCover
import com.jaltevel.main.view.jzvd.JZMediaExo
import com.jaltevel.main.view.jzvd.JzvdStdTikTok
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

class CreateVideoProvider(private val activity: VideoCreateAct) : BaseItemProvider<CreateVideoItemBean, BaseViewHolder>() {
    override fun viewType(): Int {
        return CreateVideoAdapter.ITEM_VIDEO
    }

    override fun layout(): Int {
        return R.layout.item_video_create
    }

    private fun setPlay(jzvdStdTikTok: JzvdStdTikTok, playUrl: String) {
        val jzDataSource = JZDataSource(playUrl)
        // Looping is turned on, so the clip repeats and does not stop at its end.
        jzDataSource.looping = true
        jzvdStdTikTok.setUp(jzDataSource, 1, JZMediaExo::class.java)
    }

    override fun convert(helper: BaseViewHolder, data: CreateVideoItemBean?, position: Int) {
        val jzvdStdTikTok: JzvdStdTikTok = helper.getView(R.id.jzvdStdTikTok)
        val ivBlack: ImageView = helper.getView(R.id.ivBlack)
        val layoutPosition = helper.layoutPosition
        LogUtils.dTag(
            "loadVideoCover",
            "position : " + layoutPosition + " data " + data?.sameKeyword + " sourceUrl:" + data?.sourceUrl + " "
        )

        // The cover comes from imgUrl, falling back to sourceUrl and then to an empty string.
        loadVideoCover(jzvdStdTikTok.posterImageView,
            data?.imgUrl ?: data?.sourceUrl ?: ""
        ) {
            val screenWidth = ScreenUtils.getScreenWidth()
            val screenHeight = ScreenUtils.getScreenHeight()
            // The ratio scales the cover to the screen width; realHeight is its height at that
            // width.
            val ratio = it.width.toFloat() / screenWidth
            val statusBarHeight = BarUtils.getStatusBarHeight()
            val realHeight = it.height / ratio


            (ivBlack.layoutParams as ConstraintLayout.LayoutParams).apply {
                // The bottom margin is half the free height. For example, a 1080x1920 cover on a
                // 1080x2340 screen with an 80px status bar gives ratio 1, realHeight 1920 and
                // margin (2340-1920-80)/2 = 170.
                this.bottomMargin = ((screenHeight - realHeight - statusBarHeight) / 2).toInt()
                ivBlack.layoutParams = this
            }
        }

        val mCacheInstance = App.StaticParams.getProxy(activity)
        // Preload up to the next two video items
        var preloadCount = 0
        // The scan starts just after this row and skips ad items, so at position 3 with an ad at 4
        // it preloads items 5 and 6.
        var i = helper.layoutPosition + 1
        while (i < mData.size && preloadCount < 2) {
            if (mData[i].itemType == CreateVideoAdapter.ITEM_VIDEO) {
                //预加载资源
                val bean: CreateVideoItemBean = mData[i]
                // Without a proxy instance nothing is preloaded, but the count still goes up, so
                // no more items are scanned.
                mCacheInstance?.preLoad(bean.sourceUrl, 100)
                preloadCount++
            }
            i++
        }

        // With no source URL the row shows only its cover; the player gets an empty source.
        if (data?.sourceUrl.isNullOrEmpty()) {
            setPlay(jzvdStdTikTok, "")
            return
        }

        // If no proxy instance is available, the player is set up with an empty URL.
        val playUrl: String = mCacheInstance?.getProxyUrl(data?.sourceUrl) ?: ""
        setPlay(jzvdStdTikTok, playUrl)
    }
}
