/*
 * Builds FFmpeg command lines as single strings, runs them through RxFFmpegInvoke and reports each
 * outcome to a callback as 1 for success or 0 for failure. The multi-step jobs start each command
 * only from inside the previous command's callback, so the steps run strictly one after another.
 * These jobs mute a video and lay looped music under it, join clips or audio tracks through a temp
 * folder of numbered segments, and turn images into a slideshow with background music and voice
 * mixed over it. executeFFmpegCmdSync turns that callback into a suspending call, so the
 * coroutine-based steps read as plain sequential code with early returns. Temporary files go
 * beside the output path or into the cache folder, and most jobs delete them once the final
 * command reports back.
 */
package com.jaltevel.main.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.jaltevel.main.activity.tool.video.MyRxFFmpegSubscriber
import io.microshow.rxffmpeg.RxFFmpegInvoke
import java.io.File
import java.io.FileWriter
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.ceil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 删除视频原声
 * @param videoPath 视频源文件
 * @param outFilePath 输出视频路径
 * @param onMixListener 回调
 */
fun removeVideoMusic(
    videoPath: String?,
    outFilePath: String,
    onMixListener: ((Int) -> Unit)? = null
) {
    // -an drops every audio stream and -vcodec copy keeps the video stream without re-encoding, so
    // the output holds the picture track only.
    val str = "ffmpeg -i $videoPath -an -vcodec copy $outFilePath"
    // The command is split on every single space, so no path in it may contain a space;
    // dropLastWhile removes the empty tokens a trailing space would leave.
    val commands = str.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    LogUtils.d("执行命令：${commands.joinToString()}")
    // Uses the same convention as executeFFmpegCmd, passing 1 after onFinish and 0 after onError.
    RxFFmpegInvoke.getInstance()
        .runCommandRxJava(commands)
        .subscribe(object : MyRxFFmpegSubscriber() {
            override fun onFinish() {
                super.onFinish()
                onMixListener?.invoke(1)
            }

            override fun onError(t: Throwable?) {
                super.onError(t)
                onMixListener?.invoke(0)
            }
        })
}

/**
 * 合成视频和音频
 * @param videoPath 视频源文件
 * @param musicPath 音频源文件
 * @param outFilePath 输出视频路径
 * @param onMixListener 回调
 */
fun mixMusicToVideo(
    videoPath: String,
    musicPath: String,
    outFilePath: String,
    onMixListener: ((Int) -> Unit)? = null
) {
    // Both temp files sit in the output's folder, found by its last '/', so outFilePath must
    // contain a '/'; tempPath first holds the folder and is then reused for the looped-music file.
    var tempPath: String = outFilePath.substring(0, outFilePath.lastIndexOf("/"))
    val tempVideoPath = tempPath + File.separator + "temp.mp4"
    tempPath = tempPath + File.separator + "tempMusic.mp4"
    // Leftovers from an earlier run are removed so each command below writes fresh files.
    FileUtils.delete(outFilePath)
    FileUtils.delete(tempVideoPath)
    FileUtils.delete(tempPath)
    val videoDuration: Long = getVideoOrAudioDuration(videoPath)
    val audioDuration: Long = getVideoOrAudioDuration(musicPath)
    // The music is repeated enough times to cover the video, e.g. a video of 25 000 over a track
    // of 10 000 gives ceil(2.5) = 3 copies.
    val audioCount = Math.ceil((videoDuration.toDouble() / audioDuration).toDouble())
            .toInt()
    // Builds FFmpeg's concat protocol input from the same file joined by '|', e.g.
    // "concat:m.mp3|m.mp3|m.mp3" for three copies; only the last entry has no trailing bar.
    var audioPath = "concat:"
    for (i in 0 until audioCount) {
        audioPath += if (i == audioCount - 1) {
            musicPath
        } else {
            "$musicPath|"
        }
    }

    /**
     * 先对音频源文件进行复制，再进行合并
     */
    executeFFmpegCmd(
        "ffmpeg -i $audioPath -c copy $tempPath"
    ) { i ->
        if (i == 0) {
            onMixListener?.invoke(0)
        } else {
            // The muted copy of the video is made only after the looped track succeeded, so the
            // order is looped music, then muted video, then the final mux.
            removeVideoMusic(videoPath, tempVideoPath) { i2 ->
                if (i2 == 0) {
                    onMixListener?.invoke(0)
                } else {
                    // -map 0:v -map 1:a takes the picture from the muted video and the sound from
                    // the looped track, and -shortest ends the output at the shorter input,
                    // trimming the loop's overshoot.
                    var str =
                        "ffmpeg -i $tempVideoPath -i $tempPath" + " -shortest -c:v copy -map 0:v -map 1:a $outFilePath"
                    LogUtils.d("执行命令：$str")
                    executeFFmpegCmd(str) { i3 ->
                        FileUtils.delete(tempVideoPath)
                        FileUtils.delete(tempPath)
                        if (i3 == 0) {
                            onMixListener?.invoke(0)
                        } else {
                            onMixListener?.invoke(1)
                        }
                    }
                }
            }
        }
    }
}


/**
 * TS视频无损合成MP4视频
 * @param outFilePath 输出路径
 * @param localVideoPaths 视频资源路径
 */
suspend fun videoStitching(
    outFilePath: String,
    localVideoPaths: List<String>,
    onProcessListener: ((Int) -> Unit)? = null
) {
    // Clearing the old temp folder matters because the concat step later lists everything in it,
    // so stale segments would be joined too.
    FileUtils.delete(outFilePath)
    val tempPath = outFilePath.substring(0, outFilePath.lastIndexOf("/")) + File.separator + "temp"
    val outTsDir = File(tempPath)
    FileUtils.delete(outTsDir)
    if (!outTsDir.exists()) {
        outTsDir.mkdirs()
    }
    // Every clip is scaled to the first clip's size; when the info or a dimension is null, 1080 by
    // 1920 is used instead.
    val videoInfo = getVideoInfo(localVideoPaths[0])
    val width = videoInfo?.width?.toInt() ?: 1080
    val height = videoInfo?.height?.toInt() ?: 1920

    /**
     * 先将mp4转为ts格式
     * 加上-r 24 统一帧率
     */
    formatVideoTs(localVideoPaths, tempPath, width, height) {
        if (it == 0) {
            onProcessListener?.invoke(0)
        } else {
            var temp = "concat:"
            // Segments are joined in name order, which is the clips' order (at most 5: 0.ts .. 4.ts).
            outTsDir.list()?.sorted()?.forEachIndexed { i, name ->
                val set =
                    if (i == outTsDir.list()!!.size - 1) {
                        (tempPath + File.separator + name)
                    } else {
                        (tempPath + File.separator + name + "|")
                    }
                temp += set
            }
            /**
             * 将多个ts文件无损合并为MP4文件
             */
            val cmd = "ffmpeg -i $temp -c copy $outFilePath"
            // The segment folder is deleted whether the join succeeded or not.
            executeFFmpegCmd(cmd) {
                FileUtils.delete(tempPath)
                if (it == 0) {
                    onProcessListener?.invoke(0)
                } else {
                    onProcessListener?.invoke(1)
                }
            }
        }
    }
}

/**
 * 递归将视频文件转化为ts格式
 */
private fun formatVideoTs(
    localVideoPaths: List<String>,
    outFileDir: String,
    width: Int,
    height: Int,
    currentIndex: Int = 0,
    onProcessListener: ((Int) -> Unit)? = null
) {
    // currentIndex walks the list one clip per FFmpeg run, and each segment is named by its index,
    // e.g. the third clip becomes 2.ts; an empty list fails here with an index error before any
    // command runs.
    val currentFile = localVideoPaths[currentIndex]
    val targetPath = outFileDir + File.separator + currentIndex + ".ts"
    // -r 24 and -s set the output's rate and size, and -an drops its audio; the next clip starts
    // only from this callback, so conversions never overlap.
    executeFFmpegCmd(
        "ffmpeg -i $currentFile -r 24 -s $width:$height -an -vcodec copy $targetPath"
    ) {
        if (it == 0) {
            onProcessListener?.invoke(0)
        } else {
            // Success is reported once, after the last clip, while the first failure ends the
            // chain and reports 0.
            if (currentIndex + 1 == localVideoPaths.size) {
                onProcessListener?.invoke(1)
            } else {
                formatVideoTs(
                    localVideoPaths,
                    outFileDir,
                    width,
                    height,
                    currentIndex + 1,
                    onProcessListener
                )
            }
        }
    }
}

/**
 * 为视频添加水印
 * @param videoPath 源视频路径
 * @param imagePath 水印路径
 * @param outFilePath 输出视频路径
 * 参数间都需要加空格分隔
 */
fun addRemarkToVideo(
    videoPath: String,
    imagePath: String,
    outFilePath: String,
    onProcessListener: ((Int) -> Unit)? = null
) {
    // overlay=0:0 puts the image's top-left corner on the video's top-left; because a video filter
    // is applied, the video is re-encoded, here with the superfast preset.
    FileUtils.delete(outFilePath)
    executeFFmpegCmd(
        "ffmpeg -i $videoPath -i $imagePath " +
                "-filter_complex [0:v][1:v]overlay=0:0 -preset superfast $outFilePath"
    ) {
        if (it == 0) {
            onProcessListener?.invoke(0)
        } else {
            onProcessListener?.invoke(1)
        }
    }
}
/**
 * Overload for an image resource: it decodes the resource, saves it as a PNG in the cache folder
 * and passes that file to the path-based version.
 */
fun addRemarkToVideo(
    context: Context,
    videoPath: String,
    imgRes: Int,
    outFilePath: String,
    onProcessListener: ((Int) -> Unit)? = null
) {
    val tempFilePath = context.cacheDir.absolutePath + File.separator + "temp.png"
    val bitmap =  BitmapFactory.decodeResource(context.resources,imgRes)
    ImageUtils.save(bitmap, tempFilePath, Bitmap.CompressFormat.PNG)
    addRemarkToVideo(videoPath, tempFilePath, outFilePath){
        // The temp PNG is removed once the overlay finishes, whichever result it had.
        FileUtils.delete(tempFilePath)
        onProcessListener?.invoke(it)
    }
}
/**
 * 拼接音频
 * @param musicList 音频路径
 * @param savePath 音频输出路径
 */
fun stitchingMusic(
    musicList: List<String>,
    savePath: String,
    onProcessListener: ((Int) -> Unit)? = null
) {
    FileUtils.delete(savePath)
    val tempPath = savePath.substring(0, savePath.lastIndexOf("/")) + File.separator + "temp"
    val outTsDir = File(tempPath)
    FileUtils.delete(outTsDir)
    if (!outTsDir.exists()) {
        outTsDir.mkdirs()
    }
    ffmpegMusicToALAC(musicList, tempPath) {
        // Besides a failed conversion, an unreadable or empty temp folder also counts as failure,
        // since there would be nothing to join.
        if (it == 0 || outTsDir.list() == null || outTsDir.list()?.size == 0) {
            onProcessListener?.invoke(0)
        } else {
            var temp = "concat:"
            outTsDir.list()?.sorted()?.forEachIndexed { i, name ->
                val set =
                    if (i == outTsDir.list()!!.size - 1) {
                        (tempPath + File.separator + name)
                    } else {
                        (tempPath + File.separator + name + "|")
                    }
                temp += set
            }
            // Unlike the video join, this pass re-encodes the joined input to MP3 rather than
            // copying the streams.
            val cmd = "ffmpeg -i $temp -acodec mp3 $savePath"
            executeFFmpegCmd(cmd) {
                if (it == 0) {
                    onProcessListener?.invoke(0)
                } else {
                    onProcessListener?.invoke(1)
                }
            }
        }
    }
}

/**
 * 递归将音频格式转化为mp3
 */
fun ffmpegMusicToALAC(
    localMusicPaths: List<String>,
    outFileDir: String,
    currentIndex: Int = 0,
    onProcessListener: ((Int) -> Unit)? = null
) {
    // Each track becomes <index>.mp3 in the temp folder, converted one after another; the chain
    // reports 1 after the last track and 0 on the first failure.
    val currentFile = localMusicPaths[currentIndex]
    val targetPath = outFileDir + File.separator + currentIndex + ".mp3"
    executeFFmpegCmd("ffmpeg -i $currentFile -acodec mp3 $targetPath") {
        if (it == 0) {
            onProcessListener?.invoke(0)
        } else {
            if (currentIndex + 1 == localMusicPaths.size) {
                onProcessListener?.invoke(1)
            } else {
                ffmpegMusicToALAC(
                    localMusicPaths,
                    outFileDir,
                    currentIndex + 1,
                    onProcessListener
                )
            }
        }
    }
}

/**
 * 生成时光故事视频
 * @param imageList 图片路径
 * @param oriVideoPath 生成视频的原视频路径
 * @param musicPath 配音路径
 * @param outFilePath 输出路径
 * @param onProcessListener 回调
 */
fun genStoryVideo(
    imageList: List<String>,
    oriVideoPath: String,
    bgMusicPath: String,
    bgMusicCopyPath: String,
    musicPath: String,
    eachImgDuration: Int,
    outFilePath: String,
    onProcessListener: ((Int) -> Unit)? = null
) {
    // Three stages run in order: the images become a silent video at oriVideoPath, then an
    // optional looped background track is made, then genVideo does the final mux.
    imagesToVideo(imageList,oriVideoPath,eachImgDuration,
        onMixListener = fun(result: Int) {
            if (result == 0) {
                onProcessListener?.invoke(0)
                // Being an anonymous function rather than a lambda, a plain return leaves only
                // this callback, so a failed slideshow stops the chain here.
                return
            }
            // The awaited FFmpeg steps inside suspend on their callbacks instead of holding the
            // main thread while they wait.
            MainScope().launch {
                if (bgMusicPath.isNotEmpty()) {
                    //背景音乐
                    val result = genStoryDetailBgMusic(
                        bgMusicPath, bgMusicCopyPath, eachImgDuration * imageList.size.toLong()
                    )
                    if (result == 0) {
                        onProcessListener?.invoke(0)
                        return@launch
                    }
                }
                // An empty background path tells genVideo to mux only the voice track.
                genVideo(oriVideoPath, if (bgMusicPath.isNotEmpty()) bgMusicCopyPath else "", musicPath, outFilePath, onProcessListener)
            }
        })
}

private suspend fun genVideo(
    oriVideoPath: String,
    bgMusicPath: String,
    musicPath: String,
    outFilePath: String,
    onProcessListener: ((Int) -> Unit)?
){
    // -y lets FFmpeg overwrite an existing output file.
    var cmd = "ffmpeg -y -i $oriVideoPath "
    if (bgMusicPath.isNotEmpty()) {
        cmd += "-i $bgMusicPath "
    }
    cmd += "-i $musicPath "
    if (bgMusicPath.isNotEmpty()) {
        // With two audio inputs, amix merges them into one track that stops at the shorter;
        // without background music the single voice input is used with no filter.
        cmd += "-filter_complex amix=inputs=2:duration=shortest "  //将原视频和配音添加到新视频
    }
    // The picture track is copied: re-encoded at a constant rate, its last picture would last one share longer.
    cmd += "-c:v copy $outFilePath"
    val result = executeFFmpegCmdSync(cmd)
    // 0 means the mux failed, so the failure is logged and reported.
    if (result == 0) {
        LogUtils.d("合成失败")
        onProcessListener?.invoke(0)
        return
    }
    onProcessListener?.invoke(1)
}

//背景音乐
suspend fun genStoryDetailBgMusic(
    srcMusicPath: String,
    bgMusicPath: String,
    totalDuration: Long,
): Int {
    // The track is re-encoded to MP3 into bgMusicPath, a copy in the app's cache folder (the user's file
    // stays as it was), before it is repeated with "-c copy" concatenation below.
    val cmd = "ffmpeg -y -i $srcMusicPath -acodec libmp3lame -q:a 2 -f mp3 $bgMusicPath"
    val result = executeFFmpegCmdSync(cmd)
    if (result == 0) {
        return 0
    }
    // The repeat count covers the slideshow, e.g. a total of 15 000 over a track of 4 000 gives
    // ceil(3.75) = 4 copies.
    val bgMusicDuration = getVideoOrAudioDuration(bgMusicPath).toInt()
    //生成最终需要的音乐
    val bgMusicCount = ceil(totalDuration.toDouble() / bgMusicDuration.toLong()).toInt()
    // The looped track goes to temp.mp3 beside the copy and is then re-encoded back over
    // bgMusicPath with -vol 50, so bgMusicPath ends up as the looped track at the new volume.
    val oriBgMusicPath = bgMusicPath.substring(0, bgMusicPath.lastIndexOf("/")) + File.separator + "temp.mp3"
    val musicResult = repeatMusicSync(bgMusicCount, bgMusicPath, oriBgMusicPath)
    if (musicResult == 0) {
        return 0
    }
    val cmd2 = "ffmpeg -y -i $oriBgMusicPath -vol 50 $bgMusicPath"
    val result2 = executeFFmpegCmdSync(cmd2)
    // The intermediate loop file is deleted before the volume step's result is returned.
    FileUtils.delete(oriBgMusicPath)
    return result2
}

/**
 * 将图片转换为MP4视频
 * @param imageList 图片路径
 * @param oriVideoPath 输出路径-本地生成的视频
 * @param eachImgDuration 每张图片持续时长
 */
fun imagesToVideo(
    imageList: List<String>,
    oriVideoPath: String,
    eachImgDuration: Int,
    onMixListener: ((Int) -> Unit)? = null
) {
    // The listing file drives the concat demuxer: -safe 0 allows absolute paths in it, -vsync vfr
    // keeps each image's listed duration as frame timing, and yuv420p sets a widely supported
    // pixel format.
    val txtPath: String = writeImagePathToTxt(imageList, eachImgDuration)
    executeFFmpegCmd("ffmpeg -y -f concat -safe 0 -i $txtPath -vsync vfr -pix_fmt yuv420p $oriVideoPath") {
        if (it == 0) {
            LogUtils.d("合成失败")
            onMixListener?.invoke(0)
            return@executeFFmpegCmd
        }
        LogUtils.d("合成成功")
        onMixListener?.invoke(1)
    }
}

//同步执行ffmpeg命令，返回1成功、0失败
suspend fun executeFFmpegCmdSync(
    commands: String
): Int =
    suspendCoroutine { continuation ->
        executeFFmpegCmd(commands) {
            // The coroutine resumes with the callback's 1 or 0; the callback must fire exactly
            // once, since without a call it never resumes and a second resume throws.
            continuation.resume(it)
        }
    }

//实现音乐平铺
private suspend fun repeatMusicSync(
    musicCount: Int,
    musicSrctemp: String,
    tempMusicPath: String
): Int {
    // Builds a concat protocol string of musicCount copies; -c copy joins them without
    // re-encoding, which is why the source was first re-encoded as a plain MP3.
    var path = "concat:"
    (0 until musicCount).forEach {
        path += if (it == musicCount - 1) {
            musicSrctemp
        } else {
            "$musicSrctemp|"
        }
    }
    return executeFFmpegCmdSync("ffmpeg -y -i $path -c copy $tempMusicPath")
}

/**
 * FFmpeg图片转视频时图片路径需要写入到txt中，使用concat方式
 * @param imageList 图片路径
 * @param eachImgDuration 每张图片持续时长（毫秒）
 * @return txt路径
 */
private fun writeImagePathToTxt(imageList: List<String>, eachImgDuration: Int): String {
    // 这里采用concat方式
    val txtPath: String = (imageList[0].substring(0, imageList[0].lastIndexOf("/"))) + "/input.txt"
    // The listing is written as input.txt in the first image's folder, so the list must be
    // non-empty and that path must contain a '/'.
    FileUtils.delete(txtPath)
    // The concat demuxer ignores the last entry's duration unless that file is listed once more.
    // For example, three images of 2000 ms give "a, 2.0, b, 2.0, c, 2.0, c".
    val content = imageList.joinToString("\n") {
        "file '${it}' \n duration ${eachImgDuration / 1000.0}"
    } + "\n file '${imageList[imageList.size - 1]}'"
    // The file is opened outside the try, so a failure to create it propagates to the caller,
    // while write errors are only printed.
    val writer = FileWriter(txtPath)
    try {
        writer.use { it.write(content) }
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        writer.close()
    }
    // The path is returned even when writing failed.
    return txtPath
}

/**
 * 执行ffmpeg命令
 */
private fun executeFFmpegCmd(commands: String, onProcessListener: ((Int) -> Unit)?) {
    // Each single space separates arguments, so paths and filter strings passed in must contain no
    // spaces.
    val array: Array<String> = commands.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    LogUtils.d("执行命令：${commands}")
    RxFFmpegInvoke.getInstance()
        .runCommandRxJava(array)
        .subscribe(object : MyRxFFmpegSubscriber() {
            // Passing 1 from onFinish and 0 from onError is the convention every caller here
            // tests.
            override fun onFinish() {
                super.onFinish()
                LogUtils.d("执行成功")
                onProcessListener?.invoke(1)
            }

            override fun onError(t: Throwable?) {
                super.onError(t)
                LogUtils.d(t.toString())
                onProcessListener?.invoke(0)
            }
        })
}

/**
 * 制作时光故事视频
 * @param oriVideoPath 合成视频的原视频路径（本地生成的视频）
 * @param videoPath 最终所需视频
 * @param bgMusicPath 背景音乐路径
 * @param newBgMusicPath 新背景音路径
 * @param dubPath 配音路径
 * @param newDubPath 新配音路径
 * @param bgVolume 背景音音量 0-100
 * @param dubVolume 配音音量 0-100
 */
suspend fun genStoryVideoSync(
    oriVideoPath: String,
    videoPath: String,
    bgMusicPath: String,
    newBgMusicPath: String,
    dubPath: String,
    newDubPath: String,
    bgVolume: Int,
    dubVolume: Int,
): Int {

    // The background volume pass runs only when a track was given, and any failed step returns 0
    // before the mux starts.
    if (bgMusicPath.isNotEmpty()) {
        val cmd2 = "ffmpeg -y -i $bgMusicPath -vol $bgVolume $newBgMusicPath"
        val result2 = executeFFmpegCmdSync(cmd2)
        if (result2 == 0) {
            return 0
        }
    }
    // The voice track always gets its own volume pass, because it is always part of the mux.
    val cmd3 = "ffmpeg -y -i $dubPath -vol $dubVolume $newDubPath"
    val result3 = executeFFmpegCmdSync(cmd3)
    if (result3 == 0) {
        return 0
    }

    //合并音乐+视频
    var cmd4 = "ffmpeg -y -i $oriVideoPath "
    // As in genVideo, a background track adds a second audio input, which amix then merges with
    // the voice.
    if (bgMusicPath.isNotEmpty()) {
        cmd4 += "-i $newBgMusicPath "
    }
    cmd4 += "-i $newDubPath "
    if (bgMusicPath.isNotEmpty()) {
        cmd4 += "-filter_complex amix=inputs=2:duration=shortest "
    }

    //将原视频和配音添加到新视频
    cmd4 += "-c:v copy $videoPath"
    // Returns the mux result directly, 1 for success and 0 for failure.
    return executeFFmpegCmdSync(cmd4)
}
