/*
 * Encodes two strings and two ints as JCE tags 0 to 3 and carries them through Android Parcels as
 * one byte array. writeTo and readFrom must keep the same tag for each field. CREATOR builds a
 * default instance and then lets readFrom overwrite it. The strings are read with readString
 * rather than through a template or a fallback value.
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

public class OrderBroadcastInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * Both strings start as empty strings rather than null, so a fresh instance writes tags 0 and
     * 2.
     */
    public String buss = "";
    public int enable = 0;
    public String broadcastGroup = "";
    public int uri = 0;
    
    public OrderBroadcastInfo()
    {
        init();
    }
    
    private void init() {
      setBuss(buss);
      setEnable(enable);
      setBroadcastGroup(broadcastGroup);
      setUri(uri);
    }
    
    /**
     * init() first applies the declared defaults and then each argument replaces one of them; a
     * null string argument is stored as given.
     */
    public OrderBroadcastInfo(String buss, int enable, String broadcastGroup, int uri)
    {
        init();
    	  setBuss(buss);
    	  setEnable(enable);
    	  setBroadcastGroup(broadcastGroup);
    	  setUri(uri);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // The payload is the JCE encoding from writeTo as one byte array, and createFromParcel
        // expects exactly this layout.
        out.writeByteArray(jos.toByteArray());
    }

    public static final Creator<OrderBroadcastInfo> CREATOR = new Creator<OrderBroadcastInfo>()
    {
        public OrderBroadcastInfo createFromParcel(Parcel in)
        {
            byte buf[] = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            OrderBroadcastInfo jceStruct = new OrderBroadcastInfo();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public OrderBroadcastInfo[] newArray(int i)
        {
            return new OrderBroadcastInfo[i];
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

        // This is reached only if super.clone() throws CloneNotSupportedException, and the caller
        // then gets null.
        return null;
    }

    public String getBuss() 
    {
    	  return this.buss;
    }
    
    public void setBuss(String buss) 
    {
    	  this.buss = buss;
    }
    
    
    public int getEnable() 
    {
    	  return this.enable;
    }
    
    public void setEnable(int enable) 
    {
    	  this.enable = enable;
    }
    
    
    public String getBroadcastGroup() 
    {
    	  return this.broadcastGroup;
    }
    
    public void setBroadcastGroup(String broadcastGroup) 
    {
    	  this.broadcastGroup = broadcastGroup;
    }
    
    
    public int getUri() 
    {
    	  return this.uri;
    }
    
    public void setUri(int uri) 
    {
    	  this.uri = uri;
    }
    
    
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OrderBroadcastInfo other = (OrderBroadcastInfo)o;

        // Compares the same four fields that hashCode and writeTo cover.
        return (

        JceUtil.equals(this.buss, other.buss) && 

        JceUtil.equals(this.enable, other.enable) && 

        JceUtil.equals(this.broadcastGroup, other.broadcastGroup) && 

        JceUtil.equals(this.uri, other.uri) );
    }

    public int hashCode() {
        // Combines one JceUtil hash per field with Arrays.hashCode, which keeps equal objects at
        // equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.buss), JceUtil.hashCode(this.enable),
                JceUtil.hashCode(this.broadcastGroup), JceUtil.hashCode(this.uri)});
    }

    public void writeTo(JceOutputStream _os) {

        // A null string is skipped, so its tag is absent from the output; enable and uri are
        // always written.
        if (null != this.buss) _os.write(this.buss, 0);
        
        _os.write(this.enable, 1);
        
        if (null != this.broadcastGroup) _os.write(this.broadcastGroup, 2);
        
        _os.write(this.uri, 3);
        
    }

    public void readFrom(JceInputStream _is) {
    	
    	  // Strings are read as not required, and no fallback is passed, so what an absent tag
    	  // yields comes from readString rather than from the current field value.
    	  this.setBuss(_is.readString(0, false));
    	
    	  // Ints pass their current value as the fallback for a missing tag.
    	  this.setEnable(_is.read(enable, 1, false));
    	
    	  this.setBroadcastGroup(_is.readString(2, false));
    	
    	  this.setUri(_is.read(uri, 3, false));
    	
        
    }

    
    public void display(StringBuilder _os, int _level) {
        // Appends each field with its name at the given indent level, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        
        _ds.display(this.buss, "buss");
        
        _ds.display(this.enable, "enable");
        
        _ds.display(this.broadcastGroup, "broadcastGroup");
        
        _ds.display(this.uri, "uri");
        
    }

    public String className() {
    	return "HUYA.OrderBroadcastInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OrderBroadcastInfo";
    }

}
