/*
 * Carries one optional UserInfo as JCE tag 0 and moves it across Android Parcels by nesting the
 * JCE bytes. writeToParcel serializes through writeTo into a single byte array, and CREATOR
 * reverses this by wrapping that array, building a default instance and calling readFrom, so both
 * paths must agree on the tag number. readFrom reads the nested struct through a lazily created
 * static UserInfo that all instances share.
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

public class OnUserUpdateEventReq extends JceStruct implements Cloneable, Parcelable {

    public UserInfo tUserInfo = null;
    
    public OnUserUpdateEventReq()
    {
        init();
    }
    
    private void init() {
      setTUserInfo(tUserInfo);
    }
    
    public OnUserUpdateEventReq(UserInfo tUserInfo)
    {
        init();
    	  setTUserInfo(tUserInfo);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The struct goes into the Parcel as one JCE byte array, so the Parcel holds a single
        // length-prefixed blob rather than one entry per field.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    public static final Creator<OnUserUpdateEventReq> CREATOR = new Creator<OnUserUpdateEventReq>()
    {
        public OnUserUpdateEventReq createFromParcel(Parcel in)
        {
            byte buf[] = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            // The no-argument constructor supplies defaults, and readFrom then overwrites them
            // with whatever tags the buffer contains.
            OnUserUpdateEventReq jceStruct = new OnUserUpdateEventReq();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public OnUserUpdateEventReq[] newArray(int i)
        {
            return new OnUserUpdateEventReq[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException e) {
        }

        return null;
    }

    public UserInfo getTUserInfo() 
    {
    	  return this.tUserInfo;
    }
    
    public void setTUserInfo(UserInfo tUserInfo) 
    {
    	  this.tUserInfo = tUserInfo;
    }
    
    
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OnUserUpdateEventReq other = (OnUserUpdateEventReq)o;

        return (

        JceUtil.equals(this.tUserInfo, other.tUserInfo) );
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserInfo)});
    }

    public void writeTo(JceOutputStream _os) {

        // A null tUserInfo emits nothing, so no tag 0 appears in the output; readFrom reads tag 0
        // as not required, so such output still decodes.
        if (null != this.tUserInfo) _os.write(this.tUserInfo, 0);
        
    }

    static UserInfo cache_tUserInfo;

    public void readFrom(JceInputStream _is) {
    	
    	  // This is created once and kept in a static field shared by every instance, and it is
    	  // passed to the stream as the template for tag 0.
    	  if (null == cache_tUserInfo) {
    		  cache_tUserInfo = new UserInfo();
    	  }


        this.setTUserInfo((UserInfo)_is.read(cache_tUserInfo, 0, false));

    	
        
    }

    
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        
        _ds.display(this.tUserInfo, "tUserInfo");
    }

    public String className() {
    	return "Thor.OnUserUpdateEventReq";
    }

    public String fullClassName() {
        return "com.duowan.Thor.OnUserUpdateEventReq";
    }

}
