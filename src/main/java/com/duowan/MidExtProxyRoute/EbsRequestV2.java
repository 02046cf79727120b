/*
 * Holds one request made of a header map, a URL, an HTTP method name and a body string, and turns
 * it into tagged JCE bytes and back. writeTo and readFrom are the two halves of that encoding and
 * share tag numbers 0 to 3. writeToParcel and CREATOR reuse them, so an Android Parcel carries the
 * whole struct as a single byte array. equals, hashCode and display all walk the same four fields.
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

public class EbsRequestV2 extends JceStruct implements Cloneable, Parcelable  {
	
	/**
	 * CREATOR must read back exactly what writeToParcel wrote: one byte array, wrapped by a fresh
	 * JceInputStream and decoded by readFrom into a new default instance.
	 */
	public static final Parcelable.Creator<EbsRequestV2> CREATOR = new Parcelable.Creator<EbsRequestV2>() {
        public EbsRequestV2 createFromParcel(Parcel _os) {
            byte[] _buff = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_buff);
            EbsRequestV2 tmp = new EbsRequestV2();
            tmp.readFrom(_is);
            return tmp;
        }

        public EbsRequestV2[] newArray(int _size) {
          return new EbsRequestV2[_size];
        }
    };


    public Map<String, String> header;

    public String url;

    public String httpMethod;

    public String bodyString;

    /**
     * header starts null while the strings start empty, so writeTo on a default instance emits
     * tags 1, 2 and 3 but no tag 0.
     */
    public EbsRequestV2() {
        setHeader(null);
        setUrl("");
        setHttpMethod("");
        setBodyString("");
    }

    public EbsRequestV2(Map<String, String> header, String url, String httpMethod, String bodyString) {
        setHeader(header);
        setUrl(url);
        setHttpMethod(httpMethod);
        setBodyString(bodyString);
    }

    public Map<String, String> getHeader() {
        return this.header;
    }

    public void setHeader(Map<String, String> header) {
        this.header = header;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHttpMethod() {
        return this.httpMethod;
    }

    public void setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
    }

    public String getBodyString() {
        return this.bodyString;
    }

    public void setBodyString(String bodyString) {
        this.bodyString = bodyString;
    }

    /**
     * Because the classes are compared with getClass, a subclass instance never equals an
     * EbsRequestV2, even when every field matches.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if(o == null || (getClass() != o.getClass()))
            return false;
        EbsRequestV2 other = (EbsRequestV2) o;
        return (
            JceUtil.equals(this.header, other.header) && 
            JceUtil.equals(this.url, other.url) && 
            JceUtil.equals(this.httpMethod, other.httpMethod) && 
            JceUtil.equals(this.bodyString, other.bodyString)
        );
    }


    /**
     * Arrays.hashCode folds the four field hashes h0..h3 as 31*(31*(31*(31+h0)+h1)+h2)+h3. It uses
     * exactly the fields that equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(this.header), 
            JceUtil.hashCode(this.url), 
            JceUtil.hashCode(this.httpMethod), 
            JceUtil.hashCode(this.bodyString)
        });
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned instead of a copy.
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
     * Null fields are skipped, not written. Tags 0 to 3 must stay in step with readFrom and with
     * any peer that decodes these bytes.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.header) {
            _os.write(this.header, 0);
        }

        if (null != this.url) {
            _os.write(this.url, 1);
        }

        if (null != this.httpMethod) {
            _os.write(this.httpMethod, 2);
        }

        if (null != this.bodyString) {
            _os.write(this.bodyString, 3);
        }
    }

    /**
     * Created on the first readFrom and then shared by every instance. Its single String-to-String
     * entry makes it a sample of the map type that read decodes at tag 0.
     */
    static Map<String, String> cache_header;
    public void readFrom(JceInputStream _is) {
        if (cache_header == null) {
            cache_header = new HashMap<String, String>();
            cache_header.put("", "");
        }
        // Each field is read as optional (required false), using the same tag that writeTo used
        // for it.
        this.setHeader((Map)_is.read(cache_header, 0, false));

        this.setUrl(_is.readString(1, false));

        this.setHttpMethod(_is.readString(2, false));

        this.setBodyString(_is.readString(3, false));

    }

    public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.url, "url");
        _ds.display(this.httpMethod, "httpMethod");
        _ds.display(this.bodyString, "bodyString");
    }

    public void writeToParcel(Parcel _os, int flgs) {
      JceOutputStream _jos = new JceOutputStream();
      this.writeTo(_jos);
      byte[] _jb = _jos.toByteArray();
      _os.writeByteArray(_jb);
    }

    public String className() {
        return "MidExtProxyRoute.EbsRequestV2";
    }
    public String fullClassName() {
        return "com.duowan.MidExtProxyRoute.EbsRequestV2";
    }

}
