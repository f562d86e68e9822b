// Stand-in for the media picker's main screen (re-packaged picker library, not served): only what the app and the picker use.
package com.luck.picture.lib2

import android.content.ContentUris
import android.database.Cursor
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib2.adapter.MediaListAdapter
import com.luck.picture.lib2.adapter.base.BaseMediaListAdapter
import com.luck.picture.lib2.config.MediaType
import com.luck.picture.lib2.entity.LocalMedia
import com.luck.picture.lib2.provider.SelectorProviders

/**
 * Lists the device's media of the session's type from MediaStore, newest first, in a grid. A tap
 * picks or drops an item (with a limit of one, a new pick replaces the old); the complete button
 * hands the picked media to the session's listener.
 */
open class SelectorMainFragment : Fragment() {
    private val config = SelectorProviders.getInstance().getConfig()
    private lateinit var mAdapter: BaseMediaListAdapter
    private var mTitleBar: View? = null
    private var mBottomNarBar: View? = null
    private var tvComplete: TextView? = null

    fun getConfig() = config

    fun getMAdapter() = mAdapter

    fun getMTitleBar() = mTitleBar

    fun getMBottomNarBar() = mBottomNarBar

    fun getSelectResult(): MutableList<LocalMedia> = config.selectResult

    open fun getResourceId(): Int = R.layout.ps_fragment_number_selector

    open fun createMediaAdapter(): BaseMediaListAdapter = MediaListAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getResourceId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mTitleBar = view.findViewById(R.id.ps_title_bar)
        mBottomNarBar = view.findViewById(R.id.ps_bottom_nar_bar)
        tvComplete = view.findViewById(R.id.ps_tv_complete)
        view.findViewById<View>(R.id.ps_tv_cancel)?.setOnClickListener { activity?.finish() }
        tvComplete?.setOnClickListener {
            val listener = config.listener ?: return@setOnClickListener
            config.listener = null
            listener.onResult(ArrayList(getSelectResult()))
            activity?.finish()
        }
        mAdapter = createMediaAdapter()
        mAdapter.config = config
        mAdapter.onItemSelect = { media -> changeSelection(media) }
        // This stub reads every matching item at once, on the calling thread, with no storage
        // permission request. The PictureSelector library instead checks media permissions first
        // and loads media off the main thread.
        mAdapter.data.addAll(queryMedia())
        // Media picked earlier come back as other objects: the listed ones stand in for them.
        val selected = getSelectResult()
        for (i in selected.indices) {
            mAdapter.data.firstOrNull { it.id == selected[i].id }?.let { selected[i] = it }
        }
        val recycler = view.findViewById<RecyclerView>(R.id.ps_recycler)
        recycler.layoutManager = GridLayoutManager(requireContext(), if (config.mediaType == MediaType.AUDIO) 1 else 4)
        recycler.adapter = mAdapter
        tvComplete?.isEnabled = selected.isNotEmpty()
    }

    private fun changeSelection(media: LocalMedia) {
        val selected = getSelectResult()
        if (!selected.remove(media)) {
            if (selected.size >= config.maxSelectNum) {
                if (config.maxSelectNum != 1) return
                selected.clear()
            }
            selected.add(media)
        }
        onSelectionResultChange(media)
    }

    /** Called after a tap changed the selection; redraws the numbers. */
    open fun onSelectionResultChange(change: LocalMedia?) {
        mAdapter.notifyDataSetChanged()
        tvComplete?.isEnabled = getSelectResult().isNotEmpty()
    }

    private fun queryMedia(): List<LocalMedia> {
        val uri = when (config.mediaType) {
            MediaType.IMAGE -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            MediaType.VIDEO -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            MediaType.AUDIO -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        }
        val list = ArrayList<LocalMedia>()
        requireContext().contentResolver.query(
            uri, null, null, null, MediaStore.MediaColumns.DATE_MODIFIED + " DESC"
        )?.use { c ->
            while (c.moveToNext()) {
                val media = LocalMedia().apply {
                    id = c.long(MediaStore.MediaColumns._ID)
                    path = ContentUris.withAppendedId(uri, id).toString()
                    absolutePath = c.string(MediaStore.MediaColumns.DATA)
                    displayName = c.string(MediaStore.MediaColumns.DISPLAY_NAME)
                    mimeType = c.string(MediaStore.MediaColumns.MIME_TYPE)
                    size = c.long(MediaStore.MediaColumns.SIZE)
                    width = c.long(MediaStore.MediaColumns.WIDTH).toInt()
                    height = c.long(MediaStore.MediaColumns.HEIGHT).toInt()
                    duration = c.long(MediaStore.Video.VideoColumns.DURATION)
                }
                if (config.filterMaxFileSize > 0 && media.size > config.filterMaxFileSize * 1024) continue
                if (config.mediaType == MediaType.VIDEO && config.filterVideoMaxSecond > 0
                    && media.duration > config.filterVideoMaxSecond * 1000L
                ) continue
                list.add(media)
            }
        }
        return list
    }

    private fun Cursor.string(column: String): String? =
        getColumnIndex(column).let { if (it >= 0) getString(it) else null }

    private fun Cursor.long(column: String): Long =
        getColumnIndex(column).let { if (it >= 0 && !isNull(it)) getLong(it) else 0L }
}
