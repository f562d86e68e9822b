/*
 * Writes and reads one timestamp in the "RechargeCoupon" preferences file through companion
 * members, so callers need no ViewModel instance.
 */
package com.jaltevel.main.viewmodel

import com.blankj.utilcode.util.SPUtils
import com.jaltevel.main.base.BaseViewModel
import com.jaltevel.main.network.RepositoryImpl

class UserRechargeViewModel:BaseViewModel<RepositoryImpl>() {

    companion object{
        fun saveReceive(){
            SPUtils.getInstance("RechargeCoupon").put("receiveTime",System.currentTimeMillis())
        }

        /**
         * Reads the stored value on each access, so it reflects the latest saveReceive call.
         */
        val receiveTime: Long get() {
            return SPUtils.getInstance("RechargeCoupon").getLong("receiveTime")
        }
    }

}
