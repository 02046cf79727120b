/*
 * Bundles three string fields of an extension request, a component tag, a jwt and sHostId, as a
 * JCE struct. writeTo and readFrom map them to tags 0, 1 and 2. writeToParcel and CREATOR carry
 * the same encoding through a Parcel as a byte array. The struct has no nested structs, so
 * readFrom needs no static template objects.
 */
package com.duowan.MidExtCommonQuery;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ExtCommonRequest extends JceStruct implements Cloneable, Parcelable {
    public String  componentTag         = "";
    public String  jwt                  = "";
    public String  sHostId              = "";

    /**
     * All three fields start as empty strings, and the setters simply reassign those same values.
     */
    public ExtCommonRequest() {
        setComponentTag(componentTag);
        setJwt(jwt);
        setSHostId(sHostId);
    }

    public ExtCommonRequest( String componentTag,
                             String jwt,
                             String sHostId) {
        setComponentTag(componentTag);
        setJwt(jwt);
        setSHostId(sHostId);
    }

    public String getComponentTag() {
        return componentTag;
    }

    public void setComponentTag(String componentTag) {
        this.componentTag = componentTag;
    }

    public String getJwt() {
        return jwt;
    }

    public void setJwt(String jwt) {
        this.jwt = jwt;
    }

    public String getSHostId() {
        return sHostId;
    }

    public void setSHostId(String sHostId) {
        this.sHostId = sHostId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
		// An object of any other class, including a subclass, is never equal.
		if (null == o || getClass() != o.getClass())
			return false;

        ExtCommonRequest other = (ExtCommonRequest) o;
        // All three strings must match through JceUtil.equals.
        return ((JceUtil.equals(this.componentTag, other.componentTag)) && (JceUtil.equals(this.jwt, other.jwt)) && (JceUtil.equals(this.sHostId, other.sHostId)));
    }

    public int hashCode() {
        int i = 0;
        // For slot values a, b and c, Arrays.hashCode yields 29791 + 961a + 31b + c, so swapping
        // the jwt and sHostId values usually changes the hash.
        int[] hashes = new int[3];
        hashes[i] = JceUtil.hashCode(this.componentTag);
        hashes[1] = JceUtil.hashCode(this.jwt);
        hashes[2] = JceUtil.hashCode(this.sHostId);
        return Arrays.hashCode(hashes);
    }

    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    /**
     * A null string is skipped rather than written, so its tag is absent and the reader's optional
     * read has nothing to take for it.
     */
    public void writeTo(JceOutputStream stream) {
        if (null != this.componentTag) {
            stream.write(this.componentTag, 0);
        }
        if (null != this.jwt) {
            stream.write(this.jwt, 1);
        }
        if (null != this.sHostId) {
            stream.write(this.sHostId, 2);
        }
    }

    /**
     * Reads tags 0 to 2 as optional, in the same order writeTo writes them.
     */
    public void readFrom(JceInputStream stream) {
        setComponentTag(stream.readString(0, false));
        setJwt(stream.readString(1, false));
        setSHostId(stream.readString(2, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.componentTag, "componentTag");
        displayer.display(this.jwt, "jwt");
        displayer.display(this.sHostId, "sHostId");
    }

    /**
     * Wraps the JCE encoding as a single byte array, and flags is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Decodes the byte array from writeToParcel into a new default instance through readFrom.
     */
    public static final Parcelable.Creator<ExtCommonRequest> CREATOR = new Parcelable.Creator<ExtCommonRequest>() {
        public ExtCommonRequest createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ExtCommonRequest request = new ExtCommonRequest();
            request.readFrom(stream);
            return request;
        }

        public ExtCommonRequest[] newArray(int size) {
            return new ExtCommonRequest[size];
        }
    };

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String className()
    {
        return "MidExtCommonQuery.ExtCommonRequest";
    }

    public String fullClassName()
    {
        return "com.duowan.MidExtCommonQuery.ExtCommonRequest";
    }

}
