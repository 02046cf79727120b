/*
 * Holds the request to set a live title: a UserId, the title text, a channel id and a task id.
 * writeTo encodes them under JCE tags 0 to 3, and readFrom decodes the same tags in the same
 * order. writeToParcel and CREATOR wrap that encoding in a byte array so the object can cross
 * Android parcels. A null tId or a null sTitle is left off the wire rather than written.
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
 * 设置直播标题的请求
 */
public class SetLiveTitleReq extends JceStruct implements Cloneable, Parcelable{
	
	/**
	 * 用户id
	 */
	public UserId tId = null;

	/**
	 * 直播标题
	 */
	public String sTitle = "";

	/**
	 * 频道ID
	 */
	public long lChannelId = 0;

	/**
	 * 请求的任务ID
	 */
	public long lTaskId = 0;
	
	/**
	 * Feeds the field initializers back through the setters, so a new request starts with a null
	 * tId, an empty title and zero ids.
	 */
	public SetLiveTitleReq() {
		setTId(tId);
		setSTitle(sTitle);
		setLChannelId(lChannelId);
		setLTaskId(lTaskId);
	}
	/**
	 * Stores each argument as given, with no checks, so a null tId or title is accepted.
	 */
	public SetLiveTitleReq(
			UserId tId, 
			String sTitle, 
			long lChannelId, 
			long lTaskId) {
		setTId(tId);
		setSTitle(sTitle);
		setLChannelId(lChannelId);
		setLTaskId(lTaskId);
	}

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId value) {
        this.tId = value;
    }

    public String getSTitle() {
        return sTitle;
    }

    public void setSTitle(String value) {
        this.sTitle = value;
    }

    public long getLChannelId() {
        return lChannelId;
    }

    public void setLChannelId(long value) {
        this.lChannelId = value;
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
        // The getClass test keeps subclasses from comparing equal to this class.
        if (o == null || getClass() != o.getClass()) return false;

        SetLiveTitleReq SetLiveTitleReq = (SetLiveTitleReq)o;
        if(!JceUtil.equals(tId, SetLiveTitleReq.tId)) return false;
        if(!JceUtil.equals(sTitle, SetLiveTitleReq.sTitle)) return false;
        if(!JceUtil.equals(lChannelId, SetLiveTitleReq.lChannelId)) return false;
        if(!JceUtil.equals(lTaskId, SetLiveTitleReq.lTaskId)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the four fields that equals compares, keeping the two methods consistent.
        return Arrays.hashCode(new int[] {
        		JceUtil.hashCode(tId), 
        		JceUtil.hashCode(sTitle), 
        		JceUtil.hashCode(lChannelId), 
        		JceUtil.hashCode(lTaskId)});
    }
    
    @Override
    public Object clone() {
    	Object o = null;
        try {
            o = (Object)super.clone();
        } catch(CloneNotSupportedException ex) {
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream oos) {
        // tId and sTitle are references, so each is written only when non-null, while the two
        // longs are always written.
        if(tId != null) {
            oos.write(tId, 0);
        }
        if(sTitle != null) {
            oos.write(sTitle, 1);
        }
        oos.write(lChannelId, 2);
        oos.write(lTaskId, 3);
    }
    
    /**
     * Static and shared by every instance; it is created once and passed to the struct read as the
     * expected type for tag 0.
     */
    static UserId cacheTId;
    @Override
    public void readFrom(JceInputStream ois) {
        if(cacheTId == null) {
            cacheTId = new UserId();
        }
        setTId((UserId) ois.read(cacheTId, 0, false));
        // A string needs no template, so readString gets only the tag and the optional flag.
        setSTitle(ois.readString(1, false));
        // The current field values act as the values to use if tags 2 or 3 are missing.
        setLChannelId(ois.read(lChannelId, 2, false));
        setLTaskId(ois.read(lTaskId, 3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(sTitle, "sTitle");
        _ds.display(lChannelId, "lChannelId");
        _ds.display(lTaskId, "lTaskId");
    }
    
	@Override
	public int describeContents() {
		return 0;
	}
	
    @Override
	public void writeToParcel(Parcel dest, int flags) {
    	// Encodes through writeTo, then puts the result into the parcel as a single byte array.
    	JceOutputStream oos = new JceOutputStream();
        writeTo(oos);
        dest.writeByteArray(oos.toByteArray());
	}
    
    public static final Creator<SetLiveTitleReq> CREATOR = new Creator<SetLiveTitleReq>() {
		
		@Override
		public SetLiveTitleReq[] newArray(int size) {
			return new SetLiveTitleReq[size];
		}
		
		@Override
		public SetLiveTitleReq createFromParcel(Parcel in) {
			// Must match writeToParcel exactly: it reads one byte array, wraps it, and decodes it
			// into a new request.
			byte[] b = in.createByteArray();
		    JceInputStream ois = new JceInputStream();
		    ois.warp(b);
		    
		    SetLiveTitleReq SetLiveTitleReq = new SetLiveTitleReq();
		    SetLiveTitleReq.readFrom(ois);
			return SetLiveTitleReq;
		}
	};
	
	/**
	 * Fixed name strings; className leaves out the com.duowan package prefix.
	 */
	public String fullClassName() {
		return "com.duowan.Thor.SetLiveTitleReq";
	}
	

	public String className() {
		return "Thor.SetLiveTitleReq";
	}

}
