/*
 * Serializable record for starting a payment order. It holds fifteen fields: amounts and counters
 * as ints, text such as identifiers, title and description as Strings, and two extra int ids.
 * Every field has a plain getter and setter, with no validation, unit conversion or defaulting
 * beyond Java's zero and null. No serialVersionUID is declared, so the computed one changes
 * whenever fields change. That makes older serialized forms unreadable after an edit to this
 * class.
 */
package com.jaltevel.main.bean;

import java.io.Serializable;

/**
 * 微信支付发起实体类
 */
public class OrderReq implements Serializable {
    /**
     * Stored as given; this class applies no unit or range and does not check for negative values.
     */
    private int amount;
    private int appType;
    private int costType;
    private String createTime;
    private String description;
    private int gptUseNum;
    private int id;
    /**
     * An int rather than a boolean; this class gives no meaning to any particular value.
     */
    private int isPaySuccess;
    private int number;
    private String openId;
    private String orderCode;
    private String title;
    private String type;
    private int wxUserId;

    /**
     * Set only through setCostTypeId. The fourteen-argument constructor leaves it at 0, and
     * toString does not print it.
     */
    private int costTypeId;

    /**
     * All ints start at 0 and all Strings at null, costTypeId included.
     */
    public OrderReq() {

    }

    /**
     * Fourteen positional arguments with long runs of ints. For example, id sits between gptUseNum
     * and isPaySuccess, so swapping two ints in a call compiles and silently stores wrong values.
     */
    public OrderReq(int amount, int appType, int costType, String createTime, String description, int gptUseNum, int id, int isPaySuccess, int number, String openId, String orderCode, String title, String type, int wxUserId) {
        this.amount = amount;
        this.appType = appType;
        this.costType = costType;
        this.createTime = createTime;
        this.description = description;
        this.gptUseNum = gptUseNum;
        this.id = id;
        this.isPaySuccess = isPaySuccess;
        this.number = number;
        this.openId = openId;
        this.orderCode = orderCode;
        this.title = title;
        this.type = type;
        this.wxUserId = wxUserId;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public int getCostType() {
        return costType;
    }

    public void setCostType(int costType) {
        this.costType = costType;
    }

    public int getCostTypeId() {
        return costTypeId;
    }

    public void setCostTypeId(int costTypeId) {
        this.costTypeId = costTypeId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getGptUseNum() {
        return gptUseNum;
    }

    public void setGptUseNum(int gptUseNum) {
        this.gptUseNum = gptUseNum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsPaySuccess() {
        return isPaySuccess;
    }

    public void setIsPaySuccess(int isPaySuccess) {
        this.isPaySuccess = isPaySuccess;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getWxUserId() {
        return wxUserId;
    }

    public void setWxUserId(int wxUserId) {
        this.wxUserId = wxUserId;
    }

    /**
     * Prints fourteen of the fields, openId and orderCode among them, but not costTypeId.
     */
    @Override
    public String toString() {
        return "OrderReq{" +
                "amount=" + amount +
                ", appType=" + appType +
                ", costType=" + costType +
                ", createTime='" + createTime + '\'' +
                ", description='" + description + '\'' +
                ", gptUseNum=" + gptUseNum +
                ", id=" + id +
                ", isPaySuccess=" + isPaySuccess +
                ", number=" + number +
                ", openId='" + openId + '\'' +
                ", orderCode='" + orderCode + '\'' +
                ", title='" + title + '\'' +
                ", type='" + type + '\'' +
                ", wxUserId=" + wxUserId +
                '}';
    }
}
