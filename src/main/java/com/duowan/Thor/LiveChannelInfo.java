/*
 * Carries a reduced channel record (id, channel name, company id and company name) and moves it
 * between JCE bytes and Android parcels. writeTo and readFrom bind the fields to tags 0, 1, 3 and
 * 4. writeToParcel stores the encoding as a byte array, and CREATOR decodes it with readFrom.
 * equals, hashCode and display cover the same four fields.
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

public class LiveChannelInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * Unpacks the byte array written by writeToParcel into a JCE input stream and fills a new
     * default instance through readFrom.
     */
    public static final Parcelable.Creator<LiveChannelInfo> CREATOR = new Parcelable.Creator<LiveChannelInfo>() {
        public LiveChannelInfo createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            LiveChannelInfo jceStruct = new LiveChannelInfo();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public LiveChannelInfo[] newArray(int size) {
            return new LiveChannelInfo[size];
        }
    };

    /**
	 * 直播通道id
	 */
    public long lChannelId = 0;

    /**
	 * 直播通道名字
	 */
    public String sChannelName = "";

    /**
	 * 厂商id
	 */
    public int iCompanyId = 0;

    /**
	 * 厂商名
	 */
    public String sCompanyName = "";

    /**
     * Reassigning each field its initializer keeps the defaults: id 0, company id 0 and empty
     * names.
     */
    public LiveChannelInfo() {
        setLChannelId(this.lChannelId);
        setSChannelName(this.sChannelName);
        setICompanyId(this.iCompanyId);
        setSCompanyName(this.sCompanyName);
    }

    /**
     * Stores the arguments unchanged. Null names are allowed and are then omitted when the
     * instance is encoded.
     */
    public LiveChannelInfo(long lChannelId, String sChannelName,
                           int iCompanyId, String sCompanyName) {
        setLChannelId(lChannelId);
        setSChannelName(sChannelName);
        setICompanyId(iCompanyId);
        setSCompanyName(sCompanyName);
    }

    public long getLChannelId() {
        return this.lChannelId;
    }

    public void setLChannelId(long lChannelId) {
        this.lChannelId = lChannelId;
    }

    public String getSChannelName() {
        return this.sChannelName;
    }

    public void setSChannelName(String sChannelName) {
        this.sChannelName = sChannelName;
    }

    public int getICompanyId() {
        return this.iCompanyId;
    }

    public void setICompanyId(int iCompanyId) {
        this.iCompanyId = iCompanyId;
    }

    public String getSCompanyName() {
        return this.sCompanyName;
    }

    public void setSCompanyName(String sCompanyName) {
        this.sCompanyName = sCompanyName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LiveChannelInfo other = (LiveChannelInfo) o;
        // All four fields must match through JceUtil.equals; the check is on the exact runtime
        // class, so a subclass instance never equals a base instance.
        return (JceUtil.equals(this.lChannelId, other.lChannelId))
                && (JceUtil.equals(this.sChannelName, other.sChannelName))
                && (JceUtil.equals(this.iCompanyId, other.iCompanyId))
                && (JceUtil.equals(this.sCompanyName, other.sCompanyName));
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, in the same order, so equal records
        // hash alike.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.lChannelId),
                JceUtil.hashCode(this.sChannelName),
                JceUtil.hashCode(this.iCompanyId),
                JceUtil.hashCode(this.sCompanyName)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Because the class implements Cloneable, this returns a shallow field copy in which
            // both name strings are shared.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            //it is impossible
        }

        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Tags run 0, 1, 3, 4 and tag 2 is not used here. Any change must be made in readFrom too,
        // or company values are read from the wrong tag.
        _os.write(this.lChannelId, 0);
        if (null != this.sChannelName) {
            _os.write(this.sChannelName, 1);
        }
        _os.write(this.iCompanyId, 3);
        if (null != this.sCompanyName) {
            _os.write(this.sCompanyName, 4);
        }
    }

    /**
     * Reads the same four tags writeTo emits, each with the required flag false.
     */
    public void readFrom(JceInputStream _is) {
        setLChannelId(_is.read(this.lChannelId, 0, false));
        setSChannelName(_is.readString(1, false));
        setICompanyId(_is.read(this.iCompanyId, 3, false));
        setSCompanyName(_is.readString(4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lChannelId, "lChannelId");
        _ds.display(this.sChannelName, "sChannelName");
        _ds.display(this.iCompanyId, "iCompanyId");
        _ds.display(this.sCompanyName, "sCompanyName");
    }

    /**
     * The parcel holds one byte array with the JCE encoding, which CREATOR reads back with
     * createByteArray.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        out.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        // Short name without the package prefix; fullClassName gives the qualified one.
        return "Thor.LiveChannelInfo";
    }

    public String fullClassName() {
        return "com.duowan.Thor.LiveChannelInfo";
    }
}
