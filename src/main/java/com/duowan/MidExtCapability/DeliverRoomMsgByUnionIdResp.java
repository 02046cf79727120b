/*
 * Wraps a single response struct at tag 0 as the reply to the room message delivery. It encodes
 * that struct as JCE bytes and passes it through Android parcels as those bytes. readFrom decodes
 * the nested struct using a static prototype shared by all instances. CREATOR rebuilds an instance
 * by decoding whatever writeToParcel stored.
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

public class DeliverRoomMsgByUnionIdResp extends JceStruct implements Cloneable, Parcelable {
    public DeliverRoomMsgByUnionIdResp() {
        // The field initializer has already set response to null, so this call leaves it null.
        setResponse(response);
    }

    public DeliverRoomMsgByUnionIdResp(
                com.duowan.MidExtComm.ExtCommonResponse response) {
        setResponse(response);
    }

    /**
     * Null until set or decoded; when it is null, writeTo emits nothing and the encoding is empty.
     */
    public com.duowan.MidExtComm.ExtCommonResponse response = null;

    public com.duowan.MidExtComm.ExtCommonResponse getResponse() {
        return response;
    }

    public void setResponse(com.duowan.MidExtComm.ExtCommonResponse response) {
        this.response = response;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DeliverRoomMsgByUnionIdResp that = (DeliverRoomMsgByUnionIdResp)o;

        return JceUtil.equals(this.response, that.response);
    }

    @Override
    public int hashCode() {
        // Wraps the single field hash in an array, which gives the same 31-based mixing used by
        // the multi-field structs.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(response)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != response) {
            _os.write(response, 0);
        }
    }

    /**
     * Created on the first readFrom and reused by every later call, only to tell the stream which
     * struct type tag 0 holds.
     */
    static com.duowan.MidExtComm.ExtCommonResponse cache_response;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_response) {
            cache_response = new com.duowan.MidExtComm.ExtCommonResponse();
           }
        // Tag 0 is optional here, so a reply without a response does not throw.
        this.setResponse((com.duowan.MidExtComm.ExtCommonResponse)_is.read(cache_response, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer jd = new JceDisplayer(_os, _level);
        jd.display(response, "response");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument is unused; the parcel receives the JCE encoding as one byte array.
        JceOutputStream oStream = new JceOutputStream();
        writeTo(oStream);
        parcel.writeByteArray(oStream.toByteArray());
    }

    public String className() {
        return "MidExtCapability.DeliverRoomMsgByUnionIdResp";
    }

    public String fullClassName() {
        return "com.duowan.MidExtCapability.DeliverRoomMsgByUnionIdResp";
    }

    public static final Parcelable.Creator<DeliverRoomMsgByUnionIdResp> CREATOR = new Parcelable.Creator<DeliverRoomMsgByUnionIdResp>() {
        @Override
        public DeliverRoomMsgByUnionIdResp createFromParcel(Parcel source) {
            DeliverRoomMsgByUnionIdResp result = new DeliverRoomMsgByUnionIdResp();
            // Reads back the byte array written by writeToParcel and decodes it into a fresh
            // default instance.
            byte[] data = source.createByteArray();
            JceInputStream iStream = new JceInputStream();
            iStream.warp(data);
            result.readFrom(iStream);
            return result;
        }

        @Override
        public DeliverRoomMsgByUnionIdResp[] newArray(int size) {
            return new DeliverRoomMsgByUnionIdResp[size];
        }

    };
}
