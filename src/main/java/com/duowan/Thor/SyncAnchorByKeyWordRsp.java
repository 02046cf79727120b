/*
 * Carries the reply to a keyword lookup: an int iRet, a list vMatchedAnchor of AnchorInfo and a
 * string sMsg, mapped to JCE tags 0, 1 and 2. writeTo always writes iRet and skips the list or the
 * string when it is null. readFrom reads the same tags back, using a static one-element list to
 * decode the AnchorInfo entries. Parceling reuses these bytes, and equals and hashCode cover all
 * three fields.
 */
package com.duowan.Thor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class SyncAnchorByKeyWordRsp extends JceStruct implements Cloneable, Parcelable {

	public int iRet = 0;
    /**
     * Starts as null, not as an empty list, so a default response carries no list and writeTo
     * leaves tag 1 out.
     */
    public ArrayList<AnchorInfo> vMatchedAnchor = null;
    public String sMsg = "";

    public SyncAnchorByKeyWordRsp() {
        setIRet(this.iRet);
        setVMatchedAnchor(this.vMatchedAnchor);
        setSMsg(this.sMsg);
    }

    public SyncAnchorByKeyWordRsp(int iRet, ArrayList<AnchorInfo> vMatchedAnchor, String sMsg) {
        setIRet(iRet);
        setVMatchedAnchor(vMatchedAnchor);
        setSMsg(sMsg);
    }

	public int getIRet() {
		return iRet;
	}

	public void setIRet(int iRet) {
		this.iRet = iRet;
	}

	public ArrayList<AnchorInfo> getVMatchedAnchor() {
		return vMatchedAnchor;
	}

	public void setVMatchedAnchor(ArrayList<AnchorInfo> vMatchedAnchor) {
		this.vMatchedAnchor = vMatchedAnchor;
	}

	public String getSMsg() {
		return sMsg;
	}

	public void setSMsg(String sMsg) {
		this.sMsg = sMsg;
	}

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null)
            return false;

        if (getClass() != other.getClass()) {
            return false;
        }

        SyncAnchorByKeyWordRsp o = (SyncAnchorByKeyWordRsp) other;

        return (JceUtil.equals(this.iRet, o.iRet))
                && (JceUtil.equals(this.vMatchedAnchor, o.vMatchedAnchor))
                && (JceUtil.equals(this.sMsg, o.sMsg));
    }

    public int hashCode() {
        int[] result = new int[3];
        result[0] = JceUtil.hashCode(iRet);
        result[1] = JceUtil.hashCode(vMatchedAnchor);
        result[2] = JceUtil.hashCode(sMsg);

        return Arrays.hashCode(result);
    }

    /**
     * Returns null if super.clone throws CloneNotSupportedException; the copy comes back typed as
     * Object and needs a cast.
     */
    public Object clone() {
        Object o = null;
        try {
            o = (SyncAnchorByKeyWordRsp) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRet, 0);
        if (null != this.vMatchedAnchor) {
            _os.write(this.vMatchedAnchor, 1);
        }
        if (null != this.sMsg) {
            _os.write(this.sMsg, 2);
        }
    }

    /**
     * Static and shared by every instance: it is created once, on the first readFrom, and handed
     * to the stream for tag 1 on every later call.
     */
    static ArrayList<AnchorInfo> cache_vMatchedAnchor;
    public void readFrom(JceInputStream _is) {
        setIRet((int) _is.read(this.iRet, 0, false));

        if (null == cache_vMatchedAnchor) {
            cache_vMatchedAnchor = new ArrayList<AnchorInfo>();
            // The generic type ArrayList<AnchorInfo> is erased at run time, so this single sample
            // element is what carries the element type into the read call.
            AnchorInfo _jce_var = new AnchorInfo();
            cache_vMatchedAnchor.add(_jce_var);
        }
        // The unchecked cast relies on the decoded object being an ArrayList of AnchorInfo,
        // matching the template passed in.
        setVMatchedAnchor((ArrayList<AnchorInfo>) _is.read(cache_vMatchedAnchor, 1, false));

        setSMsg(_is.readString(2, false));

    }

    /**
     * Writes each field under its own name into _os at indent level _level through JceDisplayer,
     * in the same order as the tags.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRet, "iRet");
        _ds.display(this.vMatchedAnchor, "vMatchedAnchor");
        _ds.display(this.sMsg, "sMsg");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<SyncAnchorByKeyWordRsp> CREATOR = new Creator<SyncAnchorByKeyWordRsp>() {
        public SyncAnchorByKeyWordRsp[] newArray(int size) {
            return new SyncAnchorByKeyWordRsp[size];
        }

        // Reads the byte array written by writeToParcel, wraps it in a JceInputStream and fills a
        // default instance through readFrom, so the list is decoded with the same shared template.
        public SyncAnchorByKeyWordRsp createFromParcel(Parcel source) {
            byte[] _data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            SyncAnchorByKeyWordRsp _jce_var = new SyncAnchorByKeyWordRsp();
            _jce_var.readFrom(_is);
            return _jce_var;
        }
    };

    public String className() {
        return "Thor.SyncAnchorByKeyWordRsp";
    }

    public String fullClassName() {
        return "com.duowan.Thor.SyncAnchorByKeyWordRsp";
    }
}
