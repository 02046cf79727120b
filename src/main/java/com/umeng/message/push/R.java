package com.umeng.message.push;

public final class R {

    private R() {
    }

    public static final class style {

        private style() {
        }

        public static final int UPushNotifyActivity = 2131952231;
    }

    public static final class layout {

        private layout() {
        }
        public static final int upush_bar_image_notification = 2131493332;
        public static final int upush_notification_banner = 2131493333;
    }

    public static final class id {

        private id() {
        }

        public static final int u_push_notification_banner_image = 2131297772;
        public static final int u_push_notification_content = 2131297773;
        public static final int u_push_notification_icon = 2131297774;
        public static final int u_push_notification_title = 2131297775;
        public static final int u_push_notification_top = 2131297776;
    }

}
