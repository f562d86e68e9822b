/*
 * Hosts InviteFrag inside the share dialog by placing it into the flContent container through the
 * child fragment manager.
 */
package com.jaltevel.main.nicedialog

import android.widget.FrameLayout
import com.jaltevel.main.R
import com.jaltevel.main.fragment.InviteFrag
import com.jaltevel.main.utils.FragmentHelper

class ShareDialog : BaseNiceDialog() {
    /**
     * Lazy, so one InviteFrag instance is reused for every bind of this dialog instance.
     */
    private val inviteFrag by lazy {
        InviteFrag.getInstance()
    }
    override fun intLayoutId() = R.layout.dialog_share_invite
    override fun convertView(holder: ViewHolder?, dialog: BaseNiceDialog?) {
        holder?.apply {
            getView<FrameLayout>(R.id.flContent)
        }
        FragmentHelper.showFragment(childFragmentManager,R.id.flContent,inviteFrag)
    }
}
