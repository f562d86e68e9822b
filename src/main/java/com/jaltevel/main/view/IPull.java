/*
 * Lets a view report whether pulling is enabled at either end.
 */
package com.jaltevel.main.view;

public interface IPull {

    boolean isPullEnable();

    boolean isCanPullStart();

    boolean isCanPullEnd();
}
