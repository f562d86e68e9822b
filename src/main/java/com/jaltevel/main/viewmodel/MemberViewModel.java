/*
 * Two membership calls: fetching the price options for a payment type, then placing a WeChat order
 * built from an OrderReq, both delegated to the repository.
 */
package com.jaltevel.main.viewmodel;

import androidx.lifecycle.LiveData;

import com.jaltevel.main.base.BaseViewModel;
import com.jaltevel.main.bean.OrderReq;
import com.jaltevel.main.network.RepositoryImpl;
import com.jaltevel.main.utils.net.Resource;
import com.google.gson.JsonElement;

public class MemberViewModel extends BaseViewModel<RepositoryImpl> {
    public LiveData<Resource<JsonElement>> getCostType(Integer payType) {
        return getRepository().getCostType(payType);
    }

    /**
     * Usually called after getCostType, with an OrderReq built from the option the user chose.
     */
    public LiveData<Resource<JsonElement>> wxOrderPay(OrderReq orderReq) {
        return getRepository().wxOrderPay(orderReq);
    }
}
