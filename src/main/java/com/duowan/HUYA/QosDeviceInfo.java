/*
 * Pairs a wireless string with a device id and encodes them as JCE tags 0 and 1. Both fields pass
 * the same way through writeTo, readFrom, equals, hashCode and display. The Parcelable methods
 * move the JCE bytes through a parcel as one byte array.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

// 设备信息
public class QosDeviceInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Encoded under tag 0; a null value is skipped on write.
     */
    public String sWireless = "";
    /**
     * Encoded under tag 1; a null value is skipped on write.
     */
    public String sDeviceId = "";

    /**
     * Sends both empty-string initializers back through the setters, giving the default state that
     * CREATOR decodes into.
     */
    public QosDeviceInfo() {
        setSWireless(sWireless);
        setSDeviceId(sDeviceId);
    }

    public QosDeviceInfo(String sWireless, String sDeviceId) {
        setSWireless(sWireless);
        setSDeviceId(sDeviceId);
    }

    public String getSWireless() {
        return sWireless;
    }

    public void setSWireless(String sWireless) {
        this.sWireless = sWireless;
    }

    public String getSDeviceId() {
        return sDeviceId;
    }

    public void setSDeviceId(String sDeviceId) {
        this.sDeviceId = sDeviceId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (null == other || getClass() != other.getClass()) {
            return false;
        }

        QosDeviceInfo o = (QosDeviceInfo) other;

        // Equal only when both strings match through JceUtil.equals; hashCode is built from the
        // same two values.
        return (JceUtil.equals(sWireless, o.sWireless) && JceUtil.equals(
                sDeviceId, o.sDeviceId));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(sWireless),
                JceUtil.hashCode(sDeviceId) });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // With sWireless null and sDeviceId set, only tag 1 is emitted.
        if (null != sWireless) {
            _os.write(sWireless, 0);
        }
        if (null != sDeviceId) {
            _os.write(sDeviceId, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag numbers here must match those in writeTo for a round trip to restore both fields.
        setSWireless(_is.readString(0, false));
        setSDeviceId(_is.readString(1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sWireless, "sWireless");
        _ds.display(sDeviceId, "sDeviceId");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Flags are not used; the whole struct goes into the parcel as one JCE byte array.
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        parcel.writeByteArray(bos.toByteArray());
    }

    public String className() {
        return "HUYA.QosDeviceInfo";
    }

    public static final Parcelable.Creator<QosDeviceInfo> CREATOR = new Parcelable.Creator<QosDeviceInfo>() {
        @Override
        public QosDeviceInfo createFromParcel(Parcel parcel) {
            byte buffer[] = parcel.createByteArray();

            JceInputStream bis = new JceInputStream();
            bis.warp(buffer);

            // A default instance is created first and then filled by readFrom from the wrapped
            // bytes.
            QosDeviceInfo _result = new QosDeviceInfo();
            _result.readFrom(bis);
            return _result;
        }

        @Override
        public QosDeviceInfo[] newArray(int size) {
            return new QosDeviceInfo[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.QosDeviceInfo";
    }
}
