/*
 * Carries a list of LiveTask entries plus two ints, and converts them to and from JCE tagged
 * binary under tags 0, 1 and 2. writeToParcel and CREATOR put that same JCE encoding inside a
 * parcel as one byte array, so a parcel round trip runs writeTo and then readFrom. readFrom relies
 * on a static template list that every instance shares. equals, hashCode and display cover the
 * same three fields.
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

public class GetLiveTaskListRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Field initializers run before this body, so these calls only store the defaults again: a
     * null list and two zeros.
     */
    public GetLiveTaskListRsp() {
        setVLiveTaskList(vLiveTaskList);
        setIPos(iPos);
        setITotalNum(iTotalNum);
    }

    /**
     * The setter stores the list reference without copying it, so later changes by the caller
     * reach this object and its encoding.
     */
    public GetLiveTaskListRsp(ArrayList<LiveTask> vLiveTaskList, int iPos, int iTotalNum) {
        setVLiveTaskList(vLiveTaskList);
        setIPos(iPos);
        setITotalNum(iTotalNum);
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

    public int getITotalNum() {
        return iTotalNum;
    }

    public void setITotalNum(int iTotalNum) {
        this.iTotalNum = iTotalNum;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requiring the exact class means an instance of a subclass never equals this type, even
        // when its fields are identical.
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        GetLiveTaskListRsp that = (GetLiveTaskListRsp) o;
        return (JceUtil.equals(this.vLiveTaskList, that.vLiveTaskList))
                && (JceUtil.equals( this.iPos, that.iPos))
                && (JceUtil.equals( this.iTotalNum, that.iTotalNum));
    }

    @Override
    public int hashCode() {
        // The three field hashes go into a fixed array that Arrays.hashCode folds as 31*h +
        // element. The fields are the ones equals compares, so equal objects hash alike.
        Object[] result;
        result = new Object[3];
        result[0] = JceUtil.hashCode(vLiveTaskList);
        result[1] = JceUtil.hashCode(iPos);
        result[2] = JceUtil.hashCode(iTotalNum);
        return Arrays.hashCode(result);
    }


    public ArrayList<LiveTask> vLiveTaskList = null;
    public int iPos = 0;
    public int iTotalNum = 0;

    @Override
    public Object clone() {
        // If super.clone throws, the exception is dropped and null is returned instead of a copy.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null list is skipped, which leaves tag 0 absent from the stream; both ints are always
        // written.
        if (vLiveTaskList != null) {
            _os.write(vLiveTaskList, 0);
        }
        _os.write(iPos, 1);
        _os.write(iTotalNum, 2);
    }

    /**
     * One-element template holding an empty LiveTask. It is built lazily on the first readFrom,
     * shared by all instances, and handed to the stream to show the element type.
     */
    static ArrayList<LiveTask> cache_vLiveTaskList;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_vLiveTaskList) {
            cache_vLiveTaskList = new ArrayList<LiveTask>();
            LiveTask tmp = new LiveTask();
            cache_vLiveTaskList.add(tmp);
        }
        // Tags must match writeTo. The false argument marks each tag as optional, and passing the
        // current int field selects the int overload of read.
        setVLiveTaskList((ArrayList<LiveTask>) (_is.read(cache_vLiveTaskList, 0, false)));
        setIPos((_is.read(this.iPos, 1, false)));
        setITotalNum((_is.read(this.iTotalNum, 2, false)));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vLiveTaskList, "vLiveTaskList");
        _ds.display(iPos, "iPos");
        _ds.display(iTotalNum, "iTotalNum");
    }

    /**
     * Implement the Parcelable interface: writes this struct to the parcel as JCE bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is unused; the whole struct goes into the parcel as a single JCE byte array.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());

    }

    /**
     * Implement the Parcelable interface: recreates a GetLiveTaskListRsp object from a parcel.
     */
    public static final Creator<GetLiveTaskListRsp> CREATOR = new Creator<GetLiveTaskListRsp>() {
        @Override
        public GetLiveTaskListRsp createFromParcel(Parcel source) {
            // Reads back the array that writeToParcel wrote, then lets readFrom fill a fresh
            // default instance.
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            GetLiveTaskListRsp readRet = new GetLiveTaskListRsp();
            readRet.readFrom(is);
            return readRet;
        }

        @Override
        public GetLiveTaskListRsp[] newArray(int size) {
            return new GetLiveTaskListRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the name qualified by the JCE module Thor; fullClassName returns the Java
     * package-qualified form.
     */
    public String className() {
        return "Thor.GetLiveTaskListRsp";
    }

    public String fullClassName() {
        return "com.duowan.Thor.GetLiveTaskListRsp";
    }

}
