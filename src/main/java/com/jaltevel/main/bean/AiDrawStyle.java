package com.jaltevel.main.bean;

/**
 * One pickable drawing style: id, name and type come from the style group, id2, code, name2 and
 * bigClassId from the style itself. code is what the draw request sends.
 */
public class AiDrawStyle {
    private int id;
    private String name;
    private int type;
    private int id2;
    private int code;
    private String name2;
    private int bigClassId;
    private boolean checked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId2() {
        return id2;
    }

    public void setId2(int id2) {
        this.id2 = id2;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName2() {
        return name2;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    public int getBigClassId() {
        return bigClassId;
    }

    public void setBigClassId(int bigClassId) {
        this.bigClassId = bigClassId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
