/*
 * Carries one int, iRet, as JCE tag 0 and moves it across Android Parcels as a single JCE byte
 * array. writeTo and readFrom agree on the tag, and CREATOR rebuilds an instance by wrapping the
 * array, creating a default object and calling readFrom.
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

public class PunishStreamRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Starts at 0, which a decoded instance keeps when tag 0 is missing.
     */
    public int iRet = 0;
    
    public PunishStreamRsp()
    {
        init();
    }
    
    private void init() {
      setIRet(iRet);
    }
    
    public PunishStreamRsp(int iRet)
    {
        init();
    	  setIRet(iRet);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // The Parcel content is the JCE encoding from writeTo, written as one byte array.
        out.writeByteArray(jos.toByteArray());
    }

    public static final Creator<PunishStreamRsp> CREATOR = new Creator<PunishStreamRsp>()
    {
        public PunishStreamRsp createFromParcel(Parcel in)
        {
            byte buf[] = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            PunishStreamRsp jceStruct = new PunishStreamRsp();
            // readFrom overwrites the default iRet only when tag 0 is present.
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public PunishStreamRsp[] newArray(int i)
        {
            return new PunishStreamRsp[i];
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

        // Returned only when super.clone() throws CloneNotSupportedException.
        return null;
    }

    public int getIRet() 
    {
    	  return this.iRet;
    }
    
    public void setIRet(int iRet) 
    {
    	  this.iRet = iRet;
    }
    
    
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PunishStreamRsp other = (PunishStreamRsp)o;

        return (

        JceUtil.equals(this.iRet, other.iRet) );
    }

    public int hashCode() {
        // Hashes the single field the same way that equals compares it.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRet)});
    }

    public void writeTo(JceOutputStream _os) {

        // Written unconditionally, so an iRet of zero still produces tag 0.
        _os.write(this.iRet, 0);
        
    }

    public void readFrom(JceInputStream _is) {
    	
    	  // Passes the current iRet as the fallback for an absent tag.
    	  this.setIRet(_is.read(iRet, 0, false));
    	
        
    }

    
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        
        _ds.display(this.iRet, "iRet");
        
    }

    public String className() {
    	return "Thor.PunishStreamRsp";
    }

    public String fullClassName() {
        return "com.duowan.Thor.PunishStreamRsp";
    }

}
