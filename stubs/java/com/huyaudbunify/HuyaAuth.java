// Stand-in for the UDB sign-in SDK (not served): where the SDK's log lines go.
package com.huyaudbunify;

import com.huyaudbunify.inter.IHuyaAuthLogCallback;

public class HuyaAuth {
    private static final HuyaAuth INSTANCE = new HuyaAuth();
    private volatile IHuyaAuthLogCallback logCallBack;

    public static HuyaAuth getInstance() {
        return INSTANCE;
    }

    public void setLogCallBack(IHuyaAuthLogCallback callBack) {
        logCallBack = callBack;
    }

    public void log(String msg) {
        IHuyaAuthLogCallback callBack = logCallBack;
        if (callBack != null) {
            callBack.log(msg);
        }
    }
}
