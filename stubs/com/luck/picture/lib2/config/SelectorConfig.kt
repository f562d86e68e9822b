// Stand-in for the media picker's selector config (re-packaged picker library, not served): what the picker and the app use.
package com.luck.picture.lib2.config

import com.luck.picture.lib2.engine.ImageEngine
import com.luck.picture.lib2.entity.LocalMedia
import com.luck.picture.lib2.interfaces.OnResultCallbackListener

/** The settings of one picker session, written by SelectionMainModel and read by SelectorMainFragment. */
class SelectorConfig(val mediaType: MediaType) {
    var isDisplayCamera = false
    var imageEngine: ImageEngine? = null
    var maxSelectNum = 1
    /** Largest file listed, in KB; 0 lists every size. */
    var filterMaxFileSize = 0L
    /** Longest video listed, in seconds; 0 lists every length. */
    var filterVideoMaxSecond = 0
    var listener: OnResultCallbackListener<LocalMedia>? = null
    val selectResult = ArrayList<LocalMedia>()
    val layoutSource = HashMap<LayoutSource, Int>()
    val registry = Registry()

    /** The class to create for a picker screen. Nothing registers replacements here, so each class stands for itself. */
    class Registry {
        fun <T> get(clazz: Class<T>): Class<T> = clazz
    }
}
