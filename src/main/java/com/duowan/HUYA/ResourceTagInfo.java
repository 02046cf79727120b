/*
 * Describes one tab entry (id, name, description, secondary id, icon and weight) and moves it in
 * JCE tagged binary form through writeTo and readFrom, and in Android Parcel form, which wraps the
 * same JCE bytes. The two ints are always handed to the stream, while the four strings are written
 * only when non-null. equals and hashCode cover all six fields in tag order, and display lists
 * them under their names.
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

public class ResourceTagInfo extends JceStruct implements Cloneable, Parcelable {

    //tab类型id
    public int iTagId = 0;

    //tab的名字
    public String sTabName = "";

    //tab的描述
    public String sTabDesc = "";

    /**
     * Written and read under tag 3, between the description and the icon.
     */
    public String sSecondaryId = "";

    //tab图标
    public String sTabIcon = "";

    //tab权重
    public int iWeight = 0;

    public ResourceTagInfo() {
    }

    public ResourceTagInfo(int iTagId, String sTabName, String sTabDesc, String sSecondaryId, String sTabIcon, int iWeight) {
        this.iTagId = iTagId;
        this.sTabName = sTabName;
        this.sTabDesc = sTabDesc;
        this.sSecondaryId = sSecondaryId;
        this.sTabIcon = sTabIcon;
        this.iWeight = iWeight;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (null == obj || getClass() != obj.getClass()) return false;
        ResourceTagInfo other = (ResourceTagInfo) obj;
        // The ints go through JceUtil.equals like the strings, so all six fields compare in one
        // chain; a class mismatch has already returned false before any field is read.
        return (JceUtil.equals(this.iTagId, other.iTagId))
                && (JceUtil.equals(this.sTabName, other.sTabName))
                && (JceUtil.equals(this.sTabDesc, other.sTabDesc))
                && (JceUtil.equals(this.sSecondaryId, other.sSecondaryId))
                && (JceUtil.equals(this.sTabIcon, other.sTabIcon))
                && (JceUtil.equals(this.iWeight, other.iWeight));
    }

    @Override
    public int hashCode() {
        // Six per-field hashes are combined with Arrays.hashCode (result starts at 1, then
        // 31*result+h per element), so the position of each field in this array counts toward the
        // result.
        int[] hashCodes = new int[]{
                JceUtil.hashCode(this.iTagId),
                JceUtil.hashCode(this.sTabName),
                JceUtil.hashCode(this.sTabDesc),
                JceUtil.hashCode(this.sSecondaryId),
                JceUtil.hashCode(this.sTabIcon),
                JceUtil.hashCode(this.iWeight),
        };
        return Arrays.hashCode(hashCodes);
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, the exception is swallowed and the
        // method returns null.
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return object;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Primitive ints cannot be null, so tags 0 and 5 are passed to the stream on every call,
        // even when the value is 0.
        _os.write(this.iTagId, 0);
        if (null != this.sTabName) {
            _os.write(this.sTabName, 1);
        }
        if (null != this.sTabDesc) {
            _os.write(this.sTabDesc, 2);
        }
        if (null != this.sSecondaryId) {
            _os.write(this.sSecondaryId, 3);
        }
        if (null != this.sTabIcon) {
            _os.write(this.sTabIcon, 4);
        }
        _os.write(this.iWeight, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each int read also passes the field's current value; when reached through CREATOR that
        // value is the initializer 0.
        this.iTagId = _is.read(this.iTagId, 0, false);
        this.sTabName = _is.readString(1, false);
        this.sTabDesc = _is.readString(2, false);
        this.sSecondaryId = _is.readString(3, false);
        this.sTabIcon = _is.readString(4, false);
        this.iWeight = _is.read(this.iWeight, 5, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iTagId, "iTagId");
        _ds.display(this.sTabName, "sTabName");
        _ds.display(this.sTabDesc, "sTabDesc");
        _ds.display(this.sSecondaryId, "sSecondaryId");
        _ds.display(this.sTabIcon, "sTabIcon");
        _ds.display(this.iWeight, "iWeight");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel content is just the JCE byte array, so changing a tag number in writeTo or
        // readFrom changes the parcel form as well.
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);

        parcel.writeByteArray(outputStream.toByteArray());
    }

    public static final Parcelable.Creator<ResourceTagInfo> CREATOR = new Parcelable.Creator<ResourceTagInfo>() {
        @Override
        public ResourceTagInfo createFromParcel(Parcel parcel) {
            // Builds a new default instance and lets readFrom overwrite its six fields from the
            // wrapped bytes.
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);

            ResourceTagInfo resourceTagInfo = new ResourceTagInfo();
            resourceTagInfo.readFrom(inputStream);
            return resourceTagInfo;
        }

        @Override
        public ResourceTagInfo[] newArray(int size) {
            return new ResourceTagInfo[size];
        }
    };

    /**
     * Short name without the package prefix, alongside the package-qualified fullClassName.
     */
    public String className() {
        return "HUYA.ResourceTagInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ResourceTagInfo";
    }
}
