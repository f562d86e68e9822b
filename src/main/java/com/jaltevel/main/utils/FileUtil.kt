/*
 * Creates and cleans up a fixed tree of media folders under external storage, turns files into
 * multipart upload parts, and downloads URLs to local paths. rootPath creates the root folder on
 * every call. Each category helper (logs, pictures, videos, audios, pdfs, ppts, richtexts, urls)
 * chains createDir calls from that root downward before calling createFile, so every parent exists
 * before its child is made. Deletion is depth first: deleteDir walks children through deleteFile
 * and itself and stops at the first failure. Downloads go through FileDownloader and report the
 * saved path through a callback.
 */
package com.jaltevel.main.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.jaltevel.main.utils.listener.FileDownloadListener
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloader
import com.luck.picture.lib2.utils.BitmapUtils
import com.luck.picture.lib2.utils.MediaUtils
import java.io.File
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object  FileUtil {

    @SuppressLint("SdCardPath")
    fun rootPath(): String {
        // The root sits under the primary external storage directory, and createDir runs on each
        // call, so callers get an existing directory whenever creation succeeds.
        val rootPath = Environment.getExternalStorageDirectory().path + "/zhi_ying"
        ALog.D("rootPath=$rootPath")
        createDir(rootPath)
        return rootPath
    }

    /**
     * mkdir creates only the last path segment, so the parent must already exist; that is why the
     * helpers below nest createDir calls from the root outward. The input path comes back
     * unchanged whether or not creation succeeded, which lets calls be chained inside string
     * concatenation.
     */
    fun createDir(path: String): String {
        val file = File(path)
        if (!file.exists()) {
            ALog.D("目录${path}不存在，新建目录")
            if (file.mkdir()) {
                ALog.D("目录${path}创建成功")
            } else {
                ALog.D("目录${path}创建失败")
            }
        } else {
            ALog.D("目录${path}存在，未新建目录")
        }
        return path
    }

    fun deleteDir(filePath: String): Boolean {
        // A trailing separator is added before the File is built; File drops it again, so "a/b"
        // and "a/b/" name the same directory.
        val dirFile = File(if (filePath.endsWith(File.separator)) filePath else filePath + File.separator)
        // A missing path or a regular file returns false, which is why deleteFolder sends files to
        // deleteFile instead.
        if (!dirFile.exists() || !dirFile.isDirectory) return false
        var flag = true
        val files = dirFile.listFiles()
        // Children go first because File.delete fails on a non-empty directory. flag holds the
        // result of the last child, and the loop breaks at the first failure, which leaves the
        // directory itself in place.
        for (i in files.indices) {
            if (files[i].isFile) { // delete child file
                flag = deleteFile(files[i].absolutePath)
                if (!flag) { // file delete failed, break
                    break
                }
            } else { // delete child dir
                flag = deleteDir(files[i].absolutePath)
                if (!flag) { // dir delete failed, break
                    break
                }
            }
        }
        // The directory is deleted only when every child was removed; for example, a folder with
        // two files deletes both files and then itself.
        return if (!flag) false else dirFile.delete()
    }

    /**
     * Same depth-first removal as the String overload, but it starts from a File; child
     * directories recurse through the String overload.
     */
    fun deleteDir(dirFile: File): Boolean {
        if (!dirFile.exists() || !dirFile.isDirectory) return false
        var flag = true
        val files = dirFile.listFiles()
        for (i in files.indices) {
            if (files[i].isFile) { // delete child file
                flag = deleteFile(files[i].absolutePath)
                if (!flag) { // file delete failed, break
                    break
                }
            } else { // delete child dir
                flag = deleteDir(files[i].absolutePath)
                if (!flag) { // dir delete failed, break
                    break
                }
            }
        }
        return if (!flag) false else dirFile.delete()
    }

    /**
     * Sends the path to deleteFile or deleteDir depending on whether it names a file or a
     * directory; a missing path returns false and nothing is touched.
     */
    fun deleteFolder(filePath: String): Boolean {
        val file = File(filePath)
        if (!file.exists()) {
            return false
        } else {
            if (file.isFile) {
                return deleteFile(filePath)
            } else {
                return deleteDir(filePath)
            }
        }
    }

    /**
     * File variant of the same dispatch; a null or missing file yields false.
     */
    fun deleteFolder(file: File?): Boolean {
        if (null == file) {
            return false
        }
        return if (!file.exists()) {
            false
        } else if (file.isFile) {
            deleteFile(file)
        } else {
            deleteDir(file)
        }
    }

    @Throws(IOException::class)
    fun createFile(path: String): File {
        val file = File(path)
        if (!file.exists()) {
            ALog.D("文件${path}不存在，新建文件")
            val created = file.createNewFile()
            if (created) {
                ALog.D("文件${path}创建成功")
            } else {
                ALog.D("文件${path}创建失败")
            }
        } else {
            ALog.D("文件${path}存在，未新建文件")
        }
        return file
    }

    /**
     * Deletes regular files only; a directory path returns false here, so directories must go
     * through deleteDir.
     */
    fun deleteFile(filePath: String): Boolean {
        val file = File(filePath)
        return if (file.isFile && file.exists()) {
            file.delete()
        } else false
    }

    fun deleteFile(file: File?): Boolean {
        return if (null == file) {
            false
        } else if (file.isFile && file.exists()) {
            file.delete()
        } else false
    }

    fun logFile(fileName: String): File? {
        try {
            // The inner createDir runs first, so the logs folder exists before createFile runs. An
            // IOException is printed and null is returned, so callers must handle a null File.
            return createFile(createDir("${rootPath()}/logs") + "/$fileName")
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    fun logFilePath(): String {
        return createDir("${rootPath()}/logs")
    }

    fun picFile(fileName: String): File? {
        try {
            return createFile(createDir("${rootPath()}/pictures") + "/$fileName")
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    fun picFilePath(): String {
        return createDir("${rootPath()}/pictures")
    }

    /**
     * This overload takes a file name and returns the created File, or null on IOException; the
     * overload with no arguments returns only the videos folder path.
     */
    fun videoFilePath(fileName: String): File? {
        try {
            return createFile(createDir("${rootPath()}/videos") + "/$fileName")
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    fun videoFilePath(): String {
        return createDir("${rootPath()}/videos")
    }

    fun audioFilePath(fileName: String): File? {
        try {
            return createFile(createDir("${rootPath()}/audios") + "/$fileName")
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    fun audioFilePath(): String {
        return createDir("${rootPath()}/audios")
    }

    fun pdfFile(fileName: String): File? {
        try {
            return createFile(createDir("${rootPath()}/pdfs") + "/$fileName")
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Two levels are created in order, pdfs and then pdfdir, because createDir makes one segment
     * at a time; pdfFilePath("a") yields root/pdfs/a.
     */
    fun pdfFilePath(pdfdir: String): String {
        return createDir(createDir("${rootPath()}/pdfs") + "/$pdfdir")
    }

    fun pdfFilePath(): String {
        return createDir("${rootPath()}/pdfs")
    }

    fun pptFilePath(pptdir: String, fileName: String): File? {
        try {
            // Three steps run in order: root/ppts, then root/ppts/pptdir, then the file inside it,
            // with each parent created before its child.
            return createFile(
                createDir(
                    createDir("${rootPath()}/ppts") + "/$pptdir"
                ) + "/" + fileName
            )
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    fun pptFilePath(pptdir: String): String {
        return createDir(createDir("${rootPath()}/ppts") + "/$pptdir")
    }

    fun pptFilePath(): String {
        return createDir("${rootPath()}/ppts")
    }

    fun richTextFilePath(fileName: String): File? {
        try {
            return createFile(createDir("${rootPath()}/richtexts") + "/$fileName")
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    fun richTextFilePath(): String {
        return createDir("${rootPath()}/richtexts")
    }

    fun urlFilePath(fileName: String): File? {
        try {
            return createFile(createDir("${rootPath()}/urls") + "/$fileName")
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    fun urlFilePath(): String {
        return createDir("${rootPath()}/urls")
    }

    /**
     * 获取文件上传的请求参数
     *
     * @param filePath 文件路径
     * @param type 文件类型，如image/png
     * @param needCompressImage 是否需要压缩图像，默认false
     *
     */
    fun getFileUploadRequestParams(
        filePath: String,
        type: String,
        needCompressImage: Boolean = false
    ): Pair<MultipartBody.Part, RequestBody> {
        // 对图片进行压缩
        if (MediaUtils.hasMimeTypeOfImage(type) && needCompressImage) {
            // This branch runs only when type is an image MIME type and the caller asked for
            // compression; every other input streams the file unchanged further down.
            val bitmap = BitmapUtils.compressBitmap(filePath)
            // The compressed body is always JPEG at quality 80, so the part is labelled image/jpeg
            // and named after the lowercased source file with a .jpg extension.
            val bytes = ImageUtils.bitmap2Bytes(bitmap, Bitmap.CompressFormat.JPEG, 80)
            // The compressed bytes are wrapped in memory instead of being read from disk.
            val requestBody = bytes!!.toRequestBody("image/jpeg".toMediaTypeOrNull())
            val fileName = FileUtils.getFileNameNoExtension(filePath).lowercase() + ".jpg"
            val multipartBodyPart = MultipartBody.Part.createFormData("file", fileName, requestBody)
            // An empty body typed multipart/form-data is returned as the second element of the
            // pair, next to the file part.
            val requestBodyNoName = "".toRequestBody("multipart/form-data".toMediaTypeOrNull())
            return Pair(multipartBodyPart, requestBodyNoName)
        }

        // On the uncompressed path the file is streamed with the caller's MIME type and keeps its
        // original name: a/b/Photo.PNG is sent as Photo.PNG, where the compressed path would send
        // photo.jpg.
        val file = File(filePath)
        val requestBody = file.asRequestBody(type.toMediaTypeOrNull())
        // 创建MultipartBody.Part
        val multipartBodyPart = MultipartBody.Part.createFormData("file", file.name, requestBody)
        val requestBodyNoName = "".toRequestBody("multipart/form-data".toMediaTypeOrNull())
        return Pair(multipartBodyPart, requestBodyNoName)
    }

    fun getGalleryDir(context: Context):String{
            // Uses the public DCIM folder when external storage is mounted and the app-specific
            // Pictures folder otherwise. mkdirs then creates the Camera subfolder along with any
            // missing parents.
            val dcim = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath
        } else {
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.absolutePath
        }

        val camera = File("$dcim/Camera")
        if (!camera.exists()) {
            camera.mkdirs()
        }
        return camera.absolutePath
    }

    //网络文件下载到缓存目录
    fun downloadFileToCache(
        context: Context,
        urlPath: String,
        saveDirName: String? = "",
        saveFileName: String? = "",
        downloadFail: (() -> Unit)? = null,
        downloadSuc: (cacheFilePath: String) -> Unit
    ) {
        // An empty URL returns without calling either callback.
        if (urlPath.isEmpty()) return
        var saveName = saveFileName
        if (saveName.isNullOrEmpty()) {
            // With no explicit name, the text after the last slash is used; a URL ending in
            // /a/b.mp4 is saved as b.mp4.
            saveName = urlPath.substring(urlPath.lastIndexOf("/") + 1)
        }

        // setup runs before getImpl, so the downloader is initialised with this context on every
        // call.
        FileDownloader.setup(context)
        // The target is cacheDir/name, or cacheDir/saveDirName/name when a subfolder is given.
        val filePath = if (saveDirName.isNullOrEmpty()) {
            context.cacheDir.absolutePath + "/${saveName}"
        } else {
            context.cacheDir.absolutePath + "/$saveDirName/${saveName}"
        }
        FileDownloader.getImpl().create(urlPath)
            .setCallbackProgressTimes(300)
            .setMinIntervalUpdateSpeed(400)
            .setPath(filePath)
            .setListener(object : FileDownloadListener() {
                override fun started(task: BaseDownloadTask) {
                    super.started(task)
                    LogUtils.d("下载开始")
                }

                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    super.progress(task, soFarBytes, totalBytes)
                    LogUtils.d("下载中 ${soFarBytes} ${totalBytes}")
                }

                override fun completed(task: BaseDownloadTask) {
                    super.completed(task)
                    LogUtils.d("下载完成")
                    // downloadSuc runs only on completion; an error calls downloadFail instead.
                    downloadSuc.invoke(filePath)
                }

                override fun error(task: BaseDownloadTask, e: Throwable) {
                    super.error(task, e)
                    // No error details reach downloadFail; e is passed only to the superclass.
                    downloadFail?.invoke()
                }
            })
            .start()
    }

    //网络文件下载到指定路径
    fun downloadFile(
        urlPath: String,
        savePath: String,
        downloadSuc: (cacheFilePath: String) -> Unit
    ) {
        // An empty URL or an empty save path returns before any download starts.
        if (urlPath.isEmpty()) return
        if (savePath.isEmpty()) return

        // Only started, progress and completed are overridden here, and completion passes savePath
        // to downloadSuc.
        FileDownloader.getImpl().create(urlPath)
            .setCallbackProgressTimes(300)
            .setMinIntervalUpdateSpeed(400)
            .setPath(savePath)
            .setListener(object : FileDownloadListener() {
                override fun started(task: BaseDownloadTask) {
                    super.started(task)
                    LogUtils.d("下载开始")
                }

                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    super.progress(task, soFarBytes, totalBytes)
                    LogUtils.d("下载中 ${soFarBytes} ${totalBytes}")
                }

                override fun completed(task: BaseDownloadTask) {
                    super.completed(task)
                    LogUtils.d("下载完成")
                    downloadSuc.invoke(savePath)
                }
            })
            .start()
    }

    /**
     * 根据网络路径取得对应的文件缓存路径
     * @param onlinePath 网络路径，为空时取当前时间为名称
     */
    fun getCachePath(context: Context, onlinePath: String? = null): String {
        //以网络路径为名称
        val filePath: String = if (onlinePath.isNullOrEmpty()) {
            (context.codeCacheDir.absolutePath + File.separator
                    + System.currentTimeMillis() + ".png")
        } else {
            // The name is the segment after the last slash; when there is no slash, lastIndexOf
            // returns -1, so the whole string is used. With no onlinePath, the current time in
            // milliseconds plus .png becomes the name.
            val fileName = onlinePath.substring(onlinePath.lastIndexOf("/") + 1)
            context.codeCacheDir.absolutePath + "/$fileName"
        }

        return filePath
    }

}
