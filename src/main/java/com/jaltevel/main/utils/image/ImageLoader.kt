/*
 * Wraps Glide requests for image views, first-frame video covers and bitmap callbacks, and sends
 * save-to-gallery downloads through a storage permission request before handing URLs to
 * DownloadManager. Each loader builds one request per call from the view or context, may add a
 * RoundCorner, CenterCrop, CenterInside or CircleCrop transform, and delivers to the view or to a
 * CustomTarget callback. getRealLocalPath chooses which path of a picked LocalMedia to use. The
 * download helpers share no state; a video batch counts completions with its own AtomicInteger so
 * the loading indicator is hidden once.
 */
package com.jaltevel.main.utils.image

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.jaltevel.main.R
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.utils.ALog
import com.jaltevel.main.utils.download.DownloadManager
import com.jaltevel.main.utils.showShort
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib2.entity.LocalMedia
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 图片加载工具类
 */

fun loadImage(imageView: ImageView, url: Any?) {
    // These options are set on this single request, not as defaults on the request manager for
    // this context.
    Glide.with(imageView.context).load(url).apply(RequestOptions.bitmapTransform(RoundCorner(0.0f))).into(imageView)
}
/**
 * The single corner value goes to RoundCorner as a bitmap transform, so it applies to the decoded
 * bitmap rather than to the view.
 */
fun ImageView.loadImageCorner(url: Any?,cornerDp: Float = 0.0f) {
    Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(RoundCorner(cornerDp))).into(this)
}

/**
 * RoundCorner receives the corners in the order leftTop, rightTop, rightBottom, leftBottom, so the
 * two bottom parameters are swapped relative to this function's signature. CenterCrop runs first,
 * so the corners are cut from the already cropped bitmap.
 */
fun loadImageCornerDp(imageView: ImageView, url: Any,leftTopCornerDp:Float = 0.0F,rightTopCornerDp:Float = 0.0F,leftBottomCornerDp :Float= 0.0F ,rightBottomCornerDp :Float= 0.0F) {
    Glide.with(imageView.context)
        .load(url)
        .transform(CenterCrop(), RoundCorner(leftTopCornerDp, rightTopCornerDp,rightBottomCornerDp,leftBottomCornerDp)).into(imageView)
}



/**
 * The placeholder shows only while loading; no error drawable is set here.
 */
fun loadImageCenterInside(imageView: ImageView, url: Any?,@DrawableRes placeholder: Int = R.mipmap.ic_image_loading) {
    Glide.with(imageView.context).load(url)
        .placeholder(placeholder)
        .apply(RequestOptions.bitmapTransform(CenterInside())).centerInside().into(imageView)
}

/**
 * 等待异步下载图片
 */
suspend fun downloadImageGlide(
    context: Context,
    url: Any?
):File = withContext(Dispatchers.IO){
    // get() blocks until the file is ready, which is why it runs on Dispatchers.IO. SIZE_ORIGINAL
    // keeps the source unscaled, and a failed load reaches the caller as an exception from get().
    Glide.with(context).load(url).downloadOnly(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL).get()
}


fun loadImage(imageView: ImageView, url: Any?, @DrawableRes defImage :Int = R.mipmap.ic_image_loading) {
    // defImage is used only as the error drawable, not as a placeholder while loading.
    Glide.with(imageView.context).load(url).error(defImage).into(imageView)
}

fun loadImage(imageView: ImageView, url: Any?,dpCorner :Float) {
    Glide.with(imageView.context).load(url).apply(RequestOptions.bitmapTransform(RoundCorner(dpCorner))).into(imageView)
}

fun ImageView.loadImage(url: Any?,isCircle :Boolean = false) {
    val request = Glide.with(context).load(url)
    // Glide's apply changes this builder in place, so the returned value does not have to be kept
    // for the circle crop to take effect.
    if(isCircle)request.apply(RequestOptions.bitmapTransform(CircleCrop()))
    request.into(this)
}


/**
 * Paths are tried in priority order: crop, compress, original, absolute. After that, Android 10+
 * prefers sandboxPath over path, and older versions use path. Null and empty both count as
 * missing. For example, media with an empty cropPath and a set compressPath returns compressPath
 * even if originalPath exists. The whole object is logged as JSON on each call.
 */
fun getRealLocalPath(localMedia: LocalMedia): String? {
    ALog.E(" localMedia : "+ Gson().toJson(localMedia))
    return when{
        !localMedia.cropPath.isNullOrEmpty() -> localMedia.cropPath
        !localMedia.compressPath.isNullOrEmpty() -> localMedia.compressPath
        !localMedia.originalPath.isNullOrEmpty() -> localMedia.originalPath
        !localMedia.absolutePath.isNullOrEmpty() ->localMedia.absolutePath
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ->{
            if(localMedia.sandboxPath.isNullOrEmpty())
                localMedia.path
            else
                localMedia.sandboxPath
        }
        else -> localMedia.path
    }
}

/**
 * Both functions compile to a static method taking a LocalMedia, so the extension needs a distinct
 * JVM name to avoid a signature clash.
 */
@JvmName("getRealLocalPathOf") fun LocalMedia.getRealLocalPath(): String? = getRealLocalPath(this)

fun loadImage(view: ImageView, url: Any, width: Int, height: Int) {
    // override fixes the decode size in pixels regardless of the view's own size.
    Glide.with(view).load(url)
        .override(width, height)  // 设置目标尺寸
        .into(view)
}

/**
 * 加载网络图片获取bitmap
 */
fun loadImage(
    imageView: ImageView,
    url: Any?,
    dpCorner :Float = 0.0f,
    listener : (Int, Int, Bitmap) -> Unit
) {
    // The ImageView only supplies the context, and the bitmap is never set into it. The listener
    // gets the dimensions after RoundCorner has run.
    Glide.with(imageView.context).asBitmap().load(url).apply(RequestOptions.bitmapTransform(RoundCorner(dpCorner))).into(object : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            listener.invoke(resource.width,resource.height,resource)
        }

        // The callback gets no notice when Glide clears the bitmap.
        override fun onLoadCleared(placeholder: Drawable?) {

        }
    })
}

fun downloadImage(context: Activity,url:List<String>){
    // Android 11+ asks for all-files access; older versions ask for write storage. The same choice
    // repeats in both video helpers.
    val permission = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
        Permission.MANAGE_EXTERNAL_STORAGE
    }else{
        Permission.WRITE_EXTERNAL_STORAGE
    }
    XXPermissions.with(context)
        .permission(permission)
        .request { _, allGranted ->
        if(allGranted){
            // Runs only when every requested permission is granted; a denial does nothing and
            // shows no message.
            downloadSingleImg(url,context)
        }
    }
}

fun downloadVideo(context: BaseViewBindingAct<*>, url:String?){
    val permission = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
        Permission.MANAGE_EXTERNAL_STORAGE
    }else{
        Permission.WRITE_EXTERNAL_STORAGE
    }
    XXPermissions.with(context)
        .permission(permission)
        .request { _, allGranted ->
            if(allGranted){
                // The loading indicator and toast run on the main thread; hideLoading waits for
                // DownloadManager to call onComplete.
                CoroutineScope(Dispatchers.Main).launch {
                    context.showLoading("视频下载中...")
                    downloadSingleVideo(url, context,isVideo = true) {
                        context.hideLoading()
                        showShort("已下载至相册")
                    }
                }
            }
        }
}

fun downloadVideos(context: BaseViewBindingAct<*>, urls:List<String>){
    val permission = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
        Permission.MANAGE_EXTERNAL_STORAGE
    }else{
        Permission.WRITE_EXTERNAL_STORAGE
    }
    XXPermissions.with(context)
        .permission(permission)
        .request { _, allGranted ->
            if(allGranted){
                CoroutineScope(Dispatchers.Main).launch {
                    context.showLoading("视频下载中...")
                    // Three URLs take the counter 3→2→1→0, and only the callback that reaches 0
                    // hides loading and shows the toast.
                    val remaining = AtomicInteger(urls.size)
                    urls.forEachIndexed { index, url ->
                        downloadSingleVideo(url, context,isVideo = true) {
                            // Loading is hidden only when every download has reported
                            // completion. With an empty
                            // list no callback runs, so the loading stays visible.
                            if(remaining.decrementAndGet() == 0){
                                context.hideLoading()
                                showShort("已下载至相册")
                            }
                        }
                    }
                }
            }
        }
}

fun downloadSingleVideo(url: String?,context: Context?,isVideo: Boolean =false,onComplete:(()->Unit)? = null){
    // A null context returns without calling onComplete, so a caller waiting on it keeps its
    // loading indicator shown.
    if(context == null)return
    // A null url is passed on as an empty string, and the index is always 0.
    DownloadManager.getInstance(context)
        .download(url?:"",0,true,isVideo,onComplete)
}


fun downloadSingleImg(imageList :List<String>?,context: Context?,isVideo: Boolean =false,setOptionNum:(()->Unit)? = null){
    if(context == null)return
    // Each image is passed its list index. A null list skips the loop but still shows the toast
    // below.
    imageList?.forEachIndexed { index, image ->
        DownloadManager.getInstance(context)
            .download(image,index,true,isVideo)
    }
    // The toast and setOptionNum fire right after the downloads are handed off, not when the files
    // finish.
    showShort("已下载至相册")
    setOptionNum?.invoke()
}


fun loadVideoCover(imageView: ImageView, videoPath :String){
    // frame is given in microseconds, so 0 takes the very first frame.
    Glide.with(imageView)
        .asBitmap()
        .load(videoPath)
        .apply(RequestOptions().fitCenter().frame(0))
        .into(imageView)
}

fun loadVideoCover(
    imageView: ImageView,
    videoPath: String,
    onComplete:((bitmap: Bitmap)->Unit)? = null
){
    // The cover is only handed to onComplete and is never set into imageView. frame(10) means 10
    // microseconds into the video.
    Glide.with(imageView)
        .asBitmap()
        .load(videoPath)
        .frame(10)
        .into(object : CustomTarget<Bitmap>(){
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                onComplete?.invoke(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                // No placeholder is set on this request, so a null placeholder leaves the view
                // unchanged.
                placeholder?.let {
                    imageView.setImageDrawable(it)
                }
            }

        })
}

fun loadVideoCoverCornerDp(
    imageView: ImageView,
    videoPath: String,
    onComplete:((bitmap: Bitmap)->Unit)? = null,
    leftTopCornerDp:Float = 0.0F,
    rightTopCornerDp:Float = 0.0F,
    leftBottomCornerDp :Float= 0.0F ,
    rightBottomCornerDp :Float= 0.0F
) {
    // This has the same bottom-corner swap as loadImageCornerDp. There is no CenterCrop, so
    // rounding applies to the full frame.
    Glide.with(imageView)
        .asBitmap()
        .load(videoPath)
        .frame(10)
        .apply(RequestOptions.bitmapTransform(RoundCorner(leftTopCornerDp, rightTopCornerDp,rightBottomCornerDp,leftBottomCornerDp)))
        .into(object : CustomTarget<Bitmap>(){
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                onComplete?.invoke(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                placeholder?.let {
                    imageView.setImageDrawable(it)
                }
            }

        })
}

fun loadVideoCover(
    context: Context,
    videoPath: String,
    onComplete:((bitmap: Bitmap?)->Unit)? = null
){
    // The request is bound to the context, not a view. The callback type allows null, but only
    // onResourceReady invokes it, and always with a bitmap; a failed load triggers no callback.
    Glide.with(context)
        .asBitmap()
        .load(videoPath)
        .frame(10)
        .into(object : CustomTarget<Bitmap>(){
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                onComplete?.invoke(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }

        })
}
