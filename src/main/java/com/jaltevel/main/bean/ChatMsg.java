package com.jaltevel.main.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * One row of the chat list. type picks the row layout; msg is the text shown, content the text
 * sent to the server.
 */
public class ChatMsg implements Cloneable {

    /**
     * The row types of ChatMsgAdapter, 0 to 6.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ChatType {
    }

    private int type;
    private String msg;
    private String content;
    private boolean isCollect;
    private boolean firstShow;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    /**
     * True once the typing animation has run, so later binds show the whole text at once.
     */
    public boolean isFirstShow() {
        return firstShow;
    }

    public void setNFirstShow(boolean firstShow) {
        this.firstShow = firstShow;
    }

    public void setData(@ChatType int type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
