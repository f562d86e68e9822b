package com.jaltevel.main.bean;

/**
 * Paging of a list request: size rows per page, pages is the page number.
 */
public class BaseQuery {
    private int size;
    private int pages;

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
