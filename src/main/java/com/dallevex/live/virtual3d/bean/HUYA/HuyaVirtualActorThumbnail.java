/*
 * Pairs an avatar id at tag 0 with a context id at tag 1 as two JCE strings. writeTo drops either
 * one when it is null, and readFrom reads both as optional, so either may be missing from the
 * bytes.
 */
package com.dallevex.live.virtual3d.bean.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * The thumbnail of an avatar that the scene made.
 */
public class HuyaVirtualActorThumbnail extends JceStruct implements Cloneable {

    public String actorId = "";
    public String contextId = "";

    public HuyaVirtualActorThumbnail() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HuyaVirtualActorThumbnail t = (HuyaVirtualActorThumbnail) o;
        // Both ids must match for equality; hashCode mixes the same two strings, so field hashes 2
        // and 3 give 31 * (31 + 2) + 3 = 1026.
        return JceUtil.equals(actorId, t.actorId)
                && JceUtil.equals(contextId, t.contextId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(actorId), JceUtil.hashCode(contextId)});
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
        if (null != contextId) {
            _os.write(contextId, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads tag 0 before tag 1, the order writeTo uses; a missing tag sets that field to what
        // readString returns, not to its prior value.
        actorId = _is.readString(0, false);
        contextId = _is.readString(1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(actorId, "actorId");
        _ds.display(contextId, "contextId");
    }
}
