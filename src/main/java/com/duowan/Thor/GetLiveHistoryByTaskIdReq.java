/*
 * Packs a task id, channel id, company id and user id into one JCE struct that can also be sent
 * through an Android Parcel. writeTo emits the fields under tags 0 to 3, and readFrom reads the
 * same tags back, decoding the UserId through a lazily built shared sample. The Parcelable methods
 * sit on top of these: writeToParcel stores writeTo's bytes as one array, and CREATOR wraps such
 * an array and runs readFrom on a new default object. Any tag change must therefore be made in
 * both methods.
 */
package com.duowan.Thor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetLiveHistoryByTaskIdReq extends JceStruct implements Cloneable, Parcelable{

    /**
     * The setters receive the already initialized field values, so a default request has ids 0,
     * company 0 and a null tId.
     */
    public GetLiveHistoryByTaskIdReq() {
        setLTaskId(lTaskId);
        setLChannelId(lChannelId);
        setICompanyId(iCompanyId);
        setTId(tId);
    }

    public GetLiveHistoryByTaskIdReq(long lTaskId, long lChannelId, int iCompanyId, UserId tId) {
        setLTaskId(lTaskId);
        setLChannelId(lChannelId);
        setICompanyId(iCompanyId);
        setTId(tId);
    }

    public String className() {
        return "Thor.GetLiveHistoryByTaskIdReq";
    }

    public String fullClassName() {
        return "com.duowan.Thor.GetLiveHistoryByTaskIdReq";
    }

    public long getLTaskId() {
        return lTaskId;
    }

    public void setLTaskId(long lTaskId) {
        this.lTaskId = lTaskId;
    }

    public long getLChannelId() {
        return lChannelId;
    }

    public void setLChannelId(long lChannelId) {
        this.lChannelId = lChannelId;
    }

    public int getICompanyId() {
        return iCompanyId;
    }

    public void setICompanyId(int iCompanyId) {
        this.iCompanyId = iCompanyId;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        GetLiveHistoryByTaskIdReq oThis = (GetLiveHistoryByTaskIdReq) o;

        // All four fields must match; tId equality is delegated to JceUtil.equals on the two
        // UserId references.
        return (JceUtil.equals(lTaskId, oThis.lTaskId))
                && (JceUtil.equals(lChannelId, oThis.lChannelId))
                && (JceUtil.equals(iCompanyId, oThis.iCompanyId))
                && (JceUtil.equals(tId, oThis.tId));
    }

    public int hashCode() {
        int[] a = new int[]{
                JceUtil.hashCode(lTaskId),
                JceUtil.hashCode(lChannelId),
                JceUtil.hashCode(iCompanyId),
                JceUtil.hashCode(tId)
        };
        // Example: field hashes 1, 2, 3, 4 give (((31 + 1) * 31 + 2) * 31 + 3) * 31 + 4 = 955331.
        return Arrays.hashCode(a);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public long lTaskId = 0;
    public long lChannelId = 0;
    public int iCompanyId = 0;
    public UserId tId = null;

    public void writeTo(JceOutputStream _os) {
        _os.write(lTaskId, 0);

        _os.write(lChannelId, 1);

        _os.write(iCompanyId, 2);

        // tId is the only field here that can be null, and when it is, tag 3 is not written.
        if (null != tId) {
            _os.write(tId, 3);
        }

    }

    /**
     * Built once by the first readFrom and shared across all instances; the tag 3 read is given it
     * as the UserId sample to decode into.
     */
    static UserId cache_tId;

    public void readFrom(JceInputStream _is) {
        setLTaskId(_is.read(lTaskId, 0, false));

        setLChannelId(_is.read(lChannelId, 1, false));

        setICompanyId(_is.read(iCompanyId, 2, false));

        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 3, false));

    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lTaskId, "lTaskId");
        _ds.display(lChannelId, "lChannelId");
        _ds.display(iCompanyId, "iCompanyId");
        _ds.display(tId, "tId");

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetLiveHistoryByTaskIdReq> CREATOR = new Parcelable.Creator<GetLiveHistoryByTaskIdReq>() {
        @Override
        public GetLiveHistoryByTaskIdReq createFromParcel(Parcel source) {
            byte[] mData = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(mData);
            GetLiveHistoryByTaskIdReq result = new GetLiveHistoryByTaskIdReq();
            result.readFrom(_is);
            return result;
        }

        @Override
        public GetLiveHistoryByTaskIdReq[] newArray(int size) {
            return new GetLiveHistoryByTaskIdReq[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
}
