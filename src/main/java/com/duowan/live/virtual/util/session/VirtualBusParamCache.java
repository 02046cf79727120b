package com.duowan.live.virtual.util.session;

import com.dallevex.live.virtual3d.session.bean.VirtualInput3DParam;

/**
 * The parameters the 3D avatar was last started with, so a model or background change can reuse
 * them; and the kinds of start.
 */
public class VirtualBusParamCache {
    /** A start from the avatar panel (not from a game). */
    public static final String TYPE_VIRTUAL_COMMON = "virtual_common";

    private static class Inner {
        private static final VirtualBusParamCache INSTANCE = new VirtualBusParamCache();
    }

    private VirtualInput3DParam mInput3DParam;

    public static VirtualBusParamCache getInstance() {
        return Inner.INSTANCE;
    }

    public VirtualInput3DParam getInput3DParam() {
        return mInput3DParam;
    }

    public void setInput3DParam(VirtualInput3DParam input3DParam) {
        mInput3DParam = input3DParam;
    }
}
