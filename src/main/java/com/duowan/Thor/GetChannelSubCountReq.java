/*
 * Bundles a UserId with two long identifiers and moves them between object form, JCE tagged binary
 * and Android Parcels. The tags are fixed: UserId at 0, channel id at 1 and task id at 2, and
 * readFrom reads them in the same order that writeTo emits them. The Parcel path encodes with
 * writeTo into one byte array, and the CREATOR decodes that array into a new default instance. A
 * lazily created static UserId, shared across instances, is handed to the stream as the type
 * template for tag 0.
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

public class GetChannelSubCountReq extends JceStruct implements Cloneable, Parcelable {

    public UserId tId;
    public long lChannelId;
    public long lTaskId;

    /**
     * Starts with no UserId and both ids at 0.
     */
    public GetChannelSubCountReq() {
        tId = null;
        lChannelId = 0L;
        lTaskId = 0L;
        setTId(tId);
        setLChannelId(lChannelId);
        setLTaskId(lTaskId);
    }

    /**
     * The field defaults are set first, and then each argument is stored through its setter
     * without any checks.
     */
    public GetChannelSubCountReq(UserId tId, long lChannelId, long lTaskId) {
        this.tId = null;
        this.lChannelId = 0L;
        this.lTaskId = 0L;
        setTId(tId);
        setLChannelId(lChannelId);
        setLTaskId(lTaskId);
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
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetChannelSubCountReq that = (GetChannelSubCountReq) o;
        // All three fields must match for two requests to be equal.
        return JceUtil.equals(tId, that.tId) && JceUtil.equals(lChannelId, that.lChannelId) && JceUtil.equals(lTaskId, that.lTaskId);
    }

    public int hashCode() {
        // Field hashes go into the array in declaration order, so swapping the channel id and task
        // id values generally gives a different hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(lChannelId), JceUtil.hashCode(lTaskId)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // A refused clone yields null rather than an exception.
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // A null UserId leaves tag 0 out, but both longs are always written, so a default request
        // still carries 0 at tags 1 and 2.
        if (tId != null) {
            _os.write(tId, 0);
        }
        _os.write(lChannelId, 1);
        _os.write(lTaskId, 2);
    }

    public void readFrom(JceInputStream _is) {
        // Built on the first decode and kept in a static field, so all later reads of this class
        // share the same template.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));
        // The current field values act as fallbacks for absent tags, so decoding into a fresh
        // instance yields 0 for a missing id.
        setLChannelId(_is.read(lChannelId, 1, false));
        setLTaskId(_is.read(lTaskId, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lChannelId, "lChannelId");
        _ds.display(lTaskId, "lTaskId");
    }

    static UserId cache_tId;

    public String className() {
        return "Thor.GetChannelSubCountReq";
    }

    public String fullClassName() {
        return "com.duowan.Thor.GetChannelSubCountReq";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The parcel holds only the JCE bytes, and the flags argument i is ignored.
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetChannelSubCountReq> CREATOR = new Parcelable.Creator() {
        public GetChannelSubCountReq createFromParcel(Parcel p) {
            JceInputStream _is = new JceInputStream();
            byte[] data = p.createByteArray();
            // The stream is pointed at the parcel's byte array before readFrom fills a new
            // instance.
            _is.warp(data);
            GetChannelSubCountReq result = new GetChannelSubCountReq();
            result.readFrom(_is);
            return result;
        }

        public GetChannelSubCountReq[] newArray(int size) {
            return new GetChannelSubCountReq[size];
        }
    };
}
