/*
 * Holds a return code and a list of trend words as a JCE struct at tags 0 and 1, with Parcel
 * support that stores the JCE encoding as a single byte array. writeTo and readFrom must agree on
 * tags. writeToParcel and CREATOR both go through them, so a change to either side of the encoding
 * affects parcel round trips as well.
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

public class GetTrendWordRsp extends JceStruct implements Cloneable, Parcelable {
    public int iRet = 0;
    public ArrayList<String> vTrendWords = null;

    /**
     * Reassigns the defaults through the setters, leaving iRet 0 and the list null.
     */
    public GetTrendWordRsp() {
        setIRet(this.iRet);
        setVTrendWords(this.vTrendWords);
    }

    public GetTrendWordRsp(int iRet, ArrayList<String> vTrendWords) {
        setIRet(iRet);
        setVTrendWords(vTrendWords);
    }

    public int getIRet() {
        return this.iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public ArrayList<String> getVTrendWords() {
        return this.vTrendWords;
    }

    public void setVTrendWords(ArrayList<String> vTrendWords) {
        this.vTrendWords = vTrendWords;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetTrendWordRsp t = (GetTrendWordRsp) o;
        return JceUtil.equals(this.iRet, t.iRet) && JceUtil.equals(this.vTrendWords, t.vTrendWords);
    }

    /**
     * Combines the two field hashes as 961 + 31*a + b; for component hashes 1 and 0 the result is
     * 961 + 31 + 0 = 992.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRet), JceUtil.hashCode(this.vTrendWords)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * iRet is a primitive and is written at tag 0 every time, while the list at tag 1 is skipped
     * when null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRet, 0);
        if (this.vTrendWords != null) {
            _os.write(this.vTrendWords, 1);
        }
    }

    /**
     * One empty-string sample is shared by all instances and created lazily on the first readFrom;
     * it tells the reader the list holds strings.
     */
    static ArrayList<String> cache_vTrendWords = null;

    public void readFrom(JceInputStream _is) {
        // Tag 0 is read as optional, with the current iRet passed in as its default value.
        setIRet(_is.read(this.iRet, 0, false));
        if (cache_vTrendWords == null) {
            cache_vTrendWords = new ArrayList<>();
            cache_vTrendWords.add("");
        }
        setVTrendWords((ArrayList) _is.read(cache_vTrendWords, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRet, "iRet");
        _ds.display(this.vTrendWords, "vTrendWords");
    }

    public static final Creator<GetTrendWordRsp> CREATOR = new Creator<GetTrendWordRsp>() {
        public GetTrendWordRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream js = new JceInputStream();
            js.warp(bytes);
            GetTrendWordRsp result = new GetTrendWordRsp();
            result.readFrom(js);
            return result;
        }

        public GetTrendWordRsp[] newArray(int size) {
            return new GetTrendWordRsp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes into a fresh stream and writes the bytes as one array; flags are not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.Thor.GetTrendWordRsp";
    }

    public String className() {
        return "Thor.GetTrendWordRsp";
    }
}
