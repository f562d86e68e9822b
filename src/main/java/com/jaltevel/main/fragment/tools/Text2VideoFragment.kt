/*
 * Builds a screen where the user types or picks a sample text, chooses one style from a grid and
 * requests a video from it. On view creation the views are set up, then one coroutine loads sample
 * texts, styles and a config value, and finally click and text listeners are attached. The style
 * adapter and the sample list are shared by the loading, selection and generation code. Generation
 * adds the chosen style to the prompt and checks membership when the fragment or style needs it,
 * then calls the view model and shows the result.
 */
package com.jaltevel.main.fragment.tools

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.jaltevel.main.R
import com.jaltevel.main.activity.user.BuyVipScoreV2Activity
import com.jaltevel.main.activity.user.GenerateVideoRecordActivity
import com.jaltevel.main.base.BaseViewBindingFragment
import com.jaltevel.main.bean.ImageStyleBean
import com.jaltevel.main.databinding.FragmentText2VideoBinding
import com.jaltevel.main.nicedialog.BuyScoreDialog
import com.jaltevel.main.nicedialog.VideoWaitingDialog
import com.jaltevel.main.rvAdapter.tools.ImageStyleAdapter
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.utils.setOnDebounceClickListener
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.utils.statistic.UMEvent
import com.jaltevel.main.viewmodel.ConfigViewModel
import com.jaltevel.main.viewmodel.tools.VideoViewModel
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import kotlinx.coroutines.launch
import kotlin.random.Random

class Text2VideoFragment : BaseViewBindingFragment<FragmentText2VideoBinding>() {
    /**
     * mViewModel supplies sample texts, style list and the generate call; configViewModel supplies
     * the config entry whose dictValue is shown on the create button.
     */
    private val mViewModel by viewModels<VideoViewModel>()
    private val configViewModel by viewModels<ConfigViewModel>()
    /**
     * When true, every style goes through the membership check in createVideo, not only styles
     * with isMember equal to 1.
     */
    private val needVip by lazy {
        arguments?.getBoolean("needVip", false) ?: false
    }
    /**
     * Prefills the input in initView and sets the initial character count.
     */
    private val simpleText by lazy {
        arguments?.getString("simpleText", "") ?: ""
    }

    /**
     * Enforced on the input by a LengthFilter and shown as the limit label.
     */
    private val maxLength = 500

    companion object {
        /**
         * The bundle keys written here must match the ones read by the lazy needVip and simpleText
         * properties.
         */
        fun getInstance(needVip: Boolean, simpleText: String = ""): Text2VideoFragment {
            val f = Text2VideoFragment()
            f.arguments = Bundle().apply {
                putBoolean("needVip", needVip)
                putString("simpleText", simpleText)
            }
            return f
        }
    }

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentText2VideoBinding {
        return FragmentText2VideoBinding.inflate(layoutInflater, container, false)
    }

    /**
     * initView must run first, because initData's coroutine writes into the adapter and button
     * that initView has set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initData()
        initListener()
    }

    private fun initView() {
        // Style items are laid out four per row.
        binding.rvModel.layoutManager = GridLayoutManager(context, 4)
        binding.rvModel.adapter = styleAdapter
        binding.tvLimitNum.text = "/$maxLength"
        binding.tvTextNum.text = "${simpleText.length}"
        binding.etContent.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        binding.etContent.setText(simpleText)
    }

    /**
     * The three requests run one after another in a single coroutine. A result is used only when
     * it is non-null and successful; otherwise it is silently skipped. If the samples fail,
     * spriteList stays empty, and the sample button then shows a toast.
     */
    private fun initData() {
        if (isDetached) {
            return
        }
        lifecycleScope.launch {
            //获取文生视频文案
            val simpleTextRes = mViewModel.getVideoList()

            //获取文生视频风格
            val styleRes = mViewModel.getGenerateVideoStyle()

            //获取生成视频价格
            val priceRes = configViewModel.getConfigById(315)
            priceRes?.let {
                if (it.isSuccess()) {
                    binding.btnCreateVideo.text = "${getString(R.string.start_create)}(积分-${it.data?.dictValue})"
                }
            }

            simpleTextRes?.let {
                if (it.isSuccess()) {
                    // A null sameKeyword is stored as an empty string, so a random pick can clear
                    // the input.
                    it.data.forEach { item -> spriteList.add(item.sameKeyword ?: "") }
                }
            }

            styleRes?.let {
                if (it.isSuccess()) {
                    val list = mutableListOf<ImageStyleBean>()
                    // Each style's dictValue becomes both its type and its icon lookup key;
                    // unknown values get drawable id 0.
                    it.data.forEach { item ->
                        list.add(
                            ImageStyleBean(
                                item.dictLabel,
                                item.listClass,
                                getStyleDrawableId(item.dictValue),
                                item.dictValue,
                                false,
                                item.isMember
                            )
                        )
                    }

                    // Inserts the no-style entry with type bxfg at index 0 and selects it, so
                    // exactly one item is selected after loading. createVideo checks for bxfg to
                    // skip the style suffix.
                    list.add(
                        0, ImageStyleBean(
                            "不限风格", null,
                            R.drawable.ic_non_style, "bxfg"
                        )
                    )

                    list.get(0).isSelect = true
                    styleAdapter.setNewData(list)
                }
            }
        }
    }

    private fun initListener() {
        binding.btnSpriteText.setOnDebounceClickListener {
            if (spriteList.isEmpty()) {
                "请检查网络".showShort()
                return@setOnDebounceClickListener
            }
            // The upper bound is exclusive: with 3 samples, rd is 0, 1 or 2.
            val rd = Random.nextInt(0, spriteList.size)
            binding.etContent.setText(spriteList[rd])
        }

        binding.btnClear.setOnDebounceClickListener {
            binding.etContent.setText("")
        }

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.tvTextNum.text = "${s?.length}"
            }

        })

        // Keeps a single selection. Out-of-range positions are ignored, and tapping the selected
        // item does nothing. For example, with item 0 selected, tapping 3 clears item 0, selects
        // item 3 and refreshes both rows.
        styleAdapter.onItemClickListener = OnItemClickListener { _, _, position ->
            if (position < 0 || position >= styleAdapter.data.size) return@OnItemClickListener
            styleAdapter.data.firstOrNull {
                it.isSelect == true
            }?.let {
                val index = styleAdapter.data.indexOf(it)
                if (index == position) {
                    return@OnItemClickListener
                }
                styleAdapter.data[index].isSelect = false
                styleAdapter.notifyItemChanged(index)
            }
            styleAdapter.data[position].isSelect = true
            styleAdapter.notifyItemChanged(position)
        }

        binding.btnToVideoRecord.setOnDebounceClickListener {
            GenerateVideoRecordActivity.startActivity(requireContext())
        }

        binding.btnCreateVideo.setOnDebounceClickListener {
            createVideo()
        }
    }

    private fun createVideo() {
        // Surrounding whitespace is trimmed. All-blank input counts as empty and shows the input's
        // hint as a toast.
        val content = binding.etContent.text?.trim()?.toString() ?: ""
        if (content.isEmpty()) {
            binding.etContent.hint.toString().showShort()
            return
        }
        // No selection exists only if the style list never loaded, since loading selects item 0.
        val style = styleAdapter.data.firstOrNull {
            it.isSelect == true
        } ?: kotlin.run {
            "请选择风格".showShort()
            return
        }
        // Example: content "a cat" with styleName "Cartoon" gives "a cat,使用Cartoon风格"; with the
        // bxfg entry the content is sent unchanged.
        val prompt = if (style.styleType != "bxfg") content + ",使用${style.styleName}风格" else content

        // Generation goes straight ahead when neither the fragment nor the style requires
        // membership. Otherwise non-members see VideoWaitingDialog. Its first callback opens the
        // purchase screen, and its second still generates. Members generate directly.
        if (!needVip && style.isMember != 1) {
            generateVideo(prompt)
            return
        }
        if (!SPUtil.isMember()) {
            VideoWaitingDialog({
                BuyVipScoreV2Activity.startActivity(
                    context,
                    false,
                    "文生视频-${style.styleName}"
                )
            }, {
                generateVideo(prompt)
            }).show(childFragmentManager)
            // The statistics event is recorded each time the waiting dialog is shown, tagged with
            // the style name.
            UMEvent.doStatistics("event_pay_dialog_show", mutableMapOf("from" to "文生视频-${style.styleName}"))
        } else {
            generateVideo(prompt)
        }
    }

    /**
     * Loading is shown before the request and hidden after every branch. Success reveals sucGroup,
     * code 402 opens BuyScoreDialog, and a null result or any other code shows a failure toast.
     */
    private fun generateVideo(content: String) {
        lifecycleScope.launch {
            showLoading("处理中...")
            val res = mViewModel.generateVideo(content)
            if (res?.isSuccess() == true) {
                binding.sucGroup.visibility = View.VISIBLE
            } else if (res?.code == 402) {
                BuyScoreDialog {
                    BuyVipScoreV2Activity.startActivity(context, true, "文生视频_积分不足")
                }.show(childFragmentManager)
            } else {
                "视频生成失败，请稍候重试".showShort()
            }
            hideLoading()
        }
    }

    private val spriteList by lazy { mutableListOf<String>() }

    private val styleAdapter by lazy { ImageStyleAdapter() }

    /**
     * Returns a drawable for the eight known style types; any other value, including null, yields
     * 0.
     */
    private fun getStyleDrawableId(styleType: String?): Int {
        return when (styleType) {
            "scream" -> R.drawable.ic_image_style_scream
            "cartoon" -> R.drawable.ic_image_style_cartoon
            "lavender" -> R.drawable.ic_image_style_lavender
            "mononoke" -> R.drawable.ic_image_style_mononoke
            "color_pencil" -> R.drawable.ic_image_style_color_pencil
            "pencil" -> R.drawable.ic_image_style_pencil
            "gothic" -> R.drawable.ic_image_style_gothic
            "wave" -> R.drawable.ic_image_style_wave
            else -> 0
        }
    }

}
