/*
 * Suspending account-and-password login, delegated to the repository inherited from UserViewModel.
 */
package com.jaltevel.main.viewmodel

class AccountLoginModel : UserViewModel() {
    //账号登录
    suspend fun accountLogin(account: String,password:String)= repository.accountLogin(account, password)
}
