/*
 * Packs a request for a channel's task list under JCE tags 0 to 5: a UserId, a channel id, two int
 * fields iPageSize and iPos, and two uids. writeTo emits the fields in tag order and skips tId
 * when it is null. readFrom decodes them in the same order, using a static UserId template for tag
 * 0. Parcelling wraps the same bytes in one Parcel byte array, and equals, hashCode and display
 * each cover all six fields.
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

public class GetLiveChannelTaskListReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * This is the only field that may be left out of the encoding; writeTo skips tag 0 while it is
     * null.
     */
    public UserId tId = null;

    public long lChannelId = 0L;

    /**
     * No range check is made anywhere in this class; whatever int is set, including zero or a
     * negative value, is written unchanged under tag 2.
     */
    public int iPageSize = 0;

    /**
     * Written under tag 3 exactly as given; this class neither advances nor validates it.
     */
    public int iPos = 0;

    public long lUid = 0L;

    /**
     * Kept separate from lUid and written under its own tag 5; this class never compares or
     * combines the two.
     */
    public long lHelperUid = 0L;

    /**
     * Starts with tId null and every number zero; the setter calls repeat the initialiser values.
     */
    public GetLiveChannelTaskListReq() {
        setTId(this.tId);
        setLChannelId(this.lChannelId);
        setIPageSize(this.iPageSize);
        setIPos(this.iPos);
        setLUid(this.lUid);
        setLHelperUid(this.lHelperUid);
    }

    /**
     * Stores the arguments as given, with no null or range checks.
     */
    public GetLiveChannelTaskListReq(UserId tId, long lChannelId, int iPageSize, int iPos, long lUid, long lHelperUid) {
        setTId(tId);
        setLChannelId(lChannelId);
        setIPageSize(iPageSize);
        setIPos(iPos);
        setLUid(lUid);
        setLHelperUid(lHelperUid);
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

    public int getIPageSize() {
        return iPageSize;
    }

    public void setIPageSize(int iPageSize) {
        this.iPageSize = iPageSize;
    }

    public int getIPos() {
        return iPos;
    }

    public void setIPos(int iPos) {
        this.iPos = iPos;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLHelperUid() {
        return lHelperUid;
    }

    public void setLHelperUid(long lHelperUid) {
        this.lHelperUid = lHelperUid;
    }

    /**
     * Checks run in this order: identity, null, exact class, then each field in tag order through
     * JceUtil.equals, returning false at the first difference.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (getClass() != other.getClass()) {
            return false;
        }
        GetLiveChannelTaskListReq _o = (GetLiveChannelTaskListReq) other;
        if (!JceUtil.equals(tId, _o.tId)) {
            return false;
        }
        if (!JceUtil.equals(lChannelId, _o.lChannelId)) {
            return false;
        }
        if (!JceUtil.equals(iPageSize, _o.iPageSize)) {
            return false;
        }
        if (!JceUtil.equals(iPos, _o.iPos)) {
            return false;
        }
        if (!JceUtil.equals(lUid, _o.lUid)) {
            return false;
        }
        if (!JceUtil.equals(lHelperUid, _o.lHelperUid)) {
            return false;
        }

        return true;
    }

    /**
     * For element hashes h0 to h5, Arrays.hashCode yields 31 to the sixth plus each hk times 31 to
     * the power 5 minus k; with all six zero that is 887503681.
     */
    public int hashCode() {
        int[] ai = new int[6];
        ai[0] = JceUtil.hashCode(tId);
        ai[1] = JceUtil.hashCode(lChannelId);
        ai[2] = JceUtil.hashCode(iPageSize);
        ai[3] = JceUtil.hashCode(iPos);
        ai[4] = JceUtil.hashCode(lUid);
        ai[5] = JceUtil.hashCode(lHelperUid);
        return Arrays.hashCode(ai);
    }

    /**
     * Returns null if the superclass throws CloneNotSupportedException, since the exception is
     * caught and ignored.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    /**
     * Tag numbers must stay aligned with readFrom; tag 0 is simply absent from the bytes when tId
     * is null, while the numeric tags are always written.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(tId, 0);
        }
        _os.write(lChannelId, 1);
        _os.write(iPageSize, 2);
        _os.write(iPos, 3);
        _os.write(lUid, 4);
        _os.write(lHelperUid, 5);
    }

    /**
     * Each primitive read passes the field's current value as its default, with false so the tag
     * is not required.
     */
    public void readFrom(JceInputStream _is) {
        // Builds the shared UserId template only on the first decode made by any instance.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));
        setLChannelId(_is.read(lChannelId, 1, false));
        setIPageSize(_is.read(iPageSize, 2, false));
        setIPos(_is.read(iPos, 3, false));
        setLUid(_is.read(lUid, 4, false));
        setLHelperUid(_is.read(lHelperUid, 5, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lChannelId, "lChannelId");
        _ds.display(iPageSize, "iPageSize");
        _ds.display(iPos, "iPos");
        _ds.display(lUid, "lUid");
        _ds.display(lHelperUid, "lHelperUid");
    }

    /**
     * Static, so one template serves every instance; only readFrom assigns it.
     */
    static UserId cache_tId;

    /**
     * Decodes the byte array that writeToParcel wrote, wrapping it in a JceInputStream and reading
     * it onto a default instance.
     */
    public static final Creator<GetLiveChannelTaskListReq> CREATOR = new Creator<GetLiveChannelTaskListReq>() {
        public GetLiveChannelTaskListReq createFromParcel(Parcel _data) {
            JceInputStream _is = null;
            _is = new JceInputStream();
            byte[] vData = null;
            vData = _data.createByteArray();
            _is.warp(vData);
            GetLiveChannelTaskListReq _r = new GetLiveChannelTaskListReq();
            _r.readFrom(_is);
            return _r;
        }

        public GetLiveChannelTaskListReq[] newArray(int _size) {
            return new GetLiveChannelTaskListReq[_size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo and stores the result as one byte array, the only form CREATOR reads
     * back; flags are ignored.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Returns the struct name with a short module prefix rather than the Java package.
     */
    public String className() {
        return "Thor.GetLiveChannelTaskListReq";
    }

    public String fullClassName() {
        return "com.duowan.Thor.GetLiveChannelTaskListReq";
    }

}
