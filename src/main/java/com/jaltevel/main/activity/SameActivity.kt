/*
 * Shows one "same" record passed in through the intent, with its like and same counts, lets the
 * user toggle a like through AIDrawViewModel, and opens AiDrawNewTwoActivity to make a matching
 * drawing. initView reads the record from the "data" bundle, fills the counters and click
 * listeners, then loads the thumbnail after a 300 ms delay. showImage loads the bitmap once to
 * measure it, resizes the ImageView to keep its aspect ratio, writes the computed size onto the
 * record, and then loads the image into the view. likeSame changes userLike and the like icon only
 * after the request succeeds.
 */
package com.jaltevel.main.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.activity.viewModels
import com.jaltevel.main.R
import com.jaltevel.main.base.App
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.bean.CastMessage
import com.jaltevel.main.bean.Same
import com.jaltevel.main.databinding.ActSameBinding
import com.jaltevel.main.utils.ALog
import com.jaltevel.main.utils.DensityUtil
import com.jaltevel.main.utils.net.Resource
import com.jaltevel.main.viewmodel.AIDrawViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.JsonElement
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus

class SameActivity : BaseViewBindingAct<ActSameBinding>() {
    /**
     * Stays null when the "data" bundle or its "sameData" entry is absent; the counters then show
     * the text "null", since toString on a null Int gives that.
     */
    var sameData: Same.RecordsBean? = null

    override fun createViewBinding(layoutInflater: LayoutInflater): ActSameBinding {
        return ActSameBinding.inflate(layoutInflater)
    }

    private val mViewModel: AIDrawViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        ImmersionBar.with(this)
            .statusBarView(binding.viewStatus)
            .statusBarDarkFont(false)
            .init()
        binding.title.text = "AI绘画"
        binding.title.setOnBackListener { finish() }
        binding.sameSmall?.setIcon(
            R.mipmap.ic_gen_same,
            DensityUtil.dip2px(App.getInstance(), 18f),
            DensityUtil.dip2px(App.getInstance(), 18f)
        )
        binding.sameSmall?.setTextSize(14f)
        binding.likeSmall?.setIcon(
            R.mipmap.ic_like_unchecked,
            DensityUtil.dip2px(App.getInstance(), 18f),
            DensityUtil.dip2px(App.getInstance(), 18f)
        )
        binding.likeSmall?.setTextSize(14f)
        binding.likeSmall?.setCheckedIcon(
            R.mipmap.ic_like_checked,
            DensityUtil.dip2px(App.getInstance(), 18f),
            DensityUtil.dip2px(App.getInstance(), 18f)
        )
        // Any exception here, such as a ClassCastException when "sameData" holds another type, is
        // printed and the rest of the setup is skipped.
        try {
            sameData = intent.getBundleExtra("data")?.getSerializable("sameData") as Same.RecordsBean?
            binding.likeSmall?.isChecked = sameData?.userLike==1
            binding.sameSmall?.setText(sameData?.sameNum.toString())
            binding.likeSmall?.setText(sameData?.likeNum.toString())
            binding.likeSmall?.setOnClickListener {
                likeSame()
            }
            binding.genSameBtn?.setOnClickListener {
                val b = Bundle()
                // The same record object goes to the next screen, including any width and height
                // that showImage has already written onto it.
                b.putSerializable("sameData",sameData)
                b.putString("type","create_same")
                AiDrawNewTwoActivity.startActivity(this, b)
            }
            // showImage reads iv.width, which is 0 until the view has been laid out.
            Handler().postDelayed({
                showImage(binding.imageView, sameData?.thumbnail ?: "", sameData)
            }, 300)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showImage(iv: ImageView?, url: String, item: Same.RecordsBean?) {
        val options = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .fitCenter()
            .error(R.mipmap.ic_pic)
            .placeholder(R.mipmap.ic_pic).dontAnimate()
        val mGlideRequest = Glide.with(this).asBitmap().load(url).apply(options)
        mGlideRequest.into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                if (iv == null) return
                val width = iv.width
                // Scale the view height to keep the bitmap's aspect ratio
                val layoutParams = iv.layoutParams
                // The height is computed with integer math, for example an 800x600 bitmap in a 400
                // px wide view gives 600*400/800 = 300 px.
                layoutParams?.height = resource.height * width / resource.width
                iv.layoutParams = layoutParams
                // Stores the on-screen size on the shared record, so a later tap on genSameBtn
                // passes it along.
                item?.width = width
                item?.height = resource.height * width / resource.width
                // A second request with the same options and DiskCacheStrategy.ALL can be served
                // from Glide's cache instead of a new download.
                Glide.with(this@SameActivity).asBitmap().load(url).apply(options).into(iv)
                ALog.D("iv宽度>>$width")
                ALog.D("iv高度>>${resource.height * width / resource.width}")
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    /**
     * 喜欢同款
     */
    private fun likeSame() {
        // Each tap starts a new request, and its result is observed for this activity's lifecycle.
        mViewModel.likeSame(sameData?.id).observe(this) {
            it.handler(object : Resource.OnHandleCallback<JsonElement> {
                override fun onSuccess(data: JsonElement) {
                    // Posts a LIKE_SAME CastMessage on the default EventBus before the local state
                    // changes.
                    EventBus.getDefault().post(CastMessage(CastMessage.LIKE_SAME, ""))
                    // Toggles only on success; onFailure leaves both userLike and the checked icon
                    // as they were.
                    if (sameData?.userLike == 1) {
                        sameData?.userLike = 0
                        binding.likeSmall?.isChecked = false
                    } else {
                        sameData?.userLike = 1
                        binding.likeSmall?.isChecked = true
                    }
                }

                override fun onCompleted() {
                }

                override fun onFailure(msg: String) {
                }
            })
        }
    }
}
