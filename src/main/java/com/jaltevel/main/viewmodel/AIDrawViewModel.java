/*
 * Thin pass-through layer between screens and the shared RepositoryImpl for two groups of calls:
 * same-style browsing (style types, paged lists, liking a style, fetching a share image) and the
 * user's own creations (paging, removal, liked list). Each method forwards its argument to the
 * repository from BaseViewModel and returns the repository's LiveData of Resource<JsonElement>
 * unchanged. The class holds no state, so any caching, threading or parsing is left to the
 * repository and the observer.
 */
package com.jaltevel.main.viewmodel;

import androidx.lifecycle.LiveData;

import com.jaltevel.main.base.BaseViewModel;
import com.jaltevel.main.bean.BaseQuery;
import com.jaltevel.main.bean.CreateQuery;
import com.jaltevel.main.bean.SameReq;
import com.jaltevel.main.network.RepositoryImpl;
import com.jaltevel.main.utils.net.Resource;
import com.google.gson.JsonElement;

public class AIDrawViewModel extends BaseViewModel<RepositoryImpl> {

    // <editor-fold defaultstate="collapsed" desc="相似风格">
    public LiveData<Resource<JsonElement>> sameTypeList() {
        return getRepository().sameTypeList();
    }

    public LiveData<Resource<JsonElement>> samePageList(SameReq query) {
        return getRepository().samePageList(query);
    }

    /**
     * The style is identified by its URL string, passed through unchanged.
     */
    public LiveData<Resource<JsonElement>> likeSame(String styleUrl) {
        return getRepository().likeSame(styleUrl);
    }

    public LiveData<Resource<JsonElement>> getShareImg(Integer id) {
        return getRepository().getShareImg(id);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="创作">
    public LiveData<Resource<JsonElement>> myCreateRemove(Integer id) {
        return getRepository().myCreateRemove(id);
    }

    /**
     * Same repository call as CreationViewModel.getPageList, so both screens page creations the
     * same way.
     */
    public LiveData<Resource<JsonElement>> getPageList(CreateQuery query) {
        return getRepository().getPageList(query);
    }

    public LiveData<Resource<JsonElement>> myLikeList(BaseQuery query) {
        return getRepository().myLikeList(query);
    }
    // </editor-fold>
}
