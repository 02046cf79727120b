/*
 * A Jce-serializable colour of three ints that can also cross a Parcel: hue, saturation and value
 * under tags 0, 1 and 2. The parcel carries the Jce byte form. writeToParcel stores toByteArray,
 * and CREATOR reads that byte array back through readFrom, so the tag layout in writeTo and
 * readFrom is also the parcel format. equals and hashCode cover the same three fields.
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
 * One colour of a part's colour group, as hue, saturation and value.
 */
public class VirtualIdolMaterialColorGroupInfoLocalBean extends JceStruct implements Cloneable, Parcelable {

    public int iHue = 0;
    public int iSaturation = 0;
    public int iValue = 0;

    public VirtualIdolMaterialColorGroupInfoLocalBean() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing classes rather than using instanceof means a subclass instance never equals
        // this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VirtualIdolMaterialColorGroupInfoLocalBean t = (VirtualIdolMaterialColorGroupInfoLocalBean) o;
        return JceUtil.equals(iHue, t.iHue)
                && JceUtil.equals(iSaturation, t.iSaturation)
                && JceUtil.equals(iValue, t.iValue);
    }

    @Override
    public int hashCode() {
        // Hashes the three per-field hashes in order, so equal objects hash equally, in step with
        // equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iHue), JceUtil.hashCode(iSaturation), JceUtil.hashCode(iValue)});
    }

    @Override
    public Object clone() {
        try {
            // Shallow field copy; returns null if the superclass refuses to clone.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(iHue, 0);
        _os.write(iSaturation, 1);
        _os.write(iValue, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // All three tags are read as optional (false), each with the field's current value passed
        // in.
        iHue = _is.read(iHue, 0, false);
        iSaturation = _is.read(iSaturation, 1, false);
        iValue = _is.read(iValue, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iHue, "iHue");
        _ds.display(iSaturation, "iSaturation");
        _ds.display(iValue, "iValue");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay paired with createByteArray in CREATOR, which reads this array back.
        dest.writeByteArray(toByteArray());
    }

    public static final Parcelable.Creator<VirtualIdolMaterialColorGroupInfoLocalBean> CREATOR = new Parcelable.Creator<VirtualIdolMaterialColorGroupInfoLocalBean>() {
        @Override
        public VirtualIdolMaterialColorGroupInfoLocalBean createFromParcel(Parcel in) {
            VirtualIdolMaterialColorGroupInfoLocalBean t = new VirtualIdolMaterialColorGroupInfoLocalBean();
            t.readFrom(new JceInputStream(in.createByteArray()));
            return t;
        }

        @Override
        public VirtualIdolMaterialColorGroupInfoLocalBean[] newArray(int size) {
            return new VirtualIdolMaterialColorGroupInfoLocalBean[size];
        }
    };
}
