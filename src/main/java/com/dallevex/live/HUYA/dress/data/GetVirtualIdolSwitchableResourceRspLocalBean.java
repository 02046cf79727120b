/*
 * Holds a response's lists of switchable material info and suit info as a plain local bean.
 * Equality and hashing compare both lists through JceUtil. Cloning is shallow, so a copy shares
 * the same two list objects.
 */
package com.dallevex.live.HUYA.dress.data;

import com.duowan.auk.NoProguard;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 客户端请求虚拟人身体可切换部位的材质信息应答消息
 */
public class GetVirtualIdolSwitchableResourceRspLocalBean implements NoProguard, Cloneable {

    public ArrayList<VirtualIdolSwitchableMaterialInfoLocalBean> vMaterial = null;
    public ArrayList<VirtualIdolSwitchableSuitInfoLocalBean> vSuit = null;

    /**
     * Passes each field's own null default back through its setter, so both lists start out null.
     */
    public GetVirtualIdolSwitchableResourceRspLocalBean() {
        this.setVMaterial(vMaterial);
        this.setVSuit(vSuit);

    }

    public GetVirtualIdolSwitchableResourceRspLocalBean(ArrayList<VirtualIdolSwitchableMaterialInfoLocalBean> vMaterial, ArrayList<VirtualIdolSwitchableSuitInfoLocalBean> vSuit) {
        this.setVMaterial(vMaterial);
        this.setVSuit(vSuit);
    }

    public ArrayList<VirtualIdolSwitchableMaterialInfoLocalBean> getVMaterial() {
        return vMaterial;
    }

    public void setVMaterial(ArrayList<VirtualIdolSwitchableMaterialInfoLocalBean> vMaterial) {
        this.vMaterial = vMaterial;
    }

    public ArrayList<VirtualIdolSwitchableSuitInfoLocalBean> getVSuit() {
        return vSuit;
    }

    public void setVSuit(ArrayList<VirtualIdolSwitchableSuitInfoLocalBean> vSuit) {
        this.vSuit = vSuit;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetVirtualIdolSwitchableResourceRspLocalBean t = (GetVirtualIdolSwitchableResourceRspLocalBean) o;
        // Equal only when the other object has exactly this class and both list fields compare
        // equal under JceUtil.
        return (JceUtil.equals(this.vMaterial, t.vMaterial)) && (JceUtil.equals(this.vSuit, t.vSuit));
    }


    public int hashCode() {
        // Combines the two per-field hashes in a fixed order, so beans that are equal under equals
        // also hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(vMaterial), JceUtil.hashCode(vSuit)});
    }


    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies field references, so the clone and the original share both
            // lists. Because the class implements Cloneable, the empty catch is not reached here.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

}
