/*
 * Shows a stitched audio file passed in by path, plays it on a loop with a progress bar and
 * scrolling icons, and copies it into the gallery. startAct puts the path into the intent, and it
 * is read lazily here. initData fills in the name, duration and size from the file. The first play
 * tap creates a MediaPlayer and prepares it asynchronously; its prepared callback starts playback,
 * a 50 ms Timer that refreshes the time text and seek bar, and the animators. Later taps pause or
 * resume the player and all three animators together, and onPause and onDestroy pause or release
 * them.
 */
package com.jaltevel.main.activity.tool

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.SeekBar
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.jaltevel.main.R
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.databinding.ActMusicStitchingResultBinding
import com.jaltevel.main.utils.DateUtil
import com.jaltevel.main.utils.FileUtil
import com.jaltevel.main.utils.getVideoOrAudioDuration
import com.jaltevel.main.utils.parseColor
import com.jaltevel.main.utils.setOnDebounceClickListener
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.utils.animation.AnimatorListener
import com.jaltevel.main.utils.animation.CommonAnimateHelper
import com.jaltevel.main.utils.download.insertToGallery
import com.gyf.immersionbar.ImmersionBar
import java.io.File
import java.util.Timer
import java.util.TimerTask

class MusicStitchingResultActivity : BaseViewBindingAct<ActMusicStitchingResultBinding>() {
    /**
     * Becomes an empty string when the extra is missing; every later file operation uses this path
     * as is.
     */
    private val localMusicPath by lazy { intent.getStringExtra("localMusicPath")?:"" }
    /**
     * TimerTask runs on a background thread, so its UI updates are posted through runOnUiThread;
     * cancelled in onDestroy.
     */
    private val timer by lazy { Timer() }
    private val animateHelper by lazy { CommonAnimateHelper() }

    companion object {
        fun startAct(context: Context,localMusicPath:String) {
            val intent = Intent(context, MusicStitchingResultActivity::class.java)
            intent.putExtra("localMusicPath",localMusicPath)
            context.startActivity(intent)
        }
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActMusicStitchingResultBinding {
        return ActMusicStitchingResultBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        ImmersionBar.with(this)
            .statusBarView(binding.viewStatus)
            .statusBarDarkFont(false)
            .init()
    }

    private fun initData() {
        // Only the part after the last "/" is shown, and the save button later reads this text
        // back as the target file name.
        binding.tvResultName.setText(localMusicPath.substringAfterLast("/"))
        val fileSize = FileUtils.getSize(localMusicPath)
        val duration = getVideoOrAudioDuration(localMusicPath)
        // The duration is in milliseconds, so 125000 becomes 125 seconds before formatting,
        // followed by the size string from FileUtils.
        binding.tvMusicInfo.text = "${DateUtil.formatMMSS((duration/1000).toInt())} | $fileSize"
        setPlayingText(0,(duration/1000).toInt())
    }

    internal var mediaPlayer: MediaPlayer? = null
    /**
     * Set true only in the prepared callback, so a tap that arrives while the player exists but is
     * still preparing matches neither play branch and does nothing.
     */
    private var isPrepared = false

    /**
     * Both arguments are whole seconds; the elapsed part is drawn in blue and the total in white.
     */
    internal fun setPlayingText(currentDuration:Int,duration:Int){
        SpanUtils.with(binding.tvVolume)
            .append("${DateUtil.formatMMSS(currentDuration)}/").setForegroundColor("#2965FB".parseColor())
            .append(DateUtil.formatMMSS(duration)).setForegroundColor(resources.getColor(R.color.white))
            .create()
    }

    private fun initListener() {
        binding.titleBar.setOnBackListener{
            onBackPressed()
        }
        binding.ivPlayState.setOnDebounceClickListener {
            if(mediaPlayer?.isPlaying == true){
                pausePlay()
                binding.ivPlayState.setImageResource(R.drawable.ic_music_pause_white)
            }else{
                binding.ivPlayState.setImageResource(R.drawable.ic_music_play_white)
                // Once prepared, a tap resumes from the paused position instead of creating a
                // second player.
                if(mediaPlayer!=null && isPrepared){
                    startPlayMusic()
                    //开始动画
                    animator?.resume()
                    animator1?.resume()
                    animator2?.resume()
                }else if(mediaPlayer==null){
                    mediaPlayer = MediaPlayer().apply {
                        setDataSource(localMusicPath)
                    }
                    // Looping restarts playback at the end, so the elapsed time and progress wrap
                    // back to zero.
                    mediaPlayer?.isLooping = true
                    mediaPlayer?.prepareAsync()
                    mediaPlayer?.setOnPreparedListener {
                        isPrepared = true
                        startPlayMusic()
                        // Integer division to whole seconds; if the player were null, the 1000
                        // fallback would give 1 second.
                        val playDuration = (mediaPlayer?.duration ?: 1000)/1000
                        // No initial delay and a 50 ms period; for example, 30 of 120 seconds sets
                        // progress to 25.
                        timer.schedule(object : TimerTask(){
                            override fun run() {
                                runOnUiThread {
                                    val currentPosition = (mediaPlayer?.currentPosition?:0)/1000
                                    setPlayingText(currentPosition,playDuration)
                                    // clips shorter than one second have a whole-second duration of 0
                                    binding.sbVolume.progress = if (playDuration > 0) currentPosition * 100 / playDuration else 0
                                }
                            }
                        },0,50)

                        // Puts the first icon back at its resting offset before its opening slide.
                        binding.ivMusicAnim.translationX = 0f
                        // The third argument is the repeat count, as the ValueAnimator.INFINITE
                        // passed in startPlayAnimation shows, so this 5-second slide from 0 to
                        // minus the screen width runs once. When it ends, animator1 keeps the icon
                        // looping in from the right edge.
                        animator = animateHelper.animTranslationX(
                            binding.ivMusicAnim,
                            LinearInterpolator(),
                            0,
                            5000,
                            object :AnimatorListener(){
                                override fun onAnimationEnd(animation: Animator) {
                                    super.onAnimationEnd(animation)
                                    animator1 = startPlayAnimation(binding.ivMusicAnim,ScreenUtils.getScreenWidth().toFloat(),-ScreenUtils.getScreenWidth().toFloat())
                                }

                                override fun onAnimationRepeat(animation: Animator) {
                                    super.onAnimationRepeat(animation)
                                    LogUtils.d("animator1 onAnimationRepeat")
                                }
                            },
                            0f,
                            -ScreenUtils.getScreenWidth().toFloat()
                        )
                        // The second icon starts off-screen on the right at the same moment and
                        // loops from the start, so both icons cross the screen.
                        animator2 = startPlayAnimation(binding.ivMusicAnim2,ScreenUtils.getScreenWidth().toFloat(),-ScreenUtils.getScreenWidth().toFloat())
                    }
                }
            }
        }
        binding.sbVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if(fromUser){
                    // Progress is treated as a percentage of the duration; for example, 40 with a
                    // 200000 ms track seeks to 80000 ms.
                    val seekToProgress = progress / 100f
                    mediaPlayer?.seekTo(((mediaPlayer?.duration?:0)*seekToProgress).toInt())
                    // Re-registered on every drag step; it refreshes the text once the seek lands,
                    // ahead of the next timer tick.
                    mediaPlayer?.setOnSeekCompleteListener {
                        val currentPosition = (mediaPlayer?.currentPosition?:0)/1000
                        val duration = (mediaPlayer?.duration?:0)/1000
                        setPlayingText(currentPosition,duration)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })
        binding.saveAudio.setOnDebounceClickListener {
            val fileName = binding.tvResultName.text?.trim()?.toString()
            if(fileName.isNullOrEmpty()){
                showShort("请输入文件名")
            }else {
                // Adds .mp3 unless it is already present; the bytes are copied unchanged whatever
                // the name says.
                val fileNames = if (!fileName.endsWith(".mp3")) {
                    "$fileName.mp3"
                } else fileName
                val path = FileUtil.getGalleryDir(this) + File.separator + fileNames
                // A failed copy shows a message and returns before the gallery insert.
                if (!FileUtils.copy(
                    localMusicPath,
                    path
                )) {
                    showShort("保存失败")
                    return@setOnDebounceClickListener
                }
                insertToGallery(path,this)
                showShort("已保存至$path")
            }
        }
    }

    /**
     * Briefly shows 0 as the elapsed time, even on resume; the timer overwrites it with the real
     * position within about 50 ms.
     */
    private fun startPlayMusic(){
        val duration = (mediaPlayer?.duration ?: 1000) / 1000
        setPlayingText(0,duration)
        mediaPlayer?.start()

    }
    private var animator :Animator? = null
    /**
     * Stays null until the first slide ends, so pause or resume before then skips it through the
     * ?. calls.
     */
    internal var animator1 :Animator? = null
    private var animator2 :Animator? = null
    /**
     * The view is moved to the start position first so the loop does not begin with a jump; each
     * pass lasts 10000 ms and repeats without end.
     */
    internal fun startPlayAnimation(view: View, startLocation: Float, end: Float) :ObjectAnimator{
        view.translationX = startLocation
        return animateHelper.animTranslationX(
            view,
            LinearInterpolator(),
            ValueAnimator.INFINITE,
            10000,
            object :AnimatorListener(){
                override fun onAnimationRepeat(animation: Animator) {
                    super.onAnimationRepeat(animation)
                    LogUtils.d("startPlayAnimation onAnimationRepeat")
                }
            },
            startLocation,
            end
        )
    }

    override fun onPause() {
        super.onPause()
        // The icon changes only if audio was actually playing; pausePlay then runs in either case.
        if(mediaPlayer?.isPlaying == true) binding.ivPlayState.setImageResource(R.drawable.ic_music_pause_white)
        pausePlay()
    }

    /**
     * Pausing, unlike cancelling, keeps each animator's position so a later resume continues where
     * it stopped.
     */
    private fun pausePlay() {
        mediaPlayer?.pause()
        animator?.pause()
        animator1?.pause()
        animator2?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer first stops further ticks from being scheduled before the player is
        // stopped and released.
        timer.cancel()
        mediaPlayer?.stop()
        mediaPlayer?.release()
        animator?.cancel()
        animator1?.cancel()
        animator2?.cancel()
        // Dropping the reference after release leaves later ?. calls on mediaPlayer doing nothing.
        if(mediaPlayer!=null){
            mediaPlayer = null
        }
    }
}
