/*
 * Carries an int under tag 0 and a list of strings under tag 1, encoding them to and decoding them
 * from JCE tagged binary. writeTo and readFrom must agree on those tags for a round trip to work.
 * writeToParcel and CREATOR reuse the same bytes to pass the object through an Android Parcel. A
 * static one-element list, shared by all instances and built lazily on the first decode, gives the
 * stream the element type for tag 1.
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

public class GetAssociateKeyWordRsp extends JceStruct implements Cloneable, Parcelable {

    public int iRet;
    public ArrayList<String> vAssociateKeyWords;

    /**
     * Defaults are iRet 0 and no list; every decode through CREATOR starts from this state.
     */
    public GetAssociateKeyWordRsp() {
        iRet = 0;
        vAssociateKeyWords = null;
        setIRet(iRet);
        setVAssociateKeyWords(vAssociateKeyWords);
    }

    /**
     * Arguments are stored exactly as passed, including a null list, which writeTo then omits.
     */
    public GetAssociateKeyWordRsp(int iRet, ArrayList<String> vAssociateKeyWords) {
        this.iRet = 0;
        this.vAssociateKeyWords = null;
        setIRet(iRet);
        setVAssociateKeyWords(vAssociateKeyWords);
    }

    public int getIRet() {
        return iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public ArrayList<String> getVAssociateKeyWords() {
        return vAssociateKeyWords;
    }

    public void setVAssociateKeyWords(ArrayList<String> vAssociateKeyWords) {
        this.vAssociateKeyWords = vAssociateKeyWords;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetAssociateKeyWordRsp that = (GetAssociateKeyWordRsp) o;
        // Both the int and the list must match, and the exact class test above keeps subclass
        // instances from being equal.
        return JceUtil.equals(iRet, that.iRet) && JceUtil.equals(vAssociateKeyWords, that.vAssociateKeyWords);
    }

    public int hashCode() {
        // Combines the two field hashes in order so that objects equal under equals also hash the
        // same.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iRet), JceUtil.hashCode(vAssociateKeyWords)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // The int is always written, even when it is zero, while a null list is left out so that
        // tag 1 is absent.
        _os.write(iRet, 0);
        if (vAssociateKeyWords != null) {
            _os.write(vAssociateKeyWords, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The current iRet is passed as the fallback for when tag 0 is absent; on a fresh instance
        // that value is 0.
        setIRet(_is.read(iRet, 0, false));
        if (cache_vAssociateKeyWords == null) {
            // An empty string is added so the prototype list has one element whose type the
            // decoder can inspect; the list is built once and shared by every later read.
            cache_vAssociateKeyWords = new ArrayList();
            cache_vAssociateKeyWords.add("");
        }
        setVAssociateKeyWords((ArrayList) _is.read(cache_vAssociateKeyWords, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iRet, "iRet");
        _ds.display(vAssociateKeyWords, "vAssociateKeyWords");
    }

    static ArrayList<String> cache_vAssociateKeyWords;

    public String className() {
        return "Thor.GetAssociateKeyWordRsp";
    }

    public String fullClassName() {
        return "com.duowan.Thor.GetAssociateKeyWordRsp";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serialises through writeTo and stores the result as one byte array; the flags argument is
     * not consulted.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetAssociateKeyWordRsp> CREATOR = new Parcelable.Creator() {
        public GetAssociateKeyWordRsp createFromParcel(Parcel p) {
            JceInputStream _is = new JceInputStream();
            byte[] data = p.createByteArray();
            // Bytes from createByteArray feed a new default instance, so a tag missing from them
            // leaves that field at its constructor default.
            _is.warp(data);
            GetAssociateKeyWordRsp result = new GetAssociateKeyWordRsp();
            result.readFrom(_is);
            return result;
        }

        public GetAssociateKeyWordRsp[] newArray(int size) {
            return new GetAssociateKeyWordRsp[size];
        }
    };
}
