/*
 * Holds the reply to a QoS delete request: a return code, request id, session id and message.
 * writeTo and readFrom encode these under JCE tags 0 to 3, and the Parcelable methods carry that
 * JCE encoding as a single byte array. There is no duration field here, so sMsg sits at tag 3
 * rather than at tag 4 as in QosCreateRsp.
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
 * Qos删除响应
 */
public class QosDeleteRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * 返回码
     */
    public int iRet = 0;

    /**
     * 请求Id
     */
    public String sRequestId = "";

    /**
     * 会话Id
     */
    public String sSessionId = "";

    /**
     * 消息
     */
    public String sMsg = "";

    /**
     * Runs each initializer through its setter, so a new reply starts as code 0 with empty
     * strings, which CREATOR then overwrites via readFrom.
     */
    public QosDeleteRsp() {
        setIRet(iRet);
        setSRequestId(sRequestId);
        setSSessionId(sSessionId);
        setSMsg(sMsg);
    }

    public QosDeleteRsp(int iRet, String sRequestId, String sSessionId,
            String sMsg) {
        setIRet(iRet);
        setSRequestId(sRequestId);
        setSSessionId(sSessionId);
        setSMsg(sMsg);
    }

    public int getIRet() {
        return iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public String getSRequestId() {
        return sRequestId;
    }

    public void setSRequestId(String sRequestId) {
        this.sRequestId = sRequestId;
    }

    public String getSSessionId() {
        return sSessionId;
    }

    public void setSSessionId(String sSessionId) {
        this.sSessionId = sSessionId;
    }

    public String getSMsg() {
        return sMsg;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (null == other || getClass() != other.getClass()) {
            return false;
        }

        QosDeleteRsp o = (QosDeleteRsp) other;

        // All four fields must match through JceUtil.equals; hashCode combines the same four,
        // keeping the two consistent.
        return (JceUtil.equals(iRet, o.iRet)
                && JceUtil.equals(sRequestId, o.sRequestId)
                && JceUtil.equals(sSessionId, o.sSessionId) && JceUtil.equals(
                    sMsg, o.sMsg));
    }

    @Override
    public int hashCode() {
        return Arrays
                .hashCode(new int[] { JceUtil.hashCode(iRet),
                        JceUtil.hashCode(sRequestId),
                        JceUtil.hashCode(sSessionId), JceUtil.hashCode(sMsg) });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException is swallowed, leaving null as the result.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The return code is always written and each string is skipped when null, so a reply with
        // sRequestId and sSessionId null emits tags 0 and 3 only.
        _os.write(iRet, 0);
        if (null != sRequestId) {
            _os.write(sRequestId, 1);
        }
        if (null != sSessionId) {
            _os.write(sSessionId, 2);
        }
        if (null != sMsg) {
            _os.write(sMsg, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads in the same tag order as writeTo, passing the current iRet with tag 0 and a false
        // flag.
        setIRet(_is.read(iRet, 0, false));
        setSRequestId(_is.readString(1, false));
        setSSessionId(_is.readString(2, false));
        setSMsg(_is.readString(3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field under its name to the builder at the given level, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iRet, "iRet");
        _ds.display(sRequestId, "sRequestId");
        _ds.display(sSessionId, "sSessionId");
        _ds.display(sMsg, "sMsg");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes into a fresh JCE buffer and writes its bytes as one parcel entry; flags are
        // ignored.
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        parcel.writeByteArray(bos.toByteArray());
    }

    public String className() {
        return "HUYA.QosDeleteRsp";
    }

    public static final Parcelable.Creator<QosDeleteRsp> CREATOR = new Parcelable.Creator<QosDeleteRsp>() {
        @Override
        public QosDeleteRsp createFromParcel(Parcel parcel) {
            // Reads back the byte array written by writeToParcel before wrapping it for decoding.
            byte buffer[] = parcel.createByteArray();

            JceInputStream bis = new JceInputStream();
            bis.warp(buffer);

            QosDeleteRsp _result = new QosDeleteRsp();
            _result.readFrom(bis);
            return _result;
        }

        @Override
        public QosDeleteRsp[] newArray(int size) {
            return new QosDeleteRsp[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.QosDeleteRsp";
    }
}
