/*
 * A Jce answer holding two lists, actor resources under tag 0 and unit resources under tag 1; a
 * null list is not written.
 */
package com.dallevex.live.HUYA.dress.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * The common virtual idol resources: actors and units.
 */
public class GetVirtualIdolCommResourceRsp extends JceStruct {
    /**
     * Static one-element lists shared by all instances; the single element tells read which
     * element type to decode for each tag.
     */
    static ArrayList<VirtualIdolActorResourceInfo> cache_vResource;
    static ArrayList<VirtualIdolActorUnitResourceInfo> cache_vUnit;

    public ArrayList<VirtualIdolActorResourceInfo> vResource = null;
    /**
     * Both lists start null, so a fresh instance writes no tags.
     */
    public ArrayList<VirtualIdolActorUnitResourceInfo> vUnit = null;

    /**
     * Returns the field itself, which stays null until a read or an assignment sets it.
     */
    public ArrayList<VirtualIdolActorResourceInfo> getVResource() {
        return vResource;
    }

    public ArrayList<VirtualIdolActorUnitResourceInfo> getVUnit() {
        return vUnit;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (vResource != null) {
            _os.write(vResource, 0);
        }
        if (vUnit != null) {
            _os.write(vUnit, 1);
        }
    }

    /**
     * The templates are built only on the first call, then reused by every later read from any
     * instance.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_vResource == null) {
            cache_vResource = new ArrayList<VirtualIdolActorResourceInfo>();
            cache_vResource.add(new VirtualIdolActorResourceInfo());
        }
        vResource = (ArrayList<VirtualIdolActorResourceInfo>) _is.read(cache_vResource, 0, false);
        if (cache_vUnit == null) {
            cache_vUnit = new ArrayList<VirtualIdolActorUnitResourceInfo>();
            cache_vUnit.add(new VirtualIdolActorUnitResourceInfo());
        }
        vUnit = (ArrayList<VirtualIdolActorUnitResourceInfo>) _is.read(cache_vUnit, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vResource, "vResource");
        _ds.display(vUnit, "vUnit");
    }
}
