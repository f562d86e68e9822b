/*
 * Runs a fake queue countdown: a random people count and a wait of 20 to 24 seconds shrink once a
 * second while a round progress bar fills. When the countdown hits zero, it calls goOnListener and
 * dismisses itself once the screen is resumed. The VIP button only calls openVipListener, and the
 * close icon only dismisses.
 */
package com.jaltevel.main.nicedialog

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.jaltevel.main.R
import com.jaltevel.main.utils.setOnDebounceClickListener
import com.jaltevel.main.view.RoundProgressBar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Random

class VideoWaitingDialog @JvmOverloads constructor(
    private val openVipListener: (() -> Unit)? = null,
    private val goOnListener: (() -> Unit)? = null
) : BaseNiceDialog() {
    init {
        outCancel = false
        margin = 38
    }

    /**
     * nextInt(5) gives 0 to 4, so the total is 20 to 24 seconds, fixed for each instance.
     */
    private val totalDelayTime by lazy {
        Random().nextInt(5) + 20
    }

    /**
     * This is a field, so convertView does not reset it.
     */
    private var delayTime = totalDelayTime

    override fun intLayoutId() = R.layout.dialog_video_waiting

    override fun convertView(holder: ViewHolder?, dialog: BaseNiceDialog?) {
        // Value 0 to 99.
        val peopleAhead = Random().nextInt(100)

        val tvTips = holder?.getView<TextView>(R.id.tvTips)
        val progressBar = holder?.getView<RoundProgressBar>(R.id.progress)
        tvTips?.text = "前方还有 $peopleAhead 人，预计还需等待 ${delayTime}s"
        progressBar?.setProgress(0)
        lifecycleScope.launch {
            // Waits one second so the first tick follows the initial text.
            if (delayTime > 0) delay(1000)
            while (delayTime > 0) {
                delayTime--
                tvTips?.text = "前方还有 ${peopleAhead * delayTime / totalDelayTime} 人，预计还需等待 ${delayTime}s"
                // Total 20 and 15 left gives 5*100/20 = 25, and it reaches 100 at zero.
                progressBar?.setProgress((totalDelayTime - delayTime) * 100 / totalDelayTime)
                // The listener runs before dismiss, and the loop then ends because delayTime is 0.
                // Both wait until the screen is back in front, so dismiss never runs after the
                // state is saved.
                if (delayTime <= 0) withResumed {
                    goOnListener?.invoke()
                    dismiss()
                }
                if (delayTime > 0) delay(1000)
            }
        }

        // The dialog does not dismiss, so the countdown keeps running.
        holder?.getView<TextView>(R.id.btnOpenVip)?.setOnClickListener {
            openVipListener?.invoke()
        }

        holder?.getView<ImageView>(R.id.ivClose)?.setOnDebounceClickListener {
            dismiss()
        }
    }
}
