/*
 * Binds audio record rows with download and play controls and an expandable text whose expanded
 * state survives view recycling. The text view carries its adapter position as its tag and reports
 * onExpand and onShrink back here. The state is stored under that position and passed in again on
 * the next bind, with 0 used when nothing is stored.
 */
package com.jaltevel.main.rvAdapter.mine

import android.util.SparseArray
import android.widget.TextView
import com.jaltevel.main.R
import com.jaltevel.main.bean.AudioRecordBean
import com.jaltevel.main.view.DownloadProgress
import com.jaltevel.main.view.ExpandableTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class AudioRecordAdapter :
    BaseQuickAdapter<AudioRecordBean, BaseViewHolder>(R.layout.item_audio_record)
    , ExpandableTextView.OnExpandListener {

    /**
     * Cached width of the expandable text; it stays 0 until the first bound view has been laid
     * out.
     */
    private var etvWidth: Int = 0

    private val mPositionsAndStates = SparseArray<Int>()
    override fun convert(helper: BaseViewHolder, item: AudioRecordBean?) {
        val textView = helper.getView<ExpandableTextView>(R.id.tvContent)
        val downBtn = helper.getView<DownloadProgress>(R.id.btnDownload)
        val playBtn = helper.getView<TextView>(R.id.btnPlay)
        // Clicks on these two ids go to the adapter's child click listener rather than being
        // handled here.
        helper.addOnClickListener(R.id.btnDownload, R.id.btnPlay)
        downBtn.setState(item?.downloadState ?: 0)

        if (item?.playState == 1) {
            playBtn.text = "暂停"
        } else {
            playBtn.text = "播放"
        }
        setExpandText(
            item?.text ?: "",
            helper.adapterPosition,
            textView
        )
    }

    private fun setExpandText(
        content: String,
        position: Int,
        expandableTextView: ExpandableTextView
    ) {
        // Rows bound before that layout pass receive a width of 0.
        if (etvWidth == 0) {
            expandableTextView.post { etvWidth = expandableTextView.width }
        }

        expandableTextView.tag = position
        expandableTextView.setExpandListener(this)

        expandableTextView.updateForRecyclerView(
            content,
            etvWidth, mPositionsAndStates.get(position)
                ?: 0
        )
    }

    override fun onExpand(view: ExpandableTextView?) {
        val tag = view!!.tag
        if (tag is Int) {
            mPositionsAndStates.put(tag, view.expandState)
        }
    }

    override fun onShrink(view: ExpandableTextView?) {
        val tag = view!!.tag
        if (tag is Int) {
            mPositionsAndStates.put(tag, view.expandState)
        }
    }
}
