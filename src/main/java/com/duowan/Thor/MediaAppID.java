/*
 * Bundles a media application's client type, its id in string and long form, its secret and a
 * company id, and serializes them as tagged JCE values 0 to 4. writeTo and readFrom define that
 * tag layout, and writeToParcel and CREATOR carry the same bytes through an Android Parcel as one
 * byte array. Three of the five fields are strings, and writeTo omits any of them that is null.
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

public class MediaAppID extends JceStruct implements Cloneable, Parcelable {
    
    /**
     * Unwraps the single byte array from writeToParcel into a new instance via readFrom;
     * createByteArray must stay paired with writeByteArray.
     */
    public static final Parcelable.Creator<MediaAppID> CREATOR = new Parcelable.Creator<MediaAppID>() {
        public MediaAppID createFromParcel(Parcel _p) {
            byte[] bytes = _p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            MediaAppID appId = new MediaAppID();
            appId.readFrom(_is);
            return appId;
        }
        
        public MediaAppID[] newArray(int size) {
            return new MediaAppID[size];
        }
    };
    
    public String sClientType = "";                  ///  Client type
    public String sAppId = "";                       ///  App ID
    /**
     * Set independently of sAppId: nothing in this class keeps the string and long forms in step,
     * so code that changes one must change the other too.
     */
    public long lAppId = 0L;                         ///  Same as sAppId but it is long type
    public String sAppSecret = "";                   ///  App Secret
    public int iCompanyId = 0;                       ///  Company ID

    /**
     * Routes the declared defaults through the setters: three empty strings and zero for both
     * numbers.
     */
    public MediaAppID() {
        setSClientType(this.sClientType);
        setSAppId(this.sAppId);
        setLAppId(this.lAppId);
        setSAppSecret(this.sAppSecret);
        setICompanyId(this.iCompanyId);
    }
    
    public MediaAppID(String sClientType, String sAppId, long lAppId, String sAppSecret, int iCompanyId) {
        setSClientType(sClientType);
        setSAppId(sAppId);
        setLAppId(lAppId);
        setSAppSecret(sAppSecret);
        setICompanyId(iCompanyId);
    }

    public String getSClientType() {
        return sClientType;
    }

    public void setSClientType(String sClientType) {
        this.sClientType = sClientType;
    }

    public String getSAppId() {
        return sAppId;
    }

    public void setSAppId(String sAppId) {
        this.sAppId = sAppId;
    }

    public long getLAppId() {
        return lAppId;
    }

    public void setLAppId(long lAppId) {
        this.lAppId = lAppId;
    }

    public String getSAppSecret() {
        return sAppSecret;
    }

    public void setSAppSecret(String sAppSecret) {
        this.sAppSecret = sAppSecret;
    }

    public int getICompanyId() {
        return iCompanyId;
    }

    public void setICompanyId(int iCompanyId) {
        this.iCompanyId = iCompanyId;
    }

    /**
     * All five fields take part, including sAppSecret and both id forms, so two objects with the
     * same string id but different lAppId are unequal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        MediaAppID t = (MediaAppID) o;
        return (JceUtil.equals(this.sClientType, t.sClientType) && JceUtil.equals(this.sAppId, t.sAppId) && JceUtil.equals(this.lAppId, t.lAppId) && JceUtil.equals(this.sAppSecret, t.sAppSecret) && JceUtil.equals(this.iCompanyId, t.iCompanyId));
    }

    /**
     * Folds the per-field hashes with Arrays.hashCode, in the same field order that equals uses.
     */
    public int hashCode() {
        int[] code = {JceUtil.hashCode(sClientType),
                 JceUtil.hashCode(sAppId),
                 JceUtil.hashCode(lAppId),
                 JceUtil.hashCode(sAppSecret),
                 JceUtil.hashCode(iCompanyId)};
        return Arrays.hashCode(code);
    }

    /**
     * Shallow copy; a CloneNotSupportedException from super.clone() is swallowed and null is
     * returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Only lAppId at tag 2 and iCompanyId at tag 4 are always written; the strings at tags 0, 1
     * and 3 are skipped when null.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != sClientType) {
            _os.write(sClientType, 0);
        }
        if (null != sAppId) {
            _os.write(sAppId, 1);
        }
        _os.write(lAppId, 2);
        if (null != sAppSecret) {
            _os.write(sAppSecret, 3);
        }
        _os.write(iCompanyId, 4);
    }

    /**
     * Each read uses the same tag as writeTo, with required set to false; the long and int reads
     * pass the current field value as the first argument.
     */
    public void readFrom(JceInputStream _is) {
        setSClientType(_is.readString(0, false));
        setSAppId(_is.readString(1, false));
        setLAppId(_is.read(lAppId, 2, false));
        setSAppSecret(_is.readString(3, false));
        setICompanyId(_is.read(iCompanyId, 4, false));
    }

    /**
     * Every field, sAppSecret included, is appended to sb with its name at the given level.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(sClientType, "sClientType");
        _ds.display(sAppId, "sAppId");
        _ds.display(lAppId, "lAppId");
        _ds.display(sAppSecret, "sAppSecret");
        _ds.display(iCompanyId, "iCompanyId");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags are ignored; the bytes from writeTo go into the parcel as one array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        byte[] buffer = output.toByteArray();
        parcel.writeByteArray(buffer);
    }

    public String className() {
        return "Thor.MediaAppID";
    }

    public String fullClassName() {
        return "com.duowan.Thor.MediaAppID";
    }

}
