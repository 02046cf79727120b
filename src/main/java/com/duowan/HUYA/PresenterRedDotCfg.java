/*
 * Encodes one red-dot entry as five ints at tags 0 to 4, all written unconditionally because an
 * int cannot be null. The same JCE bytes also carry the entry across Android processes.
 * writeToParcel stores the toByteArray output as one byte array, and CREATOR rebuilds an instance
 * by decoding that array with readFrom. As a result, the parcel form and the wire form use one
 * encoding.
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

/**
 * One red dot of the presenter's menu tree: its id, parent, version, type and the condition that
 * makes it vanish.
 */
public class PresenterRedDotCfg extends JceStruct implements Cloneable, Parcelable {

    public int iId = 0;
    public int iParentId = 0;
    public int iVersion = 0;
    public int iType = 0;
    public int iVanishCond = 0;

    public PresenterRedDotCfg() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PresenterRedDotCfg t = (PresenterRedDotCfg) o;
        return JceUtil.equals(iId, t.iId)
                && JceUtil.equals(iParentId, t.iParentId)
                && JceUtil.equals(iVersion, t.iVersion)
                && JceUtil.equals(iType, t.iType)
                && JceUtil.equals(iVanishCond, t.iVanishCond);
    }

    @Override
    public int hashCode() {
        // Folds the five field hashes in the order equals checks them; a new field must be added
        // to both.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iId), JceUtil.hashCode(iParentId), JceUtil.hashCode(iVersion), JceUtil.hashCode(iType), JceUtil.hashCode(iVanishCond)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(iId, 0);
        _os.write(iParentId, 1);
        _os.write(iVersion, 2);
        _os.write(iType, 3);
        _os.write(iVanishCond, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the field's current value as its default, so a fresh instance keeps 0
        // for any tag the stream lacks.
        iId = _is.read(iId, 0, false);
        iParentId = _is.read(iParentId, 1, false);
        iVersion = _is.read(iVersion, 2, false);
        iType = _is.read(iType, 3, false);
        iVanishCond = _is.read(iVanishCond, 4, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iId, "iId");
        _ds.display(iParentId, "iParentId");
        _ds.display(iVersion, "iVersion");
        _ds.display(iType, "iType");
        _ds.display(iVanishCond, "iVanishCond");
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only plain bytes, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the whole struct as one length-prefixed byte array; createFromParcel must read
        // that slot back with createByteArray.
        dest.writeByteArray(toByteArray());
    }

    public static final Parcelable.Creator<PresenterRedDotCfg> CREATOR = new Parcelable.Creator<PresenterRedDotCfg>() {
        @Override
        public PresenterRedDotCfg createFromParcel(Parcel in) {
            PresenterRedDotCfg t = new PresenterRedDotCfg();
            // Decodes the bytes written by writeToParcel into a new instance, whose zero defaults
            // cover any missing tag.
            t.readFrom(new JceInputStream(in.createByteArray()));
            return t;
        }

        @Override
        public PresenterRedDotCfg[] newArray(int size) {
            // Required by the Creator contract for typed arrays; every slot starts null.
            return new PresenterRedDotCfg[size];
        }
    };
}
