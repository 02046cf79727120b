/*
 * Holds one avatar record of three tagged values: an id string at tag 0, a name string at tag 1
 * and a list of HuyaVirtualActorEditItem structs at tag 2. writeTo skips whichever of the three is
 * null. readFrom reads the strings directly and the list through a static one-element prototype.
 * equals, hashCode and display cover all three fields in tag order.
 */
package com.dallevex.live.virtual3d.bean.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A saved avatar: its id, name and edited parts.
 */
public class HuyaMyVirtualActorIdolInfo extends JceStruct implements Cloneable {

    static ArrayList<HuyaVirtualActorEditItem> cache_vecMaterial;

    /**
     * Has no getter or setter, unlike the name and the list, so callers reach it through the
     * public field.
     */
    public String actorId = "";
    public String actorName = "";
    /**
     * Null until set or read; the setter stores the caller's list itself, so that list and this
     * record share their elements.
     */
    public ArrayList<HuyaVirtualActorEditItem> vecMaterial = null;

    public HuyaMyVirtualActorIdolInfo() {
    }

    public String getActorName() {
        return actorName;
    }

    public void setActorName(String actorName) {
        this.actorName = actorName;
    }

    public ArrayList<HuyaVirtualActorEditItem> getVecMaterial() {
        return vecMaterial;
    }

    public void setVecMaterial(ArrayList<HuyaVirtualActorEditItem> vecMaterial) {
        this.vecMaterial = vecMaterial;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HuyaMyVirtualActorIdolInfo t = (HuyaMyVirtualActorIdolInfo) o;
        return JceUtil.equals(actorId, t.actorId)
                && JceUtil.equals(actorName, t.actorName)
                && JceUtil.equals(vecMaterial, t.vecMaterial);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(actorId), JceUtil.hashCode(actorName), JceUtil.hashCode(vecMaterial)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != actorId) {
            _os.write(actorId, 0);
        }
        if (null != actorName) {
            _os.write(actorName, 1);
        }
        if (null != vecMaterial) {
            _os.write(vecMaterial, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Both strings come straight from the stream, at tags 0 and 1.
        actorId = _is.readString(0, false);
        actorName = _is.readString(1, false);
        // The prototype is built on the first read by any instance; its one element tells the
        // stream what type each list entry has.
        if (null == cache_vecMaterial) {
            ArrayList<HuyaVirtualActorEditItem> _tmp_vecMaterial = new ArrayList<HuyaVirtualActorEditItem>();
            _tmp_vecMaterial.add(new HuyaVirtualActorEditItem());
            cache_vecMaterial = _tmp_vecMaterial;
        }
        vecMaterial = (ArrayList<HuyaVirtualActorEditItem>) _is.read(cache_vecMaterial, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(actorId, "actorId");
        _ds.display(actorName, "actorName");
        _ds.display(vecMaterial, "vecMaterial");
    }
}
