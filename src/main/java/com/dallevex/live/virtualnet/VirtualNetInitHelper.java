/*
 * Installs process-wide static error hooks on the WUP networking classes, so it must run before
 * any request whose decode failures should be reported. Calling it again replaces both hooks.
 */
package com.dallevex.live.virtualnet;

import com.duowan.networkmars.data.MarsProperties;
import com.duowan.networkmars.wup.HaWupFunction;
import com.duowan.networkmars.wup.WupHelper;
import com.dallevex.live.virtualbase.delegate.VirtualLog;

import java.util.Locale;

public class VirtualNetInitHelper {
    public static void wupInit() {
        HaWupFunction.mCb = new HaWupFunction.OnCallback() {
            @Override
            public void onDecodeError(String servantName, String funcName, byte[] data) {
                // A decode error is reported only when the upload switch is on and the configured
                // function-name value contains this function's name.
                if (MarsProperties.uploadWupDecodePacketError.get() && MarsProperties.uploadWupDecodePacketErrorFunName.get().contains(funcName)) {
                    // A null payload is reported with length 0.
                    int len = data == null ? 0 : data.length;
                    String hex = WupHelper.bytesToHexString(data);
                    String strMsg = String.format(Locale.CHINA, "decodePacket error time:%s ServantName:%s, FuncName:%s, rsp len %d hex:%s end",
                            WupHelper.toDateTimeFormat(System.currentTimeMillis()), servantName, funcName, len, hex);
                    Exception exception = new Exception(strMsg);
                    VirtualLog.error("HaWupFunction", strMsg);
                }
            }

            @Override
            public void onRespError(Throwable throwable) {
                // Response errors are always logged, using only the throwable's message.
                VirtualLog.error("HaWupFunction onRespError", throwable.getMessage());
            }
        };

        WupHelper.mCb = new WupHelper.OnCallback() {

            @Override
            public Exception onParseJceError(Exception e, String functionName, byte[] data) {
                // Uses the same gate as the decode hook; the returned exception carries the
                // payload length and hex dump, with the original error as its cause.
                if (MarsProperties.uploadWupDecodePacketError.get() && MarsProperties.uploadWupDecodePacketErrorFunName.get().contains(functionName)) {
                    int len = data == null ? 0 : data.length;
                    String hex = WupHelper.bytesToHexString(data);
                    String strMsg = String.format(Locale.CHINA, "parseJce error time:%s, data len %d hex:%s end",
                            WupHelper.toDateTimeFormat(System.currentTimeMillis()), len, hex);
                    return new Exception(strMsg, e);
                }
                // Null is returned when reporting is off or this function is not selected.
                return null;
            }
        };
    }
}
