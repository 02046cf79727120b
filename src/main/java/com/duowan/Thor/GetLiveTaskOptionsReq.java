/*
 * Carries a UserId struct and two longs as a request, encoding them as JCE tags 0 to 2 and
 * wrapping that encoding in an Android parcel as one byte array. CREATOR rebuilds an instance by
 * running readFrom over the parcel's bytes, so the tag numbers in writeTo and readFrom must stay
 * in step. readFrom uses a static UserId template that every instance shares.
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

public class GetLiveTaskOptionsReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * The fields are already initialized before this body runs, so this only reassigns null and
     * 0L.
     */
    public GetLiveTaskOptionsReq() {
        setTId(tId);
        setLChannelId(lChannelId);
        setLTaskId(lTaskId);
    }

    public GetLiveTaskOptionsReq(UserId tId, long lChannelId, long lTaskId) {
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        GetLiveTaskOptionsReq that = (GetLiveTaskOptionsReq) o;
        // Compares the same three fields that hashCode hashes, which keeps the two consistent.
        return (JceUtil.equals(this.tId, that.tId))
                && (JceUtil.equals( this.lChannelId, that.lChannelId))
                && (JceUtil.equals( this.lTaskId, that.lTaskId));
    }

    @Override
    public int hashCode() {
        Object[] result;
        result = new Object[3];
        result[0] = JceUtil.hashCode(tId);
        result[1] = JceUtil.hashCode(lChannelId);
        result[2] = JceUtil.hashCode(lTaskId);
        return Arrays.hashCode(result);
    }


    public UserId tId = null;
    public long lChannelId = 0L;
    public long lTaskId = 0L;

    @Override
    public Object clone() {
        // A failed super.clone is swallowed and yields null.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId is left out of the stream, so tag 0 is absent; the two longs are always
        // written.
        if (tId != null) {
            _os.write(tId, 0);
        }
        _os.write(lChannelId, 1);
        _os.write(lTaskId, 2);
    }

    /**
     * Empty UserId built on the first readFrom and shared by every instance. It tells the stream
     * which struct type to decode at tag 0.
     */
    static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        setTId((UserId) (_is.read(cache_tId, 0, false)));
        // Passing the long field selects the long overload of read, and false marks the tag as
        // optional.
        setLChannelId((_is.read(this.lChannelId, 1, false)));
        setLTaskId((_is.read(this.lTaskId, 2, false)));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lChannelId, "lChannelId");
        _ds.display(lTaskId, "lTaskId");
    }

    /**
     * Implement the Parcelable interface: writes this struct to the parcel as JCE bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is ignored; the parcel receives only the JCE bytes.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());

    }

    /**
     * Implement the Parcelable interface: recreates a GetLiveTaskOptionsReq object from a parcel.
     */
    public static final Creator<GetLiveTaskOptionsReq> CREATOR = new Creator<GetLiveTaskOptionsReq>() {
        @Override
        public GetLiveTaskOptionsReq createFromParcel(Parcel source) {
            // Must read the same byte array that writeToParcel wrote; readFrom then fills a
            // freshly constructed default instance.
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            GetLiveTaskOptionsReq readRet = new GetLiveTaskOptionsReq();
            readRet.readFrom(is);
            return readRet;
        }

        @Override
        public GetLiveTaskOptionsReq[] newArray(int size) {
            return new GetLiveTaskOptionsReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Module-qualified name; fullClassName returns the Java package form.
     */
    public String className() {
        return "Thor.GetLiveTaskOptionsReq";
    }

    public String fullClassName() {
        return "com.duowan.Thor.GetLiveTaskOptionsReq";
    }

}
