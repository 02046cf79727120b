/*
 * A Jce-serializable switchable material that can also cross a Parcel: an int id under tag 0 and
 * an icon string under tag 1. The parcel carries the Jce bytes from toByteArray, and CREATOR
 * rebuilds the object by handing those bytes to readFrom. Its tag layout matches
 * VirtualIdolSwitchableMaterialInfo, so the same bytes decode into either class.
 */
package com.dallevex.live.HUYA.dress.data;

import android.os.Parcel;
import android.os.Parcelable;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * One switchable material of the avatar: its id and icon.
 */
public class VirtualIdolSwitchableMaterialInfoLocalBean extends JceStruct implements Cloneable, Parcelable {

    public int iMaterialId = 0;
    public String sIcon = "";

    public VirtualIdolSwitchableMaterialInfoLocalBean() {
    }

    public int getIMaterialId() {
        return iMaterialId;
    }

    public void setIMaterialId(int iMaterialId) {
        this.iMaterialId = iMaterialId;
    }

    public String getSIcon() {
        return sIcon;
    }

    public void setSIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A subclass instance never equals this class, since the classes must match exactly.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VirtualIdolSwitchableMaterialInfoLocalBean t = (VirtualIdolSwitchableMaterialInfoLocalBean) o;
        return JceUtil.equals(iMaterialId, t.iMaterialId)
                && JceUtil.equals(sIcon, t.sIcon);
    }

    @Override
    public int hashCode() {
        // Combines the id's and the icon's hashes in order, in step with equals over the same two
        // fields.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iMaterialId), JceUtil.hashCode(sIcon)});
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy; null if cloning is refused.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(iMaterialId, 0);
        // A null icon writes no tag 1, so a reader sees the field as absent.
        if (null != sIcon) {
            _os.write(sIcon, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        iMaterialId = _is.read(iMaterialId, 0, false);
        // Unlike the id, the icon is read with readString, without its current value passed in.
        sIcon = _is.readString(1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iMaterialId, "iMaterialId");
        _ds.display(sIcon, "sIcon");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Paired with createByteArray in CREATOR; the bytes follow the writeTo layout.
        dest.writeByteArray(toByteArray());
    }

    public static final Parcelable.Creator<VirtualIdolSwitchableMaterialInfoLocalBean> CREATOR = new Parcelable.Creator<VirtualIdolSwitchableMaterialInfoLocalBean>() {
        @Override
        public VirtualIdolSwitchableMaterialInfoLocalBean createFromParcel(Parcel in) {
            VirtualIdolSwitchableMaterialInfoLocalBean t = new VirtualIdolSwitchableMaterialInfoLocalBean();
            t.readFrom(new JceInputStream(in.createByteArray()));
            return t;
        }

        @Override
        public VirtualIdolSwitchableMaterialInfoLocalBean[] newArray(int size) {
            return new VirtualIdolSwitchableMaterialInfoLocalBean[size];
        }
    };
}
