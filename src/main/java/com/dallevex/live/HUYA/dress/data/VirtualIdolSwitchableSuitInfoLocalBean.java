/*
 * Describes one switchable suit — id, type, detail text, icon, body type and the ids of its
 * materials — and moves it between memory, the Jce tagged binary format and Android Parcels, with
 * the parcel path wrapping the Jce bytes. It also holds suitMaterialList, a local list of material
 * beans that writeTo, readFrom, equals, hashCode and display all leave out. That list is therefore
 * lost on a Jce or parcel round trip and does not affect equality. clone rebuilds both lists as
 * new ArrayLists, so the copy can change list membership on its own.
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
 * 虚拟人可切换套装材质信息
 */
public class VirtualIdolSwitchableSuitInfoLocalBean extends JceStruct implements Cloneable, Parcelable {

    /**
     * 套装包含的可切换材质信息
     */

    ArrayList<VirtualIdolSwitchableMaterialInfoLocalBean> suitMaterialList = new ArrayList<>();


    /**
     * Returns the live list, so changes made through it alter this bean.
     */
    public ArrayList<VirtualIdolSwitchableMaterialInfoLocalBean> getSuitMaterialList() {
        return suitMaterialList;
    }

    public void setSuitMaterialList(ArrayList<VirtualIdolSwitchableMaterialInfoLocalBean> suitMaterialList) {
        // Copies the given elements into a new list, so the caller's list is not kept. A null
        // argument makes addAll throw NullPointerException after the field has already been
        // replaced with an empty list.
        this.suitMaterialList = new ArrayList<>();
        this.suitMaterialList.addAll(suitMaterialList);
    }


    /**
     * 套装id
     */
    public int iSuitId = 0;
    /**
     * 套装部位
     */
    public int iSuitType = 0;
    /**
     * 详细内容
     */
    public String sMaterialDetail = "";
    /**
     * 图标
     */
    public String sIcon = "";
    /**
     * 身体类型，枚举BodyType
     */
    public int iBodyType = 0;
    /**
     * 部位材质id，用于获取详细信息
     */
    public ArrayList<Integer> vMaterialId = null;

    /**
     * Runs each default through its setter, so vMaterialId starts null while suitMaterialList
     * keeps its empty list.
     */
    public VirtualIdolSwitchableSuitInfoLocalBean() {
        this.setISuitId(iSuitId);
        this.setISuitType(iSuitType);
        this.setSMaterialDetail(sMaterialDetail);
        this.setSIcon(sIcon);
        this.setIBodyType(iBodyType);
        this.setVMaterialId(vMaterialId);

    }

    public VirtualIdolSwitchableSuitInfoLocalBean(int iSuitId, int iSuitType, String sMaterialDetail, String sIcon, int iBodyType, ArrayList<Integer> vMaterialId) {
        this.setISuitId(iSuitId);
        this.setISuitType(iSuitType);
        this.setSMaterialDetail(sMaterialDetail);
        this.setSIcon(sIcon);
        this.setIBodyType(iBodyType);
        this.setVMaterialId(vMaterialId);
    }

    public int getISuitId() {
        return iSuitId;
    }

    public void setISuitId(int iSuitId) {
        this.iSuitId = iSuitId;
    }

    public int getISuitType() {
        return iSuitType;
    }

    public void setISuitType(int iSuitType) {
        this.iSuitType = iSuitType;
    }

    public String getSMaterialDetail() {
        return sMaterialDetail;
    }

    public void setSMaterialDetail(String sMaterialDetail) {
        this.sMaterialDetail = sMaterialDetail;
    }

    public String getSIcon() {
        return sIcon;
    }

    public void setSIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    public int getIBodyType() {
        return iBodyType;
    }

    public void setIBodyType(int iBodyType) {
        this.iBodyType = iBodyType;
    }

    public ArrayList<Integer> getVMaterialId() {
        return vMaterialId;
    }

    public void setVMaterialId(ArrayList<Integer> vMaterialId) {
        this.vMaterialId = vMaterialId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VirtualIdolSwitchableSuitInfoLocalBean t = (VirtualIdolSwitchableSuitInfoLocalBean) o;
        // Compares the six Jce fields in tag order; suitMaterialList is ignored, so two suits that
        // differ only in that list are equal.
        return (JceUtil.equals(this.iSuitId, t.iSuitId)) && (JceUtil.equals(this.iSuitType, t.iSuitType)) && (JceUtil.equals(this.sMaterialDetail, t.sMaterialDetail)) && (JceUtil.equals(this.sIcon, t.sIcon)) && (JceUtil.equals(this.iBodyType, t.iBodyType)) && (JceUtil.equals(this.vMaterialId, t.vMaterialId));
    }


    public int hashCode() {
        // Covers the same six fields as equals, so equal beans hash alike.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(iSuitId), JceUtil.hashCode(iSuitType), JceUtil.hashCode(sMaterialDetail), JceUtil.hashCode(sIcon), JceUtil.hashCode(iBodyType), JceUtil.hashCode(vMaterialId)});
    }


    public Object clone() {
        Object o = null;
        try {
            // Object.clone shares list references, so both lists are rebuilt as new ArrayLists;
            // the elements themselves are still shared.
            VirtualIdolSwitchableSuitInfoLocalBean _copy = (VirtualIdolSwitchableSuitInfoLocalBean) super.clone();
            if (null != this.suitMaterialList) {
                _copy.suitMaterialList = new ArrayList<>();
                _copy.suitMaterialList.addAll(this.suitMaterialList);
            }
            if (null != this.vMaterialId) {
                _copy.vMaterialId = new ArrayList<>();
                _copy.vMaterialId.addAll(this.vMaterialId);
            }
            return _copy;
        } catch (Exception e) {
        }
        // Reached only if cloning throws, in which case the method returns null.
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Fields are written under tags 0 to 5; null strings and a null id list are skipped, so
        // their tags are missing from the output.
        _os.write(this.iSuitId, 0);
        _os.write(this.iSuitType, 1);
        if (this.sMaterialDetail != null) {
            _os.write(this.sMaterialDetail, 2);
        }
        if (this.sIcon != null) {
            _os.write(this.sIcon, 3);
        }
        _os.write(this.iBodyType, 4);
        if (this.vMaterialId != null) {
            _os.write(this.vMaterialId, 5);
        }
    }

    /**
     * Lazily built one-element template handed to the stream when decoding tag 5; its single
     * Integer element gives the element type.
     */
    static ArrayList<Integer> cache_vMaterialId;

    @Override
    public void readFrom(JceInputStream _is) {
        this.setISuitId(_is.read(this.iSuitId, 0, false));
        this.setISuitType(_is.read(this.iSuitType, 1, false));
        // Both strings are read as optional, and whatever readString returns replaces the field.
        this.setSMaterialDetail(_is.readString(2, false));
        this.setSIcon(_is.readString(3, false));
        this.setIBodyType(_is.read(this.iBodyType, 4, false));

        // Built on the first decode only; because it is static, all instances reuse it afterwards.
        if (null == cache_vMaterialId) {
            cache_vMaterialId = new ArrayList<Integer>();
            Integer tmp = (int) 0;
            cache_vMaterialId.add(tmp);
        }
        // Replaces vMaterialId with the decoded list; decoding leaves suitMaterialList untouched.
        this.setVMaterialId((ArrayList<Integer>) _is.read(cache_vMaterialId, 5, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints the six Jce fields by name at the given indent; suitMaterialList is not shown.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iSuitId, "iSuitId");
        _ds.display(this.iSuitType, "iSuitType");
        _ds.display(this.sMaterialDetail, "sMaterialDetail");
        _ds.display(this.sIcon, "sIcon");
        _ds.display(this.iBodyType, "iBodyType");
        _ds.display(this.vMaterialId, "vMaterialId");
    }

    public String className() {
        // Returns the Jce struct name rather than this Java class's name.
        return "HUYA.VirtualIdolSwitchableSuitInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VirtualIdolSwitchableSuitInfo";
    }

    public static final Parcelable.Creator<VirtualIdolSwitchableSuitInfoLocalBean> CREATOR = new Parcelable.Creator<VirtualIdolSwitchableSuitInfoLocalBean>() {
        @Override
        public VirtualIdolSwitchableSuitInfoLocalBean createFromParcel(Parcel source) {
            // Decodes the single byte array written by writeToParcel into a fresh bean, so
            // suitMaterialList comes back empty.
            byte[] buf = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buf);

            VirtualIdolSwitchableSuitInfoLocalBean ret = new VirtualIdolSwitchableSuitInfoLocalBean();
            ret.readFrom(jceInputStream);
            return ret;
        }

        @Override
        public VirtualIdolSwitchableSuitInfoLocalBean[] newArray(int size) {
            return new VirtualIdolSwitchableSuitInfoLocalBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the Jce encoding as one byte array, so only the six tagged fields reach the
        // parcel.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] byteArray = jos.toByteArray();
        dest.writeByteArray(byteArray);
    }
}
