package com.jaltevel.main.utils.image

import android.content.res.AssetManager
import org.libpag.PAGFile
import org.libpag.PAGScaleMode
import org.libpag.PAGView

/**
 * Loads the PAG file at [path] in [assets] and plays it with the given PAGScaleMode. [y] is the
 * repeat count; 0 repeats forever.
 */
fun PAGView.play(assets: AssetManager, path: String, scaleMode: Int = PAGScaleMode.LetterBox, y: Int = 0) {
    setComposition(PAGFile.Load(assets, path))
    setScaleMode(scaleMode)
    setRepeatCount(y)
    play()
}
