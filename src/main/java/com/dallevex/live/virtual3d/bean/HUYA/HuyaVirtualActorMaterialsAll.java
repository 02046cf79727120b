/*
 * Wraps a list of HuyaVirtualActorMaterials entries as the single tag 0 of a JCE struct, forming a
 * two-level nesting whose inner items are HuyaVirtualActorMaterialItem. Decoding the outer list
 * reads each element as a HuyaVirtualActorMaterials struct, which in turn decodes its own item
 * list.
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
 * The items of every avatar.
 */
public class HuyaVirtualActorMaterialsAll extends JceStruct implements Cloneable {

    /**
     * A lazily created, class-wide template holding one empty HuyaVirtualActorMaterials, so the
     * list read knows its element type.
     */
    static ArrayList<HuyaVirtualActorMaterials> cache_vecMaterials;

    public ArrayList<HuyaVirtualActorMaterials> vecMaterials = null;

    public HuyaVirtualActorMaterialsAll() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HuyaVirtualActorMaterialsAll t = (HuyaVirtualActorMaterialsAll) o;
        return JceUtil.equals(vecMaterials, t.vecMaterials);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(vecMaterials)});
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
        // A null list writes nothing, so the encoded struct is then empty.
        if (null != vecMaterials) {
            _os.write(vecMaterials, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_vecMaterials) {
            ArrayList<HuyaVirtualActorMaterials> _tmp_vecMaterials = new ArrayList<HuyaVirtualActorMaterials>();
            _tmp_vecMaterials.add(new HuyaVirtualActorMaterials());
            cache_vecMaterials = _tmp_vecMaterials;
        }
        // Reads tag 0 as optional; the cast to the element type is unchecked.
        vecMaterials = (ArrayList<HuyaVirtualActorMaterials>) _is.read(cache_vecMaterials, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vecMaterials, "vecMaterials");
    }
}
