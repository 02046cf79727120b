/*
 * Response holding one message string at JCE tag 0, with both a JCE encoding through writeTo and
 * readFrom and an Android Parcel form that is just that JCE byte array. Assignments in both
 * constructors and in readFrom all go through setSMessage.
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

public class SendCloudGameHeartbeatRsp extends JceStruct implements Cloneable, Parcelable {

    //响应信息
    public String sMessage = "";

    public SendCloudGameHeartbeatRsp() {
        // Passing the field back to its own setter leaves sMessage at its initializer "".
        setSMessage(sMessage);
    }

    public SendCloudGameHeartbeatRsp(String sMessage) {
        setSMessage(sMessage);
    }

    public String getSMessage() {
        return sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (null == obj || getClass() != obj.getClass()) return false;
        SendCloudGameHeartbeatRsp other = (SendCloudGameHeartbeatRsp) obj;
        return (JceUtil.equals(this.sMessage, other.sMessage));
    }

    @Override
    public int hashCode() {
        // With a single element, Arrays.hashCode yields 31*1+h, so a message whose hash is 5 gives
        // 36.
        int[] hashCodes = new int[]{
                JceUtil.hashCode(this.sMessage),
        };
        return Arrays.hashCode(hashCodes);
    }

    @Override
    public Object clone() {
        Object object = null;
        try {
            // On CloneNotSupportedException the exception is dropped and null is returned.
            object = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return object;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag 0 is the only field, so a null message means writeTo writes no field at all.
        if (null != this.sMessage) {
            _os.write(this.sMessage, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Read through the setter, with false passed so a missing tag 0 is not treated as
        // required.
        setSMessage(_is.readString(0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMessage, "sMessage");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);

        parcel.writeByteArray(outputStream.toByteArray());
    }

    public static final Parcelable.Creator<SendCloudGameHeartbeatRsp> CREATOR = new Parcelable.Creator<SendCloudGameHeartbeatRsp>() {
        @Override
        public SendCloudGameHeartbeatRsp createFromParcel(Parcel parcel) {
            // Decodes the byte array written by writeToParcel into a fresh instance via readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);

            SendCloudGameHeartbeatRsp rsp = new SendCloudGameHeartbeatRsp();
            rsp.readFrom(inputStream);
            return rsp;
        }

        @Override
        public SendCloudGameHeartbeatRsp[] newArray(int size) {
            return new SendCloudGameHeartbeatRsp[size];
        }
    };

    /**
     * Short name without the package prefix; fullClassName returns the qualified one.
     */
    public String className() {
        return "HUYA.SendCloudGameHeartbeatRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SendCloudGameHeartbeatRsp";
    }
}
