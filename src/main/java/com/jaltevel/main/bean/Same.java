/*
 * Carries one page of "same style" records: the outer object only wraps the record list, and each
 * RecordsBean mixes values read from the response with layout values the list screen writes back
 * into the same object before the adapter reads them. A record's size fields can therefore change
 * after it arrives, and every int field stays 0 and noFirst stays false until something sets it.
 */
package com.jaltevel.main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of "same style" samples. width and hight are the image size the server sends; ivWidth
 * and ivHeight the cell size worked out from them; width, height and noFirst are also set once
 * the bitmap has been measured in the cell.
 */
public class Same {
    /**
     * Null until setRecords or a deserializer fills it, so a page with no list reads as null
     * rather than as an empty list.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Serializable lets a record travel through Java serialization, so each field must keep a
     * serializable type; it holds only strings, ints and a boolean.
     */
    public static class RecordsBean implements Serializable {
        private String id;
        private String thumbnail;
        private int sameNum;
        private int likeNum;
        private int userLike;
        private int width;
        /**
         * hight and height are separate fields with separate accessors, so a record can carry a
         * value in one and 0 in the other.
         */
        private int hight;
        private int height;
        private int ivWidth;
        private int ivHeight;
        private boolean noFirst;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public int getSameNum() {
            return sameNum;
        }

        public void setSameNum(int sameNum) {
            this.sameNum = sameNum;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public int getUserLike() {
            return userLike;
        }

        public void setUserLike(int userLike) {
            this.userLike = userLike;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHight() {
            return hight;
        }

        public void setHight(int hight) {
            this.hight = hight;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getIvWidth() {
            return ivWidth;
        }

        public void setIvWidth(int ivWidth) {
            this.ivWidth = ivWidth;
        }

        public int getIvHeight() {
            return ivHeight;
        }

        public void setIvHeight(int ivHeight) {
            this.ivHeight = ivHeight;
        }

        public boolean isNoFirst() {
            return noFirst;
        }

        public void setNoFirst(boolean noFirst) {
            this.noFirst = noFirst;
        }
    }
}
