/*
 * Serializable data holder for one category entry. It has two long ids, text fields for type,
 * keywords and two timestamps, and three int fields. Every field is read and written through plain
 * accessors, with no checks or conversion. No serialVersionUID is declared, so the JVM computes
 * one from the class shape. Adding, removing or retyping a field therefore stops older serialized
 * instances from being read back.
 */
package com.jaltevel.main.bean;

import java.io.Serializable;

/**
 * ai分类
 */
public class AITypeModel implements Serializable {
    private long id;
    private long pid;
    private String type;
    /**
     * Both timestamps are kept as the strings given and are never parsed here.
     */
    private String createTime;
    private String updateTime;
    /**
     * viewType, background and icon are plain ints stored as passed; nothing here checks their
     * range.
     */
    private int viewType;
    private int background;
    private int icon;

    /**
     * Set only through the full constructor or setKeywords, and null by default.
     */
    private String keywords;

    /**
     * Leaves both longs and all three ints at 0 and every String null.
     */
    public AITypeModel() {
    }

    /**
     * Nine positional arguments mix adjacent longs, ints and Strings. Two values of the same type
     * swapped in a call still compile.
     */
    public AITypeModel(long id, long pid, String type, String createTime, String updateTime, int viewType, int background, int icon, String keywords) {
        this.id = id;
        this.pid = pid;
        this.type = type;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.viewType = viewType;
        this.background = background;
        this.icon = icon;
        this.keywords = keywords;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public long getId() {
        return id;
    }

    public long getPid() {
        return pid;
    }

    public String getType() {
        return type;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getViewType() {
        return viewType;
    }

    public int getBackground() {
        return background;
    }

    public int getIcon() {
        return icon;
    }

    /**
     * Lists all nine fields. keywords comes last although it is the constructor's final parameter
     * after icon.
     */
    @Override
    public String toString() {
        return "AITypeModel{" +
                "id=" + id +
                ", pid=" + pid +
                ", type='" + type + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", viewType=" + viewType +
                ", background=" + background +
                ", icon=" + icon +
                ", keywords='" + keywords + '\'' +
                '}';
    }
}
