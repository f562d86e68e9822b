/*
 * Lets the user pick a background track and returns it to the caller as the "audioPath" extra with
 * RESULT_OK. The track can come from a server-supplied list grouped into categories or from a
 * single local audio file. A horizontal category strip decides which tracks the vertical list
 * shows. Tapping a child view of a track row previews it through one shared MediaPlayer, whose
 * loaded row is tracked in oldPosition, while tapping the row itself returns the track at once.
 * The player is paused in onPause and released in onDestroy.
 */
package com.jaltevel.main.activity.tool.video

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.bean.BackgroundMusic
import com.jaltevel.main.databinding.ActChooseBgMusicBinding
import com.jaltevel.main.layoutmanager.CenterLayoutManager
import com.jaltevel.main.rvAdapter.tools.ChooseBgMusicAdapter
import com.jaltevel.main.rvAdapter.tools.ChooseMusicClassAdapter
import com.jaltevel.main.utils.image.getRealLocalPath
import com.jaltevel.main.viewmodel.tools.VideoViewModel
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib2.config.MediaType
import com.luck.picture.lib2.entity.LocalMedia
import com.luck.picture.lib2.interfaces.OnResultCallbackListener
import com.luck.picture.lib2.model.PictureSelector

import kotlinx.coroutines.launch

class ChooseBgMusicAct : BaseViewBindingAct<ActChooseBgMusicBinding>() {

    private val videoViewModel by viewModels<VideoViewModel>()
    /**
     * One player is created on first use and shared by every row; onDestroy releases it, so
     * nothing may touch it afterwards.
     */
    private val mediaPlayer by lazy { MediaPlayer() }

    private val adapter by lazy { ChooseBgMusicAdapter() }
    private val classAdapter by lazy { ChooseMusicClassAdapter() }
    /**
     * Index in the track list of the row the player last loaded, or -1 when none; the preview
     * handler compares each tap against it to choose between stopping, resuming and loading.
     */
    private var oldPosition = -1


    override fun createViewBinding(layoutInflater: LayoutInflater): ActChooseBgMusicBinding {
        return ActChooseBgMusicBinding.inflate(layoutInflater)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initView must run first so both adapters are attached before initData fills them.
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        ImmersionBar.with(this)
            .statusBarView(binding.viewStatus)
            .statusBarDarkFont(false)
            .init()
        // Tracks scroll vertically, while categories scroll horizontally through
        // CenterLayoutManager.
        binding.recyclerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        binding.magicIndicator.layoutManager =
            CenterLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.magicIndicator.adapter = classAdapter
    }

    private fun initData() {
        // The request runs in lifecycleScope, so it is cancelled with the activity; the loading
        // indicator is hidden after a null result as well as after a failed one.
        lifecycleScope.launch {
            showLoading("音乐加载中...", false)
            videoViewModel.getBackgroundMusic()?.let {
                val musicClasses = it.data?.data
                // Only a successful response with at least one category fills the lists; otherwise
                // both stay empty. Marking category 0 selected keeps the click handler's rule that
                // exactly one category carries isSelect.
                if (it.isSuccess() && !musicClasses.isNullOrEmpty()) {
                    musicClasses[0].isSelect = true
                    classAdapter.setNewData(musicClasses)
                    adapter.setNewData(musicClasses[0].child)
                }
            }
            hideLoading()
        }
    }

    private fun initListener() {
        binding.titleBar.setOnBackListener {
            onBackPressed()
        }
        binding.titleBar.setOnSettingsListener {
            // On Android 11 (API 30) and up the request is for MANAGE_EXTERNAL_STORAGE, below that
            // for WRITE_EXTERNAL_STORAGE; the picker opens only when all are granted, and a denial
            // does nothing.
            val permission: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Permission.MANAGE_EXTERNAL_STORAGE
            } else {
                Permission.WRITE_EXTERNAL_STORAGE
            }
            XXPermissions.with(this)
                // 申请单个权限
                .permission(permission)
                .request { permissions, all ->
                    if (all) {
                        chooseAudio()
                    }
                }

        }

        // Example: with category 0 selected, tapping 2 clears row 0, flags row 2, refreshes both
        // rows and swaps in category 2's tracks; tapping 0 again returns early.
        classAdapter.setOnItemClickListener { _, _, position ->
            if (position < 0 || position >= classAdapter.data.size) return@setOnItemClickListener
            val first = classAdapter.data.firstOrNull { it.isSelect }
            first?.let {
                val findOldPosition = classAdapter.data.indexOf(it)
                if (findOldPosition == position) return@setOnItemClickListener
                classAdapter.data[findOldPosition].isSelect = false
                classAdapter.notifyItemChanged(findOldPosition)
            }
            classAdapter.data[position].isSelect = true
            classAdapter.notifyItemChanged(position)
            // The player's row was in the old list: stop it, so a tap in the new list loads its track.
            if (oldPosition >= 0 && oldPosition < adapter.data.size) {
                adapter.data[oldPosition].isPlaying = false
            }
            // Reset puts the player back to idle so the next preview can set a new data source,
            // and -1 makes the next tap a fresh load.
            mediaPlayer.reset()
            oldPosition = -1
            adapter.setNewData(classAdapter.data[position].child)
        }

        // A row tap returns its track directly, without first stopping any preview.
        adapter.setOnItemClickListener { adapter, view, position ->
            setResult(adapter.data[position] as BackgroundMusic)
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (position < 0 || position >= adapter.data.size) return@setOnItemChildClickListener
            val bgMusic = adapter.data[position] as BackgroundMusic
            // Example: with row 3 playing, tapping 3 stops it and returns, while tapping 5 stops 3
            // and falls through to load 5.
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
                (adapter.data[oldPosition] as BackgroundMusic).isPlaying = false
                adapter.notifyItemChanged(oldPosition)
                if (oldPosition == position) {
                    return@setOnItemChildClickListener
                }
            }
            // Reached when the player is not playing and the tap hits the row it last loaded, such
            // as after onPause paused it.
            if (oldPosition == position) {
                mediaPlayer.start()
                (adapter.data[oldPosition] as BackgroundMusic).isPlaying = true
                adapter.notifyItemChanged(oldPosition)
                return@setOnItemChildClickListener
            }

            // prepareAsync returns at once; the prepared listener later starts looping playback
            // and flags the row as playing.
            oldPosition = position
            mediaPlayer.reset()
            mediaPlayer.setDataSource(bgMusic.musicUrl)
            mediaPlayer.prepareAsync()
            mediaPlayer.setOnPreparedListener {
                mediaPlayer.start()
                mediaPlayer.isLooping = true
                (adapter.data[position] as BackgroundMusic).isPlaying = true
                adapter.notifyItemChanged(position)
            }
        }
    }

    private fun chooseAudio() {
        // The picker shows audio only, without camera, and allows one pick with audio preview.
        PictureSelector.create(this)
            .openGallery(MediaType.AUDIO)
            .isDisplayCamera(false)
            .setMaxSelectNum(1)
            .isPreviewAudio(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>) {
                    // An empty result leaves the activity open, as does onCancel.
                    if (result.isNotEmpty()) {
                        val media = result[0]
                        val localPath = getRealLocalPath(media)
                        // A locally picked file carries only a name and its resolved path, as
                        // musicUrl.
                        setResult(
                            BackgroundMusic(
                                title = media.displayName,
                                musicUrl = localPath
                            )
                        )
                    }
                }

                override fun onCancel() {

                }

            })
    }

    private fun setResult(selectAudioPath: BackgroundMusic) {
        val intent = Intent()
        // putExtra accepts the whole BackgroundMusic object under the "audioPath" key, so it must
        // be Parcelable or Serializable; finish then returns control to the caller.
        intent.putExtra("audioPath", selectAudioPath)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onPause() {
        super.onPause()
        // Playback pauses whenever the activity leaves the foreground.
        mediaPlayer.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Because the player is lazy, this creates one first if no preview ever ran, then releases
        // it.
        mediaPlayer.stop()
        mediaPlayer.reset()
        mediaPlayer.release()
    }

    companion object {
        fun startActivityForResult(context: Activity, requestCode: Int) {
            // The caller receives the chosen track in onActivityResult under the given
            // requestCode.
            context.startActivityForResult(Intent(context, ChooseBgMusicAct::class.java), requestCode)
        }
    }


}
