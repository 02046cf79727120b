/*
 * Groups one actor's id and gender with a list of material items, serialized as tags 0, 1 and 2.
 * Writing skips a null id and a null list. Reading needs a static prototype list so the stream
 * knows to decode HuyaVirtualActorMaterialItem elements for tag 2. The same structure appears as
 * the list elements of HuyaVirtualActorMaterialsAll.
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
 * The items of the avatar on show, with its id and gender.
 */
public class HuyaVirtualActorMaterials extends JceStruct implements Cloneable {

    /**
     * Shared by all instances and built lazily on the first readFrom. Its single element only
     * serves as a template for the element type.
     */
    static ArrayList<HuyaVirtualActorMaterialItem> cache_vecMaterial;

    public String actorId = "";
    public int gender = 0;
    /**
     * Null until set or read; while it is null, writeTo leaves tag 2 out.
     */
    public ArrayList<HuyaVirtualActorMaterialItem> vecMaterial = null;

    public HuyaVirtualActorMaterials() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HuyaVirtualActorMaterials t = (HuyaVirtualActorMaterials) o;
        return JceUtil.equals(actorId, t.actorId)
                && JceUtil.equals(gender, t.gender)
                && JceUtil.equals(vecMaterial, t.vecMaterial);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(actorId), JceUtil.hashCode(gender), JceUtil.hashCode(vecMaterial)});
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
        _os.write(gender, 1);
        if (null != vecMaterial) {
            _os.write(vecMaterial, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        actorId = _is.readString(0, false);
        gender = _is.read(gender, 1, false);
        // The template is built once, and later reads by any instance reuse it.
        if (null == cache_vecMaterial) {
            ArrayList<HuyaVirtualActorMaterialItem> _tmp_vecMaterial = new ArrayList<HuyaVirtualActorMaterialItem>();
            _tmp_vecMaterial.add(new HuyaVirtualActorMaterialItem());
            cache_vecMaterial = _tmp_vecMaterial;
        }
        // The cast is unchecked; the elements of the returned list are decoded after the
        // template's item type.
        vecMaterial = (ArrayList<HuyaVirtualActorMaterialItem>) _is.read(cache_vecMaterial, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(actorId, "actorId");
        _ds.display(gender, "gender");
        _ds.display(vecMaterial, "vecMaterial");
    }
}
