/*
 * Names the target mini app by one JCE string under tag 0; equality and hash depend on that string
 * alone.
 */
package com.duowan.DEV;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Which mini app a pushed message is for.
 */
public class MessageHeader extends JceStruct implements Cloneable {

    /**
     * Defaults to empty, so a new header still writes tag 0.
     */
    public String extUuid = "";

    public MessageHeader() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MessageHeader t = (MessageHeader) o;
        return JceUtil.equals(extUuid, t.extUuid);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode of a one-element array gives 31 plus the field's hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(extUuid)});
    }

    @Override
    public Object clone() {
        // Yields null instead of an exception if the superclass refuses the copy.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null id writes no tag at all, which the optional read in readFrom accepts.
        if (null != extUuid) {
            _os.write(extUuid, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        extUuid = _is.readString(0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(extUuid, "extUuid");
    }
}
