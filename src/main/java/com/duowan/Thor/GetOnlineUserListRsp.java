/*
 * Carries the answer to an online-user query: lUid, lRoomId, a vUserList of UserOnline entries,
 * iPos and iTotle, stored in the JCE tagged binary format at tags 0 through 4. The tag numbers
 * here differ from those in the request class, where lUid and lRoomId sit at tags 1 and 2, so each
 * class's writeTo and readFrom must be kept consistent on their own. The Parcelable pair routes
 * the same JCE bytes through a Parcel, and equals, hashCode and display follow the same five
 * fields.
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
 * GetOnlineUserList协议
 **/
public class GetOnlineUserListRsp extends JceStruct implements Cloneable, Parcelable {
    
    /**
     * A new response starts with a null user list and the four numbers at 0, since each setter
     * receives the field's own initial value.
     */
    public GetOnlineUserListRsp() {
        setLUid(lUid);
        setLRoomId(lRoomId);
        setVUserList(vUserList);
        setIPos(iPos);
        setITotle(iTotle);
    }
    
    public GetOnlineUserListRsp(long lUid, long lRoomId, ArrayList<UserOnline> vUserList, int iPos, int iTotle) {
        setLUid(lUid);
        setLRoomId(lRoomId);
        setVUserList(vUserList);
        setIPos(iPos);
        setITotle(iTotle);
    }
    
    public long getLUid() {
        return lUid;
    }
    
    public void setLUid(long value) {
        this.lUid = value;
    }
    
    public long lUid = 0;
    
    /**
     * 房间ID
     */
    public long getLRoomId() {
        return lRoomId;
    }
    
    public void setLRoomId(long value) {
        this.lRoomId = value;
    }
    
    public long lRoomId = 0;
    
    /**
     * 在线用户列表
     */
    public ArrayList<UserOnline> getVUserList() {
        return vUserList;
    }
    
    public void setVUserList(ArrayList<UserOnline> value) {
        this.vUserList = value;
    }
    
    public ArrayList<UserOnline> vUserList = null;
    
    /**
     * 请求从第几个positioin开始
     */
    public int getIPos() {
        return iPos;
    }
    
    public void setIPos(int value) {
        this.iPos = value;
    }
    
    public int iPos = 0;
    
    /**
     * 在线人数总数
     */
    public int getITotle() {
        return iTotle;
    }
    
    public void setITotle(int value) {
        this.iTotle = value;
    }
    
    public int iTotle = 0;
    
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        GetOnlineUserListRsp ret = (GetOnlineUserListRsp) o;
        return JceUtil.equals(lUid, ret.lUid) && JceUtil.equals(lRoomId, ret.lRoomId) && JceUtil.equals(vUserList, ret.vUserList) && JceUtil.equals(iPos, ret.iPos)
                && JceUtil.equals(iTotle, ret.iTotle);
    }
    
    @Override
    public int hashCode() {
        // Field hashes 0, 0, 0, 3 and 7 fold step by step to 31, 961, 29791, 923524 and finally
        // 28629251.
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(lUid), JceUtil.hashCode(lRoomId), JceUtil.hashCode(vUserList), JceUtil.hashCode(iPos), JceUtil.hashCode(iTotle)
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
        _os.write(lUid, 0);
        _os.write(lRoomId, 1);
        // Only the list can be skipped: a null vUserList leaves tag 2 out, while the numeric tags
        // around it are still written.
        if (vUserList != null) {
            _os.write(vUserList, 2);
        }
        _os.write(iPos, 3);
        _os.write(iTotle, 4);
    }
    
    /**
     * Shared static template for tag 2, created on the first readFrom by any instance.
     */
    static ArrayList<UserOnline> cache_vUserList;
    
    @Override
    public void readFrom(JceInputStream _is) {
        this.setLUid(_is.read(lUid, 0, false));
        this.setLRoomId(_is.read(lRoomId, 1, false));
        // The cache is set up only when tag 2 is reached, after tags 0 and 1 have been read. Its
        // one UserOnline element tells the stream the list's element type.
        if (cache_vUserList == null) {
            cache_vUserList = new ArrayList<UserOnline>();
            UserOnline _tmp_vUserList0 = new UserOnline();
            cache_vUserList.add(_tmp_vUserList0);
        }
        this.setVUserList((ArrayList<UserOnline>) _is.read(cache_vUserList, 2, false));
        this.setIPos(_is.read(iPos, 3, false));
        // iTotle is read at tag 4 regardless of the list's size, so nothing here ties it to
        // vUserList.size().
        this.setITotle(_is.read(iTotle, 4, false));
    }
    
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lUid, "lUid");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(vUserList, "vUserList");
        _ds.display(iPos, "iPos");
        _ds.display(iTotle, "iTotle");
    }
    
    public static final Parcelable.Creator<GetOnlineUserListRsp> CREATOR = new Parcelable.Creator<GetOnlineUserListRsp>() {
        
        @Override
        public GetOnlineUserListRsp createFromParcel(Parcel source) {
            
            byte[] _data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            // readFrom fills a default-constructed instance from the wrapped bytes.
            GetOnlineUserListRsp _tt = new GetOnlineUserListRsp();
            _tt.readFrom(_is);
            
            return _tt;
        }
        
        @Override
        public GetOnlineUserListRsp[] newArray(int size) {
            return new GetOnlineUserListRsp[size];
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
        // The whole JCE encoding becomes one byte array in the parcel, the form that
        // createFromParcel reads back with createByteArray.
        dest.writeByteArray(_os.toByteArray());
    }
    
    public String className() {
        return "Thor.GetOnlineUserListRsp";
    }
    
    public String fullClassName() {
        
        return "com.duowan.Thor.GetOnlineUserListRsp";
    }
    
}
