package com.jaltevel.main.bean;

/**
 * Base of the row models that a BaseMulViewHolder binds.
 */
public class BaseMulDataModel {
}
