/*
 * Stores a width and height pair, encoded as tagged JCE ints 0 and 1 by writeTo and readFrom, and
 * sent through an Android Parcel as the byte array writeTo produces. CREATOR reverses that path by
 * wrapping the array in a JceInputStream and calling readFrom on a new instance.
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

public class MediaResolution extends JceStruct implements Cloneable, Parcelable {
    
    /**
     * Must read with createByteArray to match the single writeByteArray call in writeToParcel.
     */
    public static final Parcelable.Creator<MediaResolution> CREATOR = new Parcelable.Creator<MediaResolution>() {
        public MediaResolution createFromParcel(Parcel _p) {
            byte[] bytes = _p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            MediaResolution resolution = new MediaResolution();
            resolution.readFrom(_is);
            return resolution;
        }
        
        public MediaResolution[] newArray(int size) {
            return new MediaResolution[size];
        }
    };
    
    public int iWidth = 0;                           ///  Width of media resolution
    public int iHeight = 0;                          ///  Height of media resolution

    /**
     * Both dimensions start at 0, set through the setters.
     */
    public MediaResolution() {
        setIWidth(this.iWidth);
        setIHeight(this.iHeight);
    }

    /**
     * No range check is made: zero or negative sizes are stored as given.
     */
    public MediaResolution(int iWidth, int iHeight) {
        setIWidth(iWidth);
        setIHeight(iHeight);
    }

    public int getIWidth() {
        return iWidth;
    }

    public void setIWidth(int iWidth) {
        this.iWidth = iWidth;
    }

    public int getIHeight() {
        return iHeight;
    }

    public void setIHeight(int iHeight) {
        this.iHeight = iHeight;
    }

    /**
     * Exact-class check, then width and height must both match; a swapped pair such as 640 by 480
     * against 480 by 640 is unequal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        MediaResolution t = (MediaResolution) o;
        return (JceUtil.equals(this.iWidth, t.iWidth) && JceUtil.equals(this.iHeight, t.iHeight));
    }

    /**
     * With element hashes a and b, Arrays.hashCode gives 31 * (31 + a) + b; for a = 2 and b = 3
     * that is 31 * 33 + 3 = 1026.
     */
    public int hashCode() {
        int[] code = {JceUtil.hashCode(iWidth),
                 JceUtil.hashCode(iHeight)};
        return Arrays.hashCode(code);
    }

    /**
     * Shallow copy of the two ints; a CloneNotSupportedException is swallowed and null is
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
     * Both ints are always written, so no tag is ever missing from the output.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(iWidth, 0);
        _os.write(iHeight, 1);
    }

    /**
     * Tags 0 and 1 must match writeTo; each read passes the current value with required set to
     * false.
     */
    public void readFrom(JceInputStream _is) {
        setIWidth(_is.read(iWidth, 0, false));
        setIHeight(_is.read(iHeight, 1, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(iWidth, "iWidth");
        _ds.display(iHeight, "iHeight");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags are ignored; the struct goes into the parcel as one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        byte[] buffer = output.toByteArray();
        parcel.writeByteArray(buffer);
    }

    public String className() {
        return "Thor.MediaResolution";
    }

    public String fullClassName() {
        return "com.duowan.Thor.MediaResolution";
    }

}
