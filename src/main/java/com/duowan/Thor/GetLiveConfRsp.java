/*
 * Holds a return code and a chat image CDN URL as a JCE struct that can also travel through
 * Android Parcels. writeTo and readFrom map the fields to tags 0 and 1; writeToParcel wraps
 * writeTo's bytes in one byte array, and CREATOR decodes them back through readFrom on a default
 * instance.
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

public class GetLiveConfRsp extends JceStruct implements Cloneable, Parcelable{

    /**
     * Because field initializers run first, this leaves iRet at 0 and sChatImgCdnUrl as the empty
     * string, not null.
     */
    public GetLiveConfRsp() {
        setIRet(iRet);
        setSChatImgCdnUrl(sChatImgCdnUrl);
    }

    public GetLiveConfRsp(int iRet, String sChatImgCdnUrl) {
        setIRet(iRet);
        setSChatImgCdnUrl(sChatImgCdnUrl);
    }

    public String className() {
        return "Thor.GetLiveConfRsp";
    }

    public String fullClassName() {
        return "com.duowan.Thor.GetLiveConfRsp";
    }

    public int getIRet() {
        return iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public String getSChatImgCdnUrl() {
        return sChatImgCdnUrl;
    }

    public void setSChatImgCdnUrl(String sChatImgCdnUrl) {
        this.sChatImgCdnUrl = sChatImgCdnUrl;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        GetLiveConfRsp oThis = (GetLiveConfRsp) o;

        return (JceUtil.equals(iRet, oThis.iRet))
                && (JceUtil.equals(sChatImgCdnUrl, oThis.sChatImgCdnUrl));
    }

    public int hashCode() {
        int[] a = new int[]{
                JceUtil.hashCode(iRet),
                JceUtil.hashCode(sChatImgCdnUrl)
        };
        // With two fields, Arrays.hashCode yields (31 + hash(iRet)) * 31 + hash(sChatImgCdnUrl),
        // so field order matters.
        return Arrays.hashCode(a);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public int iRet = 0;
    /**
     * Defaults to empty rather than null, so a default instance still writes tag 1.
     */
    public String sChatImgCdnUrl = "";

    public void writeTo(JceOutputStream _os) {
        _os.write(iRet, 0);

        // Only a URL explicitly set to null is skipped here, which leaves tag 1 out of the
        // encoding.
        if (null != sChatImgCdnUrl) {
            _os.write(sChatImgCdnUrl, 1);
        }

    }

    public void readFrom(JceInputStream _is) {
        setIRet(_is.read(iRet, 0, false));

        // Unlike the int read above, the string read takes no current value, only tag 1 to match
        // writeTo.
        setSChatImgCdnUrl(_is.readString(1, false));

    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iRet, "iRet");
        _ds.display(sChatImgCdnUrl, "sChatImgCdnUrl");

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetLiveConfRsp> CREATOR = new Parcelable.Creator<GetLiveConfRsp>() {
        @Override
        public GetLiveConfRsp createFromParcel(Parcel source) {
            byte[] mData = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(mData);
            GetLiveConfRsp result = new GetLiveConfRsp();
            result.readFrom(_is);
            return result;
        }

        @Override
        public GetLiveConfRsp[] newArray(int size) {
            return new GetLiveConfRsp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
}
