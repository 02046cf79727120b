/*
 * Callback contract whose implementers react to either success or failure.
 */
package com.dallevex.live.virtualbase.proccess;

public interface VirtualCommonCallBack {
    void success();

    void failed();
}
