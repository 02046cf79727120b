/*
 * Carries one response as a header map, a status code kept as a string and an entity string,
 * encoded to and from tagged JCE bytes. writeTo emits tags 0 to 2 and readFrom reads the same tags
 * back. writeToParcel and CREATOR wrap that encoding in a single Parcel byte array so the struct
 * can be passed through a Parcel. equals, hashCode and display cover the same three fields.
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
import java.util.HashMap;
import java.util.Map;

public class EbsResponse extends JceStruct implements Cloneable, Parcelable  {
	
	/**
	 * Reverses writeToParcel: it takes back the one byte array, wraps it in a JceInputStream and
	 * lets readFrom fill a new instance.
	 */
	public static final Parcelable.Creator<EbsResponse> CREATOR = new Parcelable.Creator<EbsResponse>() {
        public EbsResponse createFromParcel(Parcel _os) {
            byte[] _buff = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_buff);
            EbsResponse tmp = new EbsResponse();
            tmp.readFrom(_is);
            return tmp;
        }

        public EbsResponse[] newArray(int _size) {
          return new EbsResponse[_size];
        }
    };


    public Map<String, String> header;

    /**
     * statusCode is a String, so it is written, read and compared as text, not as a number.
     */
    public String statusCode;

    public String entity;

    /**
     * With header null, writeTo on a default instance omits tag 0 but still writes the two empty
     * strings at tags 1 and 2.
     */
    public EbsResponse() {
        setHeader(null);
        setStatusCode("");
        setEntity("");
    }

    public EbsResponse(Map<String, String> header, String statusCode, String entity) {
        setHeader(header);
        setStatusCode(statusCode);
        setEntity(entity);
    }

    public Map<String, String> getHeader() {
        return this.header;
    }

    public void setHeader(Map<String, String> header) {
        this.header = header;
    }

    public String getStatusCode() {
        return this.statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getEntity() {
        return this.entity;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if(o == null || (getClass() != o.getClass()))
            return false;
        EbsResponse other = (EbsResponse) o;
        return (
            JceUtil.equals(this.header, other.header) && 
            JceUtil.equals(this.statusCode, other.statusCode) && 
            JceUtil.equals(this.entity, other.entity)
        );
    }


    /**
     * For field hashes h0, h1 and h2, Arrays.hashCode gives 31*(31*(31+h0)+h1)+h2, built from the
     * same fields that equals checks.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(this.header), 
            JceUtil.hashCode(this.statusCode), 
            JceUtil.hashCode(this.entity)
        });
    }

    /**
     * Returns null rather than throwing when super.clone reports CloneNotSupportedException.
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
     * Only non-null fields are emitted. The tag numbers are the wire contract shared with
     * readFrom, so they must not be renumbered on one side only.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.header) {
            _os.write(this.header, 0);
        }

        if (null != this.statusCode) {
            _os.write(this.statusCode, 1);
        }

        if (null != this.entity) {
            _os.write(this.entity, 2);
        }
    }

    /**
     * Made on the first decode and kept for all instances. It is passed to read as the
     * String-to-String map sample for tag 0.
     */
    static Map<String, String> cache_header;
    public void readFrom(JceInputStream _is) {
        if (cache_header == null) {
            cache_header = new HashMap<String, String>();
            cache_header.put("", "");
        }
        this.setHeader((Map)_is.read(cache_header, 0, false));

        this.setStatusCode(_is.readString(1, false));

        this.setEntity(_is.readString(2, false));

    }

    public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.statusCode, "statusCode");
        _ds.display(this.entity, "entity");
    }

    /**
     * flgs is not consulted; the Parcel always gets the same JCE byte array that writeTo produced.
     */
    public void writeToParcel(Parcel _os, int flgs) {
      JceOutputStream _jos = new JceOutputStream();
      this.writeTo(_jos);
      byte[] _jb = _jos.toByteArray();
      _os.writeByteArray(_jb);
    }

    public String className() {
        return "MidExtProxyRoute.EbsResponse";
    }
    public String fullClassName() {
        return "com.duowan.MidExtProxyRoute.EbsResponse";
    }

}
