/*
 * Holds one named numeric value of a metric and serializes it: sName goes under tag 0 only when
 * non-null, and fValue goes under tag 1 every time, since a double cannot be null. readFrom reads
 * the same tags, and equals, hashCode and display cover both fields.
 */
package com.duowan.monitor.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * A named value of a metric.
 */
public class Field extends JceStruct implements Cloneable {

    public String sName = "";
    public double fValue = 0;

    public Field() {
    }

    public Field(String sName, double fValue) {
        this.sName = sName;
        this.fValue = fValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Field t = (Field) o;
        return JceUtil.equals(sName, t.sName)
                && JceUtil.equals(fValue, t.fValue);
    }

    @Override
    public int hashCode() {
        // Combined as 31*(31+a)+b, with a the name hash and b the value hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sName), JceUtil.hashCode(fValue)});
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
        _os.write(fValue, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        sName = _is.readString(0, false);
        // Passing the current fValue selects the double overload of read, which keeps the value
        // type under tag 1 in step with writeTo.
        fValue = _is.read(fValue, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sName, "sName");
        _ds.display(fValue, "fValue");
    }
}
