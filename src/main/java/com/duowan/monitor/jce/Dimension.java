/*
 * Holds one name/value string pair of a metric and serializes it with the Jce stream classes:
 * writeTo puts sName under tag 0 and sValue under tag 1, readFrom reads the same tags back, and
 * display prints both fields. Equality and hashing use both strings, so two instances with equal
 * pairs match in hashed collections.
 */
package com.duowan.monitor.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * A named dimension of a metric.
 */
public class Dimension extends JceStruct implements Cloneable {

    public String sName = "";
    public String sValue = "";

    public Dimension() {
    }

    public Dimension(String sName, String sValue) {
        this.sName = sName;
        this.sValue = sValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison means a subclass instance never equals a Dimension, even with
        // the same pair.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Dimension t = (Dimension) o;
        return JceUtil.equals(sName, t.sName)
                && JceUtil.equals(sValue, t.sValue);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over the two field hashes gives 31*(31+a)+b, that is 961+31a+b for name
        // hash a and value hash b, so swapping name and value usually changes the hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sName), JceUtil.hashCode(sValue)});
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
        if (null != sName) {
            _os.write(sName, 0);
        }
        if (null != sValue) {
            _os.write(sValue, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        sName = _is.readString(0, false);
        sValue = _is.readString(1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sName, "sName");
        _ds.display(sValue, "sValue");
    }
}
