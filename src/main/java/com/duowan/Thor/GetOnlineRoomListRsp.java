/*
 * Carries a list of LiveRoomInfo entries plus an iPos value and moves them through the JCE tagged
 * binary format, with vRoomList at tag 0 and iPos at tag 1. readFrom must read the same tags that
 * writeTo writes. The Parcelable pair reuses that path by storing the JCE bytes as a single byte
 * array and decoding them back through readFrom. equals, hashCode and display cover both fields.
 */
package com.duowan.Thor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * GetOnlineRoomList协议返回
 **/
public class GetOnlineRoomListRsp extends JceStruct implements Cloneable, Parcelable {
    
    /**
     * Both fields keep their initializers, so a fresh response has a null list and iPos 0.
     */
    public GetOnlineRoomListRsp() {
        setVRoomList(vRoomList);
        setIPos(iPos);
    }
    
    public GetOnlineRoomListRsp(ArrayList<LiveRoomInfo> vRoomList, int iPos) {
        setVRoomList(vRoomList);
        setIPos(iPos);
    }
    
    public ArrayList<LiveRoomInfo> getVRoomList() {
        return vRoomList;
    }
    
    public void setVRoomList(ArrayList<LiveRoomInfo> value) {
        this.vRoomList = value;
    }
    
    public ArrayList<LiveRoomInfo> vRoomList = null;
    
    public int getIPos() {
        return iPos;
    }
    
    public void setIPos(int value) {
        this.iPos = value;
    }
    
    public int iPos = 0;
    
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        GetOnlineRoomListRsp ret = (GetOnlineRoomListRsp) o;
        return JceUtil.equals(vRoomList, ret.vRoomList) && JceUtil.equals(iPos, ret.iPos);
    }
    
    @Override
    public int hashCode() {
        // For the two field hashes h0 and h1 this computes (31 + h0) * 31 + h1. For example, h0 =
        // 2 and h1 = 5 give 33 * 31 + 5 = 1028.
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(vRoomList), JceUtil.hashCode(iPos)
        });
    }
    
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }
    
    @Override
    public void writeTo(JceOutputStream _os) {
        // A null list is left out of the output rather than written as empty, so tag 0 may be
        // missing from the bytes.
        if (vRoomList != null) {
            _os.write(vRoomList, 0);
        }
        _os.write(iPos, 1);
    }
    
    /**
     * Static and shared by all instances, this is built once, on the first decode.
     */
    static ArrayList<LiveRoomInfo> cache_vRoomList;
    
    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_vRoomList == null) {
            cache_vRoomList = new ArrayList<LiveRoomInfo>();
            // The single LiveRoomInfo element is what tells the stream the list's element type;
            // this class adds nothing else to the cache.
            LiveRoomInfo _tmp_vRoomList0 = new LiveRoomInfo();
            cache_vRoomList.add(_tmp_vRoomList0);
        }
        this.setVRoomList((ArrayList<LiveRoomInfo>) _is.read(cache_vRoomList, 0, false));
        this.setIPos(_is.read(iPos, 1, false));
    }
    
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vRoomList, "vRoomList");
        _ds.display(iPos, "iPos");
    }
    
    public static final Parcelable.Creator<GetOnlineRoomListRsp> CREATOR = new Parcelable.Creator<GetOnlineRoomListRsp>() {
        
        @Override
        public GetOnlineRoomListRsp createFromParcel(Parcel source) {
            
            byte[] _data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            // Builds a default instance and lets readFrom overwrite its fields from the wrapped
            // bytes.
            GetOnlineRoomListRsp _tt = new GetOnlineRoomListRsp();
            _tt.readFrom(_is);
            
            return _tt;
        }
        
        @Override
        public GetOnlineRoomListRsp[] newArray(int size) {
            return new GetOnlineRoomListRsp[size];
        }
    };
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The JCE encoding is stored as one length-prefixed byte array, which matches
        // createByteArray on the read side.
        dest.writeByteArray(_os.toByteArray());
    }
    
    public String className() {
        return "Thor.GetOnlineRoomListRsp";
    }
    
    public String fullClassName() {
        
        return "com.duowan.Thor.GetOnlineRoomListRsp";
    }
    
}
