package com.jaltevel.main.utils.download

/**
 * State of one file download: [progress] is the number of bytes written so far and
 * [downloadStatus] one of "download", "pause", "error", "cancel" or "over".
 */
class DownloadInfo(val url: String) {
    var fileName: String = ""
    var progress: Long = 0
    var downloadStatus: String? = null
}
