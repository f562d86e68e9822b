package com.jaltevel.main.bean;

/**
 * Paging of the user's drawings; isSame 1 asks for the "same style" ones.
 */
public class CreateQuery extends BaseQuery {
    private int isSame;

    public int getIsSame() {
        return isSame;
    }

    public void setIsSame(int isSame) {
        this.isSame = isSame;
    }
}
