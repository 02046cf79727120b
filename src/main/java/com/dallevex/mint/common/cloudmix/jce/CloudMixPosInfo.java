/*
 * A JCE struct of four int edges. writeTo and readFrom use tags 0 to 3 in the same order, equals
 * and hashCode cover the same four fields, and display prints them by name.
 */
package com.dallevex.mint.common.cloudmix.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Where an input sits in the cloud mix: its edges in pixels of the mixed picture.
 */
public class CloudMixPosInfo extends JceStruct implements Cloneable {

    public int left = 0;
    public int top = 0;
    public int right = 0;
    public int bottom = 0;

    public CloudMixPosInfo() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CloudMixPosInfo t = (CloudMixPosInfo) o;
        // Compares the four edges only. An instance of a subclass never equals an instance of this
        // class, because getClass must match.
        return JceUtil.equals(left, t.left)
                && JceUtil.equals(top, t.top)
                && JceUtil.equals(right, t.right)
                && JceUtil.equals(bottom, t.bottom);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(left), JceUtil.hashCode(top), JceUtil.hashCode(right), JceUtil.hashCode(bottom)});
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
        // The tags here must match the ones readFrom uses, since the stream identifies fields by
        // tag, not by order.
        _os.write(left, 0);
        _os.write(top, 1);
        _os.write(right, 2);
        _os.write(bottom, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the current value as its default and false for required, so a missing
        // tag leaves that edge unchanged instead of failing.
        left = _is.read(left, 0, false);
        top = _is.read(top, 1, false);
        right = _is.read(right, 2, false);
        bottom = _is.read(bottom, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(left, "left");
        _ds.display(top, "top");
        _ds.display(right, "right");
        _ds.display(bottom, "bottom");
    }
}
