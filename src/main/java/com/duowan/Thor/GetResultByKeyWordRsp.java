/*
 * Holds a return code, two AnchorInfo lists, a String list, a message and an int position, and
 * converts them to and from JCE bytes and Android Parcels. writeTo and readFrom pair each field
 * with a fixed tag from 0 to 5, and the two must stay in step. writeToParcel and CREATOR reuse
 * that encoding by carrying the JCE bytes as a single Parcel byte array. Static one-element lists
 * are built on the first readFrom and shared by every instance; they are handed to the stream when
 * the list fields are read.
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

/**
 * Both equals and hashCode cover all six fields, so instances work as map keys only while their
 * fields and lists are left unchanged.
 */
public class GetResultByKeyWordRsp extends JceStruct implements Cloneable, Parcelable {
    public int iRet = 0;

    public ArrayList<AnchorInfo> vMatchedAnchor = null;

    public ArrayList<String> vMatchedRoom = null;

    public ArrayList<AnchorInfo> vRecommendAnchor = null;

    public String sMsg = "";

    public int iPos = 0;

    /**
     * Field initialisers run before this body, so each setter receives the default already stored:
     * iRet 0, three null lists, sMsg "" and iPos 0. CREATOR builds instances this way and then
     * lets readFrom overwrite them.
     */
    public GetResultByKeyWordRsp() {
        setIRet(iRet);
        setVMatchedAnchor(vMatchedAnchor);
        setVMatchedRoom(vMatchedRoom);
        setVRecommendAnchor(vRecommendAnchor);
        setSMsg(sMsg);
        setIPos(iPos);
    }

    /**
     * Stores the given references without copying, so later changes the caller makes to the lists
     * are visible through this object.
     */
    public GetResultByKeyWordRsp(int iRet, ArrayList<AnchorInfo> vMatchedAnchor, ArrayList<String> vMatchedRoom, ArrayList<AnchorInfo> vRecommendAnchor, String sMsg, int iPos) {
        setIRet(iRet);
        setVMatchedAnchor(vMatchedAnchor);
        setVMatchedRoom(vMatchedRoom);
        setVRecommendAnchor(vRecommendAnchor);
        setSMsg(sMsg);
        setIPos(iPos);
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

    public ArrayList<String> getVMatchedRoom() {
        return vMatchedRoom;
    }

    public void setVMatchedRoom(ArrayList<String> vMatchedRoom) {
        this.vMatchedRoom = vMatchedRoom;
    }

    public ArrayList<AnchorInfo> getVRecommendAnchor() {
        return vRecommendAnchor;
    }

    public void setVRecommendAnchor(ArrayList<AnchorInfo> vRecommendAnchor) {
        this.vRecommendAnchor = vRecommendAnchor;
    }

    public String getSMsg() {
        return sMsg;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public int getIPos() {
        return iPos;
    }

    public void setIPos(int iPos) {
        this.iPos = iPos;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        if (this == o) return true;
        if (getClass() != o.getClass()) return false;
        GetResultByKeyWordRsp other = (GetResultByKeyWordRsp) o;
        // The getClass check above means an instance of a subclass is never equal to a plain
        // GetResultByKeyWordRsp, even with identical fields.
        return JceUtil.equals(this.iRet, other.iRet) && JceUtil.equals(this.vMatchedAnchor, other.vMatchedAnchor) && JceUtil.equals(this.vMatchedRoom, other.vMatchedRoom) && JceUtil.equals(this.vRecommendAnchor, other.vRecommendAnchor) && JceUtil.equals(this.sMsg, other.sMsg) && JceUtil.equals(this.iPos, other.iPos);
    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals, so equal objects hash alike. Arrays.hashCode folds
        // them as 31*h + element, starting from h = 1.
        int[] is = {JceUtil.hashCode(this.iRet), JceUtil.hashCode(this.vMatchedAnchor), JceUtil.hashCode(this.vMatchedRoom), JceUtil.hashCode(this.vRecommendAnchor), JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.iPos)};
        return Arrays.hashCode(is);
    }

    public Object clone() {
        Object result = null;
        try {
            // Object.clone makes a shallow copy, so the clone shares the three lists with this
            // object. The method returns null if cloning is refused.
            result = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return result;
    }

    public void writeTo(JceOutputStream os) {
        os.write(this.iRet, 0);
        // Null lists and a null sMsg are skipped, leaving their tags out of the stream. For
        // example, with only vMatchedRoom null, the stream holds tags 0, 1, 3, 4 and 5. The two
        // ints are always written.
        if (this.vMatchedAnchor != null) {
            os.write(this.vMatchedAnchor, 1);
        }
        if (this.vMatchedRoom != null) {
            os.write(this.vMatchedRoom, 2);
        }
        if (this.vRecommendAnchor != null) {
            os.write(this.vRecommendAnchor, 3);
        }
        if (this.sMsg != null) {
            os.write(this.sMsg, 4);
        }
        os.write(this.iPos, 5);
    }

    /**
     * These three lists are created once, on the first readFrom, and then shared by all instances.
     * They are only passed to the stream and are never returned or modified afterwards.
     */
    static ArrayList<AnchorInfo> cache_vMatchedAnchor;

    static ArrayList<String> cache_vMatchedRoom;

    static ArrayList<AnchorInfo> cache_vRecommendAnchor;

    @Override
    public void readFrom(JceInputStream is) {
        // Reads tags in the same ascending order that writeTo writes them. Each read is marked not
        // required, and the current field value is passed along with the tag.
        setIRet(is.read(this.iRet, 0, false));
        if (cache_vMatchedAnchor == null) {
            cache_vMatchedAnchor = new ArrayList<AnchorInfo>();
            // The single AnchorInfo gives the list read an element of the right type to go by for
            // each entry.
            AnchorInfo matchedAnchor = new AnchorInfo();
            cache_vMatchedAnchor.add(matchedAnchor);
        }
        setVMatchedAnchor((ArrayList<AnchorInfo>) is.read(cache_vMatchedAnchor, 1, false));
        if (cache_vMatchedRoom == null) {
            cache_vMatchedRoom = new ArrayList<String>();
            String matchedRoom = "";
            cache_vMatchedRoom.add(matchedRoom);
        }
        setVMatchedRoom((ArrayList<String>) is.read(cache_vMatchedRoom, 2, false));
        if (cache_vRecommendAnchor == null) {
            cache_vRecommendAnchor = new ArrayList<AnchorInfo>();
            AnchorInfo recommendAnchor = new AnchorInfo();
            cache_vRecommendAnchor.add(recommendAnchor);
        }
        setVRecommendAnchor((ArrayList<AnchorInfo>) is.read(cache_vRecommendAnchor, 3, false));
        // sMsg is read with readString rather than a sample value, since it needs no element
        // template.
        setSMsg(is.readString(4, false));
        setIPos(is.read(this.iPos, 5, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Appends each field under its name to sb, in tag order, at the given indent level.
        JceDisplayer di = new JceDisplayer(sb, level);
        di.display(this.iRet, "iRet");
        di.display(this.vMatchedAnchor, "vMatchedAnchor");
        di.display(this.vMatchedRoom, "vMatchedRoom");
        di.display(this.vRecommendAnchor, "vRecommendAnchor");
        di.display(this.sMsg, "sMsg");
        di.display(this.iPos, "iPos");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel receives one byte array holding the full JCE encoding. flags is not used.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    /**
     * Both names are fixed strings, so renaming or moving the class leaves them unchanged.
     */
    public String fullClassName() {
        return "com.duowan.Thor.GetResultByKeyWordRsp";
    }

    public String className() {
        return "Thor.GetResultByKeyWordRsp";
    }

    public static final Creator<GetResultByKeyWordRsp> CREATOR = new Creator<GetResultByKeyWordRsp>() {

        @Override
        public GetResultByKeyWordRsp createFromParcel(Parcel source) {
            // Reverses writeToParcel: it reads back the byte array, wraps it in a JceInputStream
            // and fills a default-constructed instance through readFrom.
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetResultByKeyWordRsp retData = new GetResultByKeyWordRsp();
            retData.readFrom(jis);
            return retData;
        }

        @Override
        public GetResultByKeyWordRsp[] newArray(int size) {
            return new GetResultByKeyWordRsp[size];
        }
    };
}
