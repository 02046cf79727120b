/*
 * Holds three string request fields and moves them between Java objects, JCE tagged streams and
 * Android parcels. writeTo puts componentTag, jwt and sHostId under tags 0, 1 and 2, and readFrom
 * reads those same tags back, so the two must change together. Parcelling reuses that encoding:
 * writeToParcel writes the JCE bytes as one byte array, and CREATOR wraps that array in a stream
 * and fills a fresh instance through readFrom.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/** 通用请求参数 */
public class ExtCommonRequest extends JceStruct implements Cloneable,Parcelable{

    public String componentTag = "";
    public String jwt = "";
    public String sHostId = "";
    /**
     * Passes each field's own initializer through its setter, so a new instance starts with all
     * three fields as empty strings.
     */
    public ExtCommonRequest()
    {
        setComponentTag(this.componentTag);
        setJwt(this.jwt);
        setSHostId(this.sHostId);
    }
    public ExtCommonRequest(String componentTag, String jwt, String sHostId)
    {
        setComponentTag(componentTag);
        setJwt(jwt);
        setSHostId(sHostId);
    }
    public String getComponentTag()
    {
        return this.componentTag;
    }

    public void setComponentTag(String componentTag)
    {
        this.componentTag = componentTag;
    }

    public String getJwt()
    {
        return this.jwt;
    }

    public void setJwt(String jwt)
    {
        this.jwt = jwt;
    }

    public String getSHostId()
    {
        return this.sHostId;
    }

    public void setSHostId(String sHostId)
    {
        this.sHostId = sHostId;
    }

    /**
     * Needs an exact class match, so a subclass instance is never equal to this one; all three
     * fields are compared through JceUtil.equals.
     */
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        //强制类型转换
        ExtCommonRequest r = (ExtCommonRequest) o;
        return JceUtil.equals(this.componentTag, r.componentTag) && JceUtil.equals(this.jwt, r.jwt) && JceUtil.equals(this.sHostId, r.sHostId);
    }

    public int hashCode()
    {
        // Arrays.hashCode folds the field hashes h0, h1 and h2 as 31*(31*(31+h0)+h1)+h2, so field
        // order changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.componentTag), JceUtil.hashCode(this.jwt),
                JceUtil.hashCode(this.sHostId)});
    }
    /**
     * Shallow copy from super.clone(): the copy shares the same String references, and null is
     * returned if super.clone throws.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = (ExtCommonRequest) super.clone();
        }
        catch (CloneNotSupportedException e)
        {}
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // A null string is skipped rather than written, so its tag is absent from the stream.
        if (componentTag != null)        _os.write(componentTag, 0);
        if (jwt != null)        _os.write(jwt, 1);
        if (sHostId != null)        _os.write(sHostId, 2);
    }

    public void readFrom(JceInputStream _is)
    {
        String _str_componentTag = "";
        // The empty-string initializer above is overwritten by whatever readString returns, so it
        // is not the value kept for a missing tag.
        _str_componentTag = _is.readString(0, false);
        setComponentTag(_str_componentTag);

        String _str_jwt = "";
        _str_jwt = _is.readString(1, false);
        setJwt(_str_jwt);

        String _str_sHostId = "";
        _str_sHostId = _is.readString(2, false);
        setSHostId(_str_sHostId);

    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(componentTag, "componentTag");
        _ds.display(jwt, "jwt");
        _ds.display(sHostId, "sHostId");
    }
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The parcel carries the JCE encoding as a single byte array, which createFromParcel must
        // read back with createByteArray.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
    public static final Creator<ExtCommonRequest> CREATOR = new Creator<ExtCommonRequest>() {

        @Override
        public ExtCommonRequest createFromParcel(Parcel parcel)
        {
            byte[] data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            // Starts from a default instance so that readFrom fills an already initialized object.
            ExtCommonRequest _r = new ExtCommonRequest();
            _r.readFrom(_is);
            return _r;
        }

        @Override
        public ExtCommonRequest[] newArray(int i)
        {
            return new ExtCommonRequest[i];
        }
    };

    public int describeContents()
    {
        return 0;
    }

    public String className()
    {
        return "MidExtQuery.ExtCommonRequest";
    }

    public String fullClassName()
    {
        return "com.duowan.MidExtQuery.ExtCommonRequest";
    }


}
