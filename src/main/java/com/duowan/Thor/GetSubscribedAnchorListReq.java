/*
 * Holds a request made of a UserId, a long position, a page size and an int hasLiveTask value,
 * encoded under JCE tags 0 to 3. It travels through an Android Parcel as one JCE byte array.
 * writeTo skips tId when it is null but always writes the three numeric fields. readFrom reads all
 * four as optional tags, using the shared static cache_tId as the UserId template. The parcel path
 * runs from writeToParcel to writeTo, and from CREATOR.createFromParcel to a default instance and
 * then readFrom, so the tag numbers must stay in step across these methods.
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

public class GetSubscribedAnchorListReq extends JceStruct implements Cloneable, Parcelable {

    public UserId tId = null;
    public long lPos = 0L;
    public int iPageSize = 0;
    /**
     * Defaults to -1 instead of 0, so a request that never sets it writes -1 at tag 3.
     */
    public int hasLiveTask = -1;

    /**
     * Runs each default back through its setter, leaving tId null, lPos 0, iPageSize 0 and
     * hasLiveTask -1.
     */
    public GetSubscribedAnchorListReq() {
        setTId(this.tId);
        setLPos(this.lPos);
        setIPageSize(this.iPageSize);
        setHasLiveTask(this.hasLiveTask);
    }

    public GetSubscribedAnchorListReq(UserId tId, long lPos, int iPageSize, int hasLiveTask) {
        setTId(tId);
        setLPos(lPos);
        setIPageSize(iPageSize);
        setHasLiveTask(hasLiveTask);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLPos() {
        return this.lPos;
    }

    public void setLPos(long lPos) {
        this.lPos = lPos;
    }

    public int getIPageSize() {
        return this.iPageSize;
    }

    public void setIPageSize(int iPageSize) {
        this.iPageSize = iPageSize;
    }

    public int getHasLiveTask() {
        return this.hasLiveTask;
    }

    public void setHasLiveTask(int hasLiveTask) {
        this.hasLiveTask = hasLiveTask;
    }

    /**
     * Compares all four fields through JceUtil.equals; because getClass is compared, an instance
     * of a subclass never equals this class.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        GetSubscribedAnchorListReq other = (GetSubscribedAnchorListReq) obj;
        return (
                (JceUtil.equals(this.tId, other.tId)) &&
                        (JceUtil.equals(this.lPos, other.lPos)) &&
                        (JceUtil.equals(this.iPageSize, other.iPageSize)) &&
                        (JceUtil.equals(this.hasLiveTask, other.hasLiveTask)));
    }

    /**
     * Packs the four field hashes into an int array and hashes that array, so the result depends
     * on field order and uses the same fields as equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                (JceUtil.hashCode(this.tId)),
                (JceUtil.hashCode(this.lPos)),
                (JceUtil.hashCode(this.iPageSize)),
                (JceUtil.hashCode(this.hasLiveTask))});
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Tag 0 is written only for a non-null tId; a request with tId null, lPos 20, iPageSize 10
        // and hasLiveTask -1 emits only tags 1, 2 and 3.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lPos, 1);
        _os.write(this.iPageSize, 2);
        _os.write(this.hasLiveTask, 3);
    }

    /**
     * Template UserId that the reader uses to decode tag 0; it is created lazily and shared by
     * every instance of this class.
     */
    static UserId cache_tId;

    /**
     * Reads tags 0 to 3 in order with required=false, passing the current field values as the
     * values to use for the numeric tags.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));
        setLPos(_is.read(this.lPos, 1, false));
        setIPageSize(_is.read(this.iPageSize, 2, false));
        setHasLiveTask(_is.read(this.hasLiveTask, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lPos, "lPos");
        _ds.display(this.iPageSize, "iPageSize");
        _ds.display(this.hasLiveTask, "hasLiveTask");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the JCE encoding from writeTo as a single byte array, which is the only layout
     * createFromParcel understands.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "Thor.GetSubscribedAnchorListReq";
    }

    public String fullClassName() {
        return "com.duowan.Thor.GetSubscribedAnchorListReq";
    }

    public static final Parcelable.Creator<GetSubscribedAnchorListReq> CREATOR
            = new Parcelable.Creator<GetSubscribedAnchorListReq>() {

        @Override
        public GetSubscribedAnchorListReq createFromParcel(Parcel in) {
            // Unwraps the byte array from writeToParcel, decodes it with readFrom into a default
            // request and returns it.
            byte[] byteArray = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(byteArray);

            GetSubscribedAnchorListReq ret = new GetSubscribedAnchorListReq();
            ret.readFrom(is);
            return ret;
        }

        @Override
        public GetSubscribedAnchorListReq[] newArray(int size) {
            return new GetSubscribedAnchorListReq[size];
        }
    };

}
