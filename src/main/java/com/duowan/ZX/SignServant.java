/*
 * Holds two strings, msg and txt, and two longs, lChannelId and lTaskId, and serializes them to
 * JCE streams and Android parcels under tags 0 to 3 in that order. writeTo skips either string
 * when it is null, and readFrom reads every tag as optional, so a stream may carry only some
 * fields. writeToParcel packs the JCE encoding into one byte array, and CREATOR decodes that array
 * into a fresh default instance through readFrom. equals, hashCode and display each cover all four
 * fields, so an added field must be added to them as well.
 */
package com.duowan.ZX;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SignServant extends JceStruct implements Cloneable, Parcelable {
    public String msg = "";
    public String txt = "";
    public long lChannelId = 0L;
    public long lTaskId = 0L;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public long getLChannelId() {
        return lChannelId;
    }

    /**
     * The parameter name differs from the field name, so the field is assigned directly without
     * this.
     */
    public void setLChannelId(long channelId) {
        lChannelId = channelId;
    }

    public long getLTaskId() {
        return lTaskId;
    }

    public void setLTaskId(long taskId) {
        lTaskId = taskId;
    }

    /**
     * Passes each initializer back through its setter, leaving msg and txt as empty strings and
     * both longs at 0.
     */
    public SignServant() {
        setMsg(this.msg);
        setTxt(this.txt);
        setLChannelId(this.lChannelId);
        setLTaskId(this.lTaskId);
    }

    /**
     * Arguments go straight to the setters with no null check; a null message or t is stored and
     * then left out by writeTo.
     */
    public SignServant(String message, String t, long channelId, long taskId) {
        setMsg(message);
        setTxt(t);
        setLChannelId(channelId);
        setLTaskId(taskId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // The exact-class comparison means a subclass instance is never equal to a SignServant.
        if (o == null || this.getClass() != o.getClass())
            return false;

        SignServant t = (SignServant) o;
        return (JceUtil.equals(this.msg, t.msg)
                && JceUtil.equals(this.txt, t.txt)
                && JceUtil.equals(this.lChannelId, t.lChannelId)
                && JceUtil.equals(this.lTaskId, t.lTaskId));
    }

    @Override
    public int hashCode() {
        // With JceUtil hashes a, b, c and d for msg, txt, lChannelId and lTaskId, Arrays.hashCode
        // returns 31*(31*(31*(31+a)+b)+c)+d.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.msg), JceUtil.hashCode(this.txt),
                JceUtil.hashCode(this.lChannelId), JceUtil.hashCode(this.lTaskId)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If super.clone throws CloneNotSupportedException, it is swallowed and null is
            // returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null string produces no tag 0 entry in the stream, as opposed to an empty string.
        if (this.msg != null) {
            _os.write(this.msg, 0);
        }
        if (this.txt != null) {
            _os.write(this.txt, 1);
        }
        _os.write(this.lChannelId, 2);
        _os.write(this.lTaskId, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The strings are read by tag alone, while the longs at tags 2 and 3 pass their current
        // values as defaults, and all four tags are read as not required.
        this.setMsg(_is.readString(0, false));
        this.setTxt(_is.readString(1, false));
        this.setLChannelId(_is.read(this.lChannelId, 2, false));
        this.setLTaskId(_is.read(this.lTaskId, 3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.msg, "msg");
        _ds.display(this.txt, "txt");
        _ds.display(this.lChannelId, "lChannelId");
        _ds.display(this.lTaskId, "lTaskId");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // flags is not consulted; createFromParcel expects exactly this byte array.
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<SignServant> CREATOR = new Parcelable.Creator<SignServant>() {

        public SignServant createFromParcel(Parcel p) {
            byte[] bs = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bs);
            SignServant o = new SignServant();
            o.readFrom(_is);
            return o;
        }

        @Override
        public SignServant[] newArray(int size) {
            return new SignServant[size];
        }
    };

    public String fullClassName() {
        // A fixed literal that will not follow a rename or package move of the class.
        return "com.duowan.ZX.SignServant";
    }

    public String className() {
        return "ZX.SignServant";
    }
}
