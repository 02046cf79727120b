/*
 * Holds a user identity and two 64-bit ids as a JCE struct, encoded under tags 0 to 2. writeTo and
 * readFrom walk the fields in that tag order. Android parcelling reuses the same encoding:
 * writeToParcel stores the JCE bytes as one byte array, and CREATOR decodes that array onto a
 * fresh default instance. equals, hashCode and display all cover the same three fields.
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

public class GetLiveChannelStatusReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * This field can be left out of the encoding: writeTo omits tag 0 while it is null, which is
     * its default.
     */
    public UserId tId = null;

    public long lChannelId = 0L;

    public long lTaskId = 0L;

    /**
     * Leaves tId null and both ids zero; the setter calls only store the values the field
     * initialisers already gave.
     */
    public GetLiveChannelStatusReq() {
        setTId(this.tId);
        setLChannelId(this.lChannelId);
        setLTaskId(this.lTaskId);
    }

    public GetLiveChannelStatusReq(UserId tId, long lChannelId, long lTaskId) {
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
        GetLiveChannelStatusReq _o = (GetLiveChannelStatusReq) other;
        if (!JceUtil.equals(tId, _o.tId)) {
            return false;
        }
        if (!JceUtil.equals(lChannelId, _o.lChannelId)) {
            return false;
        }
        if (!JceUtil.equals(lTaskId, _o.lTaskId)) {
            return false;
        }

        return true;
    }

    /**
     * Combines the per-field hashes with Arrays.hashCode, which starts at 1 and multiplies by 31
     * for each element, so element hashes a, b and c give 29791 + 961a + 31b + c.
     */
    public int hashCode() {
        int[] ai = new int[3];
        ai[0] = JceUtil.hashCode(tId);
        ai[1] = JceUtil.hashCode(lChannelId);
        ai[2] = JceUtil.hashCode(lTaskId);
        return Arrays.hashCode(ai);
    }

    /**
     * Delegates to the superclass copy; if CloneNotSupportedException is thrown it is caught and
     * ignored, and null is returned.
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
     * Tag numbers here must match those in readFrom and those expected by whatever decodes these
     * bytes; renumbering a field breaks that exchange.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(tId, 0);
        }
        _os.write(lChannelId, 1);
        _os.write(lTaskId, 2);
    }

    /**
     * Each primitive read passes the field's current value as its default, and false marks the tag
     * as not required.
     */
    public void readFrom(JceInputStream _is) {
        // cache_tId is created once and then shared by every instance as the UserId template that
        // the stream decodes tag 0 against.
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

    /**
     * Static and filled lazily by readFrom, which is the only method here that uses it.
     */
    static UserId cache_tId;

    /**
     * Reverses writeToParcel: it expects the parcel's next item to be the JCE byte array written
     * there, and decodes it with readFrom onto a default instance.
     */
    public static final Creator<GetLiveChannelStatusReq> CREATOR = new Creator<GetLiveChannelStatusReq>() {
        public GetLiveChannelStatusReq createFromParcel(Parcel _data) {
            JceInputStream _is = null;
            _is = new JceInputStream();
            byte[] vData = null;
            vData = _data.createByteArray();
            _is.warp(vData);
            GetLiveChannelStatusReq _r = new GetLiveChannelStatusReq();
            _r.readFrom(_is);
            return _r;
        }

        public GetLiveChannelStatusReq[] newArray(int _size) {
            return new GetLiveChannelStatusReq[_size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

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
        return "Thor.GetLiveChannelStatusReq";
    }

    public String fullClassName() {
        return "com.duowan.Thor.GetLiveChannelStatusReq";
    }

}
