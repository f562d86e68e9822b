/*
 * Request body for a drawing call: a prompt, an input URL, a resolution string, a float strength
 * and a list of integer styles. The styles list is created with the object and kept for its whole
 * life; setters copy into it rather than replacing it.
 */
package com.jaltevel.main.bean;

import java.util.ArrayList;
import java.util.List;

public class AiDrawReq {
    private String prompt;
    private String inputUrl;
    private String resolution;

    public AiDrawReq() {

    }

    public AiDrawReq(String prompt, String inputUrl, String resolution, float strength) {
        this.prompt = prompt;
        this.inputUrl = inputUrl;
        this.resolution = resolution;
        this.strength = strength;
    }

    /**
     * Declared after the constructor but still an ordinary instance field, set by the
     * four-argument constructor.
     */
    private float strength;
    /**
     * Never reassigned; only cleared and refilled.
     */
    private List<Integer> styles = new ArrayList<>();


    /**
     * Returns the live list, so changes made by the caller alter this request.
     */
    public List<Integer> getStyles() {
        return styles;
    }

    /**
     * Clears, then copies. Passing null throws from addAll after the list is already cleared.
     * Passing getStyles() itself empties it first, so the result is an empty list.
     */
    public void setStyles(List<Integer> styles) {
        this.styles.clear();
        this.styles.addAll(styles);
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getInputUrl() {
        return inputUrl;
    }

    public void setInputUrl(String inputUrl) {
        this.inputUrl = inputUrl;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public float getStrength() {
        return strength;
    }

    public void setStrength(float strength) {
        this.strength = strength;
    }

    @Override
    public String toString() {
        return "AiDrawReq{" +
                "prompt='" + prompt + '\'' +
                ", inputUrl='" + inputUrl + '\'' +
                ", resolution='" + resolution + '\'' +
                ", strength=" + strength +
                ", styles=" + styles +
                '}';
    }
}
