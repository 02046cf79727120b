/*
 * Holds the reply to a QoS create request: a return code, request and session ids, a duration and
 * a message. writeTo and readFrom encode these fields to and from a JCE stream under fixed tags 0
 * to 4. Android parcelling reuses that same encoding by storing the JCE bytes as one byte array.
 * equals, hashCode and display each walk the same five fields, so a field added here must be added
 * to all of them and given a new tag in both the write and the read path.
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
 * 创建Qos服务响应
 */
public class QosCreateRsp extends JceStruct implements Cloneable, Parcelable {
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
     * 时长
     */
    public int iDuration = 0;

    /**
     * 消息
     */
    public String sMsg = "";

    /**
     * Feeds each field's initializer back through its setter, so a fresh instance holds 0 and
     * empty strings; CREATOR relies on these values before readFrom overwrites them.
     */
    public QosCreateRsp() {
        setIRet(iRet);
        setSRequestId(sRequestId);
        setSSessionId(sSessionId);
        setIDuration(iDuration);
        setSMsg(sMsg);
    }

    public QosCreateRsp(int iRet, String sRequestId, String sSessionId,
            int iDuration, String sMsg) {
        setIRet(iRet);
        setSRequestId(sRequestId);
        setSSessionId(sSessionId);
        setIDuration(iDuration);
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

    public int getIDuration() {
        return iDuration;
    }

    public void setIDuration(int iDuration) {
        this.iDuration = iDuration;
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

        QosCreateRsp o = (QosCreateRsp) other;

        // Compares all five fields through JceUtil, so two replies that differ only in sMsg are
        // unequal; hashCode hashes the same five, so equal objects hash alike.
        return (JceUtil.equals(iRet, o.iRet)
                && JceUtil.equals(sRequestId, o.sRequestId)
                && JceUtil.equals(sSessionId, o.sSessionId)
                && JceUtil.equals(iDuration, o.iDuration)
                && JceUtil.equals(sMsg, o.sMsg));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(iRet),
                JceUtil.hashCode(sRequestId), JceUtil.hashCode(sSessionId),
                JceUtil.hashCode(iDuration), JceUtil.hashCode(sMsg) });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If super.clone throws, the empty catch leaves o null and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Ints are always written, while null strings are skipped, so a reply with sRequestId null
        // emits tags 0, 2, 3 and 4 only; readFrom must use the same tag numbers or fields would
        // land in the wrong members.
        _os.write(iRet, 0);
        if (null != sRequestId) {
            _os.write(sRequestId, 1);
        }
        if (null != sSessionId) {
            _os.write(sSessionId, 2);
        }
        _os.write(iDuration, 3);
        if (null != sMsg) {
            _os.write(sMsg, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads in tag order 0 to 4 to match writeTo, passing the current field value along with
        // the tag and a false flag.
        setIRet(_is.read(iRet, 0, false));
        setSRequestId(_is.readString(1, false));
        setSSessionId(_is.readString(2, false));
        setIDuration(_is.read(iDuration, 3, false));
        setSMsg(_is.readString(4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iRet, "iRet");
        _ds.display(sRequestId, "sRequestId");
        _ds.display(sSessionId, "sSessionId");
        _ds.display(iDuration, "iDuration");
        _ds.display(sMsg, "sMsg");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream bos = new JceOutputStream();
        // The whole struct is written as one JCE byte array, and the flags argument is not used.
        writeTo(bos);
        parcel.writeByteArray(bos.toByteArray());
    }

    public String className() {
        return "HUYA.QosCreateRsp";
    }

    public static final Parcelable.Creator<QosCreateRsp> CREATOR = new Parcelable.Creator<QosCreateRsp>() {
        @Override
        public QosCreateRsp createFromParcel(Parcel parcel) {
            byte buffer[] = parcel.createByteArray();

            // The parcel's byte array is wrapped in a new JceInputStream and decoded into a
            // default-constructed instance.
            JceInputStream bis = new JceInputStream();
            bis.warp(buffer);

            QosCreateRsp _result = new QosCreateRsp();
            _result.readFrom(bis);
            return _result;
        }

        @Override
        public QosCreateRsp[] newArray(int size) {
            return new QosCreateRsp[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.QosCreateRsp";
    }
}
