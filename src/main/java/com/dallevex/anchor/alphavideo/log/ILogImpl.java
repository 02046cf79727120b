package com.dallevex.anchor.alphavideo.log;

/**
 * Backend for ALog. It receives one call per level, with tag and message.
 */
public interface ILogImpl {
    void i(String tag, String message);
    void e(String tag, String message);
    void w(String tag, String message);
    void d(String tag, String message);
    void v(String tag, String message);
}
