/*
 * Downloads urls to files with OkHttp inside an RxJava chain, through one shared manager per
 * process. Each download turns the url into a DownloadInfo that names the target file and sets its
 * progress to the length already on disk. DownloadSubscribe then requests the remaining bytes and
 * emits the info after each chunk to the given DownloadObserver on the main thread. downCalls
 * holds the running Call for each url: a url present there is not started again, pauseDownload
 * cancels and removes it, and a finished transfer removes it. cancelDownload also resets the info,
 * posts it on the EventBus and deletes the file from the gallery directory.
 */
package com.jaltevel.main.utils.download

import android.content.Context
import com.jaltevel.main.utils.ALog
import com.belrelia.net.download.DownloadIO
import com.belrelia.net.download.DownloadObserver
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus

class DownloadManager private constructor(private val context: Context) {

    //储存下载的任务，这里以url为标识
    private val downCalls: ConcurrentHashMap<String, Call> = ConcurrentHashMap()

    /**
     * One client serves every request made here, so all calls share its connection pool.
     */
    private val mClient: OkHttpClient = OkHttpClient.Builder().build()

    companion object {

        private val instance: AtomicReference<DownloadManager> = AtomicReference<DownloadManager>()

        // Compare-and-set loop: the first caller to store an instance wins and its context is the
        // one kept. A caller that loses the race drops its own instance and returns the stored one
        // on the next pass.
        fun getInstance(context: Context): DownloadManager {
            while (true) {
                val download = instance.get()
                if (download != null) {
                    return download
                }

                val created = DownloadManager(context)
                if (instance.compareAndSet(null, created)) {
                    return created
                }
            }
        }
    }

    /**
     * True while this exact url holds a registered Call; download calls for that url are skipped
     * meanwhile.
     */
    fun getDownloadUrl(url: String): Boolean {
        return downCalls.containsKey(url)
    }

    /**
     * 开始下载
     *
     * @param url 下載鏈接
     */
    fun download(url: String, index: Int = 0, needTime: Boolean = false, isVideo:Boolean = false,onComplete : (()->Unit)? = null) {

        ALog.E("Download init url : $url")

        // The caller's callback runs after the observer's own completion handling. It also fires
        // when the url is skipped, because the filtered chain then completes without items.
        downloadFile(url, index,needTime,isVideo, object : DownloadObserver(context) {
            override fun onComplete() {
                super.onComplete()
                onComplete?.invoke()
            }
        })
    }

    fun download(url:String, savePath:String,onComplete: (() -> Unit)? = null){
        ALog.E("Download init url : $url")
        // Same flow as above, but the file is written to savePath instead of the gallery
        // directory.
        downloadFile(url,savePath, object : DownloadObserver(context){
            override fun onComplete() {
                super.onComplete()
                onComplete?.invoke()
            }
        })
    }

    /**
     * 开始下载
     * @param url 下載鏈接
     * @param downloadObserver 用来回调的观察者
     */
    private fun downloadFile(url: String, index: Int, needTime: Boolean = false, isVideo:Boolean,  downloadObserver: DownloadObserver) {
        ALog.E("Download next : url : $url")
        // The chain is built fresh for each call: filter drops a url already downloading, the two
        // maps build the DownloadInfo and its resume offset, and flatMap runs the transfer.
        // subscribeOn moves all of it, including the blocking network call, onto an io thread,
        // while observeOn delivers each progress update to the observer on the main thread.
        Observable
            .just(url)
            // 跳过正在下载的链接
            .filter { s ->
                ALog.E("Download containsKey : url : $s")
                !downCalls.containsKey(s)
            }

            .map { s ->
                ALog.E("Download createDownInfo : url : ${s}")
                // Example: for a url ending in /pics/cat.png, with isVideo and needTime false, the
                // file name is cat.png.
                createDownInfo(s,index,needTime,isVideo)
            }

            .map<DownloadInfo> { info ->
                ALog.E("Download getRealFileName : url : ${info.fileName}")
                getRealFileName(info)
            }

            .flatMap { downloadInfo ->
                ALog.E("Download getRealFileName : url : ${downloadInfo.fileName}")
                Observable.create(DownloadSubscribe(downloadInfo))
            }

            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(downloadObserver)
    }

    private fun downloadFile(url: String,savePath: String, downloadObserver: DownloadObserver){

        ALog.E("Download next : url : $url")

        Observable
            .just(url)
            .filter { s ->
                ALog.E("Download containsKey : url : $s")
                !downCalls.containsKey(s)
            }

            .map { s ->
                ALog.E("Download createDownInfo : url : ${s}")
                createDownInfo(s)
            }

            .map<DownloadInfo> { info ->
                ALog.E("Download getRealFileName : url : ${info.fileName}")
                // Progress comes from the file at savePath, and fileName becomes that file's name.
                getRealFileName(info, savePath)
            }

            .flatMap { downloadInfo ->
                ALog.E("Download getRealFileName : url : ${downloadInfo.fileName}")
                Observable.create(DownloadSubscribe(downloadInfo,savePath))
            }

            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(downloadObserver)

    }

    /**
     * 下载，写入到文件
     */
    private inner class DownloadSubscribe(private val downloadInfo: DownloadInfo, private val savePath:String? = "") : ObservableOnSubscribe<DownloadInfo> {

        /**
         * Anything thrown here reaches the observer's onError through Observable.create. This
         * includes the IOException for a failed HTTP status and the one that execute or read
         * raises after pauseDownload cancels the call.
         */
        @Throws(Exception::class)
        override fun subscribe(e: ObservableEmitter<DownloadInfo>) {

            val url = downloadInfo.url
            var downloadLength = downloadInfo.progress//已经下载好的大小
            // The first emission reports the starting offset before any network work, so a resumed
            // download shows its existing amount at once.
            e.onNext(downloadInfo)

            val request = Request.Builder()
                .url(url)
                // Only the bytes after those already in the file are asked for.
                .apply { if (downloadLength > 0) header("Range", "bytes=$downloadLength-") }
                .build()

            val call = mClient.newCall(request)
            // The call is registered before execute so pauseDownload can cancel it while it
            // connects or streams. A url that another request registered first is skipped, as
            // the filter does.
            if (downCalls.putIfAbsent(url, call) != null) return e.onComplete()//把这个添加到call里,方便取消
            // Blocks this io thread until the response headers arrive.
            val response = call.execute()
            if (!response.isSuccessful) {
                response.close()
                throw IOException("Download failed with HTTP ${response.code}")
            }
            // Only a partial (206) answer continues the file; a full answer replaces it.
            val resumed = response.code == 206
            // Example: with 1000 bytes on disk the request asks for bytes=1000-. A 206 answer
            // appends and progress runs on from 1000, while a 200 answer resets the count to 0 and
            // the file is rewritten from the start.
            if (!resumed) downloadLength = 0

            // This is the same choice getRealFileName made, so the offset sent in Range matches
            // the file being appended to.
            val filename = if(!savePath.isNullOrEmpty()) File(savePath)
            else File(getGalleryDir(context), downloadInfo.fileName)

            ALog.E("Download next : $url filename: ${filename.absolutePath}")

            var inputStream: InputStream? = null

            var outputStream: FileOutputStream? = null

            try{
                inputStream = response.body!!.byteStream()
                // On a resumed answer the new bytes follow the existing content and progress
                // counts both.
                outputStream = FileOutputStream(filename, resumed)
                val buffer = ByteArray(2048)//缓冲数组2kB
                var len: Int = 0

                // Each read of up to 2 kB is written, added to the count and emitted; read returns
                // -1 only at the end of the body.
                while (inputStream.read(buffer).also({ len = it }) != -1){
                    outputStream.write(buffer, 0, len)
                    downloadLength += len
                    downloadInfo.progress = downloadLength
                    e.onNext(downloadInfo)
                }
                outputStream.flush()
                // The url is released only after the whole body is written, and a new download of
                // it can start from then on.
                downCalls.remove(url)
            }finally {
                // The streams close whether the loop ends normally or throws.
                DownloadIO.closeAll(inputStream, outputStream)
            }
            e.onComplete()
        }
    }


    /**
     * 暂停下载
     *
     * @param url 下载地址
     */
    fun pauseDownload(url: String) {
        // Cancelling makes the blocked execute or read in subscribe throw. The partial file stays
        // on disk, so a later download resumes from its length.
        val call = downCalls[url]
        if (call != null) {
            call.cancel()//取消
        }
        downCalls.remove(url)
    }

    /**
     * 取消下载
     *
     * @param info
     */
    fun cancelDownload(context: Context, info: DownloadInfo) {
        pauseDownload(info.url)//下载取消请求
        // Progress 0 and status cancel tell EventBus subscribers the download was dropped. The
        // file is then removed, so a later download starts from zero.
        info.progress = 0
        info.downloadStatus = "cancel"
        EventBus.getDefault().post(info)
        deleteFile(context, info.fileName)
    }

    /**
     * 创建下载信息，视频或需要时间戳时生成带时间的文件名
     *
     * @param url
     * @return DownInfo
     */
    private fun createDownInfo(url: String,index:Int=0, needCurrentTime: Boolean = false, isVideo:Boolean = false): DownloadInfo {
        val downloadInfo = DownloadInfo(url)
        // The name defaults to the text after the last slash. A url without a slash keeps the
        // whole url as its name, because lastIndexOf gives -1 and substring then starts at 0.
        var name = url.substring(url.lastIndexOf("/") + 1)
        ALog.E("Download createDownInfo next ${needCurrentTime}")
        // Video always gets a timestamp name ending in .mp4; otherwise needCurrentTime switches to
        // a timestamp .png name. Example: index 3 gives <millis>_3.png, so items fetched in the
        // same millisecond still differ by index.
        if (isVideo){
            name = "${System.currentTimeMillis()}_$index.mp4"
        }else{
            if (needCurrentTime){
                name = "${System.currentTimeMillis()}_$index.png"
            }
        }

        downloadInfo.fileName = name
        return downloadInfo
    }



    /**
     * 确定保存的文件，并以已存在文件的长度作为下载进度
     *
     * @param downloadInfo
     * @return DownInfo
     */
    private fun getRealFileName(downloadInfo: DownloadInfo,origin:String? = ""): DownloadInfo {
        val path = getGalleryDir(context)
        val fileName = downloadInfo.fileName

        val dir = File(path)
        if (!dir.exists()) {
            dir.mkdir()
        }

        val file = if(!origin.isNullOrEmpty()) File(origin)
        else{
            File(path, fileName)
        }

        // The existing length is the resume offset; a missing file starts at 0.
        downloadInfo.progress = if (file.exists()) file.length() else 0

        // fileName is replaced by the name of the file actually chosen, which for origin is its
        // last path segment.
        downloadInfo.fileName = file.name
        return downloadInfo
    }

    private fun getContentLength(downloadUrl: String): Long {
        val request = Request.Builder()
            .url(downloadUrl)
            .build()
        try {
            val response = mClient.newCall(request).execute()
            if (response.isSuccessful) {
                val contentLength = response.body!!.contentLength()//获得文件大小
                response.close()
                return if (contentLength == 0L) -1 else contentLength
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return -1
    }

    /**
     * 删除文件
     *
     * @param fileName
     */
    private fun deleteFile(context: Context, fileName: String): Boolean {
        // Returns false when no regular file of that name exists in the gallery directory.
        var result = false
        val sm = SecurityManager()
        val fd = File(getGalleryDir(context), fileName)
        if (fd.exists()) {
            sm.checkDelete(fd.toString())
            if (fd.isFile) {
                try {
                    fd.delete()
                    result = true
                } catch (e: SecurityException) {
                    e.printStackTrace()
                }

            }
        }
        return result
    }




}
