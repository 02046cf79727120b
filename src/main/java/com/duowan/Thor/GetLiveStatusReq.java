/*
 * Holds an optional UserId and two longs (channel and task numbers), encoded as JCE tags 0 to 2
 * and carried across parcels as that encoding in one byte array. writeTo skips tag 0 when tId is
 * null, and readFrom decodes it against a static UserId template shared by all instances. The
 * longs are always written and read back by tag with the current value as the fallback. equals,
 * hashCode and display cover the same three fields.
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

public class GetLiveStatusReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Unwraps the byte array from writeToParcel into a JceInputStream and fills a fresh instance
     * via readFrom, so any tag change in writeTo must be matched in readFrom.
     */
    public static final Creator<GetLiveStatusReq> CREATOR = new Creator<GetLiveStatusReq>() {
        public GetLiveStatusReq createFromParcel(Parcel _is) {
            byte[] data = _is.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp(data);
            GetLiveStatusReq result = new GetLiveStatusReq();
            result.readFrom(bis);

            return result;
        }

        public GetLiveStatusReq[] newArray(int size) {
            return new GetLiveStatusReq[size];
        }
    };
    /**
     * Lazily created template for decoding tag 0; static, so every instance shares the same
     * object.
     */
    static UserId cache_tId;
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel _os, int flags) {
        JceOutputStream bos = new JceOutputStream();
        this.writeTo(bos);
        _os.writeByteArray(bos.toByteArray());
    }

    public GetLiveStatusReq() {
        this.tId = null;
        this.lChannelId = 0L;
        this.lTaskId = 0L;
    }

    /**
     * Defaults first, then the setters, so the result matches the no-argument constructor followed
     * by three setter calls.
     */
    public GetLiveStatusReq(UserId tId, long lChannelId, long lTaskId) {
        this.tId = null;
        this.lChannelId = 0L;
        this.lTaskId = 0L;
        this.setTId(tId);
        this.setLChannelId(lChannelId);
        this.setLTaskId(lTaskId);
    }


    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public UserId tId;

    public long getLChannelId() {
        return this.lChannelId;
    }

    public void setLChannelId(long lChannelId) {
        this.lChannelId = lChannelId;
    }

    public long lChannelId;

    public long getLTaskId() {
        return this.lTaskId;
    }

    public void setLTaskId(long lTaskId) {
        this.lTaskId = lTaskId;
    }

    public long lTaskId;

    /**
     * Matches only an object of exactly this class whose tId, channel and task values are all
     * equal by JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        GetLiveStatusReq that = (GetLiveStatusReq) o;

        return (
                JceUtil.equals(this.tId, that.tId) && JceUtil.equals(this.lChannelId, that.lChannelId) && JceUtil.equals(this.lTaskId, that.lTaskId)
        );
    }

    /**
     * Combines the three per-field hashes in tag order, consistent with equals.
     */
    public int hashCode() {
        return Arrays.hashCode(
                new int[]{
                        JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lChannelId), JceUtil.hashCode(this.lTaskId)
                }
        );
    }

    public Object clone() {
        try {
            return (super.clone());
        } catch (CloneNotSupportedException e) {
            return (null);
        }
    }

    /**
     * Example: tId=null, lChannelId=3, lTaskId=0 writes tag 1 carrying 3 and tag 2 carrying 0, and
     * omits tag 0.
     */
    public void writeTo(JceOutputStream $os) {
        if (this.tId != null) {
            $os.write(this.tId, 0);
        }
        $os.write(this.lChannelId, 1);
        $os.write(this.lTaskId, 2);
    }

    /**
     * The template is created before the first tag-0 read; the long reads pass their current
     * values as fallbacks with the required flag false.
     */
    public void readFrom(JceInputStream $is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.setTId((UserId) $is.read(cache_tId, 0, false));

        this.setLChannelId($is.read(this.lChannelId, 1, false));
        this.setLTaskId($is.read(this.lTaskId, 2, false));
    }


    /**
     * Writes all three fields with their names into the builder at the given indent level,
     * including a null tId.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lChannelId, "lChannelId");
        _ds.display(this.lTaskId, "lTaskId");
    }

    public String className() {
        return "Thor.GetLiveStatusReq";
    }

    public String fullClassName() {
        return "com.duowan.Thor.GetLiveStatusReq";
    }
}
