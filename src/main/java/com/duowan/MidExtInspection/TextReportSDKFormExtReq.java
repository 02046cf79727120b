/*
 * Carries a report request made of a UserId struct, three strings (appId, extUuid, content) and a
 * long pid, serialized under Jce tags 0 through 4 in that order. writeTo and readFrom must agree
 * on these tags. The Parcel support is layered on them: writeToParcel stores the Jce bytes as one
 * array, and CREATOR decodes that array into a new instance with readFrom. equals, hashCode and
 * display all cover the same five fields.
 */
package com.duowan.MidExtInspection;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class TextReportSDKFormExtReq extends JceStruct implements Cloneable, Parcelable  {
    public com.duowan.MidExtComm.UserId tId = null;
    public String appId = "";

    public String extUuid = "";

    public long pid = 0;

    public String content = "";

    /**
     * Reassigns the declared defaults through the setters, which leaves tId null, the strings
     * empty and pid zero.
     */
    public TextReportSDKFormExtReq() {
        setTId(tId);
        setAppId(appId);
        setExtUuid(extUuid);
        setPid(pid);
        setContent(content);
    }

    public TextReportSDKFormExtReq(com.duowan.MidExtComm.UserId tId, String appId, String extUuid, long pid, String content) {
        setTId(tId);
        setAppId(appId);
        setExtUuid(extUuid);
        setPid(pid);
        setContent(content);
    }

    public com.duowan.MidExtComm.UserId getTId() {
        return tId;
    }

    public void setTId(com.duowan.MidExtComm.UserId tId) {
        this.tId = tId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getExtUuid() {
        return extUuid;
    }

    public void setExtUuid(String extUuid) {
        this.extUuid = extUuid;
    }

    public long getPid() {
        return pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }



    /**
     * Matches only an object of the exact same class whose five fields are pairwise equal, with
     * tId compared as a nested struct.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }

        TextReportSDKFormExtReq other = (TextReportSDKFormExtReq)o;

        return JceUtil.equals(tId, other.tId) &&
                JceUtil.equals(appId, other.appId) &&
                JceUtil.equals(extUuid, other.extUuid) &&
                JceUtil.equals(pid, other.pid) &&
                JceUtil.equals(content, other.content);
    }

    /**
     * Combines the per-field hashes with Arrays.hashCode in the order tId, appId, extUuid, pid,
     * content, so the result stays consistent with equals.
     */
    public int hashCode() {
        int[] arr = new int[5];

        arr[0] = JceUtil.hashCode(tId);
        arr[1] = JceUtil.hashCode(appId);
        arr[2] = JceUtil.hashCode(extUuid);
        arr[3] = JceUtil.hashCode(pid);
        arr[4] = JceUtil.hashCode(content);

        return Arrays.hashCode(arr);
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same UserId instance held in tId.
     * If the catch ran, the method would return null.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Null object fields are skipped, so their tags are missing from the stream, while the
     * primitive pid is always written under tag 3. For example, an instance from the no-arg
     * constructor writes tags 1 to 4 but not tag 0.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            _os.write(tId, 0);
        }
        if (null != appId) {
            _os.write(appId, 1);
        }
        if (null != extUuid) {
            _os.write(extUuid, 2);
        }
        _os.write(pid, 3);
        if (null != content) {
            _os.write(content, 4);
        }
    }

    /**
     * Created on the first readFrom call and then shared by every instance of this class; it is
     * passed to the stream as the argument for reading tag 0.
     */
    static com.duowan.MidExtComm.UserId cache_tId;

    /**
     * Every tag is read as optional, so a stream written with some fields null can still be read;
     * for pid, the current value is passed as the default.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new com.duowan.MidExtComm.UserId();
        }
        setTId((com.duowan.MidExtComm.UserId) _is.read(cache_tId, 0, false));
        setAppId(_is.readString(1, false));
        setExtUuid(_is.readString(2, false));
        setPid(_is.read(pid, 3, false));
        setContent(_is.readString(4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(appId, "appId");
        _ds.display(extUuid, "extUuid");
        _ds.display(pid, "pid");
        _ds.display(content, "content");
    }

    public String className() {
        return "MidExtInspection.TextReportSDKFormExtReq";
    }

    public String fullClassName() {
        return "com.duowan.MidExtInspection.TextReportSDKFormExtReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored, and the whole struct goes into the parcel as a single Jce byte array.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    /**
     * Reverses writeToParcel: it reads the byte array, wraps it in a JceInputStream and fills a
     * fresh default instance through readFrom.
     */
    public static final Creator<TextReportSDKFormExtReq> CREATOR = new Creator<TextReportSDKFormExtReq>() {
        @Override
        public TextReportSDKFormExtReq createFromParcel(Parcel source) {
            byte[] buffer = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buffer);

            TextReportSDKFormExtReq result = new TextReportSDKFormExtReq();
            result.readFrom(_is);
            return result;
        }

        @Override
        public TextReportSDKFormExtReq[] newArray(int size) {
            return new TextReportSDKFormExtReq[size];
        }
    };

}
