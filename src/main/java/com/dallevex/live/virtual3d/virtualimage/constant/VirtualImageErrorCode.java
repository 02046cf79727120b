/*
 * Defines integer error codes for cloud game start failures and maps each to a Chinese message
 * text through getErrorCodeMsg. Codes 1 to 10 are distinct, while CODE_UNKONW and CODE_DEFAULT
 * share 0, so the two cannot be told apart by value.
 */
package com.dallevex.live.virtual3d.virtualimage.constant;

/**
 * 云游戏后台启动异常提示错误码
 */
public class VirtualImageErrorCode {
    /**
     * 自己定义 未知错误
     */
    public static final int CODE_UNKONW = 0;
    /**
     * 自己定义 网络连接首次错误
     */
    public static final int CODE_WEBSOCKET_FIRST = 1;
    /**
     * 自己定义 成功连接后的网络连接错误
     */
    public static final int CODE_WEBSOCKET = 2;
    /**
     * 自己定义 调用接口 StartCloudGameReq ，失败
     */
    public static final int CODE_DISPATCH_ERROR = 3;
    /**
     * 自己定义 和云端心跳超时
     */
    public static final int CODE_HEART_TIME_OUT = 4;
    /**
     * 返回信令的错误 云端启动异常( StartGameLiveRes resultCode != 0)
     */
    public static final int CODE_SERVER_GAME_ERROR = 5;
    /**
     * 云端推流失败
     */
    public static final int CODE_SERVER_STREAM_ERROR = 6;
    /**
     * 云端回包超时
     */
    public static final int CODE_SERVER_RSP_TIME_OUT = 7;
    /**
     * 自己定义 未知错误
     */
    public static final int CODE_DEFAULT = 0;
    /**
     * 自己定义 请求流名称失败
     */
    public static final int CODE_PUSH_STREAM_NAME = 8;

    /**
     * Any code without a case, such as a negative value or 11, keeps the initial default text,
     * which is the same text that code 0 gets.
     */
    public static String getErrorCodeMsg(int code) {
        String msg = "默认错误";
        switch (code) {
            // Only CODE_DEFAULT is listed for 0. Adding CODE_UNKONW as its own case would be a
            // duplicate case label and fail to compile.
            case CODE_DEFAULT:
                msg = "默认错误";
                break;

            case CODE_PUSH_STREAM_NAME:
                msg = "请求流名称失败";
                break;

            case CODE_WEBSOCKET_FIRST:
                msg = "网络连接首次错误";
                break;

            case CODE_WEBSOCKET:
                msg = "成功连接后的网络连接错误";
                break;

            case CODE_DISPATCH_ERROR:
                msg = "调用接口 StartCloudGameReq ，失败";
                break;

            case CODE_HEART_TIME_OUT:
                msg = "和云端心跳超时";
                break;

            case CODE_SERVER_GAME_ERROR:
                msg = "云端启动异常( StartGameLiveRes 的 iResultCode ！= 0)";
                break;

            case CODE_SERVER_STREAM_ERROR:
                msg = "云端推流失败";
                break;

            case CODE_SERVER_RSP_TIME_OUT:
                msg = "云端回包超时";
                break;

            // These two constants are declared below the method, which Java allows because they
            // are compile-time constants. A new code needs both a constant and a case here, or it
            // gets the default text.
            case CODE_PUSH_TIME_OUT_SIGNAL:
                msg = "和信令心跳超时";
                break;
            case CODE_SERVER_GAME_ERROR_GAME_START_NOTICE:
                msg = "云端启动异常( GameStartNotice 的 iResultCode ！= 0";
                break;
        }

        return msg;
    }

    /**
     * 和信令心跳超时
     */
    public static final int CODE_PUSH_TIME_OUT_SIGNAL = 9;
    /**
     * 返回信令的错误 云端启动异常( GameStartNotice的 iResultCode ！= 0)
     */
    public static final int CODE_SERVER_GAME_ERROR_GAME_START_NOTICE = 10;
}
