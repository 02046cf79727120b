/*
 * Holds a keyword search request made of a String keyword, a UserId, a page size and an int
 * position, encoded under JCE tags 0 to 3. It is passed through an Android Parcel as one JCE byte
 * array. writeTo skips sKeyWord and tId when they are null and always writes the two ints.
 * readFrom reads the keyword with readString and the UserId through the shared static cache_tId
 * template, all as optional tags. The parcel creator builds a default request and fills it with
 * readFrom, so writeTo and readFrom must keep the same tag numbers.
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

public class GetTaskByKeyWordReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Non-null by default, so a default request still writes tag 0; only setting it to null drops
     * that tag.
     */
    public String sKeyWord = "";
    public UserId tId = null;
    public int iPageSize = 0;
    public int iPos = 0;

    /**
     * Runs every declared default through its setter, so tId starts null and both ints start at 0.
     */
    public GetTaskByKeyWordReq() {
        setSKeyWord(this.sKeyWord);
        setTId(this.tId);
        setIPageSize(this.iPageSize);
        setIPos(this.iPos);
    }

    public GetTaskByKeyWordReq(String sKeyWord, UserId tId, int iPageSize, int iPos) {
        setSKeyWord(sKeyWord);
        setTId(tId);
        setIPageSize(iPageSize);
        setIPos(iPos);
    }

    public String getSKeyWord() {
        return this.sKeyWord;
    }

    public void setSKeyWord(String sKeyWord) {
        this.sKeyWord = sKeyWord;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getIPageSize() {
        return this.iPageSize;
    }

    public void setIPageSize(int iPageSize) {
        this.iPageSize = iPageSize;
    }

    public int getIPos() {
        return this.iPos;
    }

    public void setIPos(int iPos) {
        this.iPos = iPos;
    }

    /**
     * Compares all four fields through JceUtil.equals; because the classes are compared with
     * getClass, an instance of a subclass never matches.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        GetTaskByKeyWordReq other = (GetTaskByKeyWordReq) obj;
        return (
                (JceUtil.equals(this.sKeyWord, other.sKeyWord)) &&
                        (JceUtil.equals(this.tId, other.tId)) &&
                        (JceUtil.equals(this.iPageSize, other.iPageSize)) &&
                        (JceUtil.equals(this.iPos, other.iPos)));
    }

    /**
     * Hashes the same four fields that equals compares, in the same order, by packing their hashes
     * into an int array.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                (JceUtil.hashCode(this.sKeyWord)),
                (JceUtil.hashCode(this.tId)),
                (JceUtil.hashCode(this.iPageSize)),
                (JceUtil.hashCode(this.iPos))});
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Both object fields are guarded; for example, a set keyword with a null tId writes tags
        // 0, 2 and 3 only.
        if (this.sKeyWord != null) {
            _os.write(this.sKeyWord, 0);
        }
        if (this.tId != null) {
            _os.write(this.tId, 1);
        }
        _os.write(this.iPageSize, 2);
        _os.write(this.iPos, 3);
    }

    /**
     * UserId template for decoding tag 1, created on the first read and shared by every instance.
     */
    static UserId cache_tId;

    public void readFrom(JceInputStream _is) {
        // Tag 0 is read directly as a string with no template; tId, iPageSize and iPos follow in
        // tag order with required=false.
        setSKeyWord(_is.readString(0, false));
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 1, false));
        setIPageSize(_is.read(this.iPageSize, 2, false));
        setIPos(_is.read(this.iPos, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sKeyWord, "sKeyWord");
        _ds.display(this.tId, "tId");
        _ds.display(this.iPageSize, "iPageSize");
        _ds.display(this.iPos, "iPos");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Stores the writeTo encoding as a single byte array, the layout that createFromParcel
     * expects.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "Thor.GetTaskByKeyWordReq";
    }

    public String fullClassName() {
        return "com.duowan.Thor.GetTaskByKeyWordReq";
    }

    public static final Parcelable.Creator<GetTaskByKeyWordReq> CREATOR
            = new Parcelable.Creator<GetTaskByKeyWordReq>() {

        @Override
        public GetTaskByKeyWordReq createFromParcel(Parcel in) {
            // Decodes the byte array written by writeToParcel into a fresh default request through
            // readFrom.
            byte[] byteArray = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(byteArray);

            GetTaskByKeyWordReq ret = new GetTaskByKeyWordReq();
            ret.readFrom(is);
            return ret;
        }

        @Override
        public GetTaskByKeyWordReq[] newArray(int size) {
            return new GetTaskByKeyWordReq[size];
        }
    };
}
