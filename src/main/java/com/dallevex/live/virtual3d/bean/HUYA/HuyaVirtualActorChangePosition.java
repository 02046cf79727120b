/*
 * Pairs a change type with a float amount as a JCE struct, using tags 0 and 1, which must line up
 * between writeTo and readFrom. Equality, hashing and display each cover both fields in that same
 * order.
 */
package com.dallevex.live.virtual3d.bean.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Moves the avatar: the kind of change (scale, rotation, ...) and its amount.
 */
public class HuyaVirtualActorChangePosition extends JceStruct implements Cloneable {

    public int type = 0;
    public float deltaValue = 0;

    public HuyaVirtualActorChangePosition() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public float getDeltaValue() {
        return deltaValue;
    }

    public void setDeltaValue(float deltaValue) {
        this.deltaValue = deltaValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HuyaVirtualActorChangePosition t = (HuyaVirtualActorChangePosition) o;
        // Both fields must match, and type is checked first, so a differing type short-circuits
        // the float comparison.
        return JceUtil.equals(type, t.type)
                && JceUtil.equals(deltaValue, t.deltaValue);
    }

    @Override
    public int hashCode() {
        // With field hashes h0 and h1 the result is 961 + 31*h0 + h1, so swapping the two values
        // generally changes the hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(type), JceUtil.hashCode(deltaValue)});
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
        _os.write(deltaValue, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads follow the write order and tags, and each field's current value is the fallback
        // for its optional tag. For example, a stream carrying only tag 0 leaves deltaValue at its
        // prior value.
        type = _is.read(type, 0, false);
        deltaValue = _is.read(deltaValue, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(type, "type");
        _ds.display(deltaValue, "deltaValue");
    }
}
