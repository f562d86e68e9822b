/*
 * Watches a stream of download progress and keeps the latest DownloadInfo it received, writing its
 * downloadStatus as the stream moves on: "download" on each item, then "error" or "pause" on
 * failure, and "over" on completion. On completion it asks the media scanner, by broadcast and by
 * direct scan, to index the file under the gallery directory.
 */
package com.belrelia.net.download

import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import com.jaltevel.main.utils.ALog
import com.jaltevel.main.utils.download.DownloadInfo
import com.jaltevel.main.utils.download.DownloadManager
import com.jaltevel.main.utils.download.getGalleryDir
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.File

open class DownloadObserver(private val context:Context) : Observer<DownloadInfo> {
    /**
     * Holds the subscription handle passed to onSubscribe.
     */
    var d: Disposable? = null
    var downloadInfo: DownloadInfo? = null

    override fun onSubscribe(d: Disposable) {
        this.d = d
    }

    override fun onNext(value: DownloadInfo) {
        ALog.E("Download DownloadObserver next : ${value.fileName}")
        downloadInfo = value
        value.downloadStatus = "download"
    }

    override fun onError(e: Throwable) {
        ALog.E("Download error : $e")
        // A failure before any item arrived leaves nothing to update.
        if (downloadInfo == null) return
        // If the manager reports true for this url, the download is paused and marked "error";
        // otherwise it is only marked "pause".
        if (DownloadManager.getInstance(context).getDownloadUrl(downloadInfo!!.url)) {
            DownloadManager.getInstance(context).pauseDownload(downloadInfo!!.url)
            downloadInfo!!.downloadStatus = "error"
        } else {
            downloadInfo!!.downloadStatus = "pause"
        }
    }

    override fun onComplete() {
        if (downloadInfo != null) {
            downloadInfo!!.downloadStatus = "over"
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    (Uri.fromFile(downloadInfo!!.fileName?.let { File(getGalleryDir(context) , it) }))))
            MediaScannerConnection.scanFile(context, arrayOf(File(getGalleryDir(context), downloadInfo!!.fileName ?: "").path), null) { _, _ -> }
        }
    }
}
