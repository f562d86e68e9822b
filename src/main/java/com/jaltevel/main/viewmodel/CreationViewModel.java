/*
 * Exposes the creation screen's repository calls as LiveData: creation types, assistant types,
 * collections and collect inserts, plus paging, removal and share images of created items. Every
 * method delegates straight to the RepositoryImpl from BaseViewModel and adds no state or
 * transformation. getPageList, myCreateRemove and getShareImg reach the same repository methods as
 * AIDrawViewModel.
 */
package com.jaltevel.main.viewmodel;

import androidx.lifecycle.LiveData;

import com.jaltevel.main.base.BaseViewModel;
import com.jaltevel.main.bean.Collect;
import com.jaltevel.main.bean.CreateQuery;
import com.jaltevel.main.network.RepositoryImpl;
import com.jaltevel.main.utils.net.Resource;
import com.google.gson.JsonElement;

public class CreationViewModel extends BaseViewModel<RepositoryImpl> {

    // <editor-fold defaultstate="collapsed" desc="创作">
    public LiveData<Resource<JsonElement>> getTypeList() {
        return getRepository().getTypeList();
    }

    public LiveData<Resource<JsonElement>> getAssistantType() {
        return getRepository().getAssistantType();
    }

    public LiveData<Resource<JsonElement>> getCollectList() {
        return getRepository().getCollectList();
    }

    /**
     * The Collect bean goes to the repository as given; any validation happens there.
     */
    public LiveData<Resource<JsonElement>> collectInsert(Collect collect) {
        return getRepository().collectInsert(collect);
    }

    public LiveData<Resource<JsonElement>> getPageList(CreateQuery query) {
        return getRepository().getPageList(query);
    }


    /**
     * The id is a boxed Integer, so a null reaches the repository unchecked.
     */
    public LiveData<Resource<JsonElement>> myCreateRemove(Integer id) {
        return getRepository().myCreateRemove(id);
    }

    public LiveData<Resource<JsonElement>> getShareImg(Integer id) {
        return getRepository().getShareImg(id);
    }
    // </editor-fold>
}
