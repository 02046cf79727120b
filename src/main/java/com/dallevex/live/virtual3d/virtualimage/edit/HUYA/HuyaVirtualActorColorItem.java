/*
 * Holds one color option (an RGBA string, an index and a key) and serializes it with Jce tags 0, 1
 * and 2. writeTo and readFrom are the matching pair. writeToParcel stores the writeTo bytes as a
 * single byte array, and CREATOR rebuilds the object from that array through readFrom, so both
 * Parcel paths depend on the Jce tag layout. Equality and hashing cover the same three fields.
 */
package com.dallevex.live.virtual3d.virtualimage.edit.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class HuyaVirtualActorColorItem extends JceStruct implements Cloneable,
        Parcelable {

    //颜色rgba
    public String colorRGBA = "";
    public int colorIndex = 0;
    public String colorKey = "";

    /**
     * Runs the defaults back through the setters, so a subclass overriding a setter sees them too.
     */
    public HuyaVirtualActorColorItem() {
        setColorRGBA(colorRGBA);
        setColorIndex(colorIndex);
        setColorKey(colorKey);
    }

    public HuyaVirtualActorColorItem(String colorRGBA, int colorIndex, String colorKey) {
        setColorRGBA(colorRGBA);
        setColorIndex(colorIndex);
        setColorKey(colorKey);
    }

    public String getColorRGBA() {
        return colorRGBA;
    }

    public void setColorRGBA(String colorRGBA) {
        this.colorRGBA = colorRGBA;
    }

    public int getColorIndex() {
        return colorIndex;
    }

    public void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
    }

    public String getColorKey() {
        return colorKey;
    }

    public void setColorKey(String colorKey) {
        this.colorKey = colorKey;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        HuyaVirtualActorColorItem t = (HuyaVirtualActorColorItem) o;
        // Compares field by field with JceUtil, so two items are equal only if all three values
        // match.
        return (JceUtil.equals(this.colorRGBA, t.colorRGBA)
                && JceUtil.equals(this.colorIndex, t.colorIndex)
                && JceUtil.equals(this.colorKey, t.colorKey));
    }

    public int hashCode() {
        // Combines the per-field hashes with Arrays.hashCode, so it agrees with equals over the
        // same three fields.
        int[] r = new int[3];
        r[0] = JceUtil.hashCode(colorRGBA);
        r[1] = JceUtil.hashCode(colorIndex);
        r[2] = JceUtil.hashCode(colorKey);
        return Arrays.hashCode(r);
    }

    /**
     * A shallow copy through Object.clone; if super.clone throws, null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = (Object) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String fullClassName() {
        return "com.duowan.HuyaVirtualActor.HuyaVirtualActorColorItem";
    }

    public String className() {
        return "HuyaVirtualActor.HuyaVirtualActorColorItem";
    }

    public void writeTo(JceOutputStream _os) {
        // Null strings are left out of the stream; readFrom then reads them as optional fields.
        if (null != colorRGBA) {
            _os.write(colorRGBA, 0);
        }
        _os.write(colorIndex, 1);
        if (null != colorKey) {
            _os.write(colorKey, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.setColorRGBA(_is.readString(0, false));
        // The current colorIndex is passed as the default value for tag 1.
        this.setColorIndex(_is.read(colorIndex, 1, false));
        this.setColorKey(_is.readString(2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(colorRGBA, "colorRGBA");
        _ds.display(colorIndex, "colorIndex");
        _ds.display(colorKey, "colorKey");
    }

    public static final Creator<HuyaVirtualActorColorItem> CREATOR = new Creator<HuyaVirtualActorColorItem>() {
        @Override
        public HuyaVirtualActorColorItem createFromParcel(Parcel source) {
            // Reads the single byte array that writeToParcel wrote, so the two methods must stay
            // in step.
            byte[] buf = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            HuyaVirtualActorColorItem _ds = new HuyaVirtualActorColorItem();
            _ds.readFrom(_is);
            return _ds;
        }

        @Override
        public HuyaVirtualActorColorItem[] newArray(int size) {
            return new HuyaVirtualActorColorItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
