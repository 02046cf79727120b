/*
 * Bundles the model, the background and the start settings for one 3D session into a single input
 * parameter. All three fields are null until their setters are called.
 */
package com.dallevex.live.virtual3d.session.bean;

import com.dallevex.live.virtualbase.bean.IVirtualInputParam;
import com.dallevex.live.virtualbase.bean.VirtualBKG3DBean;
import com.dallevex.live.virtualbase.bean.VirtualModel3DBean;

/**
 * 3D 入参
 */
public class VirtualInput3DParam extends IVirtualInputParam {
    private VirtualModel3DBean virtualModel3DBean;
    private VirtualBKG3DBean virtualBKG3DBean;
    //3D 开始参数基本信息
    private VirtualStart3DParam virtualStart3DParam;

    public VirtualInput3DParam() {
        // Every instance gets the type value 2 in its constructor, and no method here changes it
        // afterward.
        setType(2);
    }


    public VirtualModel3DBean getVirtualModel3DBean() {
        return virtualModel3DBean;
    }

    public void setVirtualModel3DBean(VirtualModel3DBean virtualModel3DBean) {
        this.virtualModel3DBean = virtualModel3DBean;
    }

    public VirtualBKG3DBean getVirtualBKG3DBean() {
        return virtualBKG3DBean;
    }

    public void setVirtualBKG3DBean(VirtualBKG3DBean virtualBKG3DBean) {
        this.virtualBKG3DBean = virtualBKG3DBean;
    }

    public VirtualStart3DParam getVirtualStart3DParam() {
        return virtualStart3DParam;
    }

    public void setVirtualStart3DParam(VirtualStart3DParam virtualStart3DParam) {
        this.virtualStart3DParam = virtualStart3DParam;
    }

}
