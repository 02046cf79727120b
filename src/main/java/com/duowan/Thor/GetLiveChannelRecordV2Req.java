/*
 * Request that names a live channel record by a user identity, a channel id, a task id and a
 * password string, encoded as JCE tags 0 to 3. writeTo and readFrom share those tag numbers.
 * writeToParcel and CREATOR carry the encoded bytes through an Android Parcel as a single byte
 * array.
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

public class GetLiveChannelRecordV2Req extends JceStruct implements Cloneable, Parcelable {
    static UserId cache_tId;
    public long lChannelId = 0;
    public long lTaskId = 0;
    public String sPassWord = "";
    /**
     * Starts as null, so a default-built request writes no tag 0 until setTId is called.
     */
    public UserId tId = null;

    public GetLiveChannelRecordV2Req() {
        setTId(this.tId);
        setLChannelId(this.lChannelId);
        setLTaskId(this.lTaskId);
        setSPassWord(this.sPassWord);
    }

    /**
     * Parameters follow tag order, with tId at tag 0 and sPassWord at tag 3.
     */
    public GetLiveChannelRecordV2Req(UserId tId2, long lChannelId2, long lTaskId2, String sPassWord2) {
        setTId(tId2);
        setLChannelId(lChannelId2);
        setLTaskId(lTaskId2);
        setSPassWord(sPassWord2);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId2) {
        this.tId = tId2;
    }

    public long getLChannelId() {
        return this.lChannelId;
    }

    public void setLChannelId(long lChannelId2) {
        this.lChannelId = lChannelId2;
    }

    public long getLTaskId() {
        return this.lTaskId;
    }

    public void setLTaskId(long lTaskId2) {
        this.lTaskId = lTaskId2;
    }

    public String getSPassWord() {
        return this.sPassWord;
    }

    public void setSPassWord(String sPassWord2) {
        this.sPassWord = sPassWord2;
    }

    /**
     * Requires the same runtime class and then compares the four fields with JceUtil.equals.
     * hashCode below uses the same four fields in the same order, so equal requests hash alike.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetLiveChannelRecordV2Req other = (GetLiveChannelRecordV2Req) o;
        if (!JceUtil.equals(this.tId, other.tId) || !JceUtil.equals(this.lChannelId, other.lChannelId) || !JceUtil.equals(this.lTaskId, other.lTaskId) || !JceUtil.equals(this.sPassWord, other.sPassWord)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lChannelId), JceUtil.hashCode(this.lTaskId), JceUtil.hashCode(this.sPassWord)});
    }

    public Object clone() {
        try {
            return (GetLiveChannelRecordV2Req) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * tId and sPassWord are skipped when null, while both ids are written even when they are 0.
     * For example, a default-built request emits tags 1, 2 and 3 but not tag 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lChannelId, 1);
        _os.write(this.lTaskId, 2);
        if (this.sPassWord != null) {
            _os.write(this.sPassWord, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The shared UserId template is created on the first read. It tells the stream which
        // struct type to decode at tag 0.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));
        setLChannelId(_is.read(this.lChannelId, 1, false));
        setLTaskId(_is.read(this.lTaskId, 2, false));
        setSPassWord(_is.readString(3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lChannelId, "lChannelId");
        _ds.display(this.lTaskId, "lTaskId");
        _ds.display(this.sPassWord, "sPassWord");
    }

    public String className() {
        return "Thor.GetLiveChannelRecordV2Req";
    }

    public String fullClassName() {
        return "com.duowan.Thor.GetLiveChannelRecordV2Req";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The object travels as one JCE byte array, and CREATOR below decodes it back into a
     * default-built request.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        out.writeByteArray(_jos.toByteArray());
    }

    public static final Parcelable.Creator<GetLiveChannelRecordV2Req> CREATOR = new Parcelable.Creator<GetLiveChannelRecordV2Req>() {
        public GetLiveChannelRecordV2Req createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(data);
            GetLiveChannelRecordV2Req result = new GetLiveChannelRecordV2Req();
            result.readFrom(_jis);
            return result;
        }

        public GetLiveChannelRecordV2Req[] newArray(int size) {
            return new GetLiveChannelRecordV2Req[size];
        }
    };
}
