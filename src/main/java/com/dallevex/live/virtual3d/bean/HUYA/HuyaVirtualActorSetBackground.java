/*
 * Carries a single background type string under JCE tag 0. It can be read and set through a getter
 * and setter as well as directly, and the remaining methods all work from that one field.
 */
package com.dallevex.live.virtual3d.bean.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Sets the scene behind the avatar.
 */
public class HuyaVirtualActorSetBackground extends JceStruct implements Cloneable {

    public String type = "";

    public HuyaVirtualActorSetBackground() {
    }

    public String getType() {
        return type;
    }

    /**
     * Accepts null; writeTo then writes nothing, and a reader of the bytes sees tag 0 absent.
     */
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HuyaVirtualActorSetBackground t = (HuyaVirtualActorSetBackground) o;
        return JceUtil.equals(type, t.type);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(type)});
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
        // The guard keeps a null string out of the stream, since readFrom treats tag 0 as
        // optional.
        if (null != type) {
            _os.write(type, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Replaces the field outright rather than falling back to its current value, as the
        // numeric reads in sibling structs do.
        type = _is.readString(0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(type, "type");
    }
}
