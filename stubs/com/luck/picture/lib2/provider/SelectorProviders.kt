// Stand-in for the media picker's SelectorProviders (re-packaged picker library, not served): only what the app calls.
package com.luck.picture.lib2.provider

import com.luck.picture.lib2.config.MediaType
import com.luck.picture.lib2.config.SelectorConfig

/** Holds the config of the picker session being set up or shown. */
class SelectorProviders private constructor() {
    private var config = SelectorConfig(MediaType.IMAGE)

    fun getConfig(): SelectorConfig = config

    fun setConfig(config: SelectorConfig) {
        this.config = config
    }

    companion object {
        private val instance = SelectorProviders()

        fun getInstance(): SelectorProviders = instance
    }
}
