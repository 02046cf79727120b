/*
 * Carries a user id, a channel id and a task id as one JCE struct that can also cross Android
 * process boundaries as a Parcelable. writeTo and readFrom encode the fields under tags 0, 1 and
 * 2. The Parcelable path reuses them: writeToParcel stores the encoded bytes as a single byte
 * array, and CREATOR rebuilds an object by wrapping those bytes and calling readFrom on a fresh
 * default instance, so the tags in both methods must stay in step.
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

public class GetLiveConfReq extends JceStruct implements Cloneable, Parcelable{

    /**
     * Field initializers run before this body, so each setter just stores the field's own default
     * back: tId stays null and both ids stay 0.
     */
    public GetLiveConfReq() {
        setTId(tId);
        setLChannelId(lChannelId);
        setLTaskId(lTaskId);
    }

    public GetLiveConfReq(UserId tId, long lChannelId, long lTaskId) {
        setTId(tId);
        setLChannelId(lChannelId);
        setLTaskId(lTaskId);
    }

    public String className() {
        return "Thor.GetLiveConfReq";
    }

    public String fullClassName() {
        return "com.duowan.Thor.GetLiveConfReq";
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLChannelId() {
        return lChannelId;
    }

    public void setLChannelId(long lChannelId) {
        this.lChannelId = lChannelId;
    }

    public long getLTaskId() {
        return lTaskId;
    }

    public void setLTaskId(long lTaskId) {
        this.lTaskId = lTaskId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // GetLiveConfReq, even with matching fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        GetLiveConfReq oThis = (GetLiveConfReq) o;

        return (JceUtil.equals(tId, oThis.tId))
                && (JceUtil.equals(lChannelId, oThis.lChannelId))
                && (JceUtil.equals(lTaskId, oThis.lTaskId));
    }

    public int hashCode() {
        int[] a = new int[]{
                JceUtil.hashCode(tId),
                JceUtil.hashCode(lChannelId),
                JceUtil.hashCode(lTaskId)
        };
        // Arrays.hashCode folds the three field hashes in order, so hashes a, b, c give ((31 + a)
        // * 31 + b) * 31 + c; reordering the array changes every hash.
        return Arrays.hashCode(a);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        // Null comes back only if super.clone threw CloneNotSupportedException, because the catch
        // discards it.
        return o;
    }

    public UserId tId = null;
    public long lChannelId = 0;
    public long lTaskId = 0;

    public void writeTo(JceOutputStream _os) {
        // A null tId is left out, so tag 0 is absent from the output rather than encoded as empty.
        if (null != tId) {
            _os.write(tId, 0);
        }

        _os.write(lChannelId, 1);

        _os.write(lTaskId, 2);

    }

    /**
     * Created on the first readFrom and then shared by every GetLiveConfReq; it is handed to the
     * tag 0 read as the UserId sample to decode into.
     */
    static UserId cache_tId;

    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));

        setLChannelId(_is.read(lChannelId, 1, false));

        setLTaskId(_is.read(lTaskId, 2, false));

    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lChannelId, "lChannelId");
        _ds.display(lTaskId, "lTaskId");

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetLiveConfReq> CREATOR = new Parcelable.Creator<GetLiveConfReq>() {
        @Override
        public GetLiveConfReq createFromParcel(Parcel source) {
            byte[] mData = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(mData);
            GetLiveConfReq result = new GetLiveConfReq();
            result.readFrom(_is);
            return result;
        }

        @Override
        public GetLiveConfReq[] newArray(int size) {
            return new GetLiveConfReq[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
}
