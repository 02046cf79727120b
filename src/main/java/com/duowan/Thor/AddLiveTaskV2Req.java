/*
 * Carries a request with channel, title, user, start and end time, live type, secret, creator,
 * force, auth-type and low-delay values plus an optional UserId, and converts it to and from the
 * JCE tagged binary form. writeTo emits the fields under tags 0 to 11 in declaration order, and
 * readFrom reads the same tags back, so both methods must keep the same tag for each field.
 * Android Parcel support stores the JCE bytes as one byte array and rebuilds the object from them
 * through readFrom. equals, hashCode and display all walk the same twelve fields in the same
 * order.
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

public class AddLiveTaskV2Req extends JceStruct implements Cloneable,Parcelable {
	/**
	 * 频道ID
	 */
	public long lChannelId = 0L;
	/**
	 * 预约标题
	 */
	public String sTaskTitle = "";
	/**
	 * uid
	 */
	public long lUid = 0L;
	/**
	 * 预约开播时间
	 */
	public long lStartTime = 0L;
	/**
	 * 预约结束时间
	 */
	public long lEndTime = 0L;
	/**
	 * Plain int with no range check anywhere in this class; any value is written and read as is.
	 */
	public int iLiveType = 0;
	/**
	 * 推流密钥
	 */
	public String sLiveSecret = "";
	/**
	 * 创建人ID
	 */
	public long lCreatorId = 0L;
	/**
	 * 是否强制开播
	 */
	public int isForce = 0;
	/**
	 * Like iLiveType, stored and sent without any check on its value.
	 */
	public int iAuthType = 0;
	/**
	 * 是否低延迟直播
	 */
	public int isLowDelay = 0;
	/**
	 * Nested struct that may be null; it is null by default, and writeTo then leaves tag 11 out
	 * entirely.
	 */
	public UserId tId = null;
	public AddLiveTaskV2Req() {
		setLChannelId(this.lChannelId);
		setSTaskTitle(this.sTaskTitle);
		setLUid(this.lUid);
		setLStartTime(this.lStartTime);
		setLEndTime(this.lEndTime);
		setILiveType(this.iLiveType);
		setSLiveSecret(this.sLiveSecret);
		setLCreatorId(this.lCreatorId);
		setIsForce(this.isForce);
		setIAuthType(this.iAuthType);
		setIsLowDelay(this.isLowDelay);
		setTId(this.tId);
	}
	/**
	 * Stores every argument as given, with no validation or copying; null strings or a null tId
	 * are accepted and later skipped by writeTo.
	 */
	public AddLiveTaskV2Req(long lChannelId, String sTaskTitle, long lUid, long lStartTime, long lEndTime, int iLiveType, String sLiveSecret, long lCreatorId, int isForce, int iAuthType, int isLowDelay, UserId tId) {
		setLChannelId(lChannelId);
		setSTaskTitle(sTaskTitle);
		setLUid(lUid);
		setLStartTime(lStartTime);
		setLEndTime(lEndTime);
		setILiveType(iLiveType);
		setSLiveSecret(sLiveSecret);
		setLCreatorId(lCreatorId);
		setIsForce(isForce);
		setIAuthType(iAuthType);
		setIsLowDelay(isLowDelay);
		setTId(tId);
	}
	
	public long getLChannelId() {
		return lChannelId;
	}

	public void setLChannelId(long lChannelId) {
		this.lChannelId = lChannelId;
	}	
	public String getSTaskTitle() {
		return sTaskTitle;
	}

	public void setSTaskTitle(String sTaskTitle) {
		this.sTaskTitle = sTaskTitle;
	}	
	public long getLUid() {
		return lUid;
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}	
	public long getLStartTime() {
		return lStartTime;
	}

	public void setLStartTime(long lStartTime) {
		this.lStartTime = lStartTime;
	}	
	public long getLEndTime() {
		return lEndTime;
	}

	public void setLEndTime(long lEndTime) {
		this.lEndTime = lEndTime;
	}	
	public int getILiveType() {
		return iLiveType;
	}

	public void setILiveType(int iLiveType) {
		this.iLiveType = iLiveType;
	}	
	public String getSLiveSecret() {
		return sLiveSecret;
	}

	public void setSLiveSecret(String sLiveSecret) {
		this.sLiveSecret = sLiveSecret;
	}	
	public long getLCreatorId() {
		return lCreatorId;
	}

	public void setLCreatorId(long lCreatorId) {
		this.lCreatorId = lCreatorId;
	}	
	public int getIsForce() {
		return isForce;
	}

	public void setIsForce(int isForce) {
		this.isForce = isForce;
	}	
	public int getIAuthType() {
		return iAuthType;
	}

	public void setIAuthType(int iAuthType) {
		this.iAuthType = iAuthType;
	}	
	public int getIsLowDelay() {
		return isLowDelay;
	}

	public void setIsLowDelay(int isLowDelay) {
		this.isLowDelay = isLowDelay;
	}	
	public UserId getTId() {
		return tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}	

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null || getClass() != other.getClass()) {
			return false;
		}
		AddLiveTaskV2Req t = (AddLiveTaskV2Req) other;
		// All twelve fields must match; the strings and tId are compared through JceUtil.equals
		// rather than by reference.
		return (JceUtil.equals(this.lChannelId, t.lChannelId) && JceUtil.equals(this.sTaskTitle, t.sTaskTitle) && JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.lStartTime, t.lStartTime) && JceUtil.equals(this.lEndTime, t.lEndTime) && JceUtil.equals(this.iLiveType, t.iLiveType) && JceUtil.equals(this.sLiveSecret, t.sLiveSecret) && JceUtil.equals(this.lCreatorId, t.lCreatorId) && JceUtil.equals(this.isForce, t.isForce) && JceUtil.equals(this.iAuthType, t.iAuthType) && JceUtil.equals(this.isLowDelay, t.isLowDelay) && JceUtil.equals(this.tId, t.tId));
	}

	public int hashCode() {
		int result = 0;
		// Arrays.hashCode combines the twelve field hashes with the 31-multiplier rule, so the
		// order of this list must stay aligned with the fields that equals compares.
		result = Arrays.hashCode(new int[] { JceUtil.hashCode(lChannelId), JceUtil.hashCode(sTaskTitle), JceUtil.hashCode(lUid), JceUtil.hashCode(lStartTime), JceUtil.hashCode(lEndTime), JceUtil.hashCode(iLiveType), JceUtil.hashCode(sLiveSecret), JceUtil.hashCode(lCreatorId), JceUtil.hashCode(isForce), JceUtil.hashCode(iAuthType), JceUtil.hashCode(isLowDelay), JceUtil.hashCode(tId),
				  });
		return result;
	}

	/**
	 * The copy is shallow: the clone and the original share the same UserId object in tId, so
	 * changing it through one is seen through the other.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(lChannelId, 0);
		// A null string is skipped rather than written, so the stream then has no tag 1;
		// sLiveSecret at tag 6 follows the same rule.
		if (null != this.sTaskTitle) {
			_os.write(sTaskTitle, 1);
		}
		_os.write(lUid, 2);
		_os.write(lStartTime, 3);
		_os.write(lEndTime, 4);
		_os.write(iLiveType, 5);
		if (null != this.sLiveSecret) {
			_os.write(sLiveSecret, 6);
		}
		_os.write(lCreatorId, 7);
		_os.write(isForce, 8);
		_os.write(iAuthType, 9);
		_os.write(isLowDelay, 10);
		if (null != this.tId) {
			_os.write(tId, 11);
		}
	}
	/**
	 * Static, so one instance is shared by every AddLiveTaskV2Req; readFrom creates it on first
	 * use and passes it to read as the template for decoding tag 11.
	 */
	static UserId cache_tId;
	
	public void readFrom(JceInputStream _is) {
		// Numeric reads pass the current field value as the default with required=false, so a
		// missing numeric tag leaves that field as it was.
		setLChannelId(_is.read(lChannelId, 0, false));
		setSTaskTitle(_is.readString(1, false));
		setLUid(_is.read(lUid, 2, false));
		setLStartTime(_is.read(lStartTime, 3, false));
		setLEndTime(_is.read(lEndTime, 4, false));
		setILiveType(_is.read(iLiveType, 5, false));
		setSLiveSecret(_is.readString(6, false));
		setLCreatorId(_is.read(lCreatorId, 7, false));
		setIsForce(_is.read(isForce, 8, false));
		setIAuthType(_is.read(iAuthType, 9, false));
		setIsLowDelay(_is.read(isLowDelay, 10, false));
		if (null == cache_tId) {
			cache_tId = new UserId();
		}
		// The value read for tag 11 is cast back to UserId before it is stored in tId.
		setTId((UserId) _is.read(cache_tId, 11, false));
	}
	
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(lChannelId, "lChannelId");
		_ds.display(sTaskTitle, "sTaskTitle");
		_ds.display(lUid, "lUid");
		_ds.display(lStartTime, "lStartTime");
		_ds.display(lEndTime, "lEndTime");
		_ds.display(iLiveType, "iLiveType");
		_ds.display(sLiveSecret, "sLiveSecret");
		_ds.display(lCreatorId, "lCreatorId");
		_ds.display(isForce, "isForce");
		_ds.display(iAuthType, "iAuthType");
		_ds.display(isLowDelay, "isLowDelay");
		_ds.display(tId, "tId");
	}
	
    /**
     * Encodes the struct with writeTo and stores the bytes as one array; flags is not used.
     */
    public void writeToParcel(Parcel out, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte [] bb = _os.toByteArray();
        out.writeByteArray(bb);
    }

    public static final Parcelable.Creator<AddLiveTaskV2Req> CREATOR
        = new Parcelable.Creator<AddLiveTaskV2Req>()
    {
        // Decodes into a new default-constructed object, so numeric tags absent from the bytes
        // come back as 0 and tId is decoded through the shared cache_tId template.
        public AddLiveTaskV2Req createFromParcel(Parcel in)
        {
            byte [] bb = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bb);
            AddLiveTaskV2Req result = new AddLiveTaskV2Req();
            result.readFrom(_is);
            return result;
        }

        public AddLiveTaskV2Req[] newArray(int size)
        {
            return new AddLiveTaskV2Req[size];
        }
    };

    public int describeContents()
    {
        return 0;
    }
    
	/**
	 * Both names are fixed strings; neither depends on the field values.
	 */
	public String className() {
		return "Thor.AddLiveTaskV2Req";
	}
	public String fullClassName() {
		return "com.duowan.Thor.AddLiveTaskV2Req";
	} 
}
