/*
 * Describes a request for the online users of a room. It carries tId, lUid, lRoomId, a start
 * position iPos, lChannelId and lTaskId, and encodes them in the JCE tagged binary format at tags
 * 0 through 5, in that order. writeTo and readFrom must keep the same tag for each field, because
 * each field is located by its tag. writeToParcel and CREATOR carry the same JCE bytes through an
 * Android Parcel, while equals, hashCode and display walk all six fields.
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
 * GetOnlineUserList协议
 **/
public class GetOnlineUserListReq extends JceStruct implements Cloneable, Parcelable {
    
    /**
     * Calling every setter with the fields' own initializers leaves tId null and the five numbers
     * at 0.
     */
    public GetOnlineUserListReq() {
        setTId(tId);
        setLUid(lUid);
        setLRoomId(lRoomId);
        setIPos(iPos);
        setLChannelId(lChannelId);
        setLTaskId(lTaskId);
    }
    
    public GetOnlineUserListReq(UserId tId, long lUid, long lRoomId, int iPos, long lChannelId, long lTaskId) {
        setTId(tId);
        setLUid(lUid);
        setLRoomId(lRoomId);
        setIPos(iPos);
        setLChannelId(lChannelId);
        setLTaskId(lTaskId);
    }
    
    public UserId getTId() {
        return tId;
    }
    
    public void setTId(UserId value) {
        this.tId = value;
    }
    
    public UserId tId = null;
    
    public long getLUid() {
        return lUid;
    }
    
    public void setLUid(long value) {
        this.lUid = value;
    }
    
    public long lUid = 0;
    
    /**
     * 房间Id
     */
    public long getLRoomId() {
        return lRoomId;
    }
    
    public void setLRoomId(long value) {
        this.lRoomId = value;
    }
    
    public long lRoomId = 0;
    
    /**
     * 要求从第几个position开始获取
     */
    public int getIPos() {
        return iPos;
    }
    
    public void setIPos(int value) {
        this.iPos = value;
    }
    
    public int iPos = 0;
    
    public long getLChannelId() {
        return lChannelId;
    }
    
    public void setLChannelId(long value) {
        this.lChannelId = value;
    }
    
    public long lChannelId = 0;
    
    public long getLTaskId() {
        return lTaskId;
    }
    
    public void setLTaskId(long value) {
        this.lTaskId = value;
    }
    
    public long lTaskId = 0;
    
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        GetOnlineUserListReq ret = (GetOnlineUserListReq) o;
        // Fields are compared in tag order, and the chain stops at the first mismatch, so two
        // requests that differ only in lTaskId still compare unequal.
        return JceUtil.equals(tId, ret.tId) && JceUtil.equals(lUid, ret.lUid) && JceUtil.equals(lRoomId, ret.lRoomId) && JceUtil.equals(iPos, ret.iPos)
                && JceUtil.equals(lChannelId, ret.lChannelId) && JceUtil.equals(lTaskId, ret.lTaskId);
    }
    
    @Override
    public int hashCode() {
        // The six field hashes are folded 31-wise. For hashes 1, 0, 0, 0, 0 and 0 the result is 32
        // * 31^5 = 32 * 28629151 = 916132832.
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(tId), JceUtil.hashCode(lUid), JceUtil.hashCode(lRoomId), JceUtil.hashCode(iPos), JceUtil.hashCode(lChannelId),
                JceUtil.hashCode(lTaskId)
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
        // Only tId can be left out of the output; the five numeric fields are written on every
        // call, even when they are 0.
        if (tId != null) {
            _os.write(tId, 0);
        }
        _os.write(lUid, 1);
        _os.write(lRoomId, 2);
        _os.write(iPos, 3);
        _os.write(lChannelId, 4);
        _os.write(lTaskId, 5);
    }
    
    /**
     * Static type template for tag 0, shared across instances and created on the first readFrom
     * only.
     */
    static UserId cache_tId;
    
    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.setTId((UserId) _is.read(cache_tId, 0, false));
        // Each numeric read passes in the field's current value along with the tag, and false
        // marks the tag as optional.
        this.setLUid(_is.read(lUid, 1, false));
        this.setLRoomId(_is.read(lRoomId, 2, false));
        this.setIPos(_is.read(iPos, 3, false));
        this.setLChannelId(_is.read(lChannelId, 4, false));
        this.setLTaskId(_is.read(lTaskId, 5, false));
    }
    
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lUid, "lUid");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(iPos, "iPos");
        _ds.display(lChannelId, "lChannelId");
        _ds.display(lTaskId, "lTaskId");
    }
    
    public static final Parcelable.Creator<GetOnlineUserListReq> CREATOR = new Parcelable.Creator<GetOnlineUserListReq>() {
        
        @Override
        public GetOnlineUserListReq createFromParcel(Parcel source) {
            
            // The parcel carries one byte array holding the full JCE encoding; it is wrapped into
            // a stream and decoded into a new default instance.
            byte[] _data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            GetOnlineUserListReq _tt = new GetOnlineUserListReq();
            _tt.readFrom(_is);
            
            return _tt;
        }
        
        @Override
        public GetOnlineUserListReq[] newArray(int size) {
            return new GetOnlineUserListReq[size];
        }
    };
    
    @Override
    public int describeContents() {
        // 0 means the parcelled data holds no file descriptors.
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
    
    public String className() {
        return "Thor.GetOnlineUserListReq";
    }
    
    public String fullClassName() {
        
        return "com.duowan.Thor.GetOnlineUserListReq";
    }
    
}
