/*
 * Carries one price entry between screens as a Parcelable. amount is kept as a String, so callers
 * must parse it before doing any arithmetic. writeToParcel and the Parcel constructor must keep
 * the same order: monthName, explicate, amount, then the checked flag as a byte.
 */
package com.jaltevel.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One price entry of the cost-type list: a membership period or the single-point price. checked is
 * the client's selection.
 */
public class MemberCost implements Parcelable {
    private String monthName;
    private String explicate;
    private String amount;
    private boolean isChecked;

    public MemberCost() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected MemberCost(Parcel in) {
        monthName = in.readString();
        explicate = in.readString();
        amount = in.readString();
        // writeToParcel writes 1 or 0 here, and any non-zero byte reads as checked.
        isChecked = in.readByte() != 0;
    }

    /**
     * Android looks this field up by name to rebuild values from a Parcel and to make typed arrays
     * of them.
     */
    public static final Creator<MemberCost> CREATOR = new Creator<MemberCost>() {
        @Override
        public MemberCost createFromParcel(Parcel in) {
            return new MemberCost(in);
        }

        @Override
        public MemberCost[] newArray(int size) {
            return new MemberCost[size];
        }
    };

    public String getMonthName() {
        return monthName;
    }

    public void setMonthName(String monthName) {
        this.monthName = monthName;
    }

    public String getExplicate() {
        return explicate;
    }

    public void setExplicate(String explicate) {
        this.explicate = explicate;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * 0: none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(monthName);
        dest.writeString(explicate);
        dest.writeString(amount);
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }
}
