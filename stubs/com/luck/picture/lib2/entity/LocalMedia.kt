// Stand-in for the media picker's LocalMedia (re-packaged picker library, not served): only what the app calls.
package com.luck.picture.lib2.entity

import java.io.Serializable

/**
 * One picked file. The picker fills id, path (the content URI), absolutePath (the file on disk),
 * displayName, mimeType, size, width, height and duration (ms); the crop, compress, original and
 * sandbox paths stay empty because this picker neither edits nor copies files.
 */
class LocalMedia : Serializable {
    var id: Long = 0
    var path: String? = null
    var absolutePath: String? = null
    var sandboxPath: String? = null
    var originalPath: String? = null
    var compressPath: String? = null
    var cropPath: String? = null
    var displayName: String? = null
    var mimeType: String? = null
    var size: Long = 0
    var width: Int = 0
    var height: Int = 0
    var duration: Long = 0
}
