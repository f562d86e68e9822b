/*
 * Top-level helpers, compiled into one JVM class named ExtKt. The parsers never throw: null or
 * unparsable strings become zero, and bad color strings become white. View capture uses PixelCopy
 * on API 26 and up, reporting later on the main looper, and draws synchronously on older devices.
 * Other helpers build OkHttp JSON or form bodies from a HashMap, show toasts on the main
 * dispatcher through App.instance, read assets, open an app store, read the install channel and
 * dump stack traces in debug builds.
 */
@file:JvmName("ExtKt")

package com.jaltevel.main.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Picture
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.PixelCopy
import android.view.View
import android.view.Window
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatEditText

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.jaltevel.main.base.App
import com.tencent.vasdolly.helper.ChannelReaderUtil

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.math.BigDecimal
import java.math.RoundingMode

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Color.parseColor throws on color text it cannot read; the trace is printed and Color.WHITE is
 * returned, so "abc" gives white.
 */
fun parseColor(colorString: String): Int {
    return try {
        Color.parseColor(colorString)
    } catch (e: Exception) {
        e.printStackTrace()
        Color.WHITE
    }
}

/**
 * Renamed for Java because this extension and parseColor(String) above would compile to the same
 * static signature.
 */
@JvmName("parseColorExt")
fun String.parseColor() = parseColor(this)

/**
 * Null, non-integer text and values past Long range, e.g. "12a" or "9223372036854775808", all give
 * 0.
 */
fun String?.parseLong(): Long {
    return try {
        this?.toLong() ?: 0L
    } catch (e: Exception) {
        0L
    }
}

/**
 * "3.5" is not an integer here, so it yields 0, not 3.
 */
fun String?.parseInt(): Int {
    return try {
        this?.toInt() ?: 0
    } catch (e: Exception) {
        0
    }
}

fun String?.parseFloat(): Float {
    return try {
        this?.toFloat() ?: 0f
    } catch (e: Exception) {
        0f
    }
}

/**
 * Renamed for Java so these wrappers do not clash with the extensions above, which compile to the
 * same static signatures.
 */
@JvmName("parseLongOf")
fun parseLong(string: String?) = string.parseLong()

@JvmName("parseIntOf")
fun parseInt(string: String?) = string.parseInt()

@JvmName("parseFloatOf")
fun parseFloat(string: String?) = string.parseFloat()

fun String?.parseDouble(): Double {
    return try {
        this?.toDouble() ?: 0.0
    } catch (e: Exception) {
        0.0
    }
}

/**
 * Built from toString, so the BigDecimal holds the printed float, then truncated toward zero:
 * 3.456f gives "3.45", 2.5f gives "2.5", and 10f goes 10.00, then 1E+1, then "10". NaN or infinity
 * make the constructor throw.
 */
fun Float.keepScale2(): String {
    return BigDecimal(this.toString()).setScale(2, RoundingMode.DOWN).stripTrailingZeros()
        .toPlainString()
}

/**
 * Unlike the Float version, this rounds half up and keeps trailing zeros: 2.345 gives "2.35" and
 * 10 gives "10.00".
 */
fun BigDecimal.keepScale2(): String {
    return this.setScale(2, RoundingMode.HALF_UP).toPlainString()
}

/**
 * Returns the same object unless its config is HARDWARE; otherwise the bitmap is recorded into a
 * Picture and rendered into a new ARGB_8888 bitmap of the same size.
 */
fun convertHardWareBitmap(src: Bitmap): Bitmap {
    if (src.config != Bitmap.Config.HARDWARE) {
        return src
    }
    val width = src.width
    val height = src.height
    val picture = Picture()
    val canvas = picture.beginRecording(width, height)

    canvas.drawBitmap(src, 0f, 0f, null);
    picture.endRecording()
    return Bitmap.createBitmap(picture, width, height, Bitmap.Config.ARGB_8888)
}

/**
 * 扩展函数, 将任意View转换为Bitmap位图
 */
fun View.toBitmap(
    onBitmapReady: (btd: Bitmap) -> Unit,
    onBitmapError: (exception: Exception) -> Unit
) {
    // Callbacks run synchronously below API 26 or on an exception, and later on the main looper
    // otherwise. A context that is not an Activity, or a zero width or height, throws inside the
    // try and reaches onBitmapError.
    try {
        val bitmap: Bitmap

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

            // PixelCopy reads the window surface, so the bounds are taken in window coordinates: a
            // 100x50 view at (20, 300) copies Rect(20, 300, 120, 350).
            val location = IntArray(2)
            getLocationInWindow(location)
            PixelCopy.request(
                (context as Activity).window,
                Rect(
                    location[0],
                    location[1],
                    location[0] + width,
                    location[1] + height
                ),
                bitmap,
                { copyResult ->
                    if (copyResult == PixelCopy.SUCCESS) {
                        onBitmapReady(bitmap)
                    } else {
                        onBitmapError(IllegalStateException("Error while copying pixels, copy result: $copyResult"))
                    }
                },
                Handler(Looper.getMainLooper())
            )
        } else {
            // RGB_565 has no alpha channel, so transparent parts of the view are not kept
            // transparent.
            bitmap = Bitmap.createBitmap((width), (height), Bitmap.Config.RGB_565)
            val canvas = Canvas(bitmap)
            this.draw(canvas)
            canvas.setBitmap(null)
            onBitmapReady(bitmap)
        }

    } catch (exception: Exception) {
        onBitmapError(exception)
    }
}

/**
 * Reports (null, false) for a null view, a null window on API 26+, a failed copy or no cache copy;
 * otherwise reports (bitmap, true).
 */
fun viewToImage(
    window: Window?,
    view: View?,
    callBack: (bitmap: Bitmap?, state: Boolean) -> Unit
) {
    if (view == null) {
        callBack(null, false)
        return
    }
    if (Build.VERSION.SDK_INT >= 26) {
        if (window == null) {
            callBack(null, false)
            return
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888, true)
        convertLayoutToBitmap(window, view, bitmap) {
            // 0 is PixelCopy.SUCCESS; any other code is reported as failure.
            if (it != 0) {
                callBack(null, false)
                return@convertLayoutToBitmap
            }
            callBack(bitmap, true)
        }
    } else {
        view.isDrawingCacheEnabled = true
        view.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
        var bitmap2: Bitmap? = null
        val screenshot = view.drawingCache
        if (!screenshot.isRecycled) {
            // Copied so the result outlives destroyDrawingCache just below.
            bitmap2 = Bitmap.createBitmap(screenshot)
        }
        view.destroyDrawingCache()
        view.isDrawingCacheEnabled = false
        //返回
        if (bitmap2 != null) {
            callBack(bitmap2, true)
        } else {
            callBack(null, false)
        }
    }
}

/**
 * 将当前Window转换为Bitmap
 */
@RequiresApi(api = Build.VERSION_CODES.O)
private fun convertLayoutToBitmap(
    window: Window,
    view: View,
    dest: Bitmap?,
    listener: PixelCopy.OnPixelCopyFinishedListener
) {
    val location = IntArray(2)
    view.getLocationInWindow(location)
    PixelCopy.request(
        window,
        Rect(
            location[0],
            location[1],
            location[0] + view.width,
            location[1] + view.height
        ),
        dest,
        listener,
        Handler(Looper.getMainLooper())
    )
}

/**
 * Bigdecimal 保留2位
 */
fun BigDecimal.toPrice(): String {
    // With scale 2, toString never uses exponent form: 1.005 gives "1.01" and 3 gives "3.00".
    return this.setScale(2, RoundingMode.HALF_UP).toString()
}

/**
 * Bigdecimal 保留2位 并转Int
 */
fun BigDecimal.toIntPrice(): Int {
    // Rounds to 2 places, then drops the fraction: 3.999 gives 4, while 3.456 gives 3.
    return this.setScale(2, RoundingMode.HALF_UP).toInt()
}

/**
 * 读取asset目录下文件。
 *
 * @return content
 */
fun Context.readStringFromAssets(fileName: String): String {
    // Lines are joined with no separator; the first is kept as read and later ones pass through
    // trimIndent, so lines "{", "  a: 1", "}" give "{a: 1}". On an IOException, such as a missing
    // file, the text read so far is returned, possibly empty.
    val assetManager: AssetManager = this.getAssets()
    val builder = StringBuffer()
    var bufferedReader: BufferedReader? = null
    var inputStreamReader: InputStreamReader? = null
    var input: InputStream? = null
    try {
        // 读取文件
        input = assetManager.open(fileName)
        inputStreamReader = InputStreamReader(input)
        bufferedReader = BufferedReader(inputStreamReader)
        bufferedReader.readLine()?.let { builder.append(it) }
        var line: String?
        while (bufferedReader.readLine().also { line = it } != null) {
            builder.append(line.toString().trimIndent())
        }
        bufferedReader.close()
        inputStreamReader.close()
        input.close()
    } catch (ex: IOException) {
        ex.printStackTrace()
    } finally {
        try {
            // 释放
            bufferedReader?.close()
            inputStreamReader?.close()
            input?.close()
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
    }
    //输出字符串
    return builder.toString()
}

/**
 * MainScope dispatches to the main thread, so any thread may call this; a null App.instance shows
 * nothing.
 */
fun showShort(string: String?) {
    MainScope().launch {
        App.instance?.showToastView(string)
    }
}

@JvmName("showShortExt")
fun String?.showShort() = showShort(this)

fun showLong(string: String?) {
    MainScope().launch {
        App.instance?.showLongToastView(string)
    }
}

/**
 * setCompoundDrawables uses the drawable's own bounds, so they are set to its intrinsic size
 * first; null clears all four sides.
 */
fun TextView.setCompoundDrawable(drawableOrientation: Int, drawable: Drawable?) {
    if (drawable == null) {
        setCompoundDrawables(null, null, null, null)
        return
    }
    val drawableDetectHeight = drawable.intrinsicWidth
    val drawableDetectWidth = drawable.intrinsicHeight
    drawable.setBounds(0, 0, drawableDetectHeight, drawableDetectWidth)
    // 1: 左, 2: 上, 3: 右, 4: 下, 其他: 上
    when (drawableOrientation) {
        1 -> setCompoundDrawables(drawable, null, null, null)
        2 -> {
            setCompoundDrawables(null, drawable, null, null)
        }

        3 -> setCompoundDrawables(null, null, drawable, null)
        4 -> {
            setCompoundDrawables(null, null, null, drawable)
        }

        else -> setCompoundDrawables(null, drawable, null, null)
    }
}

/**
 * The app channel, read once from the package on first use.
 */
@get:JvmName("channel")
val channel: String by lazy { getChannel() }

/**
 * A null or blank channel becomes "official". Each call reads the package again, while the channel
 * property caches the first result.
 */
fun getChannel(): String {
    return ChannelReaderUtil.getChannel(App.instance).let {
        if (it.isNullOrBlank()) {
            return@let "official"
        } else {
            it
        }
    }.also {
        LogUtils.d("getChannel", "getChannel: $it")
    }
}

/**
 * 拿到请求体body
 *
 * @return body
 */
fun HashMap<String, Any?>.toRequestBody(): RequestBody {
    // Logs the whole JSON at debug level, then wraps it as an application/json UTF-8 body.
    val body: String = GsonUtils.toJson(this)
    LogUtils.d("retrofit", "getRequestBody: $body")
    return body.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
}

/**
 * 待上传的参数。
 *
 * @return 表单
 */
fun HashMap<String, Any?>.toFormBody(): FormBody {
    // Fields follow HashMap iteration order, not insertion order; null values are sent as empty
    // strings and others via toString, so 1.5 becomes "1.5".
    val bodyBuilder = FormBody.Builder()
    for (key in this.keys) {
        // 值为null时提交空字符串
        var value: Any? = this[key]
        if (null != value) {
            // add percent-encodes the key and value, so "+" and "%" reach the server as typed.
            bodyBuilder.add(key, value.toString())
        } else {
            bodyBuilder.add(key, "")
        }
    }
    return bodyBuilder.build()
}

/**
 * 记录手机品牌并跳转应用市场
 */
fun jumpToMarket(activity: Context) {
    Log.e("手机品牌", Build.BRAND)
    directToMarket(activity)
}

fun directToMarket(activity: Context) {
    // Case-sensitive brand match; the Boolean from goToSamsungMarket is not used, so no other
    // store is tried.
    if (Build.BRAND == "samsung") {
        val appPackageName = AppUtils.getAppPackageName()
        goToSamsungMarket(activity, appPackageName)
    } else {
        val uri = Uri.parse("market://details?id=${AppUtils.getAppPackageName()}")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}


fun goToSamsungMarket(context: Context, packageName: String): Boolean {
    val url = "http://apps.samsung.com/appquery/appDetail.as?appId=$packageName"
    try {
        val intent1 = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Limits the intent to the Samsung store; if that app is absent, startActivity throws and
        // false is returned.
        intent1.setPackage("com.sec.android.app.samsungapps")
        // Needed when context is not an Activity.
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent1)
        return true
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
    return false
}

/**
 * 无崩溃光标
 */
fun AppCompatEditText.setSelectionEnd() {
    // Puts the cursor after the last character; exceptions from setSelection are swallowed.
    try {
        this.setSelection(this.length())
    } catch (_: Exception) {
    }
}

/**
 * Logs only in debug builds. Frame 0 is dumpStack itself, so printing starts at 1; a line of 0, or
 * at least the frame count, prints all frames, while line=5 prints frames 1 to 4.
 */
fun dumpStack(tag: String = "Rabbit", line: Int = 0) {
    if (!AppUtils.isAppDebug()) {
        return
    }
    val elements = Throwable().stackTrace
    if (elements.isEmpty()) {
        return
    }
    val stackSize = if (line == 0 || line >= elements.size) elements.size else line
    LogUtils.dTag(
        tag,
        "------------------------------------------start----------------------------------------"
    )
    for (i in 1 until stackSize) {
        LogUtils.dTag(
            tag,
            "File:" + elements[i].fileName + ", Line: " + elements[i].lineNumber + ", MethodName:" + elements[i].methodName
        )
    }
    LogUtils.dTag(
        tag,
        "-------------------------------------------end---------------------------------------"
    )
}
