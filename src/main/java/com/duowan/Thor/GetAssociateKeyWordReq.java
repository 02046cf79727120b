/*
 * Holds a keyword string and a UserId and converts them to and from JCE tagged binary, with the
 * keyword under tag 0 and the UserId under tag 1. writeTo and readFrom are the codec pair, and
 * writeToParcel and CREATOR wrap that same byte form so the object can cross Android Parcel
 * boundaries. A static UserId prototype, shared by every instance, is built on the first readFrom
 * and tells the stream what type to decode at tag 1.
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

public class GetAssociateKeyWordReq extends JceStruct implements Cloneable, Parcelable {

    public String sKeyWord;
    public UserId tId;

    /**
     * Starts with an empty keyword and no UserId; CREATOR builds this state before calling
     * readFrom.
     */
    public GetAssociateKeyWordReq() {
        sKeyWord = "";
        tId = null;
        setSKeyWord(sKeyWord);
        setTId(tId);
    }

    /**
     * The setters store the arguments as given, so a null keyword or UserId is kept here and later
     * left out by writeTo.
     */
    public GetAssociateKeyWordReq(String sKeyWord, UserId tId) {
        this.sKeyWord = "";
        this.tId = null;
        setSKeyWord(sKeyWord);
        setTId(tId);
    }

    public String getSKeyWord() {
        return sKeyWord;
    }

    public void setSKeyWord(String sKeyWord) {
        this.sKeyWord = sKeyWord;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetAssociateKeyWordReq that = (GetAssociateKeyWordReq) o;
        // Compares field by field through JceUtil; the exact getClass test above means an instance
        // of a subclass never equals this class.
        return JceUtil.equals(sKeyWord, that.sKeyWord) && JceUtil.equals(tId, that.tId);
    }

    public int hashCode() {
        // Packs the two field hashes into an array so Arrays.hashCode mixes them in order, which
        // keeps it consistent with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sKeyWord), JceUtil.hashCode(tId)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Returns null instead of throwing when cloning is refused, so callers must check the
            // result.
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // Null fields are skipped, so their tag is simply absent from the output instead of
        // failing the write.
        if (sKeyWord != null) {
            _os.write(sKeyWord, 0);
        }
        if (tId != null) {
            _os.write(tId, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        setSKeyWord(_is.readString(0, false));
        // The prototype is created on the first decode and kept in a static field, so every later
        // read reuses it as the type template for tag 1.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sKeyWord, "sKeyWord");
        _ds.display(tId, "tId");
    }

    static UserId cache_tId;

    public String className() {
        return "Thor.GetAssociateKeyWordReq";
    }

    public String fullClassName() {
        return "com.duowan.Thor.GetAssociateKeyWordReq";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The whole struct travels as a single byte array, so createFromParcel must read it back
        // with createByteArray; the flags argument is not used.
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetAssociateKeyWordReq> CREATOR = new Parcelable.Creator() {
        public GetAssociateKeyWordReq createFromParcel(Parcel p) {
            JceInputStream _is = new JceInputStream();
            byte[] data = p.createByteArray();
            // Loads the parcel bytes into the stream before decoding them into a freshly
            // constructed instance, so absent tags keep their constructor defaults.
            _is.warp(data);
            GetAssociateKeyWordReq result = new GetAssociateKeyWordReq();
            result.readFrom(_is);
            return result;
        }

        public GetAssociateKeyWordReq[] newArray(int size) {
            return new GetAssociateKeyWordReq[size];
        }
    };
}
