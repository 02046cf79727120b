/*
 * Describes one edited part as three ints and a colour key string, serialized under tags 0 to 3.
 * writeTo and readFrom walk the tags in the same order, and equals, hashCode and display cover the
 * same four fields. Adding a field therefore means updating all five of those methods together.
 */
package com.dallevex.live.virtual3d.bean.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * One edited part of an avatar: the part type, the item and colour chosen.
 */
public class HuyaVirtualActorEditItem extends JceStruct implements Cloneable {

    public int type = 0;
    public int itemIndex = 0;
    public int colorIndex = 0;
    /**
     * Starts empty rather than null, so a fresh instance still writes tag 3; only a null key is
     * left out of the stream.
     */
    public String colorKey = "";

    public HuyaVirtualActorEditItem() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HuyaVirtualActorEditItem t = (HuyaVirtualActorEditItem) o;
        return JceUtil.equals(type, t.type)
                && JceUtil.equals(itemIndex, t.itemIndex)
                && JceUtil.equals(colorIndex, t.colorIndex)
                && JceUtil.equals(colorKey, t.colorKey);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(type), JceUtil.hashCode(itemIndex), JceUtil.hashCode(colorIndex), JceUtil.hashCode(colorKey)});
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
        _os.write(type, 0);
        _os.write(itemIndex, 1);
        _os.write(colorIndex, 2);
        // A null colorKey is skipped instead of written, so the stream then has no tag 3.
        if (null != colorKey) {
            _os.write(colorKey, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        type = _is.read(type, 0, false);
        itemIndex = _is.read(itemIndex, 1, false);
        colorIndex = _is.read(colorIndex, 2, false);
        // Unlike the int fields, no current value is passed here. colorKey therefore takes
        // whatever readString returns for tag 3 rather than keeping its old value.
        colorKey = _is.readString(3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(type, "type");
        _ds.display(itemIndex, "itemIndex");
        _ds.display(colorIndex, "colorIndex");
        _ds.display(colorKey, "colorKey");
    }
}
