/*
 * Holds a name, a type and a colour string for one item, serialized as tags 0, 1 and 2. Only
 * colorRGBA has accessors; name and type are set through the public fields. Null strings are left
 * out when writing, while readFrom reassigns both strings from readString on every call.
 */
package com.dallevex.live.virtual3d.bean.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * One item an avatar part can take: its name, part type and colour.
 */
public class HuyaVirtualActorMaterialItem extends JceStruct implements Cloneable {

    public String name = "";
    public int type = 0;
    public String colorRGBA = "";

    public HuyaVirtualActorMaterialItem() {
    }

    public String getColorRGBA() {
        return colorRGBA;
    }

    public void setColorRGBA(String colorRGBA) {
        this.colorRGBA = colorRGBA;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HuyaVirtualActorMaterialItem t = (HuyaVirtualActorMaterialItem) o;
        return JceUtil.equals(name, t.name)
                && JceUtil.equals(type, t.type)
                && JceUtil.equals(colorRGBA, t.colorRGBA);
    }

    @Override
    public int hashCode() {
        // Three field hashes h0, h1 and h2 combine as 29791 + 961*h0 + 31*h1 + h2.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(name), JceUtil.hashCode(type), JceUtil.hashCode(colorRGBA)});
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
        // Tag 0 is written only for a non-null name, so the int at tag 1 may be the first field in
        // the stream.
        if (null != name) {
            _os.write(name, 0);
        }
        _os.write(type, 1);
        if (null != colorRGBA) {
            _os.write(colorRGBA, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        name = _is.readString(0, false);
        // type keeps its current value if tag 1 is absent, while the two strings take readString's
        // result for their tags.
        type = _is.read(type, 1, false);
        colorRGBA = _is.readString(2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(name, "name");
        _ds.display(type, "type");
        _ds.display(colorRGBA, "colorRGBA");
    }
}
