/*
 * A Jce answer of two lists, materials under tag 0 and suits under tag 1; each list is left out of
 * the output when null.
 */
package com.dallevex.live.HUYA.dress.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * The switchable materials and suits of an actor.
 */
public class GetVirtualIdolSwitchableResourceRsp extends JceStruct {
    /**
     * One-element static lists used as element-type templates when reading; they are built on the
     * first readFrom and shared by all instances.
     */
    static ArrayList<VirtualIdolSwitchableMaterialInfo> cache_vMaterial;
    static ArrayList<VirtualIdolSwitchableSuitInfo> cache_vSuit;

    /**
     * Both start null, so an answer that is neither read nor filled writes nothing.
     */
    public ArrayList<VirtualIdolSwitchableMaterialInfo> vMaterial = null;
    public ArrayList<VirtualIdolSwitchableSuitInfo> vSuit = null;

    @Override
    public void writeTo(JceOutputStream _os) {
        if (vMaterial != null) {
            _os.write(vMaterial, 0);
        }
        if (vSuit != null) {
            _os.write(vSuit, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_vMaterial == null) {
            cache_vMaterial = new ArrayList<VirtualIdolSwitchableMaterialInfo>();
            cache_vMaterial.add(new VirtualIdolSwitchableMaterialInfo());
        }
        // Each list is read with its own template, tag 0 for materials and then tag 1 for suits,
        // matching writeTo.
        vMaterial = (ArrayList<VirtualIdolSwitchableMaterialInfo>) _is.read(cache_vMaterial, 0, false);
        if (cache_vSuit == null) {
            cache_vSuit = new ArrayList<VirtualIdolSwitchableSuitInfo>();
            cache_vSuit.add(new VirtualIdolSwitchableSuitInfo());
        }
        vSuit = (ArrayList<VirtualIdolSwitchableSuitInfo>) _is.read(cache_vSuit, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vMaterial, "vMaterial");
        _ds.display(vSuit, "vSuit");
    }
}
