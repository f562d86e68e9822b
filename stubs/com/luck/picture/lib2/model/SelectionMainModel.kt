// Stand-in for the media picker's SelectionMainModel (re-packaged picker library, not served): only what the app calls.
package com.luck.picture.lib2.model

import com.luck.picture.lib2.config.MediaType
import com.luck.picture.lib2.config.SelectorConfig
import com.luck.picture.lib2.engine.ImageEngine
import com.luck.picture.lib2.entity.LocalMedia
import com.luck.picture.lib2.interfaces.OnResultCallbackListener
import com.luck.picture.lib2.provider.SelectorProviders

/**
 * Builds the settings of a new picker session; creating it starts that session's config.
 * This picker has no preview screen, so the preview settings are taken and have no effect.
 */
class SelectionMainModel(private val selector: PictureSelector, mediaType: MediaType) {
    private val config = SelectorConfig(mediaType).also { SelectorProviders.getInstance().setConfig(it) }

    fun isDisplayCamera(isDisplayCamera: Boolean) = apply { config.isDisplayCamera = isDisplayCamera }

    fun setImageEngine(engine: ImageEngine?) = apply { config.imageEngine = engine }

    fun setMaxSelectNum(maxSelectNum: Int) = apply { config.maxSelectNum = maxSelectNum }

    /** Media shown as already picked; they are matched to the listed files by id. */
    fun setSelectedData(list: List<LocalMedia>) = apply { config.selectResult.addAll(list) }

    /** Files bigger than this many KB are not listed. */
    fun setFilterMaxFileSize(kb: Long) = apply { config.filterMaxFileSize = kb }

    /** Videos longer than this many seconds are not listed. */
    fun setFilterVideoMaxSecond(second: Int) = apply { config.filterVideoMaxSecond = second }

    fun isPreviewAudio(isPreviewAudio: Boolean) = this

    fun isPreviewFullScreenMode(isFullScreen: Boolean) = this

    fun previewThemeColor(color: Int) = this

    /** Opens the picker; the listener gets the picked media, or onCancel when it closes without. */
    fun forResult(listener: OnResultCallbackListener<LocalMedia>) {
        config.listener = listener
        selector.startPicker()
    }
}
