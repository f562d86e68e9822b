package com.jaltevel.main.bean;

import java.util.List;

/**
 * The answer of the picture call: the addresses of the generated pictures.
 */
public class GptPic {
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
