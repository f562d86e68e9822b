/*
 * Custom LinearLayout that inflates a chat screen: a message list backed by ChatMsgAdapter, a text
 * input with a send button, and seven CheckBox options. Messages enter through sendMessage or
 * sendCollectMessage, which append to mList, notify the adapter of the new last item and scroll to
 * it; removeMessage and clearContent take them out. The send button builds a ChatMsg from the
 * typed text and hands it to the listener set with setOnSendMsgListener, without adding it to the
 * list itself. Adapter item clicks and touches on the list are forwarded to the listeners set
 * through setOnClickActionListener and setOnClickChatViewListener.
 */
package com.jaltevel.main.view

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jaltevel.main.R
import com.jaltevel.main.bean.ChatMsg
import com.jaltevel.main.bean.ConfigListItem
import com.jaltevel.main.rvAdapter.ChatMsgAdapter
import com.jaltevel.main.utils.ALog
import com.jaltevel.main.utils.getChatUseScoreNum
import com.jaltevel.main.utils.parseInt

class ChatView : LinearLayout {

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    /**
     * Backs the adapter; every change to it in this class is followed by a matching adapter notify
     * call.
     */
    private val mList: MutableList<ChatMsg> by lazy { mutableListOf() }
    private val adapter: ChatMsgAdapter by lazy { ChatMsgAdapter(context, mList) }
    /**
     * Filled by setAIType in order btnOne to btnSeven; null entries are passed over by the ?.
     * calls.
     */
    private val checkBoxes: MutableList<CheckBox?> by lazy { mutableListOf() }


    /**
     * Property initializers run before each constructor body, so these nulls are set first and
     * initView's assignments are not overwritten.
     */
    private var btnOne: CheckBox? = null
    private var btnTwo: CheckBox? = null
    private var btnThree: CheckBox? = null
    private var btnFour: CheckBox? = null
    private var btnFive: CheckBox? = null
    private var btnSix: CheckBox? = null
    private var btnSeven: CheckBox? = null
    private var headViewL: LinearLayout? = null
    private var headViewGone: LinearLayout? = null
    private var msgEdit: EditText? = null
    private var btnSend: TextView? = null
    private var editMessage: RelativeLayout? = null
    private var listView: RecyclerView? = null

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.chat_view, this, true)
        msgEdit = findViewById(R.id.msg_edit)
        btnSend = findViewById(R.id.msg_btn)
        val chatUseScoreNum: ConfigListItem? = getChatUseScoreNum(context)
        // A configured cost of zero or less leaves the send button without text; a dictValue of
        // "5" shows "积分-5".
        if (chatUseScoreNum?.dictValue.parseInt() <= 0) {
            btnSend?.text = ""
        } else {
            btnSend?.text = "积分-" + (chatUseScoreNum?.dictValue)
        }
        msgEdit?.filters = arrayOf<InputFilter>(ChatInputFilter())
        listView = findViewById(R.id.list_content)
        editMessage = findViewById(R.id.edit_message)
        listView?.adapter = adapter
        // The lambda reads onClickActionListener at click time, so a listener set after
        // construction still receives clicks.
        adapter.setOnItemClickListener { type, action, msg, view ->
            onClickActionListener?.invoke(type, action, msg, view)
        }
        listView?.layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }
        // Returning false leaves the touch unconsumed, so the list still scrolls and its items
        // still get clicks after the callback runs.
        listView?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                onClickChatView?.invoke(this@ChatView)
            }
            return@setOnTouchListener false
        }
        btnOne = findViewById(R.id.btn_one)
        btnTwo = findViewById(R.id.btn_two)
        btnThree = findViewById(R.id.btn_three)
        btnFour = findViewById(R.id.btn_four)
        btnFive = findViewById(R.id.btn_five)
        btnSix = findViewById(R.id.btn_six)
        btnSeven = findViewById(R.id.btn_seven)
        headViewL = findViewById(R.id.head_view_l)
        headViewGone = findViewById(R.id.head_view_gone)
        // Nothing is built without a listener. content and msg both get the input text, which is
        // not cleared here.
        findViewById<TextView>(R.id.msg_btn).setOnClickListener {
            if (null != msgListener) {
                val newData = ChatMsg()
                val message = getMessage()
                newData.content = message
                newData.msg = message
                msgListener?.invoke(newData)
            }
        }
        // Must run after the findViewById calls above, since it copies the seven button references
        // into checkBoxes.
        setAIType()
    }

    fun headExViewShow(isShow: Boolean) {
        headViewL?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun headAwViewShow(isShow: Boolean) {
        headViewGone?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun editMessageShow(isShow: Boolean) {
        editMessage?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Appends a copy of msg, retyped to type, as the new last row. With three rows, the copy goes
     * to index 3, that item is notified and the list scrolls there. The input box is then cleared.
     */
    fun sendMessage(msg: ChatMsg, @ChatMsg.ChatType type: Int) {
        try {
            // Cloning keeps the caller's msg unchanged when setData applies the new type.
            val msg1 = msg.clone() as ChatMsg
            msg1.setData(type, msg.content)
            mList.add(msg1)
            adapter.notifyItemInserted(mList.size - 1)
            listView?.scrollToPosition(mList.size - 1)
            msgEdit?.setText("")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 移除第一条指定类型的消息
     */
    fun removeMessage(@ChatMsg.ChatType type: Int) {
        // If no message has that type, msg is null, indexOf returns -1 and nothing is removed.
        val msg = mList.firstOrNull { it.type == type }
        val indexOf = mList.indexOf(msg)
        if (indexOf >= 0) {
            mList.removeAt(indexOf)
            adapter.notifyItemRemoved(indexOf)
        }
    }

    /**
     * Like sendMessage but builds a fresh ChatMsg from the text and marks it with setNFirstShow
     * and setCollect before appending.
     */
    fun sendCollectMessage(msg: String?, type: Int) {
        try {
            val msg1 = ChatMsg()
            msg1.setData(type, msg)
            msg1.setNFirstShow(true)
            msg1.setCollect(true)
            mList.add(msg1)
            adapter.notifyItemInserted(mList.size - 1)
            listView?.scrollToPosition(mList.size - 1)
            msgEdit?.setText("")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setAIType() {
        checkBoxes.clear()
        checkBoxes.add(btnOne)
        checkBoxes.add(btnTwo)
        checkBoxes.add(btnThree)
        checkBoxes.add(btnFour)
        checkBoxes.add(btnFive)
        checkBoxes.add(btnSix)
        checkBoxes.add(btnSeven)
        for (i in 0 until checkBoxes.size) {
            checkBoxes[i]?.setOnCheckedChangeListener { buttonView, isChecked ->
                uncheckAll()
                buttonView.isChecked = isChecked
                if (isChecked) {
                    buttonView.setTextColor(resources.getColor(R.color.white))
                    onCheckedName(buttonView.text.toString())
                } else {
                    buttonView.setTextColor(resources.getColor(R.color.color_333333))
                }
            }
        }
    }

    /**
     * Sets every box to unchecked and back to the color_333333 text color.
     */
    private fun uncheckAll() {
        for (i in 0 until checkBoxes.size) {
            checkBoxes[i]?.isChecked = false
            checkBoxes[i]?.setTextColor(resources.getColor(R.color.color_333333))
        }
    }

    private fun onCheckedName(name: String) {
        ALog.D("选择的类型$name")
    }

    private fun getMessage(): String {
        // Falls back to an empty string when the input view was not found.
        return if (msgEdit != null) msgEdit?.text.toString() else ""
    }

    private var msgListener: ((ChatMsg) -> Unit)? = null

    fun setOnSendMsgListener(listener: ((ChatMsg) -> Unit)?) {
        this.msgListener = listener
    }

    private var onClickChatView: ((View) -> Unit)? = null
    fun setOnClickChatViewListener(listener: ((View) -> Unit)?) {
        onClickChatView = listener
    }

    private var onClickActionListener:((type:Int, action:String, msg: ChatMsg, view:SmallActionView)->Unit)? = null
    fun setOnClickActionListener(listener:((type:Int, action:String, msg: ChatMsg, view:SmallActionView)->Unit)?){
        this.onClickActionListener = listener
    }

    fun clearContent() {
        mList.clear()
        // Refreshes every row, since clearing the list leaves no index range to notify.
        adapter.notifyDataSetChanged()
    }

    /**
     * Only fills the input; nothing is sent until the send button is pressed.
     */
    fun setEtMessage(chatContent: String?) {
        msgEdit?.setText(chatContent)
    }

}
