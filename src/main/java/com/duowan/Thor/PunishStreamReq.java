/*
 * Wraps a single long, lUid, as JCE tag 0 and passes it through Android Parcels as one JCE byte
 * array. writeTo and readFrom share the tag, and CREATOR builds a default instance and fills it
 * through readFrom, so any change to the tag has to be made in both places.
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

public class PunishStreamReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Defaults to 0, which is also the value a decoded instance keeps when tag 0 is absent.
     */
    public long lUid = 0l;
    
    public PunishStreamReq()
    {
        init();
    }
    
    private void init() {
      setLUid(lUid);
    }
    
    public PunishStreamReq(long lUid)
    {
        init();
    	  setLUid(lUid);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // The Parcel receives the whole struct as one length-prefixed byte array.
        out.writeByteArray(jos.toByteArray());
    }

    public static final Creator<PunishStreamReq> CREATOR = new Creator<PunishStreamReq>()
    {
        public PunishStreamReq createFromParcel(Parcel in)
        {
            byte buf[] = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            PunishStreamReq jceStruct = new PunishStreamReq();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public PunishStreamReq[] newArray(int i)
        {
            return new PunishStreamReq[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        try {
            // Null is returned if super.clone() throws CloneNotSupportedException.
            return super.clone();
        }
        catch (CloneNotSupportedException e) {
        }

        return null;
    }

    public long getLUid() 
    {
    	  return this.lUid;
    }
    
    public void setLUid(long lUid) 
    {
    	  this.lUid = lUid;
    }
    
    
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PunishStreamReq other = (PunishStreamReq)o;

        return (

        JceUtil.equals(this.lUid, other.lUid) );
    }

    public int hashCode() {
        // Uses Arrays.hashCode over a one-element array of JceUtil.hashCode(lUid), which matches
        // equals because equals compares only lUid.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid)});
    }

    public void writeTo(JceOutputStream _os) {

        // Always written, even when the value is 0.
        _os.write(this.lUid, 0);
        
    }

    public void readFrom(JceInputStream _is) {
    	
    	  // The current lUid is the fallback, so reading a buffer without tag 0 leaves the value
    	  // unchanged.
    	  this.setLUid(_is.read(lUid, 0, false));
    	
        
    }

    
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        
        _ds.display(this.lUid, "lUid");
        
    }

    public String className() {
    	return "Thor.PunishStreamReq";
    }

    public String fullClassName() {
        return "com.duowan.Thor.PunishStreamReq";
    }

}
