/*
 * Plays the video whose path arrives in the "videoPath" extra in a Jzvd player and lets the user
 * save it to the gallery directory. The download button first asks for a storage permission chosen
 * by SDK level, and only a full grant leads to downloadVideo. That method derives a file name,
 * sets the button to state 1 and starts a FileDownloader task. The task's listener drives the
 * button's progress, sets state 2 and triggers a media scan on completion, or sets state 0 on
 * error. The lifecycle hooks resume and pause playback, and onDestroy releases all players and
 * pauses any running download.
 */
package com.jaltevel.main.activity.user

import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import cn.jzvd.JzvdStd
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.databinding.ActVideoRecordDetailBinding
import com.jaltevel.main.utils.FileUtil
import com.jaltevel.main.utils.listener.FileDownloadListener
import com.jaltevel.main.utils.setOnDebounceClickListener
import com.jaltevel.main.utils.showShort
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.XXPermissions
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloader
import java.io.File

class VideoStyleRecordDetailActivity : BaseViewBindingAct<ActVideoRecordDetailBinding>() {

    companion object {
        /**
         * The context only builds the intent; ActivityUtils.startActivity does the launch.
         */
        fun startActivity(context: Context, videoPath: String) {
            val intent = Intent(context, VideoStyleRecordDetailActivity::class.java)
            intent.putExtra("videoPath", videoPath)
            ActivityUtils.startActivity(intent)
        }
    }

    /**
     * Lazy, so the intent is read after creation; a missing extra becomes "", which makes
     * downloadVideo return at once.
     */
    private val videoPath by lazy {
        intent?.getStringExtra("videoPath").orEmpty()
    }

    /**
     * Kept so onDestroy can pause a running download; it stays null until the first download
     * starts.
     */
    private var downloadTask: BaseDownloadTask? = null

    override fun createViewBinding(layoutInflater: LayoutInflater): ActVideoRecordDetailBinding {
        return ActVideoRecordDetailBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        ImmersionBar.with(this)
            .titleBar(binding.titleBar)
            .statusBarDarkFont(false)
            .init()
    }

    private fun initData() {
        // The same path feeds both playback and download; the title is left empty.
        binding.jzvdStd.setUp(videoPath, "")
    }

    private fun initListener() {
        binding.titleBar.setOnBackListener { onBackPressed() }
        binding.btnDownload.setOnDebounceClickListener {
            // API 30 (R) and above asks for MANAGE_EXTERNAL_STORAGE, lower levels for
            // WRITE_EXTERNAL_STORAGE; a denial does nothing.
            val permissionName = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> "android.permission.MANAGE_EXTERNAL_STORAGE"
                else -> "android.permission.WRITE_EXTERNAL_STORAGE"
            }
            XXPermissions.with(this@VideoStyleRecordDetailActivity)
                .permission(permissionName)
                .request { _, allGranted ->
                    if (allGranted) {
                        downloadVideo()
                    }
                }
        }
    }

    private fun downloadVideo() {
        if (videoPath.isEmpty()) return

        // For "/v/abc.mp4", filenameIndex is 3 and suffixIndex is 6, which gives "abc.mp4". A path
        // with no slash starts at 0. A path whose last segment lacks ".mp4" gets a timestamp name such as
        // "1700000000000.mp4".
        val filenameIndex = videoPath.lastIndexOf("/") + 1
        val suffixIndex = videoPath.lastIndexOf(".mp4")

        // Also covers ".mp4" sitting only in an earlier segment: "/a.mp4/b" gives suffixIndex 2
        // and filenameIndex 7, so the name is a timestamp. "/v/.mp4" gives 3 and 3, which is not
        // less, so the name is just ".mp4".
        val filename = if (suffixIndex < filenameIndex) {
            "${System.currentTimeMillis()}.mp4"
        } else {
            "${videoPath.substring(filenameIndex, suffixIndex)}.mp4"
        }
        LogUtils.d("下载路径 $filename")

        // Button states used here: 1 while downloading, 2 once complete, 0 after an error.
        binding.btnDownload.setState(1)
        val savePath = FileUtil.getGalleryDir(this) + "/" + filename
        LogUtils.d("下载路径 $savePath")

        // Progress callbacks are capped at 300 for the download, and the speed is updated at most
        // every 400 ms.
        downloadTask = FileDownloader.getImpl().create(videoPath)
            .setCallbackProgressTimes(300)
            .setMinIntervalUpdateSpeed(400)
            .setPath(savePath)
            .setListener(object : FileDownloadListener() {
                override fun started(task: BaseDownloadTask?) {
                    super.started(task)
                    LogUtils.d("下载开始")
                }

                override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                    super.progress(task, soFarBytes, totalBytes)
                    // Long math avoids overflow on large files; unknown totals are skipped
                    if (totalBytes > 0) {
                        // For example, 30,000,000 bytes times 100 is 3,000,000,000, which is past
                        // Int's 2,147,483,647, while as a Long it divides correctly to a
                        // percentage.
                        binding.btnDownload.setDownLoadProgress((soFarBytes.toLong() * 100 / totalBytes).toInt())
                    }
                    LogUtils.d("下载中 $soFarBytes $totalBytes")
                }

                override fun completed(task: BaseDownloadTask?) {
                    super.completed(task)
                    binding.btnDownload.setState(2)
                    LogUtils.d("下载完成")
                    // The broadcast and MediaScannerConnection both ask the system to index the
                    // saved file so it appears in gallery apps; the scan callback ignores its
                    // result.
                    sendBroadcast(
                        Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(savePath)))
                    )
                    MediaScannerConnection.scanFile(
                        this@VideoStyleRecordDetailActivity,
                        arrayOf(savePath),
                        null
                    ) { _, _ -> }
                }

                override fun error(task: BaseDownloadTask?, e: Throwable?) {
                    super.error(task, e)
                    // A failed download frees the button for another try.
                    binding.btnDownload.setState(0)
                    showShort("下载失败")
                }
            })
        downloadTask?.start()
    }

    override fun onResume() {
        super.onResume()
        //恢复播放状态
        JzvdStd.goOnPlayOnResume()
    }

    override fun onPause() {
        super.onPause()
        //暂停播放
        JzvdStd.goOnPlayOnPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 释放全部视频
        JzvdStd.releaseAllVideos()
        // Stops an unfinished download once the screen closes; the safe call does nothing if no
        // download was ever started.
        downloadTask?.pause()
    }
}
