/*
 * Binds each PermissionBean to an item_permission row, showing its name and tips in two text
 * views.
 */
package com.jaltevel.main.nicedialog

import android.text.TextUtils
import com.jaltevel.main.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PermissionAdapter : BaseQuickAdapter<PermissionBean, BaseViewHolder> {


    constructor(data: MutableList<PermissionBean>) : super(R.layout.item_permission,data)


    override fun convert(helper: BaseViewHolder, item: PermissionBean) {
        // TextUtils.isEmpty is true for null too, so a missing name or tips shows as an empty
        // string.
        helper.setText(R.id.tv_permission_name,
                if (TextUtils.isEmpty(item.permissionName)) "" else item.permissionName)
                .setText(R.id.tv_permission_tips,
                        if (TextUtils.isEmpty(item.permissionTips)) "" else item.permissionTips)
    }


}
