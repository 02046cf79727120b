/*
 * Request struct holding a UserId and a list of UUID strings, encoded under JCE tags 0 and 1 and
 * carried over Android parcels as that encoded byte array. Both fields default to null, and
 * writeTo omits the tag of a null field. readFrom decodes each tag against a static sample created
 * on first use: a UserId for tag 0 and a one-element string list for tag 1.
 */
package com.duowan.MidExtAuth;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.MidExtComm.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetUserExtAuthorizeReq extends JceStruct implements Cloneable, Parcelable {

    public static final Creator<GetUserExtAuthorizeReq> CREATOR = new Creator<GetUserExtAuthorizeReq>() {
        @Override
        public GetUserExtAuthorizeReq createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            GetUserExtAuthorizeReq t = new GetUserExtAuthorizeReq();
            t.readFrom(jis);
            return t;
        }

        public GetUserExtAuthorizeReq[] newArray(int size) {
            return new GetUserExtAuthorizeReq[size];
        }
    };

    public UserId tId = null;

    /**
     * Defaults to null, not to an empty list, so code reading extUuids after construction must
     * allow for null.
     */
    public ArrayList<String> extUuids = null;

    public GetUserExtAuthorizeReq() {
        setTId(tId);
        setExtUuids(extUuids);
    }

    public GetUserExtAuthorizeReq(UserId tId, ArrayList<String> extUuids) {
        setTId(tId);
        setExtUuids(extUuids);
    }

    public UserId getTId() {
        return tId;

    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public ArrayList<String> getExtUuids() {
        return extUuids;

    }

    public void setExtUuids(ArrayList<String> extUuids) {
        this.extUuids = extUuids;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        GetUserExtAuthorizeReq that = (GetUserExtAuthorizeReq) o;
        // Both the UserId and the whole list take part in equality, and the same two fields feed
        // hashCode.
        return (JceUtil.equals(tId, that.tId) && JceUtil.equals(extUuids, that.extUuids));

    }

    @Override
    public int hashCode() {
        int[] iArray = {JceUtil.hashCode(tId), JceUtil.hashCode(extUuids)};
        return Arrays.hashCode(iArray);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: the clone shares the same UserId and the same ArrayList, so adding to
            // one object's extUuids changes the other's.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            _os.write(tId, 0);
        }
        // An empty list is still written; only null suppresses tag 1.
        if (null != extUuids) {
            _os.write(extUuids, 1);
        }
    }

    static UserId cachedTId;
    static ArrayList<String> cachedExtUuids;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cachedTId) {
            cachedTId = new UserId();
        }
        setTId((UserId) _is.read(cachedTId, 0, false));
        if (null == cachedExtUuids) {
            // The single empty string gives the stream a sample element of the list's type; the
            // list is built once and kept in the static field.
            cachedExtUuids = new ArrayList<String>();
            cachedExtUuids.add("");
        }
        // Unchecked cast from the stream's object return to the list type.
        setExtUuids((ArrayList<String>) _is.read(cachedExtUuids, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(extUuids, "extUuids");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flag) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        // The flag is ignored, and the encoded bytes are the whole parcel payload.
        out.writeByteArray(bos.toByteArray());
    }

    public String className() {
        return "MidExtAuth.GetUserExtAuthorizeReq";
    }

    public String fullClassName() {
        return "com.duowan.MidExtAuth.GetUserExtAuthorizeReq";
    }
}
