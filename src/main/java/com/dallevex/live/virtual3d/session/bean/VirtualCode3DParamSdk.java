/*
 * A VirtualBeanBase whose constructor sets type 8 and which carries one VideoCodecParams. The
 * params stay null until setParams is called, and the setter stores the given object itself, not a
 * copy.
 */
package com.dallevex.live.virtual3d.session.bean;

import com.dallevex.live.virtual3d.bean.HUYA.VideoCodecParams;
import com.dallevex.live.virtualbase.bean.VirtualBeanBase;

/**
 * New encode parameters for the 3D scene's stream (type 8).
 */
public class VirtualCode3DParamSdk extends VirtualBeanBase {
    private VideoCodecParams params;

    public VirtualCode3DParamSdk() {
        setType(8);
    }

    public VideoCodecParams getParams() {
        return params;
    }

    public void setParams(VideoCodecParams params) {
        this.params = params;
    }
}
