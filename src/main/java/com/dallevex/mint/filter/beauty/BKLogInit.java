/*
 * Bridges the beauty kit's log output into MintLog once per process, and only after a caller has
 * set enable.
 */
package com.dallevex.mint.filter.beauty;

import com.dallevex.beautykit.BKRenderWrapper;
import com.dallevex.beautykit.HBKCallback1;
import com.dallevex.mint.common.logutils.MintLog;

/**
 * BK日志初始化
 */
public class BKLogInit {
    private static volatile boolean isInit;

    public static volatile boolean enable;

    public static void init(){
        // isInit is set only inside this branch, so a call made while enable is false changes
        // nothing, and a later call after enabling still registers the callback.
        if(!isInit && enable){
            isInit = true;
            MintLog.info("BKLogInit","init bkLog");
            BKRenderWrapper.setLogCallback(new HBKCallback1() {
                @Override
                public void hbkcallback(String log, int i) {
                    // The kit hands over the text and an int, which go to beautyKitLog with the
                    // int first.
                    MintLog.beautyKitLog(i, log);
                }
            });
            // Registration also resets the kit's log level to 0, overriding any earlier
            // setLogLevel call.
            BKRenderWrapper.setLogLevel(0);
        }
    }

    /**
     * Forwards straight to the kit, whether or not init has run.
     */
    public static void setLogLevel(int logLevel){
        BKRenderWrapper.setLogLevel(logLevel);
    }
}
