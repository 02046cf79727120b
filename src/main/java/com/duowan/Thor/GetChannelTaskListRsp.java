/*
 * Carries a list of LiveTask structs under tag 0 and an int under tag 1, converting them to and
 * from JCE tagged binary and reusing those bytes for Android Parcels. writeTo omits a null list
 * but always writes the int, and readFrom reads the tags in that same order. Decoding the list
 * relies on a static one-element LiveTask list, built on first use and shared by all instances,
 * which tells the stream which element type to decode.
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

public class GetChannelTaskListRsp extends JceStruct implements Cloneable, Parcelable {

    public ArrayList<LiveTask> vLiveTaskList;
    public int iPos;

    /**
     * Starts with no list and iPos at 0.
     */
    public GetChannelTaskListRsp() {
        vLiveTaskList = null;
        iPos = 0;
        setVLiveTaskList(vLiveTaskList);
        setIPos(iPos);
    }

    /**
     * The given list is stored by reference through the setter, not copied.
     */
    public GetChannelTaskListRsp(ArrayList<LiveTask> vLiveTaskList, int iPos) {
        this.vLiveTaskList = null;
        this.iPos = 0;
        setVLiveTaskList(vLiveTaskList);
        setIPos(iPos);
    }

    public ArrayList<LiveTask> getVLiveTaskList() {
        return vLiveTaskList;
    }

    public void setVLiveTaskList(ArrayList<LiveTask> vLiveTaskList) {
        this.vLiveTaskList = vLiveTaskList;
    }

    public int getIPos() {
        return iPos;
    }

    public void setIPos(int iPos) {
        this.iPos = iPos;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetChannelTaskListRsp that = (GetChannelTaskListRsp) o;
        // Both the list and iPos must match, and the other object must have exactly this class.
        return JceUtil.equals(vLiveTaskList, that.vLiveTaskList) && JceUtil.equals(iPos, that.iPos);
    }

    public int hashCode() {
        // Mixes the list hash and the iPos hash in order so that equal responses hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(vLiveTaskList), JceUtil.hashCode(iPos)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // A refused clone returns null instead of throwing.
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // A null list leaves tag 0 out of the encoding, while an empty non-null list is still
        // written.
        if (vLiveTaskList != null) {
            _os.write(vLiveTaskList, 0);
        }
        _os.write(iPos, 1);
    }

    public void readFrom(JceInputStream _is) {
        // One default LiveTask is placed in the prototype so the decoder has an element instance
        // from which to learn the list's element type; the prototype is built once and reused by
        // every later read.
        if (cache_vLiveTaskList == null) {
            cache_vLiveTaskList = new ArrayList();
            LiveTask _tmp0 = new LiveTask();
            cache_vLiveTaskList.add(_tmp0);
        }
        setVLiveTaskList((ArrayList) _is.read(cache_vLiveTaskList, 0, false));
        // iPos is read after the list, with the current value as the fallback when tag 1 is
        // absent, which is 0 on a fresh instance.
        setIPos(_is.read(iPos, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vLiveTaskList, "vLiveTaskList");
        _ds.display(iPos, "iPos");
    }

    static ArrayList<LiveTask> cache_vLiveTaskList;

    public String className() {
        return "Thor.GetChannelTaskListRsp";
    }

    public String fullClassName() {
        return "com.duowan.Thor.GetChannelTaskListRsp";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // Only the JCE bytes go into the parcel, and the flags are ignored.
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetChannelTaskListRsp> CREATOR = new Parcelable.Creator() {
        public GetChannelTaskListRsp createFromParcel(Parcel p) {
            JceInputStream _is = new JceInputStream();
            byte[] data = p.createByteArray();
            // The array from createByteArray is the one that writeToParcel wrote, and a fresh
            // instance is filled from it.
            _is.warp(data);
            GetChannelTaskListRsp result = new GetChannelTaskListRsp();
            result.readFrom(_is);
            return result;
        }

        public GetChannelTaskListRsp[] newArray(int size) {
            return new GetChannelTaskListRsp[size];
        }
    };
}
