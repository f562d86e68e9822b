package com.hjq.permissions;

public final class R {

    private R() {
    }

    public static final class drawable {

        private drawable() {
        }

        public static int permission_tip_bg = 2131231553;
    }

    public static final class id {

        private id() {
        }

        public static int vAppIcon = 2131363834;
        public static int vPermissionTip = 2131363835;
        public static int vPermissionTitle = 2131363836;
    }

    public static final class layout {
        private layout() {
        }

        public static int list_item_permission_tip = 2131558838;
        public static int permission_fragment_permission_tips = 2131558923;
    }

    public static final class style {

        private style() {
        }

        public static int PermissionDialog = 2132017505;
    }
}
