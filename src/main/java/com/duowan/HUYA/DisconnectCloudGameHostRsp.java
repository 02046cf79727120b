/*
 * Holds the reply to leaving a cloud game host: one message string under JCE tag 0. It can cross
 * Android parcels, where it travels as its JCE bytes and is rebuilt through readFrom.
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
 * Answer to DisconnectCloudGameHostReq.
 */
public class DisconnectCloudGameHostRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Starts empty, so a fresh reply still writes tag 0.
     */
    public String sMessage = "";

    public DisconnectCloudGameHostRsp() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DisconnectCloudGameHostRsp t = (DisconnectCloudGameHostRsp) o;
        // Compares the message only, with JceUtil deciding string equality.
        return JceUtil.equals(sMessage, t.sMessage);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sMessage)});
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
        // A null message writes nothing, which leaves an empty struct on the wire.
        if (null != sMessage) {
            _os.write(sMessage, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Optional read, so an empty struct decodes without error.
        sMessage = _is.readString(0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sMessage, "sMessage");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same bytes as the network form, with no layout specific to parcels.
        dest.writeByteArray(toByteArray());
    }

    /**
     * Android looks up this field by name to unparcel the reply.
     */
    public static final Parcelable.Creator<DisconnectCloudGameHostRsp> CREATOR = new Parcelable.Creator<DisconnectCloudGameHostRsp>() {
        @Override
        public DisconnectCloudGameHostRsp createFromParcel(Parcel in) {
            DisconnectCloudGameHostRsp t = new DisconnectCloudGameHostRsp();
            t.readFrom(new JceInputStream(in.createByteArray()));
            return t;
        }

        @Override
        public DisconnectCloudGameHostRsp[] newArray(int size) {
            // Sized array for Android's parcel array support; its slots start null.
            return new DisconnectCloudGameHostRsp[size];
        }
    };
}
