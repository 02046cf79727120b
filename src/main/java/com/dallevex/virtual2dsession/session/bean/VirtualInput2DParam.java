/*
 * Carries the inputs for starting a 2D virtual session: the chosen model, the chosen background
 * and the start parameters. Every field starts null and holds whatever reference its setter was
 * given.
 */
package com.dallevex.virtual2dsession.session.bean;

import com.dallevex.live.virtualbase.bean.IVirtualInputParam;
import com.dallevex.live.virtualbase.bean.VirtualBKG2DBean;
import com.dallevex.live.virtualbase.bean.VirtualModel2DBean;

/**
 * 2D 入参
 */
public class VirtualInput2DParam extends IVirtualInputParam {

    private VirtualModel2DBean virtualModel2DBean;
    private VirtualBKG2DBean virtualBKG2DBean;
    private VirtualStart2DParam virtualStart2DParam;

    public VirtualInput2DParam() {
        // The type is set in the constructor, so each instance reports itself as 2D before any
        // setter runs.
        setType(TYPE_2D);
    }

    public VirtualModel2DBean getVirtualModel2DBean() {
        return virtualModel2DBean;
    }

    public void setVirtualModel2DBean(VirtualModel2DBean virtualModel2DBean) {
        this.virtualModel2DBean = virtualModel2DBean;
    }

    public VirtualBKG2DBean getVirtualBKG2DBean() {
        return virtualBKG2DBean;
    }

    public void setVirtualBKG2DBean(VirtualBKG2DBean virtualBKG2DBean) {
        this.virtualBKG2DBean = virtualBKG2DBean;
    }

    public VirtualStart2DParam getVirtualStart2DParam() {
        return virtualStart2DParam;
    }

    public void setVirtualStart2DParam(VirtualStart2DParam virtualStart2DParam) {
        this.virtualStart2DParam = virtualStart2DParam;
    }
}
