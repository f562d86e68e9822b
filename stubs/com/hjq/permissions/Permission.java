// Stand-in for XXPermissions' Permission (not served): only what the app calls.
package com.hjq.permissions;

import java.util.ArrayList;

/** Names of the permissions the app asks for, and their rows in the tips dialog. */
public final class Permission {

    public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    public static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
    public static final String READ_MEDIA_IMAGES = "android.permission.READ_MEDIA_IMAGES";
    public static final String READ_MEDIA_VIDEO = "android.permission.READ_MEDIA_VIDEO";

    private Permission() {
    }

    /**
     * The tips row for permission, asked together with permissions; null when it needs none
     * (reading storage is covered by the row of writing or managing it).
     */
    public static PermissionTipBean getPermissionTextName(ArrayList<String> permissions, String permission) {
        switch (permission) {
            case READ_EXTERNAL_STORAGE:
                if (permissions.contains(WRITE_EXTERNAL_STORAGE) || permissions.contains(MANAGE_EXTERNAL_STORAGE)) {
                    return null;
                }
            case WRITE_EXTERNAL_STORAGE:
            case MANAGE_EXTERNAL_STORAGE:
                return new PermissionTipBean(android.R.drawable.ic_menu_save, "存储权限",
                        "用于读取本机的图片、视频和音频，并把作品保存到本机");
            case READ_MEDIA_IMAGES:
            case READ_MEDIA_VIDEO:
            case "android.permission.READ_MEDIA_AUDIO":
                return new PermissionTipBean(android.R.drawable.ic_menu_gallery, "媒体权限",
                        "用于从相册选择图片、视频和音频");
            default:
                return null;
        }
    }
}
