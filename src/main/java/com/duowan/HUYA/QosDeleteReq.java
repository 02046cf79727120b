/*
 * Carries a single session id for a QoS delete request, encoded under JCE tag 0. writeTo and
 * readFrom define that encoding, and the Parcelable side wraps it: writeToParcel stores the JCE
 * bytes as one byte array and CREATOR decodes them into a new instance.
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
 * Qos删除请求
 */
public class QosDeleteReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * 会话Id
     */
    public String sSessionId = "";

    /**
     * Passes the empty-string initializer back through the setter, leaving sSessionId as "" until
     * readFrom replaces it.
     */
    public QosDeleteReq() {
        setSSessionId(sSessionId);
    }

    public QosDeleteReq(String sSessionId) {
        setSSessionId(sSessionId);
    }

    public String getSSessionId() {
        return sSessionId;
    }

    public void setSSessionId(String sSessionId) {
        this.sSessionId = sSessionId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (null == other || getClass() != other.getClass()) {
            return false;
        }

        QosDeleteReq o = (QosDeleteReq) other;

        return (JceUtil.equals(sSessionId, o.sSessionId));
    }

    @Override
    public int hashCode() {
        // Hashes the single field the same way equals compares it, so equal requests hash alike.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(sSessionId) });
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
        // A null sSessionId writes nothing, so the encoded request is then empty; an empty string
        // is still written under tag 0.
        if (null != sSessionId) {
            _os.write(sSessionId, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads tag 0 as written by writeTo; renumbering one side without the other breaks
        // decoding.
        setSSessionId(_is.readString(0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sSessionId, "sSessionId");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        parcel.writeByteArray(bos.toByteArray());
    }

    public String className() {
        return "HUYA.QosDeleteReq";
    }

    public static final Parcelable.Creator<QosDeleteReq> CREATOR = new Parcelable.Creator<QosDeleteReq>() {
        @Override
        public QosDeleteReq createFromParcel(Parcel parcel) {
            byte buffer[] = parcel.createByteArray();

            JceInputStream bis = new JceInputStream();
            bis.warp(buffer);

            // Built with the no-arg constructor, then filled from the wrapped parcel bytes.
            QosDeleteReq _result = new QosDeleteReq();
            _result.readFrom(bis);
            return _result;
        }

        @Override
        public QosDeleteReq[] newArray(int size) {
            return new QosDeleteReq[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.QosDeleteReq";
    }
}
