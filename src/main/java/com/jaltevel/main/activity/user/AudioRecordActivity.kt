/*
 * Lists the user's recorded dubbing audio and lets each row be played or saved as an MP3. The list
 * comes from DubViewModel. For each row, getAudioResult is asked for a URL. That URL is either
 * streamed through one shared MediaPlayer or fetched with FileDownloader into the gallery folder.
 * Each row keeps its own playState (0 idle, 1 playing) and downloadState (0 none, 1 in progress, 2
 * done). The code changes these flags and then redraws the row with notifyItemChanged(position).
 * MediaPlayer is released before each new playback and in onDestroy.
 */
package com.jaltevel.main.activity.user

import android.Manifest
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.jaltevel.main.R
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.bean.AudioRecordBean
import com.jaltevel.main.databinding.ActAudioRecordBinding
import com.jaltevel.main.rvAdapter.mine.AudioRecordAdapter
import com.jaltevel.main.utils.FileUtil
import com.jaltevel.main.utils.listener.FileDownloadListener
import com.jaltevel.main.utils.showLong
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.viewmodel.DubViewModel
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.XXPermissions
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloader
import kotlinx.coroutines.launch
import java.io.File

class AudioRecordActivity : BaseViewBindingAct<ActAudioRecordBinding>() {

    /**
     * Only one player exists at a time, shared by every row, so starting one row ends playback of
     * any other.
     */
    private var mediaPlayer: MediaPlayer? = null // 播放器实例

    private val mViewModel: DubViewModel by viewModels()

    private val adapter: AudioRecordAdapter by lazy {
        AudioRecordAdapter()
    }

    companion object{

        /**
         * Starts the screen through ActivityUtils, so the caller needs only a Context and no
         * extras.
         */
        fun startActivity(context: Context) {
            ActivityUtils.startActivity(
                Intent(context,AudioRecordActivity::class.java)
            )

        }

    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActAudioRecordBinding {
        return ActAudioRecordBinding.inflate(layoutInflater)
    }

    /**
     * The views are set up before the list request starts, so the RecyclerView already has its
     * adapter when results and clicks arrive.
     */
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
        binding.rvAudioRecord.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        binding.rvAudioRecord.adapter = adapter

    }

    private fun initData() {

        //获取音频录音列表
        getAudioRecordList()

    }

    //获取音频录音列表
    private fun getAudioRecordList() {
        // Runs in lifecycleScope, so the request is cancelled if the activity is destroyed before
        // it returns.
        lifecycleScope.launch {
            val res = mViewModel.getAudioRecordList()
            if (res != null && res.isSuccess) {
                res.data?.let { list ->
                    val list2 = mutableListOf<AudioRecordBean>()
                    list.forEach {
                        // Every record returned starts as not downloaded, even if its MP3 is
                        // already on disk; that case is found only when the user taps download.
                        it.downloadState = 0
                        list2.add(it)
                    }
                }
                // On success the adapter gets the server list as it is.
                adapter.setNewData(res.data)

            } else {
                showShort(res?.msg)
            }
            // The spinner is cleared after both success and failure, so a pull to refresh never
            // stays stuck.
            binding.swipeRefresh.isRefreshing = false
        }
    }

    private fun initListener() {

        binding.titleBar.setOnBackListener {
            onBackPressed()
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            when(view.id){
                R.id.btnDownload -> {
                    //下载录制的配音

                    val record = adapter.data[position]
                    LogUtils.d("downloadPath: ${GsonUtils.toJson(record)}")
                    record?.let { item ->
                        if (item.downloadState == 0) {
                            lifecycleScope.launch {
                                // A missing taskId is sent as an empty string rather than skipping
                                // the request.
                                val res = mViewModel.getAudioResult(item.taskId ?: "")
                                if (res != null && res.isSuccess) {
                                    // The result's data is used as the download URL.
                                    downloadAudio(taskId = item.taskId ?: "", res.data, position)
                                } else {
                                    showShort(res?.msg)
                                }
                            }
                        }
                    }

                }
                R.id.btnPlay -> {
                    val item = adapter.data[position]
                    // The button toggles: an idle row fetches a fresh URL and plays it; any other
                    // state pauses the shared player.
                    if (item != null && item.playState == 0) {
                        lifecycleScope.launch {
                            val res = mViewModel.getAudioResult(item.taskId ?: "")
                            if (res != null && res.isSuccess) {
                                playAudio(res.data, position)
                            } else {
                                showShort(res?.msg)
                            }
                        }
                    } else {
                        //停止
                        try {
                            val b = mediaPlayer?.isPlaying
                            if (b == true) {
                                // Pauses rather than stops, keeping the player; the next play tap
                                // on this idle row fetches the URL again and builds a new player.
                                mediaPlayer?.pause()
                                item?.playState = 0
                                adapter.notifyItemChanged(position)
                            }
                        } catch (e: Exception) {
                            LogUtils.d(e.toString())
                        }
                    }
                }
                else -> {}
            }
        }

        binding.swipeRefresh.setOnRefreshListener {
            getAudioRecordList()
        }

    }

    //播放
    private fun playAudio(data: String?, position: Int) {
        // Errors from setDataSource or the player state are only logged, so a bad URL leaves the
        // row idle without a message.
        try {
            //如果正在播放，停止播放
            val b = mediaPlayer?.isPlaying
            if (b == true) {
                mediaPlayer?.stop()
            }
            // The old player is released and every playing flag is cleared first, so at most one
            // row shows as playing.
            mediaPlayer?.release()
            mediaPlayer = null
            resetPlayStates()

            mediaPlayer = MediaPlayer().apply {
                //重置 MediaPlayer 对象。
                reset()
            }
            //播放url（线上）
            mediaPlayer?.setDataSource(data)

            //准备播放器
            mediaPlayer?.prepareAsync()

            mediaPlayer?.setOnPreparedListener { mp ->
                adapter.data[position]?.playState = 1
                adapter.notifyItemChanged(position)
                //mediaPlayer对象在除错误状态和已释放状态之外的任何状态下都可以调用start()方法
                mp.start()
            }
            mediaPlayer?.setOnCompletionListener { mp ->
                //当地停止播放 mp属于mediaPlayer
                mp.stop()
                // After completion the player is reset but kept; the next playAudio call or
                // onDestroy releases it.
                mp.reset()
                adapter.data[position]?.playState = 0
                adapter.notifyItemChanged(position)
            }

        } catch (e: Exception) {
            LogUtils.d(e.toString())
        }

    }
    //下载录的音
    private fun downloadAudio(taskId: String, httpUrl: String?, position: Int) {
        // On Android 11 (API 30, R) and later the all-files storage permission is requested; below
        // that, WRITE_EXTERNAL_STORAGE is requested.
        val key: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Manifest.permission.MANAGE_EXTERNAL_STORAGE
        } else {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        }
        XXPermissions.with(this)
            .permission(key)
            .request { _, allGranted ->
                if (allGranted) {
                    // The download starts only when every requested permission is granted; a
                    // denial leaves the row in state 0 with no message.
                    realDownloadAudio(taskId, httpUrl, position)
                }
            }
    }

    private fun realDownloadAudio(taskId: String, httpUrl: String?, position: Int) {
        // A null or empty URL does nothing, and the row stays in state 0.
        if (!httpUrl.isNullOrEmpty()) {
            // The file is named after the taskId, so the same record always maps to the same path,
            // e.g. task "a1" becomes a1.mp3 in the gallery folder.
            val filename = "$taskId.mp3"
            adapter.data[position]?.downloadState = 1
            adapter.data[position]?.downloadProgress = 0
            adapter.notifyItemChanged(position)

            val downloadPath =
                FileUtil.getGalleryDir(this) + "/" + filename
            LogUtils.d("downloadPath: $downloadPath")

            // If that file already exists, the row is marked done without downloading again.
            if(FileUtils.isFileExists(downloadPath)){
                adapter.data[position]?.downloadState = 2
                adapter.notifyItemChanged(position)
                return
            }

            // FileDownloader reports progress at most 300 times per task, and speed is updated no
            // more often than every 400 ms.
            FileDownloader.getImpl().create(httpUrl)
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400)
                .setPath(downloadPath)
                .setListener(object : FileDownloadListener() {
                    override fun started(task: BaseDownloadTask?) {
                        super.started(task)
                        LogUtils.d("下载开始")
                    }

                    override fun progress(
                        task: BaseDownloadTask?,
                        soFarBytes: Int,
                        totalBytes: Int
                    ) {
                        super.progress(task, soFarBytes, totalBytes)
                        adapter.data[position]?.downloadState = 1
                        // Progress is a whole percent, e.g. 1536 of 4096 bytes gives 37.5, which
                        // truncates to 37.
                        adapter.data[position]?.downloadProgress = (soFarBytes.toFloat() / totalBytes * 100f).toInt()
                        adapter.notifyItemChanged(position)
                        LogUtils.d("下载中 $soFarBytes $totalBytes")

                    }
                    @Suppress("DEPRECATION")
                override fun completed(task: BaseDownloadTask?) {
                    super.completed(task)
                    adapter.data[position]?.downloadState = 2
                    adapter.notifyItemChanged(position)
                    LogUtils.d("下载完成")
                    showLong("配音已保存至$downloadPath")
                    // Both the scan broadcast and MediaScannerConnection are used, so the new MP3
                    // shows up in media apps.
                    sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(File(downloadPath))
                        )
                    )
                    MediaScannerConnection.scanFile(
                        this@AudioRecordActivity,
                        arrayOf(downloadPath),
                        null
                    ) { _, _ -> }
                }

                override fun error(task: BaseDownloadTask?, e: Throwable?) {
                    super.error(task, e)
                    // A failed download puts the row back to not downloaded, so a tap tries again.
                    adapter.data[position]?.downloadState = 0
                    adapter.notifyItemChanged(position)
                    showShort("下载失败")
                }
                }).start()
        }
    }

    /**
     * Clears the playing flag on every row that has it, redrawing only the rows that changed.
     */
    private fun resetPlayStates() {
        adapter.data.forEachIndexed { i, bean ->
            if (bean?.playState == 1) {
                bean?.playState = 0
                adapter.notifyItemChanged(i)
            }
        }
    }

    /**
     * Pauses and marks rows idle; the player is kept so it can be released in onDestroy.
     */
    override fun onPause() {
        super.onPause()
        try {
            val b = mediaPlayer?.isPlaying
            if (b == true) {
                mediaPlayer?.pause()
            }
            resetPlayStates()
        } catch (e: Exception) {
            LogUtils.d(e.toString())
        }

    }

    /**
     * The player is released here, and the field is nulled so no later callback touches a released
     * player.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            mediaPlayer?.apply {
                this.release()
                mediaPlayer = null
            }
        } catch (e: Exception) {
            LogUtils.d(e.toString())
        }

    }


}
