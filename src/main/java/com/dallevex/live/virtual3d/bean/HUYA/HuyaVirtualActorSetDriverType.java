/*
 * Sends an int driver type under tag 0 and a background string under tag 1 through JCE. writeTo
 * and readFrom must keep those tag numbers in step, and equals and hashCode compare the same two
 * fields.
 */
package com.dallevex.live.virtual3d.bean.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Selects what drives the avatar and the background used with it.
 */
public class HuyaVirtualActorSetDriverType extends JceStruct implements Cloneable {

    /**
     * No meanings for the values are defined here; 0 is what a new instance sends.
     */
    public int type = 0;
    public String background = "";

    public HuyaVirtualActorSetDriverType() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HuyaVirtualActorSetDriverType t = (HuyaVirtualActorSetDriverType) o;
        return JceUtil.equals(type, t.type)
                && JceUtil.equals(background, t.background);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(type), JceUtil.hashCode(background)});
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
        // The int is always written, while the string at tag 1 is skipped when it is null.
        _os.write(type, 0);
        if (null != background) {
            _os.write(background, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The old type serves as the default, so a missing tag 0 leaves it unchanged instead of
        // failing.
        type = _is.read(type, 0, false);
        background = _is.readString(1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(type, "type");
        _ds.display(background, "background");
    }
}
