/*
 * Extends BaseMulDataModel with three private int fields and no accessors.
 */
package com.jaltevel.main.bean;

public class TwoModel extends BaseMulDataModel {
    private int icon;
    private int name;
    private int background;
}
