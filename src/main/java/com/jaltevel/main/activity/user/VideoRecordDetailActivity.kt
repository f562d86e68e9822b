/*
 * Shows one generated-video task. It loads the task's detail using the id from the launching
 * intent, then plays the video: a copy already in the gallery folder if there is one, otherwise
 * the remote URL. When the task is neither failed nor processing, it also offers background music
 * grouped by class. Picking a track caches both the track and the video; once both local paths are
 * set, an audio mix writes a cache file, which then plays. The download button either copies that
 * mixed file into the gallery or downloads the remote video with FileDownloader, after a
 * storage-permission request and a membership check. The fields ffmpegProcessing, musicLocalPath,
 * videoLocalPath and outFilePath carry state between the click handlers, the cache callbacks and
 * the mix callback.
 */
package com.jaltevel.main.activity.user

import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import cn.jzvd.JzvdStd

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.jaltevel.main.R
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.bean.BackgroundMusic
import com.jaltevel.main.bean.MusicResult
import com.jaltevel.main.bean.VideoRecordDetail
import com.jaltevel.main.databinding.ActVideoRecordDetailBinding
import com.jaltevel.main.nicedialog.BuyVipDialog
import com.jaltevel.main.rvAdapter.mine.MusicAdapter
import com.jaltevel.main.rvAdapter.mine.MusicClassAdapter
import com.jaltevel.main.utils.FileUtil
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.utils.addRemarkToVideo
import com.jaltevel.main.utils.channel
import com.jaltevel.main.utils.listener.FileDownloadListener
import com.jaltevel.main.utils.mixMusicToVideo
import com.jaltevel.main.utils.setOnDebounceClickListener
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.utils.image.loadImage
import com.jaltevel.main.utils.statistic.UMEvent
import com.jaltevel.main.viewmodel.tools.VideoViewModel
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.XXPermissions
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloader

import java.io.File

import kotlinx.coroutines.launch

class VideoRecordDetailActivity : BaseViewBindingAct<ActVideoRecordDetailBinding>() {

    /**
     * Becomes true when a track pick will lead to a mix, and false again when the mix callback
     * returns. While it is true, further track picks are ignored.
     */
    private var ffmpegProcessing: Boolean = false
    /**
     * Set only after a successful detail load and null before that. Until it is set, the player
     * and music listeners treat the video as having no URL.
     */
    private var videoRecordDetail: VideoRecordDetail? = null
    private val mViewModel by viewModels<VideoViewModel>()

    private val musicClassAdapter by lazy { MusicClassAdapter() }
    private val musicAdapter by lazy { MusicAdapter() }

    /**
     * Falls back to an empty string when the intent has no extra; the value goes to the detail
     * request unchanged.
     */
    private val taskId by lazy { intent?.getStringExtra("taskId") ?: "" }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActVideoRecordDetailBinding {
        return ActVideoRecordDetailBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Stores the id under the same "taskId" key that the lazy taskId field reads.
         */
        fun startActivity(context: Context, taskId: String) {
            val intent = Intent(context, VideoRecordDetailActivity::class.java)
            intent.putExtra("taskId", taskId)
            ActivityUtils.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views and adapters are set up before the detail request is launched. Because the request
        // runs in a coroutine, its results are applied after the listeners have been attached as
        // well.
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        ImmersionBar.with(this)
            .titleBar(binding.titleBar)
            .statusBarDarkFont(false)
            .init()
        binding.rvMusicClass.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvMusicClass.adapter = musicClassAdapter
        binding.rvMusic.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvMusic.adapter = musicAdapter

        // Runs via post on the button's queue and sets its top margin to the status bar height
        // reported by ImmersionBar, so the button does not overlap the bar.
        binding.btnBackgroundMusic.post {
            val params = binding.btnBackgroundMusic.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = ImmersionBar.getStatusBarHeight(this)
            binding.btnBackgroundMusic.layoutParams = params
        }

    }

    /**
     * Fetches the detail and sets the title bar's right text. The failure text is the default, so
     * a null or unsuccessful response shows it. PROCESSING shows the in-progress text. Any other
     * status clears the text, shows the download button and loads the music list.
     */
    private fun initData() {
        lifecycleScope.launch {
            val res = mViewModel.getVideoRecordDetail(taskId)
            // Hidden first; only the final branch of the status mapping makes it visible again.
            binding.btnDownload.visibility = View.GONE

            var stateText: String = "视频生成失败"
            if (res != null && res.isSuccess() && res.data != null) {
                if (res.data != null) videoRecordDetail = res.data
                if (!res.data.coverUrl.isNullOrEmpty()
                ) {
                    binding.jzvdStd.posterImageView.scaleType =
                        ImageView.ScaleType.FIT_CENTER
                    binding.jzvdStd.posterImageView.loadImage(res.data.coverUrl)
                }

                res.data.url?.let {
                    if (it.isNotEmpty()) {
                        // The local name is the URL's last path segment; a URL ending in
                        // /a/clip.mp4 gives clip.mp4, which is looked up in the gallery directory.
                        val name = it.substring(it.lastIndexOf('/') + 1)
                        val orgFile = FileUtil.getGalleryDir(this@VideoRecordDetailActivity) + "/${name}"
                        // If the file was already saved, the local copy plays and the button gets
                        // state 2, the same state set after a finished save. Otherwise the button
                        // gets state 0 and the remote URL streams.
                        if (FileUtils.isFileExists(orgFile)) {
                            binding.btnDownload.setState(2)
                            binding.jzvdStd.setUp(orgFile, "")
                        } else {
                            binding.btnDownload.setState(0)
                            binding.jzvdStd.setUp(it, "")
                        }
                    }
                }

                stateText = when (res.data.taskStatus) {
                    "FAIL" -> {
                        "视频生成失败"
                    }
                    "PROCESSING" -> {
                        "视频生成中"
                    }
                    else -> {
                        binding.btnDownload.visibility = View.VISIBLE
                        getBackgroundMusic()
                        ""
                    }
                }
            }
            binding.titleBar.setRightText(stateText)
            binding.titleBar.setRightTextColor(ColorUtils.getColor(R.color.white))
        }
    }

    /**
     * 获取背景音乐
     */
    private fun getBackgroundMusic() {
        // Marks the first class as selected, shows the music toggle, and fills the class list with
        // all classes and the track list with the first class's children. A null or empty list
        // returns before any view changes, so the toggle keeps its current visibility.
        lifecycleScope.launch {
            val res = mViewModel.getBackgroundMusic()
            if (res != null && res.isSuccess()) {
                val list = (res.data as MusicResult).data
                if (list.isNullOrEmpty()) return@launch
                list[0].isSelect = true
                binding.btnBackgroundMusic.visibility = View.VISIBLE
                musicClassAdapter.setNewData(list)
                musicAdapter.setNewData(list[0].child)
            }
        }
    }

    private fun initListener() {
        // Starts playback when the loaded detail has a URL. Otherwise it shows one toast when the
        // status is FAIL and another for any other case, including before the detail has loaded.
        binding.jzvdStd.setNoUrlListener {
            if (!videoRecordDetail?.url.isNullOrEmpty()) {
                binding.jzvdStd.startVideo()
            } else {
                if (videoRecordDetail?.taskStatus == "FAIL") {
                    showShort("视频生成失败")
                } else {
                    showShort("视频生成中..")
                }
            }
        }

        // Keeps a single selection: it clears the previously selected class, marks the tapped one,
        // refreshes both rows and swaps the track list to that class's children. Positions outside
        // the data are ignored.
        musicClassAdapter.setOnItemClickListener { _, _, position ->
            if (position < 0 || position >= musicClassAdapter.data.size) return@setOnItemClickListener
            musicClassAdapter.data.find { it.isSelect }?.let {
                val indexOf = musicClassAdapter.data.indexOf(it)
                musicClassAdapter.data[indexOf].isSelect = false
                musicClassAdapter.notifyItemChanged(indexOf)
            }
            musicClassAdapter.data[position].isSelect = true
            musicClassAdapter.notifyItemChanged(position)
            musicAdapter.setNewData(musicClassAdapter.data[position].child)
        }

        musicAdapter.setOnItemClickListener { _, _, position ->
            if (ffmpegProcessing) return@setOnItemClickListener
            // Both cached paths are cleared on every accepted pick. This way the mix only runs
            // after both downloads started by this pick have reported back.
            videoLocalPath = ""
            musicLocalPath = ""
            if (position < 0 || position >= musicAdapter.data.size) return@setOnItemClickListener
            // The flag is set only when both the track and the video have URLs. If either is
            // missing, no mix can start, so the flag stays false and picks remain open.
            ffmpegProcessing = !musicAdapter.data[position].musicUrl.isNullOrEmpty() &&
                !videoRecordDetail?.url.isNullOrEmpty()
            musicAdapter.data.find { it.isSelect }?.let {
                val indexOf = musicAdapter.data.indexOf(it)
                musicAdapter.data[indexOf].isSelect = false
                musicAdapter.notifyItemChanged(indexOf)
            }
            musicAdapter.data[position].isSelect = true
            musicAdapter.notifyItemChanged(position)
            val backgroundMusic = musicAdapter.data[position]
            // Every accepted pick resets the button to state 0, even when the video was already
            // saved.
            binding.btnDownload.setState(0)
            playMusic(backgroundMusic)
        }

        binding.titleBar.setOnBackListener {
            onBackPressed()
        }

        binding.btnBackgroundMusic.setOnDebounceClickListener {
            // Flips the music group between visible and gone on each debounced tap.
            binding.groupMusic.visibility =
                if (binding.groupMusic.visibility == View.VISIBLE)
                    View.GONE else View.VISIBLE
        }

        binding.btnDownload.setOnDebounceClickListener {
            // On API 30 (R) and above the request names MANAGE_EXTERNAL_STORAGE; below it names
            // WRITE_EXTERNAL_STORAGE. The download path is reached only when every requested
            // permission is granted.
            val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                "android.permission.MANAGE_EXTERNAL_STORAGE"
            else
                "android.permission.WRITE_EXTERNAL_STORAGE"

            XXPermissions.with(this)
                .permission(
                    permission
                )
                .request { _, all ->
                    if (all) {
                        // Non-members get a dialog. Its option downloads only the original video
                        // (justOri = true), and its other action opens the VIP purchase screen;
                        // showing the dialog is also logged as an analytics event. Members call
                        // downloadVideo with justOri false, which prefers a finished mix.
                        if (!SPUtil.isMember()) {
                            BuyVipDialog(option = getString(R.string.download_ori_to_local),
                                optionListener = {
                                    downloadVideo(true)
                                }, openVipListener = {
                                    BuyVipScoreV2Activity.startActivity(
                                        this,
                                        false,
                                        "Ai视频背景音乐"
                                    )
                                }).show(supportFragmentManager)
                            UMEvent.doStatistics(
                                "event_pay_dialog_show",
                                mutableMapOf("from" to "Ai视频背景音乐")
                            )
                        } else {
                            downloadVideo()
                        }
                    }
                }
        }

    }

    /**
     * Filled by the cache callbacks and by a successful mix; an empty string means that piece is
     * not ready yet.
     */
    private var musicLocalPath = ""
    private var videoLocalPath = ""
    private var outFilePath = ""

    /**
     * Starts the track and video cache downloads independently. Each callback stores its path and
     * calls mixMusicToVideo, which does nothing until both paths are non-empty, so whichever
     * download finishes second triggers the mix. A track without a URL caches only the video and
     * no mix runs.
     */
    private fun playMusic(backgroundMusic: BackgroundMusic?) {
        backgroundMusic?.musicUrl?.also { musicUrl ->
            FileUtil.downloadFileToCache(this, musicUrl) {
                musicLocalPath = it
                mixMusicToVideo()
            }
        }

        videoRecordDetail?.url?.also {
            if (it.isNotEmpty()) FileUtil.downloadFileToCache(
                this,
                it
            ) { localPath ->
                videoLocalPath = localPath
                mixMusicToVideo()
            }
        }
    }

    private fun mixMusicToVideo() {
        // The guard makes the first of the two callbacks a no-op.
        if (videoLocalPath.isNotEmpty() && musicLocalPath.isNotEmpty()) {
            ffmpegProcessing = true
            showLoading("视频处理中...")

            // The output keeps the cached video's extension, for example .mp4 when the cached
            // video ends in .mp4.
            val outPath =
                codeCacheDir.absolutePath + "." + FileUtils.getFileExtension(videoLocalPath)
            // Cleared before mixing, so downloadVideo cannot copy an earlier mix while this one
            // runs or after it fails.
            outFilePath = ""

            mixMusicToVideo(
                videoLocalPath,
                musicLocalPath,
                outPath
            ) { result ->
                if (result == 1) {
                    outFilePath = outPath
                    binding.jzvdStd.setUp(outFilePath, "")
                    binding.jzvdStd.startVideo()
                    hideLoading()
                    ffmpegProcessing = false
                } else {
                    hideLoading()
                    ffmpegProcessing = false
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes or pauses the Jzvd player along with the activity, and releases every player
        // when the activity is destroyed.
        JzvdStd.goOnPlayOnResume()
    }

    override fun onPause() {
        super.onPause()
        JzvdStd.goOnPlayOnPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        JzvdStd.releaseAllVideos()
    }

    /**
     * With justOri set, it always downloads the remote video. Otherwise a finished mix in
     * outFilePath is copied into the gallery under the remote URL's file name, and without a mix
     * it falls back to the remote download. It returns early when neither a URL nor a mix exists.
     */
    private fun downloadVideo(justOri: Boolean = false) {
        val url = videoRecordDetail?.url
        if (justOri) {
            downOriVideo(url)
            return
        }
        if (url.isNullOrEmpty() && outFilePath.isEmpty()) return
        if (outFilePath.isNotEmpty()) {
            val name = url!!.substring(url.lastIndexOf('/') + 1)
            val downloadPath = FileUtil.getGalleryDir(this) + "/${name}"

            // A failed copy shows the failure toast and returns before any gallery scan.
            if (!FileUtils.copy(outFilePath, downloadPath)) {
                showShort("下载失败")
                return
            }
            // Announces the copied file to the media store both by broadcast and through
            // MediaScannerConnection, then after 2000 ms sets state 2 and shows the saved toast.
            sendBroadcast(
                Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(downloadPath)))
            )

            MediaScannerConnection.scanFile(
                this,
                arrayOf(downloadPath), null
            ) { _, _ ->
                // 扫描完成后的回调
            }
            binding.btnDownload.postDelayed({
                binding.btnDownload.setState(2)
                showShort("已下载到本地相册")
            }, 2000)
        } else {
            downOriVideo(url)
        }
    }

    /**
     * Sets state 1 and downloads into codeCacheDir under the URL's last path segment. When the
     * download completes, the file reaches the gallery directory under the same name, either
     * through the watermark step or by a move.
     */
    private fun downOriVideo(url: String?) {
        if (url.isNullOrEmpty()) return
        val name = url.substring(url.lastIndexOf('/') + 1)
        binding.btnDownload.setState(1)

        val tempPath =
            codeCacheDir.absolutePath + "/${name}"
        val downloadPath = FileUtil.getGalleryDir(this) + "/${name}"
        FileDownloader.getImpl()
            .create(
                url
            )
            .setCallbackProgressTimes(300)
            .setMinIntervalUpdateSpeed(400)
            .setPath(tempPath)
            .setListener(object : FileDownloadListener() {
                override fun started(task: BaseDownloadTask?) {
                    super.started(task)
                    LogUtils.d("下载开始")
                }

                override fun progress(
                    task: BaseDownloadTask?,
                    soFarBytes: Int,
                    totalBytes: Int,
                ) {
                    super.progress(task, soFarBytes, totalBytes)
                    // The multiplication is done in Long so soFarBytes times 100 cannot overflow
                    // Int; 3,000,000 of 12,000,000 bytes gives 25.
                    binding.btnDownload.setDownLoadProgress((soFarBytes * 100L / totalBytes).toInt())
                    LogUtils.d("下载中 $soFarBytes $totalBytes")
                }

                override fun completed(task: BaseDownloadTask?) {
                    super.completed(task)
                    LogUtils.d("下载完成")
                    // Only in review mode on the oppo channel is a watermark added: the gallery
                    // file is written from the temp file, then the temp file is deleted. Otherwise
                    // the temp file is moved to the gallery.
                    if (SPUtil.isReviewModel(this@VideoRecordDetailActivity) && channel == "oppo") {
                        addRemarkToVideo(
                            this@VideoRecordDetailActivity, tempPath,
                            R.drawable.ic_ai_watermark,
                            downloadPath
                        ) {
                            // The temp file is deleted only inside the watermark callback, after
                            // the gallery file has been written from it.
                            FileUtils.delete(tempPath)
                            notifyScanFile(downloadPath)
                        }
                    } else {
                        FileUtils.move(tempPath, downloadPath)
                        notifyScanFile(downloadPath)
                    }
                }

                override fun error(task: BaseDownloadTask?, e: Throwable?) {
                    super.error(task, e)
                    // A failed download frees the button for another try.
                    binding.btnDownload.setState(0)
                    showShort("下载失败")
                }
            }).start()
    }

    /**
     * Makes the saved file visible to gallery apps with the legacy scan broadcast and a
     * MediaScannerConnection scan, whose callback does nothing. After 500 ms it sets state 2 and
     * shows the saved toast.
     */
    private fun notifyScanFile(downloadPath: String) {
        sendBroadcast(
            Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(downloadPath)))
        )

        MediaScannerConnection.scanFile(
            this,
            arrayOf(downloadPath), null
        ) { _, _ ->
            // 扫描完成后的回调
        }

        binding.btnDownload.postDelayed({
            binding.btnDownload.setState(2)
            showShort("已下载到本地相册")
        }, 500)
    }
}
