/*
 * Lets the user pick two to five audio tracks and join them into one mp3 in the cache directory.
 * Tracks come from a server library grouped by category, or from local files chosen in a picker.
 * Categories load once in a coroutine into the horizontal class list, and the selected category's
 * children fill the vertical track list. selectMusicList is the shared state: row checkboxes and
 * the picker both write to it, and the merge button reads it, downloading any http entries first
 * so stitchingMusic gets local paths. One MediaPlayer, tracked by oldPosition and isPrepared,
 * previews one row at a time and is released in onDestroy.
 */
package com.jaltevel.main.activity.tool

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.jaltevel.main.R
import com.jaltevel.main.activity.user.BuyVipScoreV2Activity
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.bean.BackgroundMusic
import com.jaltevel.main.databinding.ActMusicStitchingBinding
import com.jaltevel.main.layoutmanager.CenterLayoutManager
import com.jaltevel.main.nicedialog.BuyVipDialog
import com.jaltevel.main.rvAdapter.tools.ChooseMusicClassAdapter
import com.jaltevel.main.rvAdapter.tools.StitchingMusicAdapter
import com.jaltevel.main.utils.FileUtil
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.utils.setOnDebounceClickListener
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.utils.stitchingMusic
import com.jaltevel.main.utils.image.getRealLocalPath
import com.jaltevel.main.utils.statistic.UMEvent
import com.jaltevel.main.viewmodel.tools.VideoViewModel
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib2.config.MediaType
import com.luck.picture.lib2.entity.LocalMedia
import com.luck.picture.lib2.interfaces.OnResultCallbackListener
import com.luck.picture.lib2.model.PictureSelector
import kotlinx.coroutines.launch
import java.io.File
import kotlin.collections.ArrayList

class MusicStitchingAct : BaseViewBindingAct<ActMusicStitchingBinding>() {
    companion object {
        /**
         * Opens the screen with isMember as an extra; when true, merging needs SPUtil.isMember()
         * to pass.
         */
        fun startActivity(context: Context, isMember: Boolean) {
            context.startActivity(Intent(context, MusicStitchingAct::class.java).apply {
                putExtra("isMember", isMember)
            })
        }
    }

    override fun createViewBinding(inflater: LayoutInflater): ActMusicStitchingBinding =
        ActMusicStitchingBinding.inflate(inflater)

    private val videoViewModel by viewModels<VideoViewModel>()

    /**
     * Reads the flag set by startActivity and is false when the extra is absent.
     */
    private val isMember by lazy { intent.getBooleanExtra("isMember", false) }

    /**
     * A single player shared by all rows, created on first use and released in onDestroy.
     */
    private val mediaPlayer: MediaPlayer by lazy { MediaPlayer() }

    private val adapter: StitchingMusicAdapter by lazy { StitchingMusicAdapter() }

    private val classAdapter: ChooseMusicClassAdapter by lazy { ChooseMusicClassAdapter() }

    /**
     * Local audio files last returned by the picker, passed back as its preselection so reopening
     * the picker shows them already checked.
     */
    private val localMusicList by lazy { arrayListOf<LocalMedia>() }

    // 已选中的音频
    private val selectMusicList: ArrayList<BackgroundMusic> by lazy { arrayListOf() }

    /**
     * Row index in the current track list whose audio is loaded in mediaPlayer, or -1 when none
     * is.
     */
    private var oldPosition = -1

    /**
     * Becomes true only when the async prepare for oldPosition finishes, so a second tap on that
     * row cannot call start before the source is ready.
     */
    private var isPrepared = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        initListener()
    }
    /**
     * Views get their layout managers and adapters here, before initData fills the adapters and
     * initListener hooks their clicks.
     */
    private fun initView() {
        ImmersionBar.with(this).statusBarView(binding.viewStatus).statusBarDarkFont(false).init()
        binding.recyclerView.layoutManager = LinearLayoutManager(this@MusicStitchingAct, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        binding.magicIndicator.layoutManager =
            CenterLayoutManager(this@MusicStitchingAct, RecyclerView.HORIZONTAL, false)
        binding.magicIndicator.adapter = classAdapter
    }

    private fun initData() {
        // The loading dialog cannot be cancelled, so the user waits for the request; hideLoading
        // runs whether or not the result succeeds.
        lifecycleScope.launch {
            showLoading("音乐加载中...", cancelAble = false)
            val res = videoViewModel.getBackgroundMusic()
            if (res?.isSuccess == true) {
                res.data?.apply {
                    data?.let {
                        // The first category is marked selected so the class list highlights it,
                        // and the track list starts with its children.
                        it[0].isSelect = true
                        classAdapter.setNewData(it)
                        adapter.setNewData(it[0].child)
                    }
                }
            }
            hideLoading()
        }
    }

    private fun initListener() {
        binding.titleBar.setOnBackListener { onBackPressed() }
        binding.titleBar.setOnSettingsListener {
            // On Android 11 (R) and later this asks for all-files access, earlier for write
            // access; the picker opens only if every requested permission is granted.
            val permission =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) "android.permission.MANAGE_EXTERNAL_STORAGE" else "android.permission.WRITE_EXTERNAL_STORAGE"
            XXPermissions.with(this).permission(permission).request { _, all ->
                if (all) {
                    chooseAudio()
                }
            }
        }
        // Clears the previously selected category, marks the tapped one and swaps the track list.
        // Tapping the category already selected returns early and leaves the player alone.
        classAdapter.setOnItemClickListener { adapter, view, position ->
            if (position < 0 || position >= classAdapter.data.size) {
                return@setOnItemClickListener
            }
            classAdapter.data.find { it.isSelect }?.let {
                val oldClassPosition = classAdapter.data.indexOf(it)
                if (oldClassPosition == position)
                    return@setOnItemClickListener

                classAdapter.data[oldClassPosition].isSelect = false
                classAdapter.notifyItemChanged(oldClassPosition)
            }
            classAdapter.data[position].isSelect = true
            classAdapter.notifyItemChanged(position)
            // The player's row was in the old list: stop it, so a tap in the new list loads its track.
            mediaPlayer.reset()
            oldPosition = -1
            this.adapter.setNewData(classAdapter.data[position].child)
        }
        // The play icon toggles a preview; the select icon toggles the track's membership in
        // selectMusicList.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (position < 0 || position >= this.adapter.data.size)
                return@setOnItemChildClickListener
            val data = this.adapter.data[position]
            when (view.id) {
                R.id.ivMusicPlayStatus -> {
                    playMusic(data, position)
                }

                R.id.ivSelect -> {
                    // The five-track limit blocks only new selections, so a row can still be
                    // deselected when five are chosen.
                    if (data.isSelect.not() && selectMusicList.size >= 5) {
                        showShort("最多只能选择5个音频")
                    } else {
                        // Membership in selectMusicList, not the row's flag, decides whether to
                        // add or remove; isSelect is then set to match so the row redraws.
                        if (selectMusicList.contains(data)) {
                            selectMusicList.remove(data)
                            this.adapter.data[position].isSelect = false
                        } else {
                            selectMusicList.add(data)
                            this.adapter.data[position].isSelect = true
                        }
                        this.adapter.notifyItemChanged(position)
                    }

                }
            }
        }
        binding.btnMerge.setOnDebounceClickListener {
            if (selectMusicList.size < 2) {
                showShort("请选择至少2个音频")
                return@setOnDebounceClickListener
            }
            if (selectMusicList.size> 5) {
                showShort("最多只能选择5个音频")
                return@setOnDebounceClickListener
            }
            // The purchase dialog and its analytics event appear only when the screen was opened
            // with isMember true and the saved state says not a member; no merge runs then.
            if (isMember && !SPUtil.isMember()) {
                BuyVipDialog{
                    BuyVipScoreV2Activity.startActivity(this@MusicStitchingAct, false, "音频合成")
                }.show(supportFragmentManager)
                UMEvent.doStatistics("event_pay_dialog_show", mutableMapOf("from" to "音频合成"))
                return@setOnDebounceClickListener
            }
            //下载需要的音乐
            val needDownloadList = selectMusicList.filter { it.musicUrl?.startsWith("http") == true }
            showLoading("音频处理中...", false)
            // The file name is the current time in milliseconds, so each merge writes a new file.
            val path = this@MusicStitchingAct.cacheDir.absolutePath + File.separator + "${System.currentTimeMillis()}.mp3"
            if (needDownloadList.isEmpty()) {
                val musicList = arrayListOf<String>()
                selectMusicList.forEach { musicList.add(it.musicUrl ?: "") }
                // A result of 0 is treated as failure; any other value opens the result screen
                // with the output path.
                stitchingMusic(musicList, path) {
                    if (it == 0) {
                        showShort("音频处理失败")
                        hideLoading()
                    } else {
                        MusicStitchingResultActivity.startAct(this@MusicStitchingAct, path)
                        hideLoading()
                    }
                }
                return@setOnDebounceClickListener
            }
            // Downloads start together. Each success stores the cached path in that entry's
            // musicUrl and increments the counter, and the merge starts only when the counter
            // reaches the download count. With 3 remote tracks, it runs after the third success.
            // musicList is built from selectMusicList, so the merge keeps selection order, not
            // download order.
            var downloadCount = 0
            needDownloadList.forEach {
                FileUtil.downloadFileToCache(this@MusicStitchingAct, it.musicUrl ?: "", downloadFail = {
                    showShort("音频处理失败")
                    hideLoading()
                }, downloadSuc = { newPath ->
                    downloadCount++
                    it.musicUrl = newPath
                    if (downloadCount == needDownloadList.size) {
                        val musicList = arrayListOf<String>()
                        selectMusicList.forEach { musicList.add(it.musicUrl ?: "") }
                        stitchingMusic(musicList, path) {
                            if (it == 0) {
                                showShort("音频处理失败")
                                hideLoading()
                            } else {
                                MusicStitchingResultActivity.startAct(this@MusicStitchingAct, path)
                                hideLoading()
                            }
                        }
                    }
                })

            }
        }
    }

    /**
     * Tapping the playing row pauses it and returns. Tapping another row while one plays pauses
     * the old one, then loads the new one. Tapping the loaded but paused row resumes it once
     * prepared.
     */
    private fun playMusic(data: BackgroundMusic?, position: Int) {
        if (mediaPlayer.isPlaying) {
            // 暂停而非停止，以便再次点击同一项时可以继续播放
            mediaPlayer.pause()
            adapter.data[oldPosition].isPlaying = false
            adapter.notifyItemChanged(oldPosition)
            if (oldPosition == position) {
                return
            }
        }
        if (oldPosition == position) {
            if (!isPrepared) return
            mediaPlayer.start()
            adapter.data[oldPosition].isPlaying = true
            adapter.notifyItemChanged(oldPosition)
            return
        }
        // For a new row the player is reset and loaded asynchronously. The prepared callback
        // starts looping playback and marks that row as playing.
        oldPosition = position
        isPrepared = false
        mediaPlayer.reset()
        mediaPlayer.setDataSource(data?.musicUrl)
        mediaPlayer.prepareAsync()
        mediaPlayer.setOnPreparedListener {
            isPrepared = true
            mediaPlayer.start()
            mediaPlayer.isLooping = true
            adapter.data[position].isPlaying = true
            adapter.notifyItemChanged(position)
        }

    }


    /**
     * The selection size is checked before the picker opens, and the picker's limit is derived
     * from the library tracks already chosen.
     */
    private fun chooseAudio() {
        if (selectMusicList.size > 5) {
            showShort("最多只能选择5个音频")
            return
        }
        // The picker's preselected local files count toward its limit, so only library tracks
        // are subtracted. For example, 3 selected library tracks leave a limit of 2.
        val maxSelect = 5-selectMusicList.count { it.title.isNullOrEmpty().not() }
        PictureSelector.create(this)
            .openGallery(MediaType.AUDIO)
            .isDisplayCamera(false)
            .setMaxSelectNum(maxSelect)
            .setSelectedData(localMusicList)
            .isPreviewAudio(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    try {
                        // An empty or null result returns at once and leaves both lists unchanged.
                        if (result.isNullOrEmpty().not()) {
                            localMusicList.clear()
                            localMusicList.addAll(result!!)
                        }else{
                            return
                        }
                        // The two posted blocks run in order on the UI thread, so stale local
                        // entries are removed before new ones are added.
                        runOnUiThread {
                            // 移除本地列表中已不存在的已选音频
                            val iterator = selectMusicList.iterator()
                            while (iterator.hasNext()) {
                                val musicData = iterator.next()
                                // Local entries (no title) are matched by real local path against
                                // musicUrl; library tracks stay selected.
                                val has = localMusicList.find { it.getRealLocalPath() == musicData.musicUrl }
                                if (has == null && musicData.title.isNullOrEmpty()) {
                                    iterator.remove()
                                }
                            }
                        }
                        // Each picked file not yet selected is added as a BackgroundMusic holding
                        // only musicUrl, so its title stays empty, which is how local entries are
                        // told apart elsewhere.
                        runOnUiThread {
                            localMusicList.forEach { musicData ->
                                val newPath = musicData.getRealLocalPath()
                                val has = selectMusicList.find { it.musicUrl == newPath }
                                if (has == null) {
                                    selectMusicList.add(BackgroundMusic(musicUrl = newPath))
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception while handling the result is only logged, so the selection
                        // may stay partly updated.
                        LogUtils.d(e.message)
                    }

                }

                override fun onCancel() {

                }
            })
    }

    /**
     * Pauses the preview when the screen leaves the foreground and clears the row's playing flag.
     * isPrepared and oldPosition stay set, so tapping that row again resumes it.
     */
    override fun onPause() {
        super.onPause()
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
            adapter.data[oldPosition].isPlaying = false
            adapter.notifyItemChanged(oldPosition)
        }
    }

    /**
     * Stops, resets and releases the player, so it must not be used after this.
     */
    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer.stop()
        mediaPlayer.reset()
        mediaPlayer.release()
    }
}
