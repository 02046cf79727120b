/*
 * Carries one body part's colour groups, keyed by body type and part type, and moves them between
 * memory, the Jce tagged binary format and Android Parcels. writeTo and readFrom lay the fields
 * out under tags 0 to 2. writeToParcel and CREATOR wrap that same Jce byte array, so a parcel
 * round trip is a Jce round trip. readFrom hands the stream a shared static template list for
 * decoding the group list.
 */
package com.dallevex.live.HUYA.dress.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 部位颜色组
 */
public class VirtualIdolMaterialColorInfoLocalBean extends JceStruct implements Cloneable, Parcelable {

    /**
     * 身体类型，枚举BodyType
     */
    public int iBodyType = 0;
    /**
     * 部位编号，NEW_PART_TYPE
     */
    public int iPartType = 0;
    /**
     * 所有颜色组
     */
    public ArrayList<VirtualIdolMaterialColorGroupInfoLocalBean> vGroup = null;

    /**
     * Reapplies the field defaults through the setters, leaving both ints at 0 and vGroup null.
     */
    public VirtualIdolMaterialColorInfoLocalBean() {
        this.setIBodyType(iBodyType);
        this.setIPartType(iPartType);
        this.setVGroup(vGroup);
    }

    public VirtualIdolMaterialColorInfoLocalBean(int iBodyType, int iPartType, ArrayList<VirtualIdolMaterialColorGroupInfoLocalBean> vGroup) {
        this.setIBodyType(iBodyType);
        this.setIPartType(iPartType);
        this.setVGroup(vGroup);
    }

    public int getIBodyType() {
        return iBodyType;
    }

    public void setIBodyType(int iBodyType) {
        this.iBodyType = iBodyType;
    }

    public int getIPartType() {
        return iPartType;
    }

    public void setIPartType(int iPartType) {
        this.iPartType = iPartType;
    }

    public ArrayList<VirtualIdolMaterialColorGroupInfoLocalBean> getVGroup() {
        return vGroup;
    }

    public void setVGroup(ArrayList<VirtualIdolMaterialColorGroupInfoLocalBean> vGroup) {
        this.vGroup = vGroup;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VirtualIdolMaterialColorInfoLocalBean t = (VirtualIdolMaterialColorInfoLocalBean) o;
        // Equal only for the exact same class with matching body type, part type and colour group
        // list.
        return (JceUtil.equals(this.iBodyType, t.iBodyType)) && (JceUtil.equals(this.iPartType, t.iPartType)) && (JceUtil.equals(this.vGroup, t.vGroup));
    }


    public int hashCode() {
        // Hashes the three fields in the same order equals compares them, so equal beans hash
        // alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iBodyType), JceUtil.hashCode(iPartType), JceUtil.hashCode(vGroup)});
    }


    public Object clone() {
        Object o = null;
        try {
            // The copy is shallow, so the clone shares the vGroup list with this object.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iBodyType, 0);
        _os.write(this.iPartType, 1);
        // A null vGroup is skipped entirely, so tag 2 is missing from the output rather than
        // written as an empty list.
        if (this.vGroup != null) {
            _os.write(this.vGroup, 2);
        }
    }

    /**
     * Lazily built template that is passed to the stream when decoding tag 2; it holds one empty
     * group bean as its only element.
     */
    static ArrayList<VirtualIdolMaterialColorGroupInfoLocalBean> cache_vGroup;

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags 0 and 1 are read as optional, in the same order that writeTo writes them.
        this.setIBodyType(_is.read(this.iBodyType, 0, false));
        this.setIPartType(_is.read(this.iPartType, 1, false));

        // The template is created on the first decode only; because it is static, every later read
        // by any instance reuses it.
        if (null == cache_vGroup) {
            cache_vGroup = new ArrayList<VirtualIdolMaterialColorGroupInfoLocalBean>();
            VirtualIdolMaterialColorGroupInfoLocalBean tmp = new VirtualIdolMaterialColorGroupInfoLocalBean();
            cache_vGroup.add(tmp);
        }
        // The decoded list replaces vGroup; the unchecked cast relies on the stream returning a
        // list of the template's element type.
        this.setVGroup((ArrayList<VirtualIdolMaterialColorGroupInfoLocalBean>) _is.read(cache_vGroup, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field under its name at the given indent level, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iBodyType, "iBodyType");
        _ds.display(this.iPartType, "iPartType");
        _ds.display(this.vGroup, "vGroup");
    }

    public String className() {
        // Returns the Jce struct name, not this Java class's name.
        return "HUYA.VirtualIdolMaterialColorInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VirtualIdolMaterialColorInfo";
    }

    public static final Parcelable.Creator<VirtualIdolMaterialColorInfoLocalBean> CREATOR = new Parcelable.Creator<VirtualIdolMaterialColorInfoLocalBean>() {
        @Override
        public VirtualIdolMaterialColorInfoLocalBean createFromParcel(Parcel source) {
            // Reads back the single byte array that writeToParcel wrote and decodes it with
            // readFrom into a fresh bean.
            byte[] buf = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buf);

            VirtualIdolMaterialColorInfoLocalBean ret = new VirtualIdolMaterialColorInfoLocalBean();
            ret.readFrom(jceInputStream);
            return ret;
        }

        @Override
        public VirtualIdolMaterialColorInfoLocalBean[] newArray(int size) {
            return new VirtualIdolMaterialColorInfoLocalBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serialises to Jce bytes first and writes them as one byte array, which createFromParcel
        // expects to read back.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] byteArray = jos.toByteArray();
        dest.writeByteArray(byteArray);
    }
}
