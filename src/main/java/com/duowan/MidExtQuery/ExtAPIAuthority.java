/*
 * Holds one string and five ints that encode to and decode from JCE tagged binary form under tags
 * 0 to 5, and that cross Android process boundaries as a Parcel byte array. writeTo and readFrom
 * are the single encoding path: writeToParcel runs writeTo into a fresh JceOutputStream, and
 * CREATOR rebuilds an instance by wrapping the parcel bytes and calling readFrom on a
 * default-constructed object. Constructors and readFrom assign every field through the setters.
 * equals and hashCode span all six fields, so a decoded copy compares equal to the instance it was
 * encoded from.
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

public class ExtAPIAuthority extends JceStruct implements Cloneable, Parcelable {

    /**
     * The no-arg constructor installs these defaults, so apiName starts as an empty string rather
     * than the null its field initializer gives, and a fresh instance therefore still writes tag
     * 0.
     */
    static final String defaultApiName = "";
    static final int defaultUsable = 0;
    static final int defaultHandleTerminal = 0;
    static final int defaultMaxRequest = 0;
    static final int defaultFrequencySecond = 0;
    static final int defaultMaxPackageSize = 0;

    /**
     * Tag 0; the only field that can be left out of the encoded form, which happens when it is
     * null.
     */
    public String apiName = null;

    /**
     * Tags 1 through 5 follow declaration order (usable 1, handleTerminal 2, maxRequest 3,
     * frequencySecond 4, maxPackageSize 5), and writeTo always encodes them.
     */
    public int usable = 0;

    public int handleTerminal = 0;

    public int maxRequest = 0;

    public int frequencySecond = 0;

    public int maxPackageSize = 0;

    public ExtAPIAuthority() {
        setApiName(defaultApiName);
        setUsable(defaultUsable);
        setHandleTerminal(defaultHandleTerminal);
        setMaxRequest(defaultMaxRequest);
        setFrequencySecond(defaultFrequencySecond);
        setMaxPackageSize(defaultMaxPackageSize);

    }

    public ExtAPIAuthority(String apiName, int usable, int handleTerminal, int maxRequest,
                           int frequencySecond, int maxPackageSize) {
        setApiName(apiName);
        setUsable(usable);
        setHandleTerminal(handleTerminal);
        setMaxRequest(maxRequest);
        setFrequencySecond(frequencySecond);
        setMaxPackageSize(maxPackageSize);

    }

    public String getApiName() {
        return this.apiName;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public int getUsable() {
        return this.usable;
    }

    public void setUsable(int usable) {
        this.usable = usable;
    }

    public int getHandleTerminal() {
        return this.handleTerminal;
    }

    public void setHandleTerminal(int handleTerminal) {
        this.handleTerminal = handleTerminal;
    }

    public int getMaxRequest() {
        return this.maxRequest;
    }

    public void setMaxRequest(int maxRequest) {
        this.maxRequest = maxRequest;
    }

    public int getFrequencySecond() {
        return this.frequencySecond;
    }

    public void setFrequencySecond(int frequencySecond) {
        this.frequencySecond = frequencySecond;
    }

    public int getMaxPackageSize() {
        return this.maxPackageSize;
    }

    public void setMaxPackageSize(int maxPackageSize) {
        this.maxPackageSize = maxPackageSize;
    }

    /**
     * Requires an exact class match, so a subclass instance never equals this one; all six fields
     * take part and must stay in step with hashCode.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj || getClass() != obj.getClass())
            return false;
        ExtAPIAuthority that = (ExtAPIAuthority) obj;
        return (JceUtil.equals(this.apiName, that.apiName)
                && JceUtil.equals(this.usable, that.usable)
                && JceUtil.equals(this.handleTerminal, that.handleTerminal)
                && JceUtil.equals(this.maxRequest, that.maxRequest)
                && JceUtil.equals(this.frequencySecond, that.frequencySecond)
                && JceUtil.equals(this.maxPackageSize, that.maxPackageSize));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.apiName), JceUtil.hashCode(this.usable),
                JceUtil.hashCode(this.handleTerminal), JceUtil.hashCode(this.maxRequest),
                JceUtil.hashCode(this.frequencySecond), JceUtil.hashCode(this.maxPackageSize),
        });
    }

    /**
     * Object.clone makes a field-by-field shallow copy; the fields here are ints and an immutable
     * String, so the two copies share nothing that can change.
     */
    public Object clone() {
        Object o = null;
        try {
            o = (ExtAPIAuthority) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * The tag numbers here must match those in readFrom; renumbering one makes bytes encoded under
     * the old numbers decode into the wrong field or not at all.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.apiName) {
            _os.write(this.apiName, 0);
        }
        _os.write(this.usable, 1);
        _os.write(this.handleTerminal, 2);
        _os.write(this.maxRequest, 3);
        _os.write(this.frequencySecond, 4);
        _os.write(this.maxPackageSize, 5);

    }

    public void readFrom(JceInputStream _is) {
        // Reads go in ascending tag order, the same order writeTo uses; each int read passes the
        // current field value as the fallback for a missing optional tag, which on the CREATOR
        // path is the constructor default 0, while the string read passes no fallback.
        this.setApiName(_is.readString(0, false));
        this.setUsable(_is.read(this.usable, 1, false));
        this.setHandleTerminal(_is.read(this.handleTerminal, 2, false));
        this.setMaxRequest(_is.read(this.maxRequest, 3, false));
        this.setFrequencySecond(_is.read(this.frequencySecond, 4, false));
        this.setMaxPackageSize(_is.read(this.maxPackageSize, 5, false));

    }

    /**
     * Appends each field with its label to the builder at the given indent level, giving a
     * readable dump of the same six values.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(this.apiName, "apiName");
        _ds.display(this.usable, "usable");
        _ds.display(this.handleTerminal, "handleTerminal");
        _ds.display(this.maxRequest, "maxRequest");
        _ds.display(this.frequencySecond, "frequencySecond");
        _ds.display(this.maxPackageSize, "maxPackageSize");

    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.MidExtQuery.ExtAPIAuthority";
    }

    public String className() {
        return "MidExtQuery.ExtAPIAuthority";
    }

    @Override
    public int describeContents() {
        // Zero means the parcel content holds no file descriptors.
        return 0;
    }

    /**
     * Reverses writeToParcel: the default constructor supplies starting values, then readFrom
     * overwrites each tag present in the bytes.
     */
    public static final Creator<ExtAPIAuthority> CREATOR = new Creator<ExtAPIAuthority>() {
        public ExtAPIAuthority createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bs);
            ExtAPIAuthority jt = new ExtAPIAuthority();
            jt.readFrom(jis);
            return jt;
        }

        public ExtAPIAuthority[] newArray(int size) {
            return new ExtAPIAuthority[size];
        }
    };

}
