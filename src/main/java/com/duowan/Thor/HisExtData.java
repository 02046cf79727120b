/*
 * Holds a title string and an int code, encoded under Jce tags 0 and 1, and moves through an
 * Android Parcel as the encoded byte array. writeTo leaves out a null title, and readFrom reads
 * the title as a string and the code with its current value as the default.
 */
package com.duowan.Thor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class HisExtData extends JceStruct implements Cloneable,Parcelable {
    /**
     * Static, so its position above the fields has no effect on when it is initialized relative to
     * instances; it decodes through readFrom like the other structs.
     */
    public static final Parcelable.Creator<HisExtData> CREATOR = new Parcelable.Creator<HisExtData>() {
        @Override
        public HisExtData createFromParcel(Parcel p) {
            byte[] vecByte = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(vecByte);
            HisExtData r = new HisExtData();
            r.readFrom(_is);
            return r;
        }

        @Override
        public HisExtData[] newArray(int size) {
            return new HisExtData[size];
        }
    };

    /**
     * Starts as the empty string, so a default instance still writes tag 0; only an explicit
     * setSTitle(null) makes writeTo skip it.
     */
    public String sTitle = "";

    public int iReason = 0;

    public HisExtData() {
        setSTitle(sTitle);
        setIReason(iReason);
    }

    public HisExtData(String sTitle, int iReason) {
        setSTitle(sTitle);
        setIReason(iReason);
    }

    public String getSTitle() {
        return sTitle;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public int getIReason() {
        return iReason;
    }

    public void setIReason(int iReason) {
        this.iReason = iReason;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HisExtData t = (HisExtData) o;
        // Both fields must match, and the title comparison goes through JceUtil, as in the other
        // structs.
        return (JceUtil.equals(this.sTitle, t.sTitle)
                && JceUtil.equals(this.iReason, t.iReason));
    }

    public int hashCode() {
        // Uses the same two fields as equals, in the same order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.iReason)});
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // ignore
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // The null check matters only after the setter or the constructor has been given null.
        if (null != this.sTitle) {
            _os.write(this.sTitle, 0);
        }
        _os.write(this.iReason, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The string read takes no default value, unlike the int read on the next line.
        setSTitle(_is.readString(0, false));
        setIReason(_is.read(this.iReason, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.iReason, "iReason");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The byte array written here is what CREATOR at the top reads back.
        dest.writeByteArray(_os.toByteArray());
    }
    
    public String fullClassName() {
        return "com.duowan.Thor.HisExtData";
    }

    /**
     * Short dotted name; fullClassName above it returns the Java package-qualified one.
     */
    public String className() {
        return "Thor.HisExtData";
    }
}
