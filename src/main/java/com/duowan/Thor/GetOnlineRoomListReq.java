/*
 * Holds the three fields of a room-list request and converts them to and from the JCE tagged
 * binary format. writeTo emits tId, iCompanyId and iPos at tags 0, 1 and 2, and readFrom reads
 * those same tags back, so the two methods must change together. The Parcelable side reuses that
 * encoding: writeToParcel stores the JCE bytes as one byte array, and CREATOR rebuilds an object
 * by wrapping those bytes and calling readFrom. equals, hashCode and display all walk the same
 * three fields.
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

/**
 * GetOnlineRoomList协议
 **/
public class GetOnlineRoomListReq extends JceStruct implements Cloneable, Parcelable {
    
    /**
     * Each setter is called with the field's own initializer value, so a new instance starts with
     * tId null and both ints at 0.
     */
    public GetOnlineRoomListReq() {
        setTId(tId);
        setICompanyId(iCompanyId);
        setIPos(iPos);
    }
    
    public GetOnlineRoomListReq(UserId tId, int iCompanyId, int iPos) {
        setTId(tId);
        setICompanyId(iCompanyId);
        setIPos(iPos);
    }
    
    public UserId getTId() {
        return tId;
    }
    
    public void setTId(UserId value) {
        this.tId = value;
    }
    
    public UserId tId = null;
    
    public int getICompanyId() {
        return iCompanyId;
    }
    
    public void setICompanyId(int value) {
        this.iCompanyId = value;
    }
    
    public int iCompanyId = 0;
    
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
        GetOnlineRoomListReq ret = (GetOnlineRoomListReq) o;
        return JceUtil.equals(tId, ret.tId) && JceUtil.equals(iCompanyId, ret.iCompanyId) && JceUtil.equals(iPos, ret.iPos);
    }
    
    @Override
    public int hashCode() {
        // Arrays.hashCode folds the three field hashes as ((31 + h0) * 31 + h1) * 31 + h2. With h0
        // = 0, h1 = 1 and h2 = 2 that gives (31 * 31 + 1) * 31 + 2 = 29824.
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(tId), JceUtil.hashCode(iCompanyId), JceUtil.hashCode(iPos)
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
        // A null tId is not written at all, which leaves tag 0 absent from the output. readFrom
        // reads tag 0 as optional, so such bytes still decode.
        if (tId != null) {
            _os.write(tId, 0);
        }
        _os.write(iCompanyId, 1);
        _os.write(iPos, 2);
    }
    
    /**
     * Static and shared by every instance, this is created lazily on the first readFrom. It serves
     * as the type prototype the stream uses to decode tag 0.
     */
    static UserId cache_tId;
    
    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.setTId((UserId) _is.read(cache_tId, 0, false));
        this.setICompanyId(_is.read(iCompanyId, 1, false));
        this.setIPos(_is.read(iPos, 2, false));
    }
    
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(iCompanyId, "iCompanyId");
        _ds.display(iPos, "iPos");
    }
    
    public static final Parcelable.Creator<GetOnlineRoomListReq> CREATOR = new Parcelable.Creator<GetOnlineRoomListReq>() {
        
        @Override
        public GetOnlineRoomListReq createFromParcel(Parcel source) {
            
            byte[] _data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            GetOnlineRoomListReq _tt = new GetOnlineRoomListReq();
            _tt.readFrom(_is);
            
            return _tt;
        }
        
        @Override
        public GetOnlineRoomListReq[] newArray(int size) {
            return new GetOnlineRoomListReq[size];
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
        // Only the JCE byte form goes into the parcel, so the parcel content follows the tag order
        // in writeTo.
        dest.writeByteArray(_os.toByteArray());
    }
    
    public String className() {
        return "Thor.GetOnlineRoomListReq";
    }
    
    public String fullClassName() {
        
        return "com.duowan.Thor.GetOnlineRoomListReq";
    }
    
}
