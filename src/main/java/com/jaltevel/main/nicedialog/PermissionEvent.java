/*
 * Carries one public boolean, isReviewModel, which is set at construction and can be changed
 * afterwards.
 */
package com.jaltevel.main.nicedialog;

public class PermissionEvent {

    public boolean isReviewModel;

    public PermissionEvent(boolean isReviewModel) {
        this.isReviewModel = isReviewModel;
    }
    
}
