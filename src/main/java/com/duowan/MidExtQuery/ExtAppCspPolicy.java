/*
 * Carries an int level and three host strings that encode in JCE tagged form under tags 0 to 3 and
 * travel between Android components as a single Parcel byte array. writeToParcel feeds writeTo,
 * and CREATOR feeds the parcel bytes back through readFrom on a default-built instance, so both
 * paths share one tag layout. equals and hashCode cover the same four fields.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ExtAppCspPolicy extends JceStruct implements Cloneable, Parcelable {

    /**
     * The no-arg constructor installs these defaults, so the three strings start as empty strings
     * instead of the null their field initializers give, and are therefore written on encode.
     */
    static final int defaultHostLevel = 0;
    static final String defaultImageHostWl = "";
    static final String defaultNetworkHostWl = "";
    static final String defaultMediaHostWl = "";

    /**
     * Tag 0, always encoded.
     */
    public int hostLevel = 0;

    /**
     * Tags 1, 2 and 3 hold imageHostWl, networkHostWl and mediaHostWl in that order; writeTo skips
     * each one while it is null.
     */
    public String imageHostWl = null;

    public String networkHostWl = null;

    public String mediaHostWl = null;

    public ExtAppCspPolicy() {
        setHostLevel(defaultHostLevel);
        setImageHostWl(defaultImageHostWl);
        setNetworkHostWl(defaultNetworkHostWl);
        setMediaHostWl(defaultMediaHostWl);

    }

    public ExtAppCspPolicy(int hostLevel, String imageHostWl, String networkHostWl,
                           String mediaHostWl) {
        setHostLevel(hostLevel);
        setImageHostWl(imageHostWl);
        setNetworkHostWl(networkHostWl);
        setMediaHostWl(mediaHostWl);

    }

    public int getHostLevel() {
        return this.hostLevel;
    }

    public void setHostLevel(int hostLevel) {
        this.hostLevel = hostLevel;
    }

    public String getImageHostWl() {
        return this.imageHostWl;
    }

    public void setImageHostWl(String imageHostWl) {
        this.imageHostWl = imageHostWl;
    }

    public String getNetworkHostWl() {
        return this.networkHostWl;
    }

    public void setNetworkHostWl(String networkHostWl) {
        this.networkHostWl = networkHostWl;
    }

    public String getMediaHostWl() {
        return this.mediaHostWl;
    }

    public void setMediaHostWl(String mediaHostWl) {
        this.mediaHostWl = mediaHostWl;
    }

    /**
     * Requires an exact class match, so a subclass never compares equal; the four fields compared
     * here must be the same four that hashCode combines.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj || getClass() != obj.getClass())
            return false;
        ExtAppCspPolicy that = (ExtAppCspPolicy) obj;
        return (JceUtil.equals(this.hostLevel, that.hostLevel)
                && JceUtil.equals(this.imageHostWl, that.imageHostWl)
                && JceUtil.equals(this.networkHostWl, that.networkHostWl)
                && JceUtil.equals(this.mediaHostWl, that.mediaHostWl));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.hostLevel), JceUtil.hashCode(this.imageHostWl),
                JceUtil.hashCode(this.networkHostWl), JceUtil.hashCode(this.mediaHostWl),
        });
    }

    /**
     * Shallow copy through Object.clone; the fields are an int and immutable Strings, so neither
     * copy can see changes made to the other.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * hostLevel is written every time, but each string only when non-null, so an instance with a
     * null string encodes without that tag.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.hostLevel, 0);
        if (null != this.imageHostWl) {
            _os.write(this.imageHostWl, 1);
        }
        if (null != this.networkHostWl) {
            _os.write(this.networkHostWl, 2);
        }
        if (null != this.mediaHostWl) {
            _os.write(this.mediaHostWl, 3);
        }

    }

    /**
     * Reads in ascending tag order to match writeTo; hostLevel falls back to its current value
     * when tag 0 is missing, and each string takes whatever readString yields for its tag.
     */
    public void readFrom(JceInputStream _is) {
        this.setHostLevel(_is.read(this.hostLevel, 0, false));
        this.setImageHostWl(_is.readString(1, false));
        this.setNetworkHostWl(_is.readString(2, false));
        this.setMediaHostWl(_is.readString(3, false));

    }

    /**
     * Appends each of the four fields with its label to the builder at the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(this.hostLevel, "hostLevel");
        _ds.display(this.imageHostWl, "imageHostWl");
        _ds.display(this.networkHostWl, "networkHostWl");
        _ds.display(this.mediaHostWl, "mediaHostWl");

    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.MidExtQuery.ExtAppCspPolicy";
    }

    public String className() {
        return "MidExtQuery.ExtAppCspPolicy";
    }

    @Override
    public int describeContents() {
        // Zero means the parcel content holds no file descriptors.
        return 0;
    }

    /**
     * Reverses writeToParcel by wrapping the bytes and running readFrom over a default-constructed
     * instance, so tags absent from the bytes keep their constructor values.
     */
    public static final Creator<ExtAppCspPolicy> CREATOR = new Creator<ExtAppCspPolicy>() {
        public ExtAppCspPolicy createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bs);
            ExtAppCspPolicy jt = new ExtAppCspPolicy();
            jt.readFrom(jis);
            return jt;
        }

        public ExtAppCspPolicy[] newArray(int size) {
            return new ExtAppCspPolicy[size];
        }
    };

}
