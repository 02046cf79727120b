/*
 * Wraps a single int result, iRet, in the same JCE and Parcel scheme as the request types. writeTo
 * and readFrom carry it as tag 0, and the parcel stores the encoded bytes as one byte array that
 * CREATOR decodes through readFrom.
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
 * 订阅主播响应
 */
public class SubscribeAnchorRsp extends JceStruct implements Cloneable, Parcelable {

	public int iRet = 0;

    public SubscribeAnchorRsp() {
        setIRet(this.iRet);
    }

    public SubscribeAnchorRsp(int iRet) {
        setIRet(iRet);
    }

	public int getIRet() {
		return iRet;
	}

	public void setIRet(int iRet) {
		this.iRet = iRet;
	}

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null)
            return false;

        if (getClass() != other.getClass()) {
            return false;
        }

        SubscribeAnchorRsp o = (SubscribeAnchorRsp) other;

        return (JceUtil.equals(this.iRet, o.iRet));
    }

    /**
     * Arrays.hashCode over one entry gives 31 + h, where h is JceUtil.hashCode(iRet), so two
     * responses with the same iRet hash alike.
     */
    public int hashCode() {
        int[] result = new int[1];
        result[0] = JceUtil.hashCode(iRet);

        return Arrays.hashCode(result);
    }

    public Object clone() {
        Object o = null;
        try {
            o = (SubscribeAnchorRsp) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * iRet is a primitive, so unlike the nullable fields in the other types it is always written,
     * even while it still holds its default 0.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRet, 0);
    }

    /**
     * Reads tag 0 with the required flag false, passing the current iRet along with the tag.
     */
    public void readFrom(JceInputStream _is) {
        setIRet((int) _is.read(this.iRet, 0, false));

    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRet, "iRet");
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

    public static final Parcelable.Creator<SubscribeAnchorRsp> CREATOR = new Parcelable.Creator<SubscribeAnchorRsp>() {
        public SubscribeAnchorRsp[] newArray(int size) {
            return new SubscribeAnchorRsp[size];
        }

        // Builds a default instance first and then lets readFrom overwrite iRet from the byte
        // array that writeToParcel stored.
        public SubscribeAnchorRsp createFromParcel(Parcel source) {
            byte[] _data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            SubscribeAnchorRsp _jce_var = new SubscribeAnchorRsp();
            _jce_var.readFrom(_is);
            return _jce_var;
        }
    };

    public String className() {
        return "Thor.SubscribeAnchorRsp";
    }

    public String fullClassName() {
        return "com.duowan.Thor.SubscribeAnchorRsp";
    }
}
