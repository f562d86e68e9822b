// Stand-in for the media picker's LayoutSource (re-packaged picker library, not served): only what the app calls.
package com.luck.picture.lib2.config

/** Keys of SelectorConfig.layoutSource, under which a layout can replace one of the picker's own. */
enum class LayoutSource { SELECTOR_NUMBER_MAIN }
