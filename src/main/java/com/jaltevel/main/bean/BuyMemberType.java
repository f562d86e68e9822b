/*
 * Parcelable holder for one payment option: a name, two price strings and a checked flag. Android
 * rebuilds instances through CREATOR, which calls the Parcel constructor. That constructor must
 * read fields in exactly the order writeToParcel writes them: name, oPrice, nPrice, then one byte
 * for the flag. Prices stay strings and are never parsed or compared here.
 */
package com.jaltevel.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 付费模式选择实体类
 */
public class BuyMemberType implements Parcelable {
    private String name;
    private String oPrice;
    private String nPrice;

    /**
     * The flag travels through a Parcel as one byte, 1 or 0.
     */
    private boolean isChecked;

    public BuyMemberType() {
    }

    public BuyMemberType(String name, String oPrice, String nPrice, boolean isChecked) {
        this.name = name;
        this.oPrice = oPrice;
        this.nPrice = nPrice;
        this.isChecked = isChecked;
    }

    /**
     * Read order must match writeToParcel. If two strings are swapped in only one of the two
     * methods, the prices load into the wrong fields without any error.
     */
    protected BuyMemberType(Parcel in) {
        name = in.readString();
        oPrice = in.readString();
        nPrice = in.readString();
        // Any nonzero byte reads back as true.
        isChecked = in.readByte() != 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparcelling.
     */
    public static final Creator<BuyMemberType> CREATOR = new Creator<BuyMemberType>() {
        @Override
        public BuyMemberType createFromParcel(Parcel in) {
            return new BuyMemberType(in);
        }

        @Override
        public BuyMemberType[] newArray(int size) {
            return new BuyMemberType[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getoPrice() {
        return oPrice;
    }

    public String getnPrice() {
        return nPrice;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setoPrice(String oPrice) {
        this.oPrice = oPrice;
    }

    public void setnPrice(String nPrice) {
        this.nPrice = nPrice;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public String toString() {
        return "BuyMemberType{" +
                "name='" + name + '\'' +
                ", oPrice='" + oPrice + '\'' +
                ", nPrice='" + nPrice + '\'' +
                ", isChecked=" + isChecked +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(oPrice);
        dest.writeString(nPrice);
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }
}
