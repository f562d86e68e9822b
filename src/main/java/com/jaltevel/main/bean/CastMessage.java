/*
 * Serializable message pairing an int code with a payload of any type E. The public constants are
 * the known codes, and every one has a distinct value. The class only stores the pair; deciding
 * what data means for a given code is left to whoever reads the message.
 */
package com.jaltevel.main.bean;

import java.io.Serializable;

public class CastMessage<E> implements Serializable {
    private int code;
    private E data;

    /**
     * Codes are matched by value, so a new constant must not reuse an existing number.
     */
    public static final int WX_LOGON = 0x1010;
    public static final int QQ_LOGON = 0x1011;
    public static final int TT_LOGON = 0x1012;
    public static final int WX_SHARE_SUCCESS = 0x1030;
    public static final int LOGON_SUCCESS = 0x1020;
    public static final int WX_PAY_SUCCESS = 0x1040;
    public static final int LOGIN_OUT = 0x1050;
    public static final int ADV_SUCCESS = 0x4000;
    public static final int NO_USE_NUM = 0x2000;
    public static final int SEND_CHAT = 0x3000;
    public static final int PIC_GEN_SUCCESS = 0x6000;
    public static final int LIKE_SAME = 0x5000;
    public static final int SHOW_FOREVER_VIP_DIALOG = 0x7000;


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public E getData() {
        return data;
    }

    public void setData(E data) {
        this.data = data;
    }

    /**
     * Leaves code at 0, which matches no constant, and data at null.
     */
    public CastMessage() {
        this.code = code;
        this.data = data;
    }

    public CastMessage(int code, E data) {
        this.code = code;
        this.data = data;
    }

    @Override
    public String toString() {
        return "CastMessage{" +
                "code=" + code +
                ", data=" + data +
                '}';
    }
}
