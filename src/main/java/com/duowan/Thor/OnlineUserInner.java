/*
 * Holds a nested UserInfoInner plus ten numeric fields and converts them to and from JCE tags 0
 * through 10. writeTo and readFrom use the same tag for each field, and writeToParcel and CREATOR
 * wrap that encoding in a single Parcel byte array. A new field therefore needs a matching tag in
 * both methods and an entry in equals, hashCode and display. The nested struct is read through a
 * static template that all instances share.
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

public class OnlineUserInner extends JceStruct implements Cloneable, Parcelable {

    /**
     * This is the only object field and it may be null, in which case writeTo omits tag 0.
     */
    public UserInfoInner tUserInfo = null;
    public long lEnterTime = 0l;
    public long lLeaveTime = 0l;
    public int iStatus = 0;
    public long lHeartTime = 0l;
    public long lUid = 0l;
    public long lRoomId = 0l;
    public int iUserType = 0;
    public int iVer = 0;
    public long lChannelId = 0l;
    public long lTaskId = 0l;
    
    public OnlineUserInner()
    {
        init();
    }
    
    /**
     * Passes each field's initializer value back through its setter, so both constructors start
     * from the declared defaults before any argument is applied.
     */
    private void init() {
      setTUserInfo(tUserInfo);
      setLEnterTime(lEnterTime);
      setLLeaveTime(lLeaveTime);
      setIStatus(iStatus);
      setLHeartTime(lHeartTime);
      setLUid(lUid);
      setLRoomId(lRoomId);
      setIUserType(iUserType);
      setIVer(iVer);
      setLChannelId(lChannelId);
      setLTaskId(lTaskId);
    }
    
    public OnlineUserInner(UserInfoInner tUserInfo, long lEnterTime, long lLeaveTime, int iStatus, long lHeartTime, long lUid, long lRoomId, int iUserType, int iVer, long lChannelId, long lTaskId)
    {
        // init() runs first and then each argument overwrites its default; the order of the setter
        // calls does not matter because each one touches only one field.
        init();
    	  setTUserInfo(tUserInfo);
    	  setLEnterTime(lEnterTime);
    	  setLLeaveTime(lLeaveTime);
    	  setIStatus(iStatus);
    	  setLHeartTime(lHeartTime);
    	  setLUid(lUid);
    	  setLRoomId(lRoomId);
    	  setIUserType(iUserType);
    	  setIVer(iVer);
    	  setLChannelId(lChannelId);
    	  setLTaskId(lTaskId);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The Parcel payload is the JCE encoding produced by writeTo, written as one byte array.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    public static final Creator<OnlineUserInner> CREATOR = new Creator<OnlineUserInner>()
    {
        public OnlineUserInner createFromParcel(Parcel in)
        {
            // Reads the array written by writeToParcel; the Parcel must be positioned at it,
            // because createByteArray consumes the next length-prefixed array.
            byte buf[] = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            OnlineUserInner jceStruct = new OnlineUserInner();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public OnlineUserInner[] newArray(int i)
        {
            return new OnlineUserInner[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        try {
            // A CloneNotSupportedException from super.clone() is caught, and null is returned
            // instead of a copy.
            return super.clone();
        }
        catch (CloneNotSupportedException e) {
        }

        return null;
    }

    public UserInfoInner getTUserInfo() 
    {
    	  return this.tUserInfo;
    }
    
    public void setTUserInfo(UserInfoInner tUserInfo) 
    {
    	  this.tUserInfo = tUserInfo;
    }
    
    
    public long getLEnterTime() 
    {
    	  return this.lEnterTime;
    }
    
    public void setLEnterTime(long lEnterTime) 
    {
    	  this.lEnterTime = lEnterTime;
    }
    
    
    public long getLLeaveTime() 
    {
    	  return this.lLeaveTime;
    }
    
    public void setLLeaveTime(long lLeaveTime) 
    {
    	  this.lLeaveTime = lLeaveTime;
    }
    
    
    public int getIStatus() 
    {
    	  return this.iStatus;
    }
    
    public void setIStatus(int iStatus) 
    {
    	  this.iStatus = iStatus;
    }
    
    
    public long getLHeartTime() 
    {
    	  return this.lHeartTime;
    }
    
    public void setLHeartTime(long lHeartTime) 
    {
    	  this.lHeartTime = lHeartTime;
    }
    
    
    public long getLUid() 
    {
    	  return this.lUid;
    }
    
    public void setLUid(long lUid) 
    {
    	  this.lUid = lUid;
    }
    
    
    public long getLRoomId() 
    {
    	  return this.lRoomId;
    }
    
    public void setLRoomId(long lRoomId) 
    {
    	  this.lRoomId = lRoomId;
    }
    
    
    public int getIUserType() 
    {
    	  return this.iUserType;
    }
    
    public void setIUserType(int iUserType) 
    {
    	  this.iUserType = iUserType;
    }
    
    
    public int getIVer() 
    {
    	  return this.iVer;
    }
    
    public void setIVer(int iVer) 
    {
    	  this.iVer = iVer;
    }
    
    
    public long getLChannelId() 
    {
    	  return this.lChannelId;
    }
    
    public void setLChannelId(long lChannelId) 
    {
    	  this.lChannelId = lChannelId;
    }
    
    
    public long getLTaskId() 
    {
    	  return this.lTaskId;
    }
    
    public void setLTaskId(long lTaskId) 
    {
    	  this.lTaskId = lTaskId;
    }
    
    
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OnlineUserInner other = (OnlineUserInner)o;

        // Compares all eleven fields through JceUtil.equals, the same set that hashCode uses, so
        // equal objects hash alike.
        return (

        JceUtil.equals(this.tUserInfo, other.tUserInfo) && 

        JceUtil.equals(this.lEnterTime, other.lEnterTime) && 

        JceUtil.equals(this.lLeaveTime, other.lLeaveTime) && 

        JceUtil.equals(this.iStatus, other.iStatus) && 

        JceUtil.equals(this.lHeartTime, other.lHeartTime) && 

        JceUtil.equals(this.lUid, other.lUid) && 

        JceUtil.equals(this.lRoomId, other.lRoomId) && 

        JceUtil.equals(this.iUserType, other.iUserType) && 

        JceUtil.equals(this.iVer, other.iVer) && 

        JceUtil.equals(this.lChannelId, other.lChannelId) && 

        JceUtil.equals(this.lTaskId, other.lTaskId) );
    }

    public int hashCode() {
        // Feeds one JceUtil hash per field into Arrays.hashCode, so the result depends on field
        // order; for example, swapping two field values that hash differently changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserInfo), JceUtil.hashCode(this.lEnterTime),
                JceUtil.hashCode(this.lLeaveTime), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.lHeartTime),
                JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.iUserType),
                JceUtil.hashCode(this.iVer), JceUtil.hashCode(this.lChannelId), JceUtil.hashCode(this.lTaskId)});
    }

    public void writeTo(JceOutputStream _os) {

        // Tags run from 0 to 10 in declaration order; every primitive is always written, while a
        // null tUserInfo is skipped.
        if (null != this.tUserInfo) _os.write(this.tUserInfo, 0);
        
        _os.write(this.lEnterTime, 1);
        
        _os.write(this.lLeaveTime, 2);
        
        _os.write(this.iStatus, 3);
        
        _os.write(this.lHeartTime, 4);
        
        _os.write(this.lUid, 5);
        
        _os.write(this.lRoomId, 6);
        
        _os.write(this.iUserType, 7);
        
        _os.write(this.iVer, 8);
        
        _os.write(this.lChannelId, 9);
        
        _os.write(this.lTaskId, 10);
        
    }

    /**
     * Static and lazily created, so one UserInfoInner template is shared by every OnlineUserInner
     * and by every call to readFrom.
     */
    static UserInfoInner cache_tUserInfo;

    public void readFrom(JceInputStream _is) {
    	
    	  if (null == cache_tUserInfo) {
    		  cache_tUserInfo = new UserInfoInner();
    	  }
        // Tag 0 is optional here, and the cast relies on the stream returning a UserInfoInner for
        // this template.
        this.setTUserInfo((UserInfoInner)_is.read(cache_tUserInfo, 0, false));

    	
    	  // Each primitive read passes the field's current value as the fallback for a missing
    	  // tag, so an absent tag 1 leaves lEnterTime at 0 on a fresh instance.
    	  this.setLEnterTime(_is.read(lEnterTime, 1, false));
    	
    	  this.setLLeaveTime(_is.read(lLeaveTime, 2, false));
    	
    	  this.setIStatus(_is.read(iStatus, 3, false));
    	
    	  this.setLHeartTime(_is.read(lHeartTime, 4, false));
    	
    	  this.setLUid(_is.read(lUid, 5, false));
    	
    	  this.setLRoomId(_is.read(lRoomId, 6, false));
    	
    	  this.setIUserType(_is.read(iUserType, 7, false));
    	
    	  this.setIVer(_is.read(iVer, 8, false));
    	
    	  this.setLChannelId(_is.read(lChannelId, 9, false));
    	
    	  this.setLTaskId(_is.read(lTaskId, 10, false));
    	
        
    }

    
    public void display(StringBuilder _os, int _level) {
        // Writes each field with its name through JceDisplayer at the given indent level, in tag
        // order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        
        _ds.display(this.tUserInfo, "tUserInfo");
        
        _ds.display(this.lEnterTime, "lEnterTime");
        
        _ds.display(this.lLeaveTime, "lLeaveTime");
        
        _ds.display(this.iStatus, "iStatus");
        
        _ds.display(this.lHeartTime, "lHeartTime");
        
        _ds.display(this.lUid, "lUid");
        
        _ds.display(this.lRoomId, "lRoomId");
        
        _ds.display(this.iUserType, "iUserType");
        
        _ds.display(this.iVer, "iVer");
        
        _ds.display(this.lChannelId, "lChannelId");
        
        _ds.display(this.lTaskId, "lTaskId");
        
    }

    public String className() {
    	return "Thor.OnlineUserInner";
    }

    public String fullClassName() {
        return "com.duowan.Thor.OnlineUserInner";
    }

}
