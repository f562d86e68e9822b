package com.jaltevel.main.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A drawing model from the model list. itemType is set on the client: 1 for a model cell, 2 for
 * the trailing "more" cell.
 */
public class PicModel implements MultiItemEntity {
    private String cnName;
    private String cover;
    private boolean checked;
    private int itemType;

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
