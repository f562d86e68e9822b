/*
 * Wraps six sign-in and task calls of the inherited repository as plain suspend passthroughs. None
 * of them starts its own coroutine, so each runs in, and is cancelled with, the caller's scope,
 * and a null result is passed back as is.
 */
package com.jaltevel.main.viewmodel

import com.jaltevel.main.base.BaseViewModel
import com.jaltevel.main.bean.HttpRes
import com.jaltevel.main.bean.RuleResult
import com.jaltevel.main.bean.SignInInfo
import com.jaltevel.main.bean.UserTaskBean
import com.jaltevel.main.bean.UserTaskStatusBean
import com.jaltevel.main.network.RepositoryImpl

class SignInViewModel:BaseViewModel<RepositoryImpl>() {

    suspend fun getSignInInfo():HttpRes<List<SignInInfo>>?{
        return repository.getSignInInfo()
    }

    suspend fun getUserTask():HttpRes<List<UserTaskBean>>?{
        return repository.getUserTask()
    }

    suspend fun getUserTaskStatus():HttpRes<UserTaskStatusBean>?{
        return repository.getUserTaskStatus()
    }

    suspend fun finishTask(taskId:Int):HttpRes<Any>?{
        return repository.finishTask(taskId)
    }

    /**
     * The day's sign-in is keyed by a String id, while finishTask takes an Int.
     */
    suspend fun signInToday(id:String):HttpRes<Any>?{
        return repository.signInToday(id)
    }

    suspend fun getSignInRule():HttpRes<RuleResult>?{
        return repository.getSignInRule()
    }

}
