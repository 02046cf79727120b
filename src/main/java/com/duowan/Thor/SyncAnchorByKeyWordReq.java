/*
 * Carries a keyword lookup request of three fields, sKeyWord, iCompanyId and sUA, and maps them to
 * JCE tags 0, 1 and 2 in writeTo and readFrom. The two strings start empty but may be set to null,
 * in which case writeTo omits them; iCompanyId is always written. Parceling stores the JCE bytes
 * as one byte array and rebuilds the object through readFrom. equals and hashCode cover all three
 * fields.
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
 * 查询关键字主播
 */
public class SyncAnchorByKeyWordReq extends JceStruct implements Cloneable, Parcelable {

    public String sKeyWord = "";
    public int iCompanyId = 0;
    public String sUA = "";

    public SyncAnchorByKeyWordReq() {
        setSKeyWord(this.sKeyWord);
        setICompanyId(this.iCompanyId);
        setSUA(this.sUA);
    }

    /**
     * The setters only assign, so a null string passed here is stored as it is and later skipped
     * by writeTo.
     */
    public SyncAnchorByKeyWordReq(String sKeyWord, int iCompanyId, String sUA) {
        setSKeyWord(sKeyWord);
        setICompanyId(iCompanyId);
        setSUA(sUA);
    }

	public String getSKeyWord() {
		return sKeyWord;
	}

	public void setSKeyWord(String sKeyWord) {
		this.sKeyWord = sKeyWord;
	}

	public int getICompanyId() {
		return iCompanyId;
	}

	public void setICompanyId(int iCompanyId) {
		this.iCompanyId = iCompanyId;
	}

	public String getSUA() {
		return sUA;
	}

	public void setSUA(String sUA) {
		this.sUA = sUA;
	}

    /**
     * Fields are compared through JceUtil.equals, and only objects of exactly this runtime class
     * can match.
     */
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null)
            return false;

        if (getClass() != other.getClass()) {
            return false;
        }

        SyncAnchorByKeyWordReq o = (SyncAnchorByKeyWordReq) other;

        return (JceUtil.equals(this.sKeyWord, o.sKeyWord))
                && (JceUtil.equals(this.iCompanyId, o.iCompanyId))
                && (JceUtil.equals(this.sUA, o.sUA));
    }

    /**
     * For per-field hashes a, b and c, Arrays.hashCode yields 29791 + 961*a + 31*b + c, computed
     * with int overflow.
     */
    public int hashCode() {
        int[] result = new int[3];
        result[0] = JceUtil.hashCode(sKeyWord);
        result[1] = JceUtil.hashCode(iCompanyId);
        result[2] = JceUtil.hashCode(sUA);

        return Arrays.hashCode(result);
    }

    public Object clone() {
        Object o = null;
        try {
            o = (SyncAnchorByKeyWordReq) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Each string is checked for null because a null string's tag is not written at all; keep
     * these tags in step with readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.sKeyWord) {
            _os.write(this.sKeyWord, 0);
        }
        _os.write(this.iCompanyId, 1);
        if (null != this.sUA) {
            _os.write(this.sUA, 2);
        }
    }

    /**
     * Strings are read by tag through readString with the required flag false, and the int through
     * read with its current value passed beside its tag.
     */
    public void readFrom(JceInputStream _is) {
        setSKeyWord(_is.readString(0, false));

        setICompanyId((int) _is.read(this.iCompanyId, 1, false));

        setSUA(_is.readString(2, false));

    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sKeyWord, "sKeyWord");
        _ds.display(this.iCompanyId, "iCompanyId");
        _ds.display(this.sUA, "sUA");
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

    public static final Creator<SyncAnchorByKeyWordReq> CREATOR = new Creator<SyncAnchorByKeyWordReq>() {
        public SyncAnchorByKeyWordReq[] newArray(int size) {
            return new SyncAnchorByKeyWordReq[size];
        }

        public SyncAnchorByKeyWordReq createFromParcel(Parcel source) {
            byte[] _data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            SyncAnchorByKeyWordReq _jce_var = new SyncAnchorByKeyWordReq();
            _jce_var.readFrom(_is);
            return _jce_var;
        }
    };

    public String className() {
        return "Thor.SyncAnchorByKeyWordReq";
    }

    public String fullClassName() {
        return "com.duowan.Thor.SyncAnchorByKeyWordReq";
    }
}
