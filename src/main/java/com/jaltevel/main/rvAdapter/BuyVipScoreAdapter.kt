/*
 * Shows VIP and score packages in one list. getViewType maps each item to 1 or 2, and the two
 * registered providers render those types through their matching viewType values.
 */
package com.jaltevel.main.rvAdapter

import com.jaltevel.main.bean.ScorePackageBean
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter

class BuyVipScoreAdapter : MultipleItemRvAdapter<Any, BaseViewHolder>(null) {

    companion object {
        private const val SCORE = 1
        private const val VIP = 2
    }

    init {
        // finishInitialize sets up the provider delegate and calls registerItemProvider, so it
        // must run before any item is bound.
        finishInitialize()
    }


    /**
     * Everything that is not a ScorePackageBean, including null, is treated as a VIP row.
     */
    override fun getViewType(vipAdapterBean: Any?): Int {
        return if (vipAdapterBean is ScorePackageBean) {
            SCORE
        } else {
            VIP
        }
    }

    override fun registerItemProvider() {
        mProviderDelegate.apply {
            registerProvider(BuyVipProvider())
            registerProvider(BuyScoreProvider())
        }
    }
}
