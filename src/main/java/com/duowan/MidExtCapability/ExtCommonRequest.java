/*
 * Carries three strings common to requests (a component tag, a JWT and a host id) and encodes them
 * as JCE tags 0, 1 and 2. A field left null is skipped on write, and every tag is optional on
 * read. Parcelling stores the JCE bytes and CREATOR decodes them back, so the tag numbers in
 * writeTo and readFrom must match.
 */
package com.duowan.MidExtCapability;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 通用请求结构
 **/
public class ExtCommonRequest extends JceStruct implements Cloneable, Parcelable {
    /**
     * Re-applies the "" defaults that the field initializers have already set.
     */
    public ExtCommonRequest() {
        setComponentTag(componentTag);
        setJwt(jwt);
        setSHostId(sHostId);
    }

    public ExtCommonRequest(String componentTag, String jwt, String sHostId) {
        setComponentTag(componentTag);
        setJwt(jwt);
        setSHostId(sHostId);
    }

    public String componentTag = "";

    public String getComponentTag() {
        return componentTag;
    }

    public void setComponentTag(String componentTag) {
        this.componentTag = componentTag;
    }

    /**
     * Sent under tag 1 and handled here as an opaque string, with no parsing or checking of its
     * contents.
     */
    public String jwt = "";

    public String getJwt() {
        return jwt;
    }

    public void setJwt(String jwt) {
        this.jwt = jwt;
    }

    public String sHostId = "";

    public String getSHostId() {
        return sHostId;
    }

    public void setSHostId(String sHostId) {
        this.sHostId = sHostId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ExtCommonRequest that = (ExtCommonRequest)o;

        // Compares all three strings; two default instances, holding "" in every field, are equal.
        return JceUtil.equals(this.componentTag, that.componentTag)
            && JceUtil.equals(this.jwt, that.jwt)
            && JceUtil.equals(this.sHostId, that.sHostId);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, combined in declaration order.
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(componentTag),
            JceUtil.hashCode(jwt),
            JceUtil.hashCode(sHostId)
        });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // All three fields are immutable strings, so the field-by-field copy behaves like an
            // independent object.
            o = super.clone();
        } catch(CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each string is written only when non-null; a request built with a null jwt writes only
        // tags 0 and 2.
        if (null != componentTag) {
            _os.write(componentTag, 0);
        }
        if (null != jwt) {
            _os.write(jwt, 1);
        }
        if (null != sHostId) {
            _os.write(sHostId, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // With no struct fields there are no static prototypes; false makes each tag optional.
        this.setComponentTag(_is.readString(0, false));

        this.setJwt(_is.readString(1, false));

        this.setSHostId(_is.readString(2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer jd = new JceDisplayer(_os, _level);
        jd.display(componentTag, "componentTag");
        jd.display(jwt, "jwt");
        jd.display(sHostId, "sHostId");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument is ignored, and the parcel holds only the JCE bytes.
        JceOutputStream oStream = new JceOutputStream();
        writeTo(oStream);
        parcel.writeByteArray(oStream.toByteArray());
    }

    public String className() {
        return "MidExtCapability.ExtCommonRequest";
    }

    public String fullClassName() {
        return "com.duowan.MidExtCapability.ExtCommonRequest";
    }

    public static final Parcelable.Creator<ExtCommonRequest> CREATOR = new Parcelable.Creator<ExtCommonRequest>() {
        @Override
        public ExtCommonRequest createFromParcel(Parcel source) {
            // Decodes the bytes from writeToParcel into a default instance.
            ExtCommonRequest result = new ExtCommonRequest();
            byte[] data = source.createByteArray();
            JceInputStream iStream = new JceInputStream();
            iStream.warp(data);
            result.readFrom(iStream);
            return result;
        }

        @Override
        public ExtCommonRequest[] newArray(int size) {
            return new ExtCommonRequest[size];
        }

    };
}
