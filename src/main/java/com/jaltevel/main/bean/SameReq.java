package com.jaltevel.main.bean;

/**
 * Paging of the "same style" samples of one type.
 */
public class SameReq extends BaseQuery {
    private int typeId;

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
