/*
 * Holds three strings, componentTag, jwt and sHostId, as a JCE struct at tags 0, 1 and 2. It moves
 * them across Android Parcels by encoding them to a JCE byte array. writeTo and readFrom must use
 * the same tag for each field, and writeToParcel and CREATOR rely on that pair, so a tag change on
 * one side breaks decoding of Parcels made by the other. equals and hashCode compare and hash all
 * three fields the same way through JceUtil.
 */
package com.duowan.MidExtComm;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 请求结构
 */
public class ExtCommonRequest extends JceStruct implements Cloneable, Parcelable {

    /**
     * Fields start as empty strings. The setters accept null, which makes writeTo skip that tag.
     */
    public String componentTag = "";
    public String jwt = "";
    public String sHostId = "";

    /**
     * Re-assigns each field its own initial value through the setters, so the result matches the
     * three-argument constructor called with empty strings.
     */
    public ExtCommonRequest() {
        setComponentTag(this.componentTag);
        setJwt(this.jwt);
        setSHostId(this.sHostId);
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ExtCommonRequest that = (ExtCommonRequest) o;
        return JceUtil.equals(this.componentTag, that.componentTag) &&
                JceUtil.equals(this.jwt, that.jwt) &&
                JceUtil.equals(this.sHostId, that.sHostId);
    }

    @Override
    public int hashCode() {
        int[] iArr = new int[3];

        iArr[0] = JceUtil.hashCode(this.componentTag);
        iArr[1] = JceUtil.hashCode(this.jwt);
        iArr[2] = JceUtil.hashCode(this.sHostId);

        // Combines as 31*(31*(31+a)+b)+c for the three JceUtil hashes a, b and c, so field order
        // matters.
        return Arrays.hashCode(iArr);
    }

    @Override
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return object;
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // Null fields are left out of the stream rather than written, so the encoded form of an
        // all-null request carries no tags.
        if (null != this.componentTag) {
            jos.write(this.componentTag, 0);
        }
        if (null != this.jwt) {
            jos.write(this.jwt, 1);
        }
        if (null != this.sHostId) {
            jos.write(this.sHostId, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jis) {
        // Each tag is read as optional, so a stream lacking one still decodes. Fields are read in
        // tag order 0, 1, 2.
        setComponentTag(jis.readString(0, false));
        setJwt(jis.readString(1, false));
        setSHostId(jis.readString(2, false));
    }

    /**
     * only use to display object
     */
    @Override
    public void display(StringBuilder os, int level) {
        JceDisplayer displayer = new JceDisplayer(os, level);
        displayer.display(this.componentTag, "componentTag");
        displayer.display(this.jwt, "jwt");
        displayer.display(this.sHostId, "sHostId");
    }

    /**
     * The flags argument is unused. The whole struct goes into the Parcel as one length-prefixed
     * byte array.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<ExtCommonRequest> CREATOR = new Creator<ExtCommonRequest>() {
        @Override
        public ExtCommonRequest createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bs);
            ExtCommonRequest object = new ExtCommonRequest();
            object.readFrom(jis);
            return object;
        }

        @Override
        public ExtCommonRequest[] newArray(int i) {
            return new ExtCommonRequest[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "MidExtComm.ExtCommonRequest";
    }

    public String fullClassName() {
        return "com.duowan.MidExtComm.ExtCommonRequest";
    }
}
