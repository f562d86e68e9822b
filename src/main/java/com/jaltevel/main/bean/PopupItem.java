/*
 * Plain holder for one popup row: a title, a description and four int values. The ints cover a
 * next icon, a background and two colors. One constructor sets only the first four fields, and the
 * other also sets both colors. The class stores values and hands them back unchanged.
 */
package com.jaltevel.main.bean;

public class PopupItem {

    private String title;
    private String describe;
    /**
     * icNext and styleBg are stored as passed; no check is made on them here.
     */
    private int icNext;
    private int styleBg;

    private int titleColor;
    private int describeColor;

    /**
     * Leaves every String null and every int 0.
     */
    public PopupItem() {
    }

    /**
     * titleColor and describeColor stay 0 with this constructor; they can be set later with their
     * setters.
     */
    public PopupItem(String title, String describe, int icNext, int styleBg) {
        this.title = title;
        this.describe = describe;
        this.icNext = icNext;
        this.styleBg = styleBg;
    }

    public PopupItem(String title, String describe, int icNext, int styleBg, int titleColor, int describeColor) {
        this.title = title;
        this.describe = describe;
        this.icNext = icNext;
        this.styleBg = styleBg;
        this.titleColor = titleColor;
        this.describeColor = describeColor;
    }

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }

    public int getIcNext() {
        return icNext;
    }

    public int getStyleBg() {
        return styleBg;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setIcNext(int icNext) {
        this.icNext = icNext;
    }

    public void setStyleBg(int styleBg) {
        this.styleBg = styleBg;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public int getDescribeColor() {
        return describeColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setDescribeColor(int describeColor) {
        this.describeColor = describeColor;
    }
}
