/*
 * Offers a video-only media picker built on the picture selector library, with its title bar and
 * bottom bar hidden. Each change to the selection is copied into the stitching video list that
 * SPUtil keeps. The changed rows are then redrawn, and a StitchingVideoListEvent is posted. The
 * fragment also subscribes to that event and forwards it to its MediaListNewAdapter. So its own
 * changes, and any other poster of the event, refresh the adapter.
 */
package com.jaltevel.main.fragment.tools

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.jaltevel.main.R
import com.jaltevel.main.bean.StitchVideoInfo
import com.jaltevel.main.bean.StitchingVideoListEvent
import com.jaltevel.main.rvAdapter.tools.MediaListNewAdapter
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.utils.image.ImageLoadEngine
import com.jaltevel.main.utils.image.getRealLocalPath
import com.luck.picture.lib2.SelectorMainFragment
import com.luck.picture.lib2.adapter.base.BaseMediaListAdapter
import com.luck.picture.lib2.config.LayoutSource
import com.luck.picture.lib2.config.MediaType
import com.luck.picture.lib2.entity.LocalMedia
import com.luck.picture.lib2.factory.ClassFactory
import com.luck.picture.lib2.model.PictureSelector
import com.luck.picture.lib2.model.SelectionMainModel
import com.luck.picture.lib2.provider.SelectorProviders
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LocalVideoFragment : SelectorMainFragment() {


    companion object {
        fun newInstance(context: Context): Fragment {
                // Sets up the shared selector config that the created fragment reads
                SelectionMainModel(PictureSelector.create(context), MediaType.VIDEO)
                    .isDisplayCamera(false)
                    .setImageEngine(ImageLoadEngine())
                    .isPreviewFullScreenMode(true)
                    .previewThemeColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_1e1e20
                        )
                    )
            // The fragment is not constructed directly. Its class is resolved through the config
            // registry and the result is cast to LocalVideoFragment.
            val config = SelectorProviders.getInstance().getConfig()
            return ClassFactory.NewInstance()
                .create(config.registry.get(LocalVideoFragment::class.java)) as LocalVideoFragment
        }
    }

    /**
     * A layout registered in the config under SELECTOR_NUMBER_MAIN takes precedence. Otherwise the
     * library's number-selector layout is used.
     */
    override fun getResourceId(): Int {
        val integer = getConfig().layoutSource[LayoutSource.SELECTOR_NUMBER_MAIN]
        integer?.let {
            return it
        }
        return com.luck.picture.lib2.R.layout.ps_fragment_number_selector
    }

    override fun createMediaAdapter(): BaseMediaListAdapter {
        return MediaListNewAdapter()
    }

    /**
     * This runs after super has updated the selection. Membership in getSelectResult() then tells
     * a newly selected item from a deselected one.
     */
    override fun onSelectionResultChange(change: LocalMedia?) {
        super.onSelectionResultChange(change)

        val notifyList = getSelectResult()

        val videoList = SPUtil.getStitchingVideoList()
        if (notifyList.contains(change)) {
            if (change != null) {
                // The new entry stores the media together with its resolved local path, and the
                // whole list is written back.
                videoList.add(
                    StitchVideoInfo(
                        localMedia = change,
                        localPath = change.getRealLocalPath()
                    )
                )

                SPUtil.saveStitchingVideoList(videoList)
            }
        } else {
            // When the camera tile is shown it holds adapter position 0, so data index 2 maps to
            // adapter position 3. A media missing from the adapter data (index -1) is skipped.
            val index = getMAdapter().data.indexOf(change)
            if (index >= 0) {
                getMAdapter().notifyItemChanged(
                    if (getMAdapter().isDisplayCamera) {
                        index + 1
                    } else {
                        index
                    }
                )
            }

            // The entry is matched by media id rather than object equality, so a stored entry is
            // found even when it is a different LocalMedia instance.
            val stitchVideoInfo = videoList.firstOrNull { video ->
                video.localMedia?.id == change?.id
            }

            if (stitchVideoInfo != null) {
                videoList.remove(stitchVideoInfo)
                SPUtil.saveStitchingVideoList(videoList)
            }
        }

        // Each item still selected is redrawn, using the same camera offset.
        for (media in notifyList) {
            val index = getMAdapter().data.indexOf(media)
            if (index >= 0) {
                getMAdapter().notifyItemChanged(
                    if (getMAdapter().isDisplayCamera) {
                        index + 1
                    } else {
                        index
                    }
                )
            }
        }

        // This fragment's own onStitchVideoChangeEvent receives this event, as do any other
        // subscribers.
        EventBus.getDefault().post(StitchingVideoListEvent())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registration lasts until onDestroy, while onViewCreated can run again when the view is
        // recreated. EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        getMTitleBar()?.visibility = View.GONE
        getMBottomNarBar()?.visibility = View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStitchVideoChangeEvent(stitchingVideoListEvent: StitchingVideoListEvent) {
        lifecycleScope.launch {
            // The refresh only applies when the adapter is the MediaListNewAdapter created in
            // createMediaAdapter.
            if (getMAdapter() is MediaListNewAdapter) {
                (getMAdapter() as MediaListNewAdapter).notifyStitchingVideoListChanged()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A recreated view starts with an empty selection. The stitching list saved through SPUtil
        // is left unchanged.
        getSelectResult().clear()
    }
}
