/*
 * Carries a user identifier and a list of interest words as a JCE struct at tags 0 and 1, and
 * moves it across Android Parcels as its JCE bytes. writeToParcel encodes through writeTo and
 * stores the result as one byte array. CREATOR unwraps that array into a new instance and fills it
 * with readFrom, so the two methods must keep the same tags. Null fields are left out of the
 * encoding entirely.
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

public class GetTrendWordReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tId = null;
    public ArrayList<String> vInterestedWords = null;

    /**
     * Passes the field defaults back through the setters, so a no-arg instance starts with both
     * fields null; CREATOR relies on that state before readFrom fills it.
     */
    public GetTrendWordReq() {
        setTId(this.tId);
        setVInterestedWords(this.vInterestedWords);
    }

    public GetTrendWordReq(UserId tId, ArrayList<String> vInterestedWords) {
        setTId(tId);
        setVInterestedWords(vInterestedWords);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public ArrayList<String> getVInterestedWords() {
        return this.vInterestedWords;
    }

    public void setVInterestedWords(ArrayList<String> vInterestedWords) {
        this.vInterestedWords = vInterestedWords;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetTrendWordReq t = (GetTrendWordReq) o;
        return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.vInterestedWords, t.vInterestedWords);
    }

    /**
     * Arrays.hashCode over two ints yields 961 + 31*a + b; for example, field hashes 2 and 5 give
     * 961 + 62 + 5 = 1028.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vInterestedWords)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Each field is written under its own tag only when non-null, so an instance with a null list
     * encodes just tag 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.vInterestedWords != null) {
            _os.write(this.vInterestedWords, 1);
        }
    }

    /**
     * Shared by every instance and built once on the first readFrom, this gives the reader a
     * sample of the struct type to decode tag 0 into.
     */
    static UserId cache_tId = null;

    /**
     * Holds one empty string so the reader has a String element to go by when decoding the list at
     * tag 1.
     */
    static ArrayList<String> cache_vInterestedWords = null;

    /**
     * Both tags are read as optional, matching the tags writeTo uses.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));
        if (cache_vInterestedWords == null) {
            cache_vInterestedWords = new ArrayList<>();
            cache_vInterestedWords.add("");
        }
        setVInterestedWords((ArrayList) _is.read(cache_vInterestedWords, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.vInterestedWords, "vInterestedWords");
    }

    public static final Creator<GetTrendWordReq> CREATOR = new Creator<GetTrendWordReq>() {
        // Rebuilds an instance from the byte array written by writeToParcel; the array must be
        // read in the same position it was stored.
        public GetTrendWordReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream js = new JceInputStream();
            js.warp(bytes);
            GetTrendWordReq result = new GetTrendWordReq();
            result.readFrom(js);
            return result;
        }

        public GetTrendWordReq[] newArray(int size) {
            return new GetTrendWordReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.Thor.GetTrendWordReq";
    }

    public String className() {
        return "Thor.GetTrendWordReq";
    }
}
