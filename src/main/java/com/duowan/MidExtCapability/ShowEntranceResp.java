/*
 * Carries a single ExtCommonResponse as a JCE struct under tag 0 and makes it passable through
 * Android Parcels. writeTo and readFrom define the wire form. writeToParcel and CREATOR wrap that
 * same JCE byte form in one Parcel byte array, so both sides stay in step only while the tag
 * numbers match. equals and hashCode both go through JceUtil on the one field, which keeps them
 * consistent with each other.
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

public class ShowEntranceResp extends JceStruct implements Cloneable, Parcelable {

    /**
     * May be null, in which case writeTo writes nothing and a reader gets whatever readFrom yields
     * for a missing optional tag 0.
     */
    public com.duowan.MidExtComm.ExtCommonResponse response = null;

    public ShowEntranceResp() {
        setResponse(this.response);
    }

    public ShowEntranceResp(com.duowan.MidExtComm.ExtCommonResponse response) {
        setResponse(response);
    }

    public com.duowan.MidExtComm.ExtCommonResponse getResponse() {
        return this.response;
    }

    public void setResponse(com.duowan.MidExtComm.ExtCommonResponse response) {
        this.response = response;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ShowEntranceResp that = (ShowEntranceResp) o;
        return JceUtil.equals(this.response, that.response);
    }

    @Override
    public int hashCode() {
        int[] iArr = new int[1];

        // Arrays.hashCode of a one-element array gives 31 + h, where h is the field's JceUtil
        // hash.
        iArr[0] = JceUtil.hashCode(this.response);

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
        if (null != this.response) {
            jos.write(this.response, 0);
        }
    }

    /**
     * Shared by all instances as the type template handed to jis.read. It is created once on the
     * first readFrom and is never reassigned to the decoded value.
     */
    static com.duowan.MidExtComm.ExtCommonResponse cache_response = null;

    @Override
    public void readFrom(JceInputStream jis) {
        if (cache_response == null) {
            cache_response = new com.duowan.MidExtComm.ExtCommonResponse();
        }
        // The false flag marks tag 0 as optional in the incoming stream.
        setResponse((com.duowan.MidExtComm.ExtCommonResponse) jis.read(cache_response, 0, false));
    }

    /**
     * only use to display object
     */
    @Override
    public void display(StringBuilder os, int level) {
        JceDisplayer displayer = new JceDisplayer(os, level);
        displayer.display(this.response, "response");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<ShowEntranceResp> CREATOR = new Creator<ShowEntranceResp>() {
        @Override
        public ShowEntranceResp createFromParcel(Parcel parcel) {
            // Reads back the single byte array written by writeToParcel and decodes it with
            // readFrom on a fresh instance.
            byte[] bs = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bs);
            ShowEntranceResp object = new ShowEntranceResp();
            object.readFrom(jis);
            return object;
        }

        @Override
        public ShowEntranceResp[] newArray(int i) {
            return new ShowEntranceResp[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "MidExtCapability.ShowEntranceResp";
    }

    public String fullClassName() {
        return "com.duowan.MidExtCapability.ShowEntranceResp";
    }
}
