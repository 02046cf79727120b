/*
 * Holds the three values of a request to connect to a cloud game host, and turns them into Jce
 * bytes and back. writeTo and readFrom use the same tag numbers, 0 to 2. The Parcelable methods
 * reuse that encoding by wrapping it in a single byte array, so a Parcel round trip runs
 * writeToParcel, then CREATOR.createFromParcel, which calls readFrom. equals, hashCode and display
 * all cover the same three fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.dallevex.mtp.hyns.api.UserId;

import java.util.Arrays;

/**
 * 连接云游戏服务器参数
 */
public class ConnectCloudGameHostReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tId = null;
    public String sAppId = "";
    public String sStartupArgs = "";

    /**
     * Each setter stores the field's own initializer value, so a new instance starts with a null
     * tId and two empty strings; CREATOR builds this default before readFrom replaces the values.
     */
    public ConnectCloudGameHostReq() {
        this.setTId(tId);
        this.setSAppId(sAppId);
        this.setSStartupArgs(sStartupArgs);
    }

    public ConnectCloudGameHostReq(
            UserId tId, String sAppId, String sStartupArgs) {
        this.setTId(tId);
        this.setSAppId(sAppId);
        this.setSStartupArgs(sStartupArgs);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSAppId() {
        return this.sAppId;
    }

    public void setSAppId(String sAppId) {
        this.sAppId = sAppId;
    }

    public String getSStartupArgs() {
        return this.sStartupArgs;
    }

    public void setSStartupArgs(String sStartupArgs) {
        this.sStartupArgs = sStartupArgs;
    }

    /**
     * Requires exactly the same runtime class, so an instance of a subclass is never equal to this
     * one, then compares the fields one by one through JceUtil.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        ConnectCloudGameHostReq other = (ConnectCloudGameHostReq) obj;
        if (!JceUtil.equals(this.tId, other.tId)) {
            return false;
        }
        if (!JceUtil.equals(this.sAppId, other.sAppId)) {
            return false;
        }
        if (!JceUtil.equals(this.sStartupArgs, other.sStartupArgs)) {
            return false;
        }
        return true;
    }

    /**
     * The per-field hashes go into a fixed array in the same order that equals compares the
     * fields, and Arrays.hashCode mixes them, so the position of each value affects the result.
     */
    @Override
    public int hashCode() {
        int[] result = new int[3];
        result[0] = JceUtil.hashCode(this.tId);
        result[1] = JceUtil.hashCode(this.sAppId);
        result[2] = JceUtil.hashCode(this.sStartupArgs);
        return Arrays.hashCode(result);
    }

    /**
     * If super.clone throws, the exception is swallowed and the method returns null instead of a
     * copy.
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
     * Null fields are skipped instead of written, so an instance whose tId is null produces no tag
     * 0 entry; these tags must stay in step with the ones readFrom asks for.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.tId) {
            jceOutputStream.write(this.tId, 0);
        }
        if (null != this.sAppId) {
            jceOutputStream.write(this.sAppId, 1);
        }
        if (null != this.sStartupArgs) {
            jceOutputStream.write(this.sStartupArgs, 2);
        }
    }

    /**
     * Shared by every instance and created on the first readFrom call; it is passed to the stream
     * as the template object for the struct read at tag 0.
     */
    static UserId cache_tId;

    /**
     * Every read passes false for the required flag, so a tag that is missing from the input is
     * tolerated instead of being demanded.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.setTId((UserId) jceInputStream.read(cache_tId, 0, false));
        this.setSAppId(jceInputStream.readString(1, false));
        this.setSStartupArgs(jceInputStream.readString(2, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int l) {
        JceDisplayer displayer = new JceDisplayer(stringBuilder, l);
        displayer.display(this.tId, "tId");
        displayer.display(this.sAppId, "sAppId");
        displayer.display(this.sStartupArgs, "sStartupArgs");
    }

    public String className() {
        return "HUYA.ConnectCloudGameHostReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ConnectCloudGameHostReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; the Parcel receives one length-prefixed byte array that holds
     * the full Jce encoding from writeTo.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outStream = new JceOutputStream();
        writeTo(outStream);
        dest.writeByteArray(outStream.toByteArray());
    }

    public static final Creator<ConnectCloudGameHostReq> CREATOR = new Creator<ConnectCloudGameHostReq>() {
        // Must mirror writeToParcel: createByteArray reads back that single array, and warp points
        // the stream at it before readFrom fills a freshly built default instance.
        public ConnectCloudGameHostReq createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream inStream = new JceInputStream();
            inStream.warp(bytes);
            ConnectCloudGameHostReq result = new ConnectCloudGameHostReq();
            result.readFrom(inStream);
            return result;
        }

        public ConnectCloudGameHostReq[] newArray(int size) {
            return new ConnectCloudGameHostReq[size];
        }
    };
}
