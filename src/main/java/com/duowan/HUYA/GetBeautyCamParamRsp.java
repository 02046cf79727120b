/*
 * Carries one string value and moves it through the JCE tagged format at tag 0, with value
 * equality, hashing, shallow cloning and a labelled text dump. readFrom replaces sValue with
 * whatever readString returns for tag 0. writeTo omits the tag when sValue is null, so a null
 * value is not sent.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetBeautyCamParamRsp extends JceStruct implements Cloneable {

    /**
     * Starts as the empty string, so a freshly built instance writes tag 0 unless sValue is later
     * set to null.
     */
    public String sValue = "";

    public GetBeautyCamParamRsp() {
        this.setSValue(sValue);
    }

    public GetBeautyCamParamRsp(String sValue) {
        this.setSValue(sValue);
    }

    public String getSValue() {
        return sValue;
    }

    public void setSValue(String sValue) {
        this.sValue = sValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        GetBeautyCamParamRsp t = (GetBeautyCamParamRsp) o;
        // Equality compares only sValue, matching hashCode, which hashes the same single field;
        // because of the getClass check, an instance of a subclass never equals one of this class.
        return (JceUtil.equals(this.sValue, t.sValue));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sValue)});
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * A null string writes nothing at all, not an empty tag, so the reader sees tag 0 as absent.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.sValue) {
            _os.write(this.sValue, 0);
        }
    }


    public void readFrom(JceInputStream _is) {
        this.setSValue(_is.readString(0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sValue, "sValue");
    }

    public String className() {
        return "HUYA.GetBeautyCamParamRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetBeautyCamParamRsp";
    }
}
