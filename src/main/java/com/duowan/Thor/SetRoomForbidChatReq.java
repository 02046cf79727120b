/*
 * Carries a room forbid-chat request: a UserId, a channel id, an iForbid int and a task id.
 * writeTo encodes them under JCE tags 0 to 3, skipping tId when it is null. readFrom decodes the
 * same tags and uses a static UserId, shared by all instances, as the template for tag 0.
 * writeToParcel and CREATOR pass the JCE bytes through an Android Parcel, so both routes rely on
 * the same tag layout.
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
 * 设置房间的禁言属性请求
 */
public class SetRoomForbidChatReq extends JceStruct implements Cloneable, Parcelable{

	public UserId tId = null;

	public long lChannelId = 0;

	public int iForbid = 0;

	public long lTaskId = 0;
	
	/**
	 * Sends each initializer through its setter, leaving a null tId and zeros elsewhere.
	 */
	public SetRoomForbidChatReq() {
		setTId(tId);
		setLChannelId(lChannelId);
		setIForbid(iForbid);
		setLTaskId(lTaskId);
	}
	/**
	 * Stores each argument unchecked, so a null UserId is allowed and is later left out of
	 * writeTo.
	 */
	public SetRoomForbidChatReq(
			UserId tId, 
			long lChannelId, 
			int iForbid, 
			long lTaskId) {
		setTId(tId);
		setLChannelId(lChannelId);
		setIForbid(iForbid);
		setLTaskId(lTaskId);
	}

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId value) {
        this.tId = value;
    }

    public long getLChannelId() {
        return lChannelId;
    }

    public void setLChannelId(long value) {
        this.lChannelId = value;
    }

    public int getIForbid() {
        return iForbid;
    }

    public void setIForbid(int value) {
        this.iForbid = value;
    }

    public long getLTaskId() {
        return lTaskId;
    }

    public void setLTaskId(long value) {
        this.lTaskId = value;
    }

    @Override
    public boolean equals(Object o) {
    	if (this == o) return true;
        // The getClass test keeps subclass instances from being equal to this class.
        if (o == null || getClass() != o.getClass()) return false;

        SetRoomForbidChatReq SetRoomForbidChatReq = (SetRoomForbidChatReq)o;
        if(!JceUtil.equals(tId, SetRoomForbidChatReq.tId)) return false;
        if(!JceUtil.equals(lChannelId, SetRoomForbidChatReq.lChannelId)) return false;
        if(!JceUtil.equals(iForbid, SetRoomForbidChatReq.iForbid)) return false;
        if(!JceUtil.equals(lTaskId, SetRoomForbidChatReq.lTaskId)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, in the same order.
        return Arrays.hashCode(new int[] {
        		JceUtil.hashCode(tId), 
        		JceUtil.hashCode(lChannelId), 
        		JceUtil.hashCode(iForbid), 
        		JceUtil.hashCode(lTaskId)});
    }
    
    @Override
    public Object clone() {
    	Object o = null;
        try {
            // Cloneable is implemented, so the catch is not expected to run; if it did, null would
            // be returned.
            o = (Object)super.clone();
        } catch(CloneNotSupportedException ex) {
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream oos) {
        // Only tId can be null, so it alone is guarded; the three numbers are always written.
        if(tId != null) {
            oos.write(tId, 0);
        }
        oos.write(lChannelId, 1);
        oos.write(iForbid, 2);
        oos.write(lTaskId, 3);
    }
    
    /**
     * Static, so one template is shared by every instance and built only on the first decode.
     */
    static UserId cacheTId;
    @Override
    public void readFrom(JceInputStream ois) {
        if(cacheTId == null) {
            cacheTId = new UserId();
        }
        // The fixed tags 0 to 3 here must stay in step with writeTo, and each read is optional
        // with the current value used if its tag is missing.
        setTId((UserId) ois.read(cacheTId, 0, false));
        setLChannelId(ois.read(lChannelId, 1, false));
        setIForbid(ois.read(iForbid, 2, false));
        setLTaskId(ois.read(lTaskId, 3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lChannelId, "lChannelId");
        _ds.display(iForbid, "iForbid");
        _ds.display(lTaskId, "lTaskId");
    }
    
	@Override
	public int describeContents() {
		return 0;
	}
	
    @Override
	public void writeToParcel(Parcel dest, int flags) {
    	// Encodes through writeTo and stores the bytes as one array in the parcel.
    	JceOutputStream oos = new JceOutputStream();
        writeTo(oos);
        dest.writeByteArray(oos.toByteArray());
	}
    
    public static final Creator<SetRoomForbidChatReq> CREATOR = new Creator<SetRoomForbidChatReq>() {
		
		@Override
		public SetRoomForbidChatReq[] newArray(int size) {
			return new SetRoomForbidChatReq[size];
		}
		
		@Override
		public SetRoomForbidChatReq createFromParcel(Parcel in) {
			// Reads back the single array written by writeToParcel and decodes it into a new
			// request.
			byte[] b = in.createByteArray();
		    JceInputStream ois = new JceInputStream();
		    ois.warp(b);
		    
		    SetRoomForbidChatReq SetRoomForbidChatReq = new SetRoomForbidChatReq();
		    SetRoomForbidChatReq.readFrom(ois);
			return SetRoomForbidChatReq;
		}
	};
	
	/**
	 * Fixed name strings; className leaves out the com.duowan prefix.
	 */
	public String fullClassName() {
		return "com.duowan.Thor.SetRoomForbidChatReq";
	}
	

	public String className() {
		return "Thor.SetRoomForbidChatReq";
	}

}
