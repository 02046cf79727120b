/*
 * Response message returning a return code, a pid, a list of ItemTallyRecord entries, a message
 * string and a long lExeTime, encoded with JCE under tags 0 to 4. writeTo writes the fields in tag
 * order and readFrom reads the same tags back into the setters. The record list is decoded through
 * a static one-element template list, which tells the reader what element type to build. For
 * Android, writeToParcel and CREATOR move the struct as one JCE-encoded byte array, so a parcelled
 * response decodes exactly as one read from the wire.
 */
package com.duowan.live.textwidget.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetLiveItemTallyRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static template list with one ItemTallyRecord element, built on the first readFrom call and
     * shared by all instances. The element only gives the reader the element type for tag 2.
     */
    static ArrayList<ItemTallyRecord> cache_vRecords;
    public int iReturnCode = 0;
    public long lPid = 0;
    /**
     * Starts as null rather than an empty list, so callers must check for null before they
     * iterate.
     */
    public ArrayList<ItemTallyRecord> vRecords = null;
    public String sMessage = "";
    public long lExeTime = 0;

    public GetLiveItemTallyRsp() {
        setIReturnCode(iReturnCode);
        setLPid(lPid);
        setVRecords(vRecords);
        setSMessage(sMessage);
        setLExeTime(lExeTime);
    }

    /**
     * Arguments follow the tag order 0 to 4 used by writeTo and readFrom.
     */
    public GetLiveItemTallyRsp(int iReturnCode, long lPid, ArrayList<ItemTallyRecord> vRecords, String sMessage, long lExeTime) {
        setIReturnCode(iReturnCode);
        setLPid(lPid);
        setVRecords(vRecords);
        setSMessage(sMessage);
        setLExeTime(lExeTime);
    }

    public int getIReturnCode() {
        return iReturnCode;
    }

    public void setIReturnCode(int iReturnCode) {
        this.iReturnCode = iReturnCode;
    }

    public long getLPid() {
        return lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public ArrayList<ItemTallyRecord> getVRecords() {
        return vRecords;
    }

    public void setVRecords(ArrayList<ItemTallyRecord> vRecords) {
        this.vRecords = vRecords;
    }

    public String getSMessage() {
        return sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public long getLExeTime() {
        return lExeTime;
    }

    public void setLExeTime(long lExeTime) {
        this.lExeTime = lExeTime;
    }

    @Override
    public boolean equals(Object otherObj) {
        if (this == otherObj) {
            return true;
        }
        if (otherObj == null || getClass() != otherObj.getClass()) {
            return false;
        }
        GetLiveItemTallyRsp t = (GetLiveItemTallyRsp) otherObj;
        // The list is compared through JceUtil together with the scalar fields, so two responses
        // are equal only when all five fields match.
        return (JceUtil.equals(iReturnCode, t.iReturnCode)
                && JceUtil.equals(lPid, t.lPid)
                && JceUtil.equals(vRecords, t.vRecords)
                && JceUtil.equals(sMessage, t.sMessage)
                && JceUtil.equals(lExeTime, t.lExeTime));
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, which keeps equal objects in the same
        // hash bucket.
        int[] a = {JceUtil.hashCode(iReturnCode), JceUtil.hashCode(lPid),
            JceUtil.hashCode(vRecords), JceUtil.hashCode(sMessage), JceUtil.hashCode(lExeTime)};
        return Arrays.hashCode(a);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone makes a shallow copy, so the copy shares the same vRecords list and its
            // records.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        jos.write(iReturnCode, 0);
        jos.write(lPid, 1);
        // A null list or null message is left out of the stream, so tag 2 or tag 3 is missing on
        // the wire. The numeric tags 0, 1 and 4 are written in every case.
        if (null != vRecords) {
            jos.write(vRecords, 2);
        }
        if (null != sMessage) {
            jos.write(sMessage, 3);
        }
        jos.write(lExeTime, 4);
    }

    @Override
    public void readFrom(JceInputStream jis) {
        // Reads the tags in the same order and numbering as writeTo. Changing a tag on one side
        // only would shift values into the wrong fields.
        setIReturnCode(jis.read(iReturnCode, 0, false));
        setLPid(jis.read(lPid, 1, false));
        if (cache_vRecords == null) {
            cache_vRecords = new ArrayList<>();
            ItemTallyRecord t = new ItemTallyRecord();
            cache_vRecords.add(t);
        }
        setVRecords((ArrayList<ItemTallyRecord>) jis.read(cache_vRecords, 2, false));
        // The message is read with readString and needs no template, unlike the list at tag 2.
        setSMessage(jis.readString(3, false));
        setLExeTime(jis.read(lExeTime, 4, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(iReturnCode, "iReturnCode");
        _os.display(lPid, "lPid");
        _os.display(vRecords, "vRecords");
        _os.display(sMessage, "sMessage");
        _os.display(lExeTime, "lExeTime");
    }

    public static final Creator<GetLiveItemTallyRsp> CREATOR = new Creator<GetLiveItemTallyRsp>() {
        @Override
        public GetLiveItemTallyRsp createFromParcel(Parcel parcel) {
            // Decodes the byte array produced by writeToParcel into a new response through
            // readFrom.
            byte[] b = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(b);
            GetLiveItemTallyRsp o = new GetLiveItemTallyRsp();
            o.readFrom(jis);
            return o;
        }

        @Override
        public GetLiveItemTallyRsp[] newArray(int size) {
            return new GetLiveItemTallyRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes the response with writeTo and stores the result as one byte array; the flags
        // are not used.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLiveItemTallyRsp";
    }

    public String className() {
        return "HUYA.GetLiveItemTallyRsp";
    }
}
