/*
 * Holds a host string under tag 0 and an int port under tag 1, and crosses Android parcels as its
 * own JCE bytes. writeToParcel stores the toByteArray output. CREATOR rebuilds an object by
 * running readFrom on that byte array, so the parcel form stays in step with the wire tags.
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

/**
 * Address of the upload speed test server.
 */
public class BandWidthMsg extends JceStruct implements Cloneable, Parcelable {

    public String ip = "";
    public int port = 0;

    public BandWidthMsg() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BandWidthMsg t = (BandWidthMsg) o;
        return JceUtil.equals(ip, t.ip)
                && JceUtil.equals(port, t.port);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(ip), JceUtil.hashCode(port)});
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
        if (null != ip) {
            _os.write(ip, 0);
        }
        // An int has no null case, so tag 1 is written every time, even when the port is 0.
        _os.write(port, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        ip = _is.readString(0, false);
        // The int read passes the field itself, unlike the string at tag 0, which uses readString.
        port = _is.read(port, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(ip, "ip");
        _ds.display(port, "port");
    }

    @Override
    public int describeContents() {
        // 0: the parcel holds only bytes, no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(toByteArray());
    }

    /**
     * Android uses this field to rebuild the message on the receiving side of a parcel.
     */
    public static final Parcelable.Creator<BandWidthMsg> CREATOR = new Parcelable.Creator<BandWidthMsg>() {
        @Override
        public BandWidthMsg createFromParcel(Parcel in) {
            BandWidthMsg t = new BandWidthMsg();
            t.readFrom(new JceInputStream(in.createByteArray()));
            return t;
        }

        @Override
        public BandWidthMsg[] newArray(int size) {
            return new BandWidthMsg[size];
        }
    };
}
