/*
 * Lists start-live outcomes with fixed int codes grouped by hundreds, each with a success flag and
 * a short text, and finds a constant by its code. Codes 0 to 4 are successes and every other code
 * is a failure; the hundreds digit of a failure tells which stage went wrong.
 */
package com.dallevex.ciku.apm.constant;

import java.util.HashMap;
import java.util.Map;

/**
 * Outcomes of starting a live, as reported in the "anchor.beginlive" metric: the code (rect_code),
 * whether it counts as a success, its text, and texts for some second codes.
 */
public enum BeginLiveConstant {
    /**
     * Codes 0 to 2 grade a normal start by how long it took; 3 is a start that succeeded only
     * after switching to rtmp, and 4 is a screen cast.
     */
    SUCCESS(0, true, "start live success within 5s"),
    SUCCESS_TEN_S(1, true, "start live success within 10s"),
    SUCCESS_MINUTE(2, true, "start live success after 10s"),
    SUCCESS_HUYA_TO_RTMP(3, true, "start live success after switching to rtmp"),
    SUCCESS_SCREEN_CAST(4, true, "screen cast success"),
    /**
     * 1xx: fetching and checking the live config, the uid and the ticket, and the begin-live call
     * itself.
     */
    ERR_GET_CONFIG_FAIL(100, false, "get live config fail"),
    ERR_LIVE_CONFIG_INVALID(101, false, "live config invalid"),
    ERR_UID_INVALID(102, false, "uid invalid"),
    ERR_TICKET_EMPTY(103, false, "ticket empty"),
    ERR_START_LIVE_FAIL(104, false, "begin live fail"),
    ERR_START_LIVE_TIMEOUT(105, false, "begin live timeout"),
    ERR_NO_STREAM_NAME(106, false, "no stream name"),
    /**
     * 2xx: video config, capture and encoder.
     */
    ERR_VIDEO_CONFIG_INVALID(200, false, "video config invalid"),
    ERR_VIDEO_COLLECTION_INIT_FAIL(201, false, "video capture init fail"),
    ERR_VIDEO_COLLECTION_FAIL(202, false, "video capture fail"),
    ERR_VIDEO_COLLECTION_TIME_OUT(203, false, "video capture timeout"),
    ERR_VIDEO_ENCODER_INIT_FAIL(204, false, "video encoder init fail"),
    ERR_VIDEO_ENCODER_FAIL(205, false, "video encoder fail"),
    ERR_VIDEO_OTHER_FAIL(206, false, "video other fail"),
    /**
     * 3xx: audio.
     */
    ERR_AUDIO_COLLECTION_FAIL(300, false, "audio capture fail"),
    ERR_AUDIO_OTHER_FAIL(301, false, "audio other fail"),
    /**
     * 4xx: the own push protocol, with one code for each step PushStateTracker can be stuck at
     * plus a push failure.
     */
    ERR_HUYA_INIT_TIME_OUT(400, false, "push init timeout"),
    ERR_HUYA_LINK_TIME_OUT(401, false, "push link timeout"),
    ERR_HUYA_VP_TIME_OUT(402, false, "push vp list timeout"),
    ERR_HUYA_VP_TRY_TIME_OUT(403, false, "push vp list retry timeout"),
    ERR_HUYA_PUSH_TIME_OUT(404, false, "push timeout"),
    ERR_HUYA_PUSH_FAIL(405, false, "push fail"),
    /**
     * 5xx and 6xx cover the same steps for rtmp and rtsp.
     */
    ERR_RTMP_INIT_TIME_OUT(500, false, "rtmp init timeout"),
    ERR_RTMP_CONNECT_TIME_OUT(501, false, "rtmp connect timeout"),
    ERR_RTMP_CONNECT_FAIL(502, false, "rtmp connect fail"),
    ERR_RTMP_NOT_SAME_AREA_NETWORK(503, false, "rtmp not in the same network"),
    ERR_RTMP_PUSH_TIME_OUT(504, false, "rtmp push timeout"),
    ERR_RTMP_PUSH_FAIL(505, false, "rtmp push fail"),
    ERR_RTSP_INIT_TIME_OUT(600, false, "rtsp init timeout"),
    ERR_RTSP_CONNECT_TIME_OUT(601, false, "rtsp connect timeout"),
    ERR_RTSP_CONNECT_FAIL(602, false, "rtsp connect fail"),
    ERR_RTSP_NOT_SAME_AREA_NETWORK(603, false, "rtsp not in the same network"),
    ERR_RTSP_PUSH_TIME_OUT(604, false, "rtsp push timeout"),
    ERR_RTSP_PUSH_FAIL(605, false, "rtsp push fail"),
    /**
     * 999 is the catch-all failure.
     */
    ERR_UNKNOW_FAIL(999, false, "unknown fail");

    private final int code;
    private final boolean success;
    private final String msg;
    /**
     * Each constant gets its own map, empty at construction; data() returns this same map, not a
     * copy.
     */
    private final Map<Integer, String> data = new HashMap<>();

    BeginLiveConstant(int code, boolean success, String msg) {
        this.code = code;
        this.success = success;
        this.msg = msg;
    }

    public int code() {
        return code;
    }

    public boolean success() {
        return success;
    }

    public String msg() {
        return msg;
    }

    /**
     * Texts for second codes; none are known, so reports fall back to msg().
     */
    public Map<Integer, String> data() {
        return data;
    }

    /**
     * The constant with that code, or null.
     */
    public static BeginLiveConstant get(int code) {
        // Linear scan over values(); get(502) returns ERR_RTMP_CONNECT_FAIL, and a code with no
        // constant, such as 7, gives null.
        for (BeginLiveConstant constant : values()) {
            if (constant.code == code) {
                return constant;
            }
        }
        return null;
    }
}
