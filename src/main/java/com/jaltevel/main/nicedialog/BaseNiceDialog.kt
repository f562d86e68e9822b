/*
 * Runs a dialog's setup across its lifecycle: the chained setters store sizing and behaviour
 * fields, onCreate applies the cancel rule, onCreateView inflates the subclass layout and passes a
 * ViewHolder to convertView, and onStart sizes and places the window. The same fields go into the
 * saved state and come back in onCreate, so a recreated dialog keeps its size, position, cancel
 * rule and dismiss listener. Size and position setters take effect at the next onStart.
 */
package com.jaltevel.main.nicedialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.jaltevel.main.R

/**
 * Base of the app's dialogs. A subclass gives its layout in intLayoutId and binds it in
 * convertView; the setters return the dialog so they can be chained before show.
 *
 * Sizes are in dp. A width of 0 or MATCH_PARENT fills the screen less the margin on each side; a
 * height of 0 wraps the content.
 */
abstract class BaseNiceDialog : DialogFragment() {

    /** Horizontal margin in dp on each side. */
    @JvmField
    protected var margin = 0

    /** False: neither a tap outside nor back closes the dialog. */
    @JvmField
    protected var outCancel = true

    /**
     * width and height hold dp values or the LayoutParams constants that onStart handles
     * separately.
     */
    private var width = 0
    private var height = 0
    private var showBottom = false
    private var dismissListener: FragmentDismissListener? = null

    @LayoutRes
    abstract fun intLayoutId(): Int

    abstract fun convertView(holder: ViewHolder?, dialog: BaseNiceDialog?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.NiceDialog)
        // Restores what onSaveInstanceState wrote; on a first creation the bundle is null and the
        // setter values stay.
        savedInstanceState?.let {
            margin = it.getInt(KEY_MARGIN)
            width = it.getInt(KEY_WIDTH)
            height = it.getInt(KEY_HEIGHT)
            showBottom = it.getBoolean(KEY_BOTTOM)
            outCancel = it.getBoolean(KEY_OUT_CANCEL)
            dismissListener = it.getParcelable(KEY_LISTENER)
        }
        // Runs after restoring, so a recreated dialog uses the saved cancel rule.
        isCancelable = outCancel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(intLayoutId(), container, false)
        convertView(ViewHolder(view), this)
        return view
    }

    override fun onStart() {
        super.onStart()
        // Returns without changes when there is no dialog window.
        val window = dialog?.window ?: return
        val params = window.attributes
        if (showBottom) {
            params.gravity = Gravity.BOTTOM
            window.setWindowAnimations(R.style.PopupBottomAnimation)
        }
        // Example: on a 1080 px screen at density 3 with margin 20 and width 0, the width is 1080
        // minus 2 times 60, so 960 px; a width of 300 gives 900 px.
        params.width = when {
            width > 0 -> SizeUtils.dp2px(width.toFloat())
            width == ViewGroup.LayoutParams.WRAP_CONTENT -> ViewGroup.LayoutParams.WRAP_CONTENT
            else -> ScreenUtils.getScreenWidth() - 2 * SizeUtils.dp2px(margin.toFloat())
        }
        // Any height other than a positive value or MATCH_PARENT, including 0 and WRAP_CONTENT,
        // wraps the content.
        params.height = when {
            height > 0 -> SizeUtils.dp2px(height.toFloat())
            height == ViewGroup.LayoutParams.MATCH_PARENT -> ViewGroup.LayoutParams.MATCH_PARENT
            else -> ViewGroup.LayoutParams.WRAP_CONTENT
        }
        window.attributes = params
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_MARGIN, margin)
        outState.putInt(KEY_WIDTH, width)
        outState.putInt(KEY_HEIGHT, height)
        outState.putBoolean(KEY_BOTTOM, showBottom)
        outState.putBoolean(KEY_OUT_CANCEL, outCancel)
        // putParcelable needs the listener to be Parcelable; it comes back in onCreate with the
        // other values.
        outState.putParcelable(KEY_LISTENER, dismissListener)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Calls the listener after the DialogFragment's own dismiss handling.
        dismissListener?.onDismiss(this)
    }

    fun setMargin(margin: Int): BaseNiceDialog {
        this.margin = margin
        return this
    }

    fun setWidth(width: Int): BaseNiceDialog {
        this.width = width
        return this
    }

    fun setHeight(height: Int): BaseNiceDialog {
        this.height = height
        return this
    }

    fun setShowBottom(showBottom: Boolean): BaseNiceDialog {
        this.showBottom = showBottom
        return this
    }

    fun setOutCancel(outCancel: Boolean): BaseNiceDialog {
        this.outCancel = outCancel
        // Applied at once as well, so calling it after onCreate still changes whether the dialog
        // can be cancelled.
        isCancelable = outCancel
        return this
    }

    fun setDismissListener(listener: (BaseNiceDialog) -> Unit): BaseNiceDialog {
        dismissListener = object : FragmentDismissListener() {
            override fun onDismiss(dialog: BaseNiceDialog) = listener(dialog)
        }
        return this
    }

    /**
     * Adds the dialog even after the host saved its state, where DialogFragment.show would throw.
     */
    fun show(manager: FragmentManager): BaseNiceDialog {
        // The fragment tag is the class's simple name.
        manager.beginTransaction().add(this, javaClass.simpleName).commitAllowingStateLoss()
        return this
    }

    private companion object {
        const val KEY_MARGIN = "nice_margin"
        const val KEY_WIDTH = "nice_width"
        const val KEY_HEIGHT = "nice_height"
        const val KEY_BOTTOM = "nice_show_bottom"
        const val KEY_OUT_CANCEL = "nice_out_cancel"
        const val KEY_LISTENER = "nice_dismiss_listener"
    }
}
