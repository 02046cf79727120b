/*
 * Holds constants only, one nested class per tracked panel action, each pairing a key with a value
 * that has the same number of slash-separated parts in the same order; nothing here builds or
 * sends a report.
 */
package com.duowan.live.virtual.event;

/**
 * Report event names (key) and descriptions (value) of the virtual panel. Keys and values ending
 * in "/" take the item's event name or description as their last part.
 */
public class VirtualModelReportEvent {

    /**
     * Ends in a slash, so the chosen background's own part completes the key and value before
     * reporting.
     */
    public static class ClickLive2AvatarBackground {
        public static final String key = "usr/click/avatar_background/live/";
        public static final String value = "用户/点击/虚拟形象背景/直播中/";
    }

    /**
     * Differs from ClickPreview3DAlice below only in its last part; neither ends in a slash, so
     * both are reported as they stand.
     */
    public static class ClickLive3DAlice {
        public static final String key = "usr/click/3davatar/live";
        public static final String value = "用户/点击/3D虚拟形象/直播中";
    }

    public static class ClickPreview3DAlice {
        public static final String key = "usr/click/3davatar/preview";
        public static final String value = "用户/点击/3D虚拟形象/开播前";
    }

    public static class ClickLive3Demotion {
        public static final String key = "usr/click/3demotion/live";
        public static final String value = "用户/点击/3D表情/直播中";
    }

    /**
     * The per-item form of ClickLive3Demotion: the same path plus a trailing slash, where the
     * tapped emotion's part is added.
     */
    public static class ClickLive3DemotionItem {
        public static final String key = "usr/click/3demotion_item/live/";
        public static final String value = "用户/点击/3D表情项/直播中/";
    }

    public static class UseLive2AvatarBackground {
        public static final String key = "usr/use/avatar_background/live/";
        public static final String value = "用户/使用/虚拟形象背景/直播中/";
    }

    public static class UseLive2AvatarImage {
        public static final String key = "usr/use/2davatar/live/";
        public static final String value = "用户/使用/2D虚拟形象/直播中/";
    }

    public static class UseLive3DAvatarImage {
        public static final String key = "usr/use/3davatar/live/";
        public static final String value = "用户/使用/3D虚拟形象/直播中/";
    }
}
