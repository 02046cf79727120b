/*
 * Holds four string attributes of one file entry and carries them in two encodings: JCE tagged
 * binary through writeTo and readFrom, and Android Parcel, where writeToParcel and CREATOR reuse
 * that same JCE byte form. Equality and hashing cover all four fields, and display prints them
 * under their names. Tags 0 to 3 tie each field to its slot, so writeTo and readFrom must keep the
 * same numbers for data to decode.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ResourceExtFile extends JceStruct implements Cloneable, Parcelable {

    //文件id
    public String sId = "";

    //文件名字
    public String sFileName = "";

    //文件Icon
    public String sFileIcon = "";

    //文件URL
    public String sFileUrl = "";

    public ResourceExtFile() {
    }

    public ResourceExtFile(String sId, String sFileName, String sFileIcon, String sFileUrl) {
        this.sId = sId;
        this.sFileName = sFileName;
        this.sFileIcon = sFileIcon;
        this.sFileUrl = sFileUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Comparing getClass() rather than using instanceof means an instance of a subclass never
        // equals a plain ResourceExtFile, which keeps equals symmetric.
        if (null == obj || getClass() != obj.getClass()) return false;
        ResourceExtFile other = (ResourceExtFile) obj;
        return (JceUtil.equals(this.sId, other.sId))
                && (JceUtil.equals(this.sFileName, other.sFileName))
                && (JceUtil.equals(this.sFileIcon, other.sFileIcon))
                && (JceUtil.equals(this.sFileUrl, other.sFileUrl));
    }

    @Override
    public int hashCode() {
        // Per-field hashes feed Arrays.hashCode, which starts at 1 and folds each element as
        // 31*result+h, so hashes a, b, c, d give ((((31+a)*31+b)*31+c)*31+d), with int overflow
        // wrapping.
        int[] hashCodes = new int[]{
                JceUtil.hashCode(this.sId),
                JceUtil.hashCode(this.sFileName),
                JceUtil.hashCode(this.sFileIcon),
                JceUtil.hashCode(this.sFileUrl),
        };
        return Arrays.hashCode(hashCodes);
    }

    @Override
    public Object clone() {
        Object object = null;
        try {
            // If super.clone throws CloneNotSupportedException, the exception is dropped and null
            // is returned instead.
            object = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return object;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null field is skipped, so its tag is absent from the output; readFrom passes false for
        // every tag so that gap is not treated as a required field.
        if (null != this.sId) {
            _os.write(this.sId, 0);
        }
        if (null != this.sFileName) {
            _os.write(this.sFileName, 1);
        }
        if (null != this.sFileIcon) {
            _os.write(this.sFileIcon, 2);
        }
        if (null != this.sFileUrl) {
            _os.write(this.sFileUrl, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.sId = _is.readString(0, false);
        this.sFileName = _is.readString(1, false);
        this.sFileIcon = _is.readString(2, false);
        this.sFileUrl = _is.readString(3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sId, "sId");
        _ds.display(this.sFileName, "sFileName");
        _ds.display(this.sFileIcon, "sFileIcon");
        _ds.display(this.sFileUrl, "sFileUrl");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        // The parcel carries a single byte array holding the JCE encoding, so both forms share one
        // tag layout; flags is not consulted.
        writeTo(outputStream);

        parcel.writeByteArray(outputStream.toByteArray());
    }

    public static final Parcelable.Creator<ResourceExtFile> CREATOR = new Parcelable.Creator<ResourceExtFile>() {
        @Override
        public ResourceExtFile createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: reads the byte array, wraps it as a JCE input stream and
            // fills a fresh default instance through readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);

            ResourceExtFile resourceExtFile = new ResourceExtFile();
            resourceExtFile.readFrom(inputStream);
            return resourceExtFile;
        }

        @Override
        public ResourceExtFile[] newArray(int size) {
            return new ResourceExtFile[size];
        }
    };

    /**
     * Short name without the Java package prefix; fullClassName returns the package-qualified one.
     */
    public String className() {
        return "HUYA.ResourceExtFile";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ResourceExtFile";
    }
}
