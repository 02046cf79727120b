/*
 * Bundles three strings (a component tag, a JWT and a host id) into one JCE struct that is written
 * with tags 0 to 2 and read back with the same tags. The Parcelable path wraps that JCE byte
 * encoding, so writeToParcel and CREATOR stay correct only while writeTo and readFrom agree.
 * Unlike the map-bearing structs in this package, decoding needs no static sample object.
 */
package com.duowan.MidExtProxyRoute;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ExtCommonRequest extends JceStruct implements Cloneable, Parcelable  {
	
	/**
	 * Rebuilds an instance from the single byte array that writeToParcel stored, decoding it
	 * through readFrom.
	 */
	public static final Parcelable.Creator<ExtCommonRequest> CREATOR = new Parcelable.Creator<ExtCommonRequest>() {
        public ExtCommonRequest createFromParcel(Parcel _os) {
            byte[] _buff = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_buff);
            ExtCommonRequest tmp = new ExtCommonRequest();
            tmp.readFrom(_is);
            return tmp;
        }

        public ExtCommonRequest[] newArray(int _size) {
          return new ExtCommonRequest[_size];
        }
    };


    public String componentTag;

    public String jwt;

    public String sHostId;

    /**
     * All three strings start empty, not null, so writeTo on a default instance emits all three
     * tags.
     */
    public ExtCommonRequest() {
        setComponentTag("");
        setJwt("");
        setSHostId("");
    }

    public ExtCommonRequest(String componentTag, String jwt, String sHostId) {
        setComponentTag(componentTag);
        setJwt(jwt);
        setSHostId(sHostId);
    }

    public String getComponentTag() {
        return this.componentTag;
    }

    public void setComponentTag(String componentTag) {
        this.componentTag = componentTag;
    }

    public String getJwt() {
        return this.jwt;
    }

    public void setJwt(String jwt) {
        this.jwt = jwt;
    }

    public String getSHostId() {
        return this.sHostId;
    }

    public void setSHostId(String sHostId) {
        this.sHostId = sHostId;
    }

    /**
     * Two requests are equal only when they are the same class and all three strings match under
     * JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if(o == null || (getClass() != o.getClass()))
            return false;
        ExtCommonRequest other = (ExtCommonRequest) o;
        return (
            JceUtil.equals(this.componentTag, other.componentTag) && 
            JceUtil.equals(this.jwt, other.jwt) && 
            JceUtil.equals(this.sHostId, other.sHostId)
        );
    }


    /**
     * With per-field hashes a, b and c, the result is 31*(31*(31+a)+b)+c.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(this.componentTag), 
            JceUtil.hashCode(this.jwt), 
            JceUtil.hashCode(this.sHostId)
        });
    }

    /**
     * A failed super.clone leaves o null, and that null is what the caller receives.
     */
    public Object clone() {

        Object o = null;

        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException e) {
        }
        return o;
    }

    public int describeContents() {
      return 0;
    }

    /**
     * A null field is skipped, so its tag is simply absent from the output.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.componentTag) {
            _os.write(this.componentTag, 0);
        }

        if (null != this.jwt) {
            _os.write(this.jwt, 1);
        }

        if (null != this.sHostId) {
            _os.write(this.sHostId, 2);
        }
    }

    /**
     * Tags are read as optional values in the order 0, 1, 2, matching writeTo.
     */
    public void readFrom(JceInputStream _is) {
        this.setComponentTag(_is.readString(0, false));

        this.setJwt(_is.readString(1, false));

        this.setSHostId(_is.readString(2, false));

    }

    public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.componentTag, "componentTag");
        _ds.display(this.jwt, "jwt");
        _ds.display(this.sHostId, "sHostId");
    }

    /**
     * Writes the JCE bytes as one Parcel byte array; the flags argument is ignored.
     */
    public void writeToParcel(Parcel _os, int flgs) {
      JceOutputStream _jos = new JceOutputStream();
      this.writeTo(_jos);
      byte[] _jb = _jos.toByteArray();
      _os.writeByteArray(_jb);
    }

    /**
     * className gives the name without the com.duowan prefix; fullClassName adds it.
     */
    public String className() {
        return "MidExtProxyRoute.ExtCommonRequest";
    }
    public String fullClassName() {
        return "com.duowan.MidExtProxyRoute.ExtCommonRequest";
    }

}
