package com.dallevex.live.virtualbase.bean;

/**
 * A 3D background, named by its key.
 */
public class VirtualBKG3DBean extends VirtualBeanBase {

    public VirtualBKG3DBean() {
        setType(3);
    }
}
