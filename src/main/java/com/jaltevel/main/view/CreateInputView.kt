/*
 * Builds a labelled form field: a title with an optional required marker, a tip line, an EditText
 * and an optional length counter. The constructor reads XML attributes into fields, inflates the
 * binding, and then initView pushes those fields into the child views, partly through the same
 * public setters callers use later. The length counter is driven by a TextWatcher that is
 * registered in onAttachedToWindow and removed in onDetachedFromWindow, so it follows the view's
 * window lifetime.
 */
package com.jaltevel.main.view

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import com.jaltevel.main.R
import com.jaltevel.main.databinding.LayoutCreateInputBinding
import com.jaltevel.main.utils.parseColor

/**
 * 创建项目中的通用字段输入
 */
class CreateInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * 字段名称
     */
    private var label: String? = ""

    /**
     * 字段情况介绍
     */
    private var labelTips: String? = ""

    /**
     * 是否必填项
     */
    private var isMustInput = true

    /**
     * 最大输入长度，当 <= 0时不限制长度
     */
    private var maxLength = 20

    /**
     * 输入框高度, 可用于多行输入。-1 时随父布局伸缩，-2 时自适应内容，其余为自定义高度
     */
    private var inputHeight = -1

    /**
     * 输入提示内容
     */
    private var hint: String? = ""

    /**
     * 提示字体的颜色
     */
    private var hintTextColor: Int? = 0

    /**
     * 输入框文字的颜色
     */
    private var textColor: Int? = 0

    /**
     * inputType 输入类型
     */
    private var inputType: Int = 0

    /**
     * 是否显示输入长度
     */
    private var showInputNum = false

    /**
     * 字段名称的字体颜色
     */
    private var labelColor = 0

    /**
     * 字段情况介绍的字体颜色
     */
    private var labelTipsColor = 0

    /**
     * Assigned in init before initView runs; initView calls setMaxLength, setInputHeight and
     * setShowInputNum, which all touch binding, so the inflate must come first.
     */
    private lateinit var binding: LayoutCreateInputBinding

    init {

        val typeArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.CreateInputView)

        label = typeArray.getString(R.styleable.CreateInputView_label)
        labelColor = typeArray.getColor(R.styleable.CreateInputView_labelColor, "#000000".parseColor())
        labelTips = typeArray.getString(R.styleable.CreateInputView_labelTips)
        labelTipsColor = typeArray.getColor(R.styleable.CreateInputView_labelTipsColor, "#9F9E9E".parseColor())
        isMustInput = typeArray.getBoolean(R.styleable.CreateInputView_isMustInput, true)
        // Without android:inputType the EditText gets the plain text class with the normal
        // variation.
        inputType = typeArray.getInt(R.styleable.CreateInputView_android_inputType, EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_VARIATION_NORMAL)
        showInputNum = typeArray.getBoolean(R.styleable.CreateInputView_showInputNum, false)
        // Without android:maxLength input is capped at 20 characters; a value of 0 or less turns
        // the cap off in setMaxLength.
        maxLength = typeArray.getInt(R.styleable.CreateInputView_android_maxLength, 20)
        // The -1 default equals LayoutParams.MATCH_PARENT, so an unset inputHeight stretches the
        // EditText down to the bottom of this view in setInputHeight.
        inputHeight = typeArray.getDimensionPixelOffset(R.styleable.CreateInputView_inputHeight, -1)
        hint = typeArray.getString(R.styleable.CreateInputView_android_hint)
        hintTextColor = typeArray.getColor(R.styleable.CreateInputView_hintTextColor, "#9F9E9E".parseColor())
        textColor = typeArray.getColor(R.styleable.CreateInputView_android_textColor, Color.BLACK)

        // Recycled right after the last read; the TypedArray must not be used after this.
        typeArray.recycle()
        // Inflated without a parent and then added with full width and content height, so these
        // params decide the root's size inside this view.
        binding = LayoutCreateInputBinding.inflate(LayoutInflater.from(context))
        addView(binding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        // 初始化界面内容
        initView()

        // Asks for focus on the input as soon as the view is constructed.
        binding.etContent.requestFocus()
    }

    /**
     * 设置字段名称，不能为空
     */
    fun setLabel(label: String) {

        // An empty label is rejected with IllegalArgumentException; init assigns the XML attribute
        // directly and does not pass through this check.
        if (label.isEmpty()) {
            throw IllegalArgumentException("label 不能为空")
        }

        this.label = label

        binding.tvLabelName.text = label

    }

    /**
     * 设置字段情况介绍
     */
    fun setLabelTips(labelTips: String) {
        this.labelTips = labelTips
        binding.tvLabelTips.text = labelTips
    }

    /**
     * 设置输入提示内容
     */
    fun setHint(hint: String) {
        this.hint = hint
        binding.etContent.hint = hint
    }

    /**
     * 设置可输入的最大长度，如果 <= 0则关闭输入调节
     */
    fun setMaxLength(maxLength: Int) {
        this.maxLength = maxLength
        if (maxLength > 0) {
            // Replaces the whole filter array, so any other InputFilter on the EditText is
            // dropped; with maxLength 20, input stops at 20 characters and the counter reads 0/20
            // regardless of text already entered.
            binding.etContent.filters = arrayOf(InputFilter.LengthFilter(this@CreateInputView.maxLength))
            binding.tvContentLength.text = "0/$maxLength"
        } else {
            //设置不限制
            binding.etContent.filters = arrayOf<InputFilter>()
        }
    }


    /**
     * 初始化界面部分的配置
     */
    private fun initView() {

        binding.tvLabelName.text = label
        binding.tvLabelName.setTextColor(labelColor)

        //是否必填选项
        binding.tvLabelXin.visibility = if (isMustInput) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // 提示内容
        binding.tvLabelTips.text = labelTips
        binding.tvLabelTips.setTextColor(labelTipsColor)

        // hint 提示词
        binding.etContent.hint = hint

        // 可输入的最大长度
        setMaxLength(maxLength)

        // 设置输入类型
        binding.etContent.inputType = inputType

        // 输入提示词的颜色
        binding.etContent.setHintTextColor(ColorStateList.valueOf(hintTextColor ?: Color.GRAY))

        // 输入框文字的颜色
        binding.etContent.setTextColor(textColor ?: Color.BLACK)

        // 输入框高度
        setInputHeight(inputHeight)

        // 设置是否显示输入长度
        setShowInputNum(showInputNum)

    }

    /**
     * 设置是否显示输入长度
     */
    fun setShowInputNum(showInputNum: Boolean) {
        // Only toggles the counter's visibility; whether the counter text tracks edits is decided
        // in onAttachedToWindow from the value held at attach time.
        this.showInputNum = showInputNum
        binding.tvContentLength.visibility = if (showInputNum) VISIBLE else GONE
    }


    /**
     * 输入框高度：-1 时随父布局伸缩，-2 时自适应内容，其余为自定义高度
     */
    fun setInputHeight(inputHeight: Int) {

        // The EditText sits in the inflated ConstraintLayout; in every case its top is anchored
        // below the label, and only the bottom constraint and height differ.
        val layoutParams = binding.etContent.layoutParams as LayoutParams

        when (inputHeight) {
            // -2: the height follows content and the bottom constraint is cleared so the field
            // does not stretch.
            LayoutParams.WRAP_CONTENT -> {
                // 1. 高度自适应内容
                layoutParams.topToBottom = binding.tvLabelName.id
                layoutParams.bottomToBottom = LayoutParams.UNSET
                layoutParams.height = LayoutParams.WRAP_CONTENT
            }
            LayoutParams.MATCH_PARENT -> {
                // 2. 自由伸缩高度，底部对齐父布局
                layoutParams.topToBottom = binding.tvLabelName.id
                // -1: height 0 means match constraints, so the EditText fills from below the label
                // to its parent's bottom.
                layoutParams.bottomToBottom = LayoutParams.PARENT_ID
                layoutParams.height = 0
            }
            else -> {
                // 3. 自定义高度，单位为像素
                layoutParams.topToBottom = binding.tvLabelName.id
                layoutParams.bottomToBottom = LayoutParams.UNSET
                // Any other value, for example 300, goes to TextView.setHeight, fixing the
                // EditText at exactly 300 px; the layout params height is left unchanged.
                binding.etContent.height = inputHeight
            }
        }

        // 重新设置 EditText 的高度布局
        binding.etContent.layoutParams = layoutParams
    }

    /**
     * Non-null only while attached with the counter enabled; kept so onDetachedFromWindow removes
     * the same instance it added.
     */
    private var textWatcher: TextWatcher? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // No watcher is registered when the counter is off at attach time; showInputNum is checked
        // again on every attach.
        if (!showInputNum) return
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    binding.tvContentLength.text = "0/$maxLength"
                } else {
                    // Shows the current character count over the cap, e.g. typing "abc" with
                    // maxLength 20 shows 3/20.
                    binding.tvContentLength.text = "${s.toString().length}/$maxLength"
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }
        binding.etContent.addTextChangedListener(textWatcher)
        // Syncs the counter with text present before attaching, such as from setText, since the
        // watcher only sees later changes.
        binding.tvContentLength.text = "${binding.etContent.text?.length ?: 0}/$maxLength"
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing and clearing the watcher means each re-attach registers exactly one new watcher
        // instead of stacking them.
        if (textWatcher != null) {
            binding.etContent.removeTextChangedListener(textWatcher)
            textWatcher = null
        }
    }

    /**
     * 设置内容
     */
    fun setText(content: String) {
        // When a watcher is attached, this change runs through it and the counter follows the new
        // content.
        binding.etContent.setText(content)
    }


    /**
     * 获取到 EditText 输入的值
     */
    fun getText() =
            (binding.etContent.text?.toString()?.trim() ?: "")


}
