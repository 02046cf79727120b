/*
 * Bundles extra data for a live session (a token string, an argument string and five counters) and
 * moves it through JCE streams and Android parcels. Unlike the other structs, its strings come
 * first at tags 0 and 1, and the counters follow at tags 2 to 6. writeToParcel encodes through
 * writeTo into a byte array, and CREATOR decodes that array through readFrom. equals, hashCode and
 * display all cover the same seven fields, which need to be extended together.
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

public class LiveExtData extends JceStruct implements Cloneable, Parcelable {

    /**
     * Decodes the byte array that writeToParcel stored by wrapping it in a JCE input stream and
     * reading it into a new default instance.
     */
    public static final Parcelable.Creator<LiveExtData> CREATOR = new Parcelable.Creator<LiveExtData>() {
        public LiveExtData createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            LiveExtData jceStruct = new LiveExtData();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public LiveExtData[] newArray(int size) {
            return new LiveExtData[size];
        }
    };

    /**
	 * 验证串
	 */
	public String sToken = "";
	
	/**
	 * 参数串
	 */
	public String sArgs = "";
	
	/**
	 * 用户数
	 */
	public int iUserCount = 0;
	
	/**
	 * 聊天数
	 */
	public int iChatCount = 0;
	
	/**
	 * 订阅数
	 */
	public int iSubCount = 0;
	
	/**
	 * 关注数量
	 */
	public int iAttentCount = 0;
	/**
	 *  在线数
	 */
	public int iOnlineCount = 0;

	
	/**
	 * Every setter receives the field's own initializer, so a default instance has empty strings
	 * and all five counters at 0.
	 */
	public LiveExtData() {
		setSToken(this.sToken);
		setSArgs(this.sArgs);
		setIUserCount(this.iUserCount);
		setIChatCount(this.iChatCount);
		setISubCount(this.iSubCount);
		setIAttentCount(this.iAttentCount);
		setIOnlineCount(this.iOnlineCount);
	}
	
	/**
	 * The counters are stored as given with no range check, so negative values pass through to the
	 * stream unchanged.
	 */
	public LiveExtData(String sToken, String sArgs, int iUserCount, int iChatCount, int iSubCount, int iAttentCount, int iOnlineCount) {
		setSToken(sToken);
		setSArgs(sArgs);
		setIUserCount(iUserCount);
		setIChatCount(iChatCount);
		setISubCount(iSubCount);
		setIAttentCount(iAttentCount);
		setIOnlineCount(iOnlineCount);
	}
	

	public String getSToken() {
		return this.sToken;
	}
	
	public void setSToken(String sToken) {
		this.sToken = sToken;
	}

	
	public String getSArgs() {
		return this.sArgs;
	}
	
	public void setSArgs(String sArgs) {
		this.sArgs = sArgs;
	}

	
	public int getIUserCount() {
		return this.iUserCount;
	}
	
	public void setIUserCount(int iUserCount) {
		this.iUserCount = iUserCount;
	}

	
	public int getIChatCount() {
		return this.iChatCount;
	}
	
	public void setIChatCount(int iChatCount) {
		this.iChatCount = iChatCount;
	}

	
	public int getISubCount() {
		return this.iSubCount;
	}
	
	public void setISubCount(int iSubCount) {
		this.iSubCount = iSubCount;
	}

	
	public int getIAttentCount() {
		return this.iAttentCount;
	}
	
	public void setIAttentCount(int iAttentCount) {
		this.iAttentCount = iAttentCount;
	}

	
	public int getIOnlineCount() {
		return this.iOnlineCount;
	}
	
	public void setIOnlineCount(int iOnlineCount) {
		this.iOnlineCount = iOnlineCount;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		LiveExtData other = (LiveExtData) o;
		// Requires all seven fields to match, so two snapshots that differ only in iOnlineCount
		// are not equal.
		return (JceUtil.equals(this.sToken, other.sToken))
				&& (JceUtil.equals(this.sArgs, other.sArgs))
				&& (JceUtil.equals(this.iUserCount, other.iUserCount))
				&& (JceUtil.equals(this.iChatCount, other.iChatCount))
				&& (JceUtil.equals(this.iSubCount, other.iSubCount))
				&& (JceUtil.equals(this.iAttentCount, other.iAttentCount))
				&& (JceUtil.equals(this.iOnlineCount, other.iOnlineCount));
	}
	
	@Override
	public int hashCode() {
		// Combines the seven per-field hashes in a fixed order that matches the equals field list.
		return Arrays.hashCode(new int[] {
			JceUtil.hashCode(this.sToken), 
			JceUtil.hashCode(this.sArgs), 
			JceUtil.hashCode(this.iUserCount), 
			JceUtil.hashCode(this.iChatCount), 
			JceUtil.hashCode(this.iSubCount), 
			JceUtil.hashCode(this.iAttentCount), 
			JceUtil.hashCode(this.iOnlineCount)});
	}
	
	@Override
	public Object clone() 
	{
		Object o = null;
		try {
			// Cloneable is implemented, so this yields a shallow field copy sharing sToken and
			// sArgs with the original.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			//it is impossible
		}

		return o;
	}
	public void writeTo(JceOutputStream _os)
	{
		// Strings are written only when non-null. For example, with sToken null the stream starts
		// at tag 1, and the five counters are always written at tags 2 to 6.
		if (null != this.sToken) {
		_os.write(this.sToken, 0);
		}
		if (null != this.sArgs) {
		_os.write(this.sArgs, 1);
		}
		_os.write(this.iUserCount, 2);
		_os.write(this.iChatCount, 3);
		_os.write(this.iSubCount, 4);
		_os.write(this.iAttentCount, 5);
		_os.write(this.iOnlineCount, 6);
	}
	
	public void readFrom(JceInputStream _is)
	{
		// Each read uses the same tag as writeTo with the required flag false, and the int reads
		// also pass the current counter value.
		setSToken(_is.readString(0, false));
		setSArgs(_is.readString(1, false));
		setIUserCount(_is.read(this.iUserCount, 2, false));
		setIChatCount(_is.read(this.iChatCount, 3, false));
		setISubCount(_is.read(this.iSubCount, 4, false));
		setIAttentCount(_is.read(this.iAttentCount, 5, false));
		setIOnlineCount(_is.read(this.iOnlineCount, 6, false));
	}
	
	@Override
	public void display(StringBuilder _os, int _level) 
	{
		// Writes each of the seven fields with its name into the builder at the given nesting
		// level.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sToken, "sToken");
		_ds.display(this.sArgs, "sArgs");
		_ds.display(this.iUserCount, "iUserCount");
		_ds.display(this.iChatCount, "iChatCount");
		_ds.display(this.iSubCount, "iSubCount");
		_ds.display(this.iAttentCount, "iAttentCount");
		_ds.display(this.iOnlineCount, "iOnlineCount");
	}
	
	/**
	 * Carries the whole JCE encoding as one byte array, which is what CREATOR expects to read
	 * first.
	 */
	public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        out.writeByteArray(jceOutputStream.toByteArray());
    }
 
    public int describeContents() 
    {
        // Nothing but a byte array is written, so no special parcel contents are reported.
        return 0;
    }
	
    public String className() 
    {
        return "Thor.LiveExtData";
    }

    public String fullClassName() 
    {
        return "com.duowan.Thor.LiveExtData";
    }
}
