/*
 * Shows a promotional image dialog on the home screen. The image path is passed through
 * getInstance into the fragment arguments, and tapping the image opens BuyVipScoreV2Activity and
 * closes the dialog.
 */
package com.jaltevel.main.nicedialog

import android.widget.ImageView
import androidx.core.os.bundleOf
import com.jaltevel.main.R
import com.jaltevel.main.activity.user.BuyVipScoreV2Activity
import com.jaltevel.main.utils.image.loadImage
import com.jaltevel.main.utils.setOnDebounceClickListener

class HomeVipActivityDialog : BaseNiceDialog() {

    /**
     * Read once on first access; with no arguments or no such key it falls back to an empty
     * string.
     */
    private val activityImgPath: String by lazy {
        arguments?.getString("activityImgPath") ?: ""
    }

    override fun intLayoutId(): Int {
        return R.layout.dialog_home_vip_activity
    }

    override fun convertView(holder: ViewHolder?, dialog: BaseNiceDialog?) {
        holder?.getView<ImageView>(R.id.btnClose)?.setOnDebounceClickListener {
            dismiss()
        }
        val ivActivityImg = holder?.getView<ImageView>(R.id.ivActivityImg)
        ivActivityImg?.loadImage(activityImgPath)
        ivActivityImg?.setOnDebounceClickListener {
            BuyVipScoreV2Activity.startActivity(this.context, false, "首页-活动弹窗")
            dismiss()
        }
    }

    companion object {
        fun getInstance(activityImgPath: String): HomeVipActivityDialog {
            val dialog = HomeVipActivityDialog()
            // Kept in arguments rather than a field so the path is restored when the framework
            // recreates the fragment.
            dialog.arguments = bundleOf("activityImgPath" to activityImgPath)
            return dialog
        }
    }
}
