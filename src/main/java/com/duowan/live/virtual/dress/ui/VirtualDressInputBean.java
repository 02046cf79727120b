package com.duowan.live.virtual.dress.ui;

import com.duowan.live.virtual.dress.cache.VirtualDressModelData;
import com.duowan.live.virtual.dress.ui.listener.VirtualDressCallBackListener;

/**
 * What the dress panel opens with: the saved dress to edit (none for a new one), where it was
 * opened from, and who hears of the save.
 */
public class VirtualDressInputBean {

    private VirtualDressModelData bean;
    private String comeSource;
    private VirtualDressCallBackListener callBackListener;

    public VirtualDressModelData getBean() {
        return bean;
    }

    public VirtualDressInputBean setBean(VirtualDressModelData bean) {
        this.bean = bean;
        return this;
    }

    public String getComeSource() {
        return comeSource;
    }

    public VirtualDressInputBean setComeSource(String comeSource) {
        this.comeSource = comeSource;
        return this;
    }

    public VirtualDressCallBackListener getCallBackListener() {
        return callBackListener;
    }

    public void setCallBackListener(VirtualDressCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }
}
