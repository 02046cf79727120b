/*
 * Holds four values, sImageUrl, iId, iType and sVideoUrl, and encodes them as JCE tags 0 to 3,
 * with the strings checked for null and the ints always written. readFrom restores the same tags,
 * writeToParcel stores the encoded bytes as one byte array, and CREATOR rebuilds an item from
 * them, so the Parcel form is the JCE form. equals and hashCode use all four fields.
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

/**
 * 任务图片Item
 */
public class TaskImageItem extends JceStruct implements Cloneable, Parcelable {

	public String sImageUrl = "";
	public int iId = 0;
	public int iType = 0;
	public String sVideoUrl = "";

    /**
     * Runs each setter on the field's own initializer, leaving both strings empty and both ints 0.
     */
    public TaskImageItem() {
        setSImageUrl(this.sImageUrl);
        setIId(this.iId);
        setIType(this.iType);
        setSVideoUrl(this.sVideoUrl);
    }

    public TaskImageItem(String sImageUrl, int iId, int iType, String sVideoUrl) {
        setSImageUrl(sImageUrl);
        setIId(iId);
        setIType(iType);
        setSVideoUrl(sVideoUrl);
    }

	public String getSImageUrl() {
		return sImageUrl;
	}

	public void setSImageUrl(String sImageUrl) {
		this.sImageUrl = sImageUrl;
	}

	public int getIId() {
		return iId;
	}

	public void setIId(int iId) {
		this.iId = iId;
	}

	public int getIType() {
		return iType;
	}

	public void setIType(int iType) {
		this.iType = iType;
	}

	public String getSVideoUrl() {
		return sVideoUrl;
	}

	public void setSVideoUrl(String sVideoUrl) {
		this.sVideoUrl = sVideoUrl;
	}

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null)
            return false;

        if (getClass() != other.getClass()) {
            return false;
        }

        TaskImageItem o = (TaskImageItem) other;

        return (JceUtil.equals(this.sImageUrl, o.sImageUrl))
                && (JceUtil.equals(this.iId, o.iId))
                && (JceUtil.equals(this.iType, o.iType))
                && (JceUtil.equals(this.sVideoUrl, o.sVideoUrl));
    }

    /**
     * Arrays.hashCode over four entries gives 923521 + 29791*h0 + 961*h1 + 31*h2 + h3 in int
     * arithmetic, so swapping the values of iId and iType generally changes the result.
     */
    public int hashCode() {
        int[] result = new int[4];
        result[0] = JceUtil.hashCode(sImageUrl);
        result[1] = JceUtil.hashCode(iId);
        result[2] = JceUtil.hashCode(iType);
        result[3] = JceUtil.hashCode(sVideoUrl);

        return Arrays.hashCode(result);
    }

    public Object clone() {
        Object o = null;
        try {
            o = (TaskImageItem) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Field order and tag numbers here must stay in step with readFrom; a null sImageUrl or
     * sVideoUrl leaves its tag out of the stream.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.sImageUrl) {
            _os.write(this.sImageUrl, 0);
        }
        _os.write(this.iId, 1);
        _os.write(this.iType, 2);
        if (null != this.sVideoUrl) {
            _os.write(this.sVideoUrl, 3);
        }
    }

    /**
     * Strings are read by tag with readString and ints by tag with the current value passed beside
     * each, all with the required flag false.
     */
    public void readFrom(JceInputStream _is) {
        setSImageUrl(_is.readString(0, false));

        setIId((int) _is.read(this.iId, 1, false));

        setIType((int) _is.read(this.iType, 2, false));

        setSVideoUrl(_is.readString(3, false));

    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sImageUrl, "sImageUrl");
        _ds.display(this.iId, "iId");
        _ds.display(this.iType, "iType");
        _ds.display(this.sVideoUrl, "sVideoUrl");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is ignored; only the single JCE byte array goes into the parcel.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<TaskImageItem> CREATOR = new Parcelable.Creator<TaskImageItem>() {
        public TaskImageItem[] newArray(int size) {
            return new TaskImageItem[size];
        }

        public TaskImageItem createFromParcel(Parcel source) {
            byte[] _data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            TaskImageItem _jce_var = new TaskImageItem();
            _jce_var.readFrom(_is);
            return _jce_var;
        }
    };

    /**
     * Fixed string with the package prefix dropped; it and fullClassName must be edited by hand if
     * the class is renamed or moved.
     */
    public String className() {
        return "Thor.TaskImageItem";
    }

    public String fullClassName() {
        return "com.duowan.Thor.TaskImageItem";
    }
}
