package com.dallevex.ciku.apm.tracker.constant;

/**
 * Why starting a live failed, as the live code tells the trackers. Equal when the codes are equal,
 * so an instance carrying the server's answer matches its constant.
 */
public class ErrorCode {
    public static final ErrorCode ERR_GET_CONFIG_FAIL = new ErrorCode(1, "get live config fail");
    public static final ErrorCode ERR_LIVE_CONFIG_INVALID = new ErrorCode(2, "live config invalid");
    public static final ErrorCode ERR_UID_INVALID = new ErrorCode(3, "uid invalid");
    public static final ErrorCode ERR_TICKET_EMPTY = new ErrorCode(4, "ticket empty");
    public static final ErrorCode ERR_BEGIN_LIVE_FAIL = new ErrorCode(5, "begin live fail");
    public static final ErrorCode ERR_BEGIN_LIVE_TIMEOUT = new ErrorCode(6, "begin live timeout");
    public static final ErrorCode ERR_NO_STREAM_NAME = new ErrorCode(7, "no stream name");
    public static final ErrorCode AUTHORITY_UNABLE = new ErrorCode(8, "no authority to start live");

    private final int code;
    private final String msg;
    private final int svrRespCode;

    public ErrorCode(int code, String msg) {
        this(code, msg, 0);
    }

    public ErrorCode(int code, String msg, int svrRespCode) {
        this.code = code;
        this.msg = msg;
        this.svrRespCode = svrRespCode;
    }

    /**
     * This failure with the server's answer code and text.
     */
    public ErrorCode withSvrResp(int svrRespCode, String svrMsg) {
        return new ErrorCode(code, svrMsg, svrRespCode);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getSvrRespCode() {
        return svrRespCode;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ErrorCode && ((ErrorCode) o).code == code;
    }

    @Override
    public int hashCode() {
        return code;
    }
}
