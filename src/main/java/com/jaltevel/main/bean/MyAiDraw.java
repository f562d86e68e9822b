/*
 * Models one page of the user's drawings, with display state kept beside the sent fields in each
 * record. id, the two picture addresses, createTime and the picture size come with the answer.
 * ivWidth, ivHeight and noFirst are only stored here, for whatever code sets them.
 */
package com.jaltevel.main.bean;

import java.util.List;

/**
 * One page of the user's own drawings. width and height start as the image size the server sends
 * and are replaced by the measured cell size; ivWidth and ivHeight are the cell size.
 */
public class MyAiDraw {
    /**
     * Null until setRecords is called or a parser fills it.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One drawing of the page; each field is exposed as a bean property through a getter and
     * setter pair.
     */
    public static class RecordsBean {
        private int id;
        private String resultImage;
        private String shareImg;
        private String createTime;
        /**
         * Once these are overwritten with the measured cell size, they no longer hold the
         * picture's own size.
         */
        private int width;
        private int height;
        private int ivWidth;
        private int ivHeight;
        /**
         * A plain flag that defaults to false; nothing in this class sets it.
         */
        private boolean noFirst;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getResultImage() {
            return resultImage;
        }

        public void setResultImage(String resultImage) {
            this.resultImage = resultImage;
        }

        public String getShareImg() {
            return shareImg;
        }

        public void setShareImg(String shareImg) {
            this.shareImg = shareImg;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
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
