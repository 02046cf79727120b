/*
 * Carries a result code, an int position and a map from Long keys to LiveHistory values, encoded
 * under Jce tags 0, 1 and 2. writeTo always writes the two ints but leaves out the map when it is
 * null. readFrom reads the ints with their current values as defaults, then decodes the map using
 * a static sample map built once. Parcel transport stores the whole encoding as one byte array.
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

public class GetUserWatchHistoryRsp extends JceStruct implements Cloneable,Parcelable {
    public int iRet = 0;

    public int iPos = 0;

    /**
     * Starts null, so a default instance encodes only tags 0 and 1.
     */
    public Map<Long, LiveHistory> vHistoryInfo = null;

    /**
     * Re-applies the initializers through the setters, leaving both ints at 0 and the map null.
     */
    public GetUserWatchHistoryRsp() {
        setIRet(iRet);
        setIPos(iPos);
        setVHistoryInfo(vHistoryInfo);
    }

    public GetUserWatchHistoryRsp(int iRet, int iPos, Map<Long, LiveHistory> vHistoryInfo) {
        setIRet(iRet);
        setIPos(iPos);
        // The map reference is stored as given, so the caller and this object share the same map.
        setVHistoryInfo(vHistoryInfo);
    }

    public String className() {
        return "Thor.GetUserWatchHistoryRsp";
    }

    public int getIRet() {
        return iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public int getIPos() {
        return iPos;
    }

    public void setIPos(int iPos) {
        this.iPos = iPos;
    }

    public Map<Long, LiveHistory> getVHistoryInfo() {
        return vHistoryInfo;
    }

    public void setVHistoryInfo(Map<Long, LiveHistory> vHistoryInfo) {
        this.vHistoryInfo = vHistoryInfo;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetUserWatchHistoryRsp t = (GetUserWatchHistoryRsp) o;
        // Map equality is delegated to JceUtil; the two ints are compared first.
        return (JceUtil.equals(this.iRet, t.iRet)
                && JceUtil.equals(this.iPos, t.iPos)
                && JceUtil.equals(this.vHistoryInfo, t.vHistoryInfo));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRet), JceUtil.hashCode(this.iPos),
                JceUtil.hashCode(this.vHistoryInfo)});
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // ignore
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRet, 0);
        _os.write(this.iPos, 1);
        // A null map means tag 2 is absent from the stream and not written as an empty map.
        if (null != this.vHistoryInfo) {
            _os.write(this.vHistoryInfo, 2);
        }
    }

    /**
     * Static sample map shared by every instance and built only once; it is passed to the stream
     * but never becomes this object's field.
     */
    static Map<Long, LiveHistory> cache_vHistoryInfo;

    @Override
    public void readFrom(JceInputStream _is) {
        setIRet(_is.read(this.iRet, 0, false));
        setIPos(_is.read(this.iPos, 1, false));
        // Seeds the sample with one entry, key 0L and a default LiveHistory, so the stream is
        // handed an example key and an example value to decode against.
        if (null == cache_vHistoryInfo) {
            cache_vHistoryInfo = new HashMap<Long, LiveHistory>();
            Long _k0 = 0L;
            LiveHistory _v0 = new LiveHistory();
            cache_vHistoryInfo.put(_k0, _v0);
        }
        // The cast is unchecked; the map returned by the stream is what is kept in vHistoryInfo.
        setVHistoryInfo((Map<Long, LiveHistory>) _is.read(cache_vHistoryInfo, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRet, "iRet");
        _ds.display(this.iPos, "iPos");
        // Prints the fields in the same order as their tags, the map last.
        _ds.display(this.vHistoryInfo, "vHistoryInfo");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
    
    public static final Parcelable.Creator<GetUserWatchHistoryRsp> CREATOR = new Parcelable.Creator<GetUserWatchHistoryRsp>() {
        @Override
        public GetUserWatchHistoryRsp createFromParcel(Parcel p) {
            byte[] vecByte = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(vecByte);
            // A fresh instance starts with a null map, which readFrom then replaces with the
            // decoded one.
            GetUserWatchHistoryRsp r = new GetUserWatchHistoryRsp();
            r.readFrom(_is);
            return r;
        }

        @Override
        public GetUserWatchHistoryRsp[] newArray(int size) {
            return new GetUserWatchHistoryRsp[size];
        }
    };
    
    public String fullClassName() {
        return "com.duowan.Thor.GetUserWatchHistoryRsp";
    }
}
