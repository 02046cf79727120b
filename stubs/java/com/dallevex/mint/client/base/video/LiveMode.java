/*
 * Stand-in for the media engine's live modes: what the video comes from.
 */
package com.dallevex.mint.client.base.video;

public class LiveMode {
    public static final int CAMERA = 0;
    public static final int VIRTUAL_2D = 1;
    public static final int VIRTUAL_3D = 2;
    public static final int VOICE_CHAT = 3;
    public static final int EMPTY = 4;
    public static final int VIDEO_FILE = 5;
    public static final int PIC_LIVE = 6;
    public static final int SCREEN_RECORD = 7;
    public static final int VIRTUAL_BK_3D = 8;

    public static boolean isCamera(int mode) { return mode == CAMERA; }

    public static boolean isVirtual2D(int mode) { return mode == VIRTUAL_2D; }

    public static boolean isVirtual3D(int mode) { return mode == VIRTUAL_3D; }

    public static boolean isVoiceChat(int mode) { return mode == VOICE_CHAT; }

    public static boolean isEmptyMode(int mode) { return mode == EMPTY; }

    public static boolean isVideoFile(int mode) { return mode == VIDEO_FILE; }

    public static boolean isPicLive(int mode) { return mode == PIC_LIVE; }

    public static boolean isScreenRecord(int mode) { return mode == SCREEN_RECORD; }

    public static boolean isVirtualBK3D(int mode) { return mode == VIRTUAL_BK_3D; }
}
