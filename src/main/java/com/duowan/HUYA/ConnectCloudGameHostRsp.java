/*
 * Holds the reply to a cloud game host connection request and converts it to and from Jce bytes.
 * It has four string fields and two int fields, and writeTo and readFrom give them tags 0 to 5 in
 * declaration order. Parceling wraps that same encoding in one byte array, and CREATOR decodes it
 * into a default instance. equals, hashCode and display all walk the same six fields in the same
 * order.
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

public class ConnectCloudGameHostRsp extends JceStruct implements Cloneable, Parcelable {
    public String sMessage = "";
    public String sRoomId = "";
    public String sServerIP = "";
    /**
     * Defaults to 0; because it is a primitive, writeTo always emits it, even when it was never
     * set.
     */
    public int iPort = 0;
    public int iHeartBeatInterval = 0;
    public String sExtraData = "";

    /**
     * Each setter stores the field's initializer value, leaving empty strings and zero ints;
     * CREATOR depends on this default state, because readFrom's int reads fall back to the current
     * values.
     */
    public ConnectCloudGameHostRsp() {
        this.setSMessage(sMessage);
        this.setSRoomId(sRoomId);
        this.setSServerIP(sServerIP);
        this.setIPort(iPort);
        this.setIHeartBeatInterval(iHeartBeatInterval);
        this.setSExtraData(sExtraData);
    }

    public ConnectCloudGameHostRsp(
            String sMessage, String sRoomId, String sServerIP, int iPort, int iHeartBeatInterval, String sExtraData) {
        this.setSMessage(sMessage);
        this.setSRoomId(sRoomId);
        this.setSServerIP(sServerIP);
        this.setIPort(iPort);
        this.setIHeartBeatInterval(iHeartBeatInterval);
        this.setSExtraData(sExtraData);
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public String getSRoomId() {
        return this.sRoomId;
    }

    public void setSRoomId(String sRoomId) {
        this.sRoomId = sRoomId;
    }

    public String getSServerIP() {
        return this.sServerIP;
    }

    public void setSServerIP(String sServerIP) {
        this.sServerIP = sServerIP;
    }

    public int getIPort() {
        return this.iPort;
    }

    public void setIPort(int iPort) {
        this.iPort = iPort;
    }

    public int getIHeartBeatInterval() {
        return this.iHeartBeatInterval;
    }

    public void setIHeartBeatInterval(int iHeartBeatInterval) {
        this.iHeartBeatInterval = iHeartBeatInterval;
    }

    public String getSExtraData() {
        return this.sExtraData;
    }

    public void setSExtraData(String sExtraData) {
        this.sExtraData = sExtraData;
    }

    /**
     * Needs an exact class match, so a subclass instance is never equal to this one; the remaining
     * checks compare all six fields through JceUtil, with the ints compared by value.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        ConnectCloudGameHostRsp other = (ConnectCloudGameHostRsp) obj;
        if (!JceUtil.equals(this.sMessage, other.sMessage)) {
            return false;
        }
        if (!JceUtil.equals(this.sRoomId, other.sRoomId)) {
            return false;
        }
        if (!JceUtil.equals(this.sServerIP, other.sServerIP)) {
            return false;
        }
        if (!JceUtil.equals(this.iPort, other.iPort)) {
            return false;
        }
        if (!JceUtil.equals(this.iHeartBeatInterval, other.iHeartBeatInterval)) {
            return false;
        }
        if (!JceUtil.equals(this.sExtraData, other.sExtraData)) {
            return false;
        }
        return true;
    }

    /**
     * The six per-field hashes are stored at fixed indexes that match the declaration order, then
     * combined with Arrays.hashCode, so two responses with the same values in different fields
     * hash differently.
     */
    @Override
    public int hashCode() {
        int[] result = new int[6];
        result[0] = JceUtil.hashCode(this.sMessage);
        result[1] = JceUtil.hashCode(this.sRoomId);
        result[2] = JceUtil.hashCode(this.sServerIP);
        result[3] = JceUtil.hashCode(this.iPort);
        result[4] = JceUtil.hashCode(this.iHeartBeatInterval);
        result[5] = JceUtil.hashCode(this.sExtraData);
        return Arrays.hashCode(result);
    }

    /**
     * A CloneNotSupportedException is caught and discarded, in which case the caller receives
     * null.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException throwable) {
        }
        return o;
    }

    /**
     * Strings are written only when they are non-null, but iPort and iHeartBeatInterval are
     * written every time. For example, a response whose sRoomId is null but is otherwise set emits
     * tags 0, 2, 3, 4 and 5. The tag numbers must match readFrom.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.sMessage) {
            jceOutputStream.write(this.sMessage, 0);
        }
        if (null != this.sRoomId) {
            jceOutputStream.write(this.sRoomId, 1);
        }
        if (null != this.sServerIP) {
            jceOutputStream.write(this.sServerIP, 2);
        }
        jceOutputStream.write(this.iPort, 3);
        jceOutputStream.write(this.iHeartBeatInterval, 4);
        if (null != this.sExtraData) {
            jceOutputStream.write(this.sExtraData, 5);
        }
    }

    /**
     * Each read passes false for the required flag. For tags 3 and 4, the current field value is
     * passed as the default, so on an instance built by CREATOR a missing port or interval stays 0
     * instead of failing the read.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.setSMessage(jceInputStream.readString(0, false));
        this.setSRoomId(jceInputStream.readString(1, false));
        this.setSServerIP(jceInputStream.readString(2, false));
        this.setIPort(jceInputStream.read(this.iPort, 3, false));
        this.setIHeartBeatInterval(jceInputStream.read(this.iHeartBeatInterval, 4, false));
        this.setSExtraData(jceInputStream.readString(5, false));
    }

    /**
     * The labels passed here are the field names, and display writes the fields in the same order
     * that writeTo emits them, at the indentation level l.
     */
    @Override
    public void display(StringBuilder stringBuilder, int l) {
        JceDisplayer displayer = new JceDisplayer(stringBuilder, l);
        displayer.display(this.sMessage, "sMessage");
        displayer.display(this.sRoomId, "sRoomId");
        displayer.display(this.sServerIP, "sServerIP");
        displayer.display(this.iPort, "iPort");
        displayer.display(this.iHeartBeatInterval, "iHeartBeatInterval");
        displayer.display(this.sExtraData, "sExtraData");
    }

    /**
     * Returns the name without the com.duowan prefix; fullClassName returns the package-qualified
     * form.
     */
    public String className() {
        return "HUYA.ConnectCloudGameHostRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ConnectCloudGameHostRsp";
    }

    /**
     * Returns 0 because the parceled content is only a byte array and holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used; the Parcel receives one length-prefixed byte array that
     * holds the complete Jce encoding of all six fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outStream = new JceOutputStream();
        writeTo(outStream);
        dest.writeByteArray(outStream.toByteArray());
    }

    public static final Creator<ConnectCloudGameHostRsp> CREATOR = new Creator<ConnectCloudGameHostRsp>() {
        // Must read exactly what writeToParcel wrote: createByteArray recovers the array, and warp
        // attaches it to a new stream before readFrom populates a default instance.
        public ConnectCloudGameHostRsp createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream inStream = new JceInputStream();
            inStream.warp(bytes);
            ConnectCloudGameHostRsp result = new ConnectCloudGameHostRsp();
            result.readFrom(inStream);
            return result;
        }

        public ConnectCloudGameHostRsp[] newArray(int size) {
            return new ConnectCloudGameHostRsp[size];
        }
    };
}
