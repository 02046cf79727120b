/*
 * Reply to the close-entrance request. It holds only a common response struct at Jce tag 0.
 * writeTo and readFrom encode and decode that single tag, leaving it out when it is null. The
 * Parcelable methods move the same Jce bytes between Android processes as one byte array. The
 * static cache_response is created on the first read and then reused as the decode template.
 */
package com.duowan.MidExtCapability;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 关闭入口应答
 */
public class CloseEntranceResp extends JceStruct implements Cloneable, Parcelable {

    /**
     * 通用包
     */
    public com.duowan.MidExtComm.ExtCommonResponse response = null;

    /**
     * The setter reassigns the null default, so response starts out null.
     */
    public CloseEntranceResp() {
        setResponse(this.response);
    }

    public CloseEntranceResp(com.duowan.MidExtComm.ExtCommonResponse response) {
        setResponse(response);
    }

    public com.duowan.MidExtComm.ExtCommonResponse getResponse() {
        return response;
    }

    public void setResponse(com.duowan.MidExtComm.ExtCommonResponse response) {
        this.response = response;
    }

    public String className() {
        return "MidExtCapability.CloseEntranceResp";
    }

    public String fullClassName() {
        return "com.duowan.MidExtCapability.CloseEntranceResp";
    }

    /**
     * Equality and hashCode both depend only on response, so they stay consistent with each other.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CloseEntranceResp that = (CloseEntranceResp) o;

        if (!JceUtil.equals(this.response, that.response)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(response),
        });
    }

    /**
     * This is a shallow copy, so the clone shares the same response object.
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

    public void writeTo(JceOutputStream _os) {
        if (this.response != null) {
            _os.write(this.response, 0);
        }
    }

    /**
     * Shared by every instance and only handed to the stream as the type to decode for tag 0.
     */
    static com.duowan.MidExtComm.ExtCommonResponse cache_response;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_response == null) {
            cache_response = new com.duowan.MidExtComm.ExtCommonResponse();
        }
        // Tag 0 is read as optional, so a stream without it still decodes.
        setResponse((com.duowan.MidExtComm.ExtCommonResponse) _is.read(cache_response, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.response, "response");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This must mirror createFromParcel: the struct goes out as one byte array, which the
        // creator reads back with createByteArray.
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }

    public static final Creator<CloseEntranceResp> CREATOR = new Creator<CloseEntranceResp>() {
        @Override
        public CloseEntranceResp[] newArray(int size) {
            return new CloseEntranceResp[size];
        }

        @Override
        public CloseEntranceResp createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            CloseEntranceResp result = new CloseEntranceResp();
            result.readFrom(_is);
            return result;
        }
    };
}
