/*
 * Holds a reply made of a result code, a long uid and three int flags, and converts it to and from
 * the tag-based Jce encoding. writeTo and readFrom bind each field to the same tag, 0 through 4 in
 * declaration order. writeToParcel and CREATOR reuse that pair, so an Android Parcel carries only
 * the encoded byte array and never the fields one by one. equals, hashCode and display all cover
 * the same five fields.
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

public class GetUserModifyPrivRsp extends JceStruct implements Cloneable,Parcelable {
    public int iRet = 0;

    public long lUid = 0;

    public int isModifyNick = 0;

    public int isModifyAvatarUrl = 0;

    public int isModifySignature = 0;

    /**
     * Passes each field's initializer value back through its setter, so a new instance has every
     * field at 0.
     */
    public GetUserModifyPrivRsp() {
        setIRet(iRet);
        setLUid(lUid);
        setIsModifyNick(isModifyNick);
        setIsModifyAvatarUrl(isModifyAvatarUrl);
        setIsModifySignature(isModifySignature);
    }

    public GetUserModifyPrivRsp(int iRet, long lUid, int isModifyNick, int isModifyAvatarUrl, int isModifySignature) {
        setIRet(iRet);
        setLUid(lUid);
        setIsModifyNick(isModifyNick);
        setIsModifyAvatarUrl(isModifyAvatarUrl);
        setIsModifySignature(isModifySignature);
    }

    /**
     * Returns the dotted name without the Java package; fullClassName gives the package-qualified
     * form.
     */
    public String className() {
        return "Thor.GetUserModifyPrivRsp";
    }

    public int getIRet() {
        return iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getIsModifyNick() {
        return isModifyNick;
    }

    public void setIsModifyNick(int isModifyNick) {
        this.isModifyNick = isModifyNick;
    }

    public int getIsModifyAvatarUrl() {
        return isModifyAvatarUrl;
    }

    public void setIsModifyAvatarUrl(int isModifyAvatarUrl) {
        this.isModifyAvatarUrl = isModifyAvatarUrl;
    }

    public int getIsModifySignature() {
        return isModifySignature;
    }

    public void setIsModifySignature(int isModifySignature) {
        this.isModifySignature = isModifySignature;
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a plain one;
     * after that all five fields must match.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetUserModifyPrivRsp t = (GetUserModifyPrivRsp) o;
        return (JceUtil.equals(this.iRet, t.iRet)
                && JceUtil.equals(this.lUid, t.lUid)
                && JceUtil.equals(this.isModifyNick, t.isModifyNick)
                && JceUtil.equals(this.isModifyAvatarUrl, t.isModifyAvatarUrl)
                && JceUtil.equals(this.isModifySignature, t.isModifySignature));
    }

    /**
     * Hashes the same five fields that equals compares, so equal objects always give equal hash
     * codes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRet), JceUtil.hashCode(this.lUid),
                JceUtil.hashCode(this.isModifyNick), JceUtil.hashCode(this.isModifyAvatarUrl),
                JceUtil.hashCode(this.isModifySignature)});
    }

    /**
     * Delegates to the superclass clone; if that throws CloneNotSupportedException the exception
     * is dropped and null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // ignore
        }
        return o;
    }

    /**
     * Every field is a primitive, so all five tags are always written; the tag numbers must stay
     * in step with readFrom and with the peer that decodes this struct.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRet, 0);
        _os.write(this.lUid, 1);
        _os.write(this.isModifyNick, 2);
        _os.write(this.isModifyAvatarUrl, 3);
        _os.write(this.isModifySignature, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the current field value as the default and false as the required flag,
        // so no tag here is mandatory.
        setIRet(_is.read(this.iRet, 0, false));
        setLUid(_is.read(this.lUid, 1, false));
        setIsModifyNick(_is.read(this.isModifyNick, 2, false));
        setIsModifyAvatarUrl(_is.read(this.isModifyAvatarUrl, 3, false));
        setIsModifySignature(_is.read(this.isModifySignature, 4, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRet, "iRet");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.isModifyNick, "isModifyNick");
        _ds.display(this.isModifyAvatarUrl, "isModifyAvatarUrl");
        _ds.display(this.isModifySignature, "isModifySignature");
    }

    /**
     * No file descriptors are placed in the Parcel, so the contents flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
    
    public static final Parcelable.Creator<GetUserModifyPrivRsp> CREATOR = new Parcelable.Creator<GetUserModifyPrivRsp>() {
        @Override
        public GetUserModifyPrivRsp createFromParcel(Parcel p) {
            // Must mirror writeToParcel: it takes back the one byte array, wraps it in a Jce
            // stream and fills a default-constructed instance through readFrom.
            byte[] vecByte = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(vecByte);
            GetUserModifyPrivRsp r = new GetUserModifyPrivRsp();
            r.readFrom(_is);
            return r;
        }

        @Override
        public GetUserModifyPrivRsp[] newArray(int size) {
            return new GetUserModifyPrivRsp[size];
        }
    };
    
    public String fullClassName() {
        return "com.duowan.Thor.GetUserModifyPrivRsp";
    }
}
