/*
 * Holds one selectable picture size for a size picker. The no-argument constructor and the setters
 * let a deserializer or caller fill it, while the three-argument constructor builds a ready entry
 * with its selection state in one call.
 */
package com.jaltevel.main.bean;

/**
 * A picture size such as "512x512", shown as proportion; checked is the client's selection.
 */
public class PicSize {
    private int type;
    private String proportion;
    private boolean isChecked;

    public PicSize() {
    }

    public PicSize(int type, String proportion, boolean isChecked) {
        this.type = type;
        this.proportion = proportion;
        this.isChecked = isChecked;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getProportion() {
        return proportion;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
