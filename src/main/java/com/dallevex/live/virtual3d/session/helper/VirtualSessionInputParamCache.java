/*
 * Keeps one shared instance of the 3D session input parameters so code elsewhere can read them
 * without being handed them. The two derived getters return an empty string or false when nothing
 * is cached or the cached param has no start parameters.
 */
package com.dallevex.live.virtual3d.session.helper;

import com.dallevex.live.virtual3d.session.bean.VirtualInput3DParam;

/**
 * description : 虚拟形象 sdk 传入参数缓存
 */
public class VirtualSessionInputParamCache {
    /**
     * Null until a session stores a param, and null again after it is cleared, so callers of the
     * getter must handle null.
     */
    private VirtualInput3DParam input3DParam;

    /**
     * Holder class: the JVM creates the single instance lazily and thread-safely the first time
     * getInstance touches Inner.
     */
    private static class Inner {
        private static VirtualSessionInputParamCache one = new VirtualSessionInputParamCache();
    }

    public static VirtualSessionInputParamCache getInstance() {
        return Inner.one;
    }

    public VirtualInput3DParam getInput3DParam() {
        return input3DParam;
    }

    public void setInput3DParam(VirtualInput3DParam input3DParam) {
        this.input3DParam = input3DParam;
    }

    public String getCallExtra() {
        if (input3DParam != null
                && input3DParam.getVirtualStart3DParam() != null) {
            return input3DParam.getVirtualStart3DParam().getCallExtraParam();
        }
        return "";
    }

    public boolean isGameType() {
        if (input3DParam != null
                && input3DParam.getVirtualStart3DParam() != null) {
            return input3DParam.getVirtualStart3DParam().isGame();
        }
        return false;
    }
}
