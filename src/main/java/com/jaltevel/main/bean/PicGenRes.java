/*
 * Packs one generated picture's address, keyword, creation time, share id and same-style flag as a
 * Parcelable, so a list of them fits into an Intent or Bundle. The Parcel constructor reads
 * exactly what writeToParcel writes, in the order imgUrl, keyword, createTime, shareId, isSame.
 * Changing one side without the other would shift every later field.
 */
package com.jaltevel.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One generated picture, handed to the result screen in a Parcelable list.
 */
public class PicGenRes implements Parcelable {
    private String imgUrl;
    private String keyword;
    private String createTime;
    private int shareId;
    private int isSame;

    /**
     * Leaves the three strings null and both ints 0, so an unset isSame reads as 0.
     */
    public PicGenRes() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected PicGenRes(Parcel in) {
        imgUrl = in.readString();
        keyword = in.readString();
        createTime = in.readString();
        shareId = in.readInt();
        isSame = in.readInt();
    }

    /**
     * Android finds this field by name when it rebuilds a parcelled list of these.
     */
    public static final Creator<PicGenRes> CREATOR = new Creator<PicGenRes>() {
        @Override
        public PicGenRes createFromParcel(Parcel in) {
            return new PicGenRes(in);
        }

        @Override
        public PicGenRes[] newArray(int size) {
            return new PicGenRes[size];
        }
    };

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getShareId() {
        return shareId;
    }

    public void setShareId(int shareId) {
        this.shareId = shareId;
    }

    public int getIsSame() {
        return isSame;
    }

    public void setIsSame(int isSame) {
        this.isSame = isSame;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgUrl);
        dest.writeString(keyword);
        dest.writeString(createTime);
        // The two ints come last, after the three strings, which is the order the constructor
        // reads them.
        dest.writeInt(shareId);
        dest.writeInt(isSame);
    }
}
