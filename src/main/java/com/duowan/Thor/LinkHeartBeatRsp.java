/*
 * Holds a heartbeat reply (a status, a message and a return code) and moves it through JCE streams
 * and Android parcels. writeTo and readFrom bind each field to a fixed tag from 0 to 2. The parcel
 * path is built on them: writeToParcel stores the encoded bytes, and CREATOR decodes them into a
 * new instance. equals, hashCode, display and both constructors cover the same three fields, so a
 * new field has to be added to each of them.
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
 * 心跳响应回报结构
 */
public class LinkHeartBeatRsp extends JceStruct implements Cloneable , Parcelable{

	/**
	 * 状态
	 */
	public int iStatus = 0;
	
	
	/**
	 * Reads back the one byte array that writeToParcel stored, wraps it in a JCE input stream, and
	 * lets readFrom fill a freshly built default instance.
	 */
	public static final Parcelable.Creator<LinkHeartBeatRsp> CREATOR = new Parcelable.Creator<LinkHeartBeatRsp>() {
        public LinkHeartBeatRsp createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            LinkHeartBeatRsp jceStruct = new LinkHeartBeatRsp();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }
 
        public LinkHeartBeatRsp[] newArray(int size) {
            return new LinkHeartBeatRsp[size];
        }
    };
 
    /**
	 * 返回信息
	 */
	public String sMsg = "";
	
	/**
	 * 返回码
	 */
	public int iRet = 0;

	
	public LinkHeartBeatRsp() {
		// Each setter gets the field's own initializer value, so a no-arg instance keeps iStatus
		// 0, sMsg empty and iRet 0.
		setIStatus(this.iStatus);
		setSMsg(this.sMsg);
		setIRet(this.iRet);
	}
	
	public LinkHeartBeatRsp(int iStatus, String sMsg, int iRet) {
		setIStatus(iStatus);
		setSMsg(sMsg);
		setIRet(iRet);
	}
	

	public int getIStatus() {
		return this.iStatus;
	}
	
	public void setIStatus(int iStatus) {
		this.iStatus = iStatus;
	}

	
	public String getSMsg() {
		return this.sMsg;
	}
	
	public void setSMsg(String sMsg) {
		this.sMsg = sMsg;
	}

	
	public int getIRet() {
		return this.iRet;
	}
	
	public void setIRet(int iRet) {
		this.iRet = iRet;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		LinkHeartBeatRsp other = (LinkHeartBeatRsp) o;
		return (JceUtil.equals(this.iStatus, other.iStatus))
				&& (JceUtil.equals(this.sMsg, other.sMsg))
				&& (JceUtil.equals(this.iRet, other.iRet));
	}
	
	@Override
	public int hashCode() {
		// Folds the per-field hashes in the same order as the equals checks, so two replies that
		// compare equal also hash equally.
		return Arrays.hashCode(new int[] {
			JceUtil.hashCode(this.iStatus), 
			JceUtil.hashCode(this.sMsg), 
			JceUtil.hashCode(this.iRet)});
	}
	
	@Override
	public Object clone() 
	{
		Object o = null;
		try {
			// The class implements Cloneable, so this copies the fields one by one and the copy
			// shares the same sMsg string.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			//it is impossible
		}

		return o;
	}
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.iStatus, 0);
		// A null message is skipped, so the encoded reply then holds only tags 0 and 2.
		if (null != this.sMsg) {
		_os.write(this.sMsg, 1);
		}
		_os.write(this.iRet, 2);
	}
	
	public void readFrom(JceInputStream _is)
	{
		// The tags must match writeTo. Each read passes false as its required flag, and the int
		// reads also pass the current field value.
		setIStatus(_is.read(this.iStatus, 0, false));
		setSMsg(_is.readString(1, false));
		setIRet(_is.read(this.iRet, 2, false));
	}
	
	@Override
	public void display(StringBuilder _os, int _level) 
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iStatus, "iStatus");
		_ds.display(this.sMsg, "sMsg");
		_ds.display(this.iRet, "iRet");
	}
	
	public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        out.writeByteArray(jceOutputStream.toByteArray());
    }
 
    public int describeContents() 
    {
        return 0;
    }
	
    public String className() 
    {
        return "Thor.LinkHeartBeatRsp";
    }

    public String fullClassName() 
    {
        return "com.duowan.Thor.LinkHeartBeatRsp";
    }
}
