/*
 * Wraps one avatar id string as JCE tag 0, with bean-style accessors over the public field;
 * equality, hashing and display all depend on that one string.
 */
package com.dallevex.live.virtual3d.bean.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Selects a saved avatar.
 */
public class HuyaVirtualActorSelect extends JceStruct implements Cloneable {

    /**
     * readFrom replaces this with whatever readString returns, and writeTo omits tag 0 whenever
     * the field is null.
     */
    public String actorId = "";

    public HuyaVirtualActorSelect() {
    }

    public String getActorId() {
        return actorId;
    }

    public void setActorId(String actorId) {
        this.actorId = actorId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HuyaVirtualActorSelect t = (HuyaVirtualActorSelect) o;
        return JceUtil.equals(actorId, t.actorId);
    }

    @Override
    public int hashCode() {
        // With one field, Arrays.hashCode returns 31 plus that field's hash; for example, a hash
        // of 5 gives 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(actorId)});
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
    }

    @Override
    public void readFrom(JceInputStream _is) {
        actorId = _is.readString(0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(actorId, "actorId");
    }
}
