/*
 * Holds one room's stream entries as a map from string keys to GetMediaStreamInfoRsp values,
 * together with an int, a room id string and a long, and converts them to and from the Jce tagged
 * binary format. writeTo and readFrom must use the same tag numbers, 0 to 3, so that bytes written
 * by one decode correctly in the other. Parceling reuses that same encoding: writeToParcel stores
 * the bytes as one byte array, and CREATOR rebuilds a fresh instance from it through readFrom. The
 * static map template is shared by all instances and is built once, on the first read.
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
import java.util.HashMap;
import java.util.Map;

public class MediaRoomStreamInfo extends JceStruct implements Cloneable, Parcelable {

    public int iAppid = 0;

    public String sRoomId = "";

    /**
     * Starts null; while it is null, writeTo leaves tag 2 out entirely, so a reader sees no entry
     * for it.
     */
    public Map<String, GetMediaStreamInfoRsp> mMediaStreamInfos = null;

    public long lTime = 0L;

    public MediaRoomStreamInfo() {
        setIAppid(iAppid);
        setSRoomId(sRoomId);
        setMMediaStreamInfos(mMediaStreamInfos);
        setLTime(lTime);
    }

    public MediaRoomStreamInfo(int iAppid, String sRoomId, Map<String, GetMediaStreamInfoRsp> mMediaStreamInfos, long lTime) {
        setIAppid(iAppid);
        setSRoomId(sRoomId);
        setMMediaStreamInfos(mMediaStreamInfos);
        setLTime(lTime);
    }

    public int getIAppid() {
        return iAppid;
    }

    public void setIAppid(int iAppid) {
        this.iAppid = iAppid;
    }

    public String getSRoomId() {
        return sRoomId;
    }

    public void setSRoomId(String sRoomId) {
        this.sRoomId = sRoomId;
    }

    public Map<String, GetMediaStreamInfoRsp> getMMediaStreamInfos() {
        return mMediaStreamInfos;
    }

    public void setMMediaStreamInfos(Map<String, GetMediaStreamInfoRsp> mMediaStreamInfos) {
        this.mMediaStreamInfos = mMediaStreamInfos;
    }

    public long getLTime() {
        return lTime;
    }

    public void setLTime(long lTime) {
        this.lTime = lTime;
    }

    /**
     * Compares all four fields; using getClass() instead of instanceof means a subclass instance
     * never equals a base instance.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass())
            return false;

        MediaRoomStreamInfo other = (MediaRoomStreamInfo) o;

        return (JceUtil.equals(iAppid, other.iAppid)
                && JceUtil.equals(sRoomId, other.sRoomId)
                && JceUtil.equals(mMediaStreamInfos, other.mMediaStreamInfos)
                && JceUtil.equals(lTime, other.lTime));
    }

    /**
     * Arrays.hashCode folds the four field hashes as ((((31 + h0) * 31 + h1) * 31 + h2) * 31 +
     * h3), over the same fields equals uses, so equal objects hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(iAppid),
                JceUtil.hashCode(sRoomId), JceUtil.hashCode(mMediaStreamInfos),
                JceUtil.hashCode(lTime) });
    }

    /**
     * If the superclass throws CloneNotSupportedException, the exception is swallowed and null is
     * returned.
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
     * The int and long are always written; the string and map are written only when non-null, so
     * their tags may be missing from the output.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(iAppid, 0);
        if (null != sRoomId) {
            _os.write(sRoomId, 1);
        }
        if (null != mMediaStreamInfos) {
            _os.write(mMediaStreamInfos, 2);
        }
        _os.write(lTime, 3);
    }

    /**
     * Type template for reading the map: the Jce reader needs one sample entry to know which key
     * and value types to decode. It is filled lazily and shared by every readFrom call.
     */
    static Map<String, GetMediaStreamInfoRsp> cache_mMediaStreamInfos;

    public void readFrom(JceInputStream _is) {
        // Passing the current field value gives the reader a fallback to return when the optional
        // tag 0 is absent.
        setIAppid(_is.read(iAppid, 0, false));
        setSRoomId(_is.readString(1, false));
        if (null == cache_mMediaStreamInfos) {
            cache_mMediaStreamInfos = new HashMap<String, GetMediaStreamInfoRsp>();
            GetMediaStreamInfoRsp rsp = new GetMediaStreamInfoRsp();
            cache_mMediaStreamInfos.put("", rsp);
        }
        // The cast is unchecked; the decoded map's element types follow the template's sample
        // entry.
        setMMediaStreamInfos((Map<String, GetMediaStreamInfoRsp>) _is.read(
                cache_mMediaStreamInfos, 2, false));
        setLTime(_is.read(lTime, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iAppid, "iAppid");
        _ds.display(sRoomId, "sRoomId");
        _ds.display(mMediaStreamInfos, "mMediaStreamInfos");
        _ds.display(lTime, "lTime");
    }

    /**
     * Encodes with writeTo first and stores the result as a single byte array, which
     * createFromParcel must read back as exactly one array; flags are ignored.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] ar = os.toByteArray();
        parcel.writeByteArray(ar);
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no special objects such as file descriptors.
        return 0;
    }

    public String className() {
        return "Thor.MediaRoomStreamInfo";
    }

    public String fullClassName() {
        return "com.duowan.Thor.MediaRoomStreamInfo";
    }

    public static final Parcelable.Creator<MediaRoomStreamInfo> CREATOR = new Parcelable.Creator<MediaRoomStreamInfo>() {

        @Override
        public MediaRoomStreamInfo createFromParcel(Parcel parcel) {
            // Reads back the single array from writeToParcel and decodes it into a
            // default-constructed instance, so numeric fields missing from the bytes keep their
            // initial values.
            byte[] readBytes = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(readBytes);

            MediaRoomStreamInfo jceStruct = new MediaRoomStreamInfo();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        @Override
        public MediaRoomStreamInfo[] newArray(int size) {
            return new MediaRoomStreamInfo[size];
        }
    };

}
