/*
 * Holds the account calls: WeChat login from a WXReq, user info, remaining use count, logout,
 * account cancellation, version check and dictionary lookups by key. Each method returns the
 * repository's LiveData directly and keeps no session state here, so login results must be stored
 * by whoever observes them.
 */
package com.jaltevel.main.viewmodel;

import androidx.lifecycle.LiveData;

import com.jaltevel.main.base.BaseViewModel;
import com.jaltevel.main.bean.WXReq;
import com.jaltevel.main.network.RepositoryImpl;
import com.jaltevel.main.utils.net.Resource;
import com.google.gson.JsonElement;

public class UserViewModel extends BaseViewModel<RepositoryImpl> {

    // <editor-fold defaultstate="collapsed" desc="登录">
    public LiveData<Resource<JsonElement>> wxLogin(WXReq wxReq) {
        return getRepository().wxLogin(wxReq);
    }
    // </editor-fold >

    // <editor-fold defaultstate="collapsed" desc="用户">
    public LiveData<Resource<JsonElement>> getUserInfo() {
        return getRepository().getUserInfo();
    }

    public LiveData<Resource<JsonElement>> getUseNum() {
        return getRepository().getUseNum();
    }

    public LiveData<Resource<JsonElement>> loginOut() {
        return getRepository().loginOut();
    }

    /**
     * Separate from loginOut: it calls the repository's userLogoff rather than loginOut.
     */
    public LiveData<Resource<JsonElement>> userLogoff() {
        return getRepository().userLogoff();
    }

    public LiveData<Resource<JsonElement>> version() {
        return getRepository().version();
    }

    /**
     * The key string selects which dictionary entries the repository returns.
     */
    public LiveData<Resource<JsonElement>> sysDictDetailList(String keyValue) {
        return getRepository().sysDictDetailList(keyValue);
    }
    // </editor-fold >

}
