/*
 * Holds a nested UserId, two int fields and two long fields, and converts them to and from the
 * tagged JCE encoding under tags 0 to 4. writeTo and readFrom use the same tag for each field, so
 * the two must change together. The Parcel path reuses that encoding: writeToParcel stores the
 * writeTo bytes as one byte array, and CREATOR decodes them through readFrom into a fresh
 * instance. Equality, hashing and display cover all five fields in declaration order.
 */
package com.duowan.Thor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class OnLiveHeartBeatReq extends JceStruct implements Cloneable, Parcelable {

    public com.duowan.Thor.UserId tId = null;
    public int iStatus = 0;
    public long lRoomId = 0L;
    public long lLiveId = 0L;
    public int iBitRate = 0;

    /**
     * Each setter gets the field's own declared default, so a new instance holds null, 0 and 0L
     * until it is set or read.
     */
    public OnLiveHeartBeatReq()
    {
        setTId(tId);
        setIStatus(iStatus);
        setLRoomId(lRoomId);
        setLLiveId(lLiveId);
        setIBitRate(iBitRate);
    }

    /**
     * Arguments are stored as given; a null tId is accepted and is later left out of the encoding
     * by writeTo.
     */
    public OnLiveHeartBeatReq(UserId tId, int iStatus, long lRoomId, long lLiveId, int iBitRate)
    {
        setTId(tId);
        setIStatus(iStatus);
        setLRoomId(lRoomId);
        setLLiveId(lLiveId);
        setIBitRate(iBitRate);
    }

    /**
     * Because getClass is compared, an instance of a subclass never equals an instance of this
     * class, even with identical fields.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (null == obj || getClass() != obj.getClass())
            return false;
        OnLiveHeartBeatReq o = (OnLiveHeartBeatReq) obj;
        return (JceUtil.equals(this.tId, o.tId)) &&
                (JceUtil.equals(this.iStatus, o.iStatus)) &&
                (JceUtil.equals(this.lRoomId, o.lRoomId)) &&
                (JceUtil.equals(this.lLiveId, o.lLiveId)) &&
                (JceUtil.equals(this.iBitRate, o.iBitRate));
    }

    @Override
    public int hashCode()
    {
        // Arrays.hashCode starts at 1 and, for each of the five field hashes in order, multiplies
        // by 31 and adds it. equals compares the same five fields, so equal objects get equal
        // hashes.
        int[] arr = new int[5];
        arr[0] = JceUtil.hashCode(this.tId);
        arr[1] = JceUtil.hashCode(this.iStatus);
        arr[2] = JceUtil.hashCode(this.lRoomId);
        arr[3] = JceUtil.hashCode(this.lLiveId);
        arr[4] = JceUtil.hashCode(this.iBitRate);
        return java.util.Arrays.hashCode(arr);
    }

    @Override
    public Object clone()
    {
        // If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
        // returned instead.
        Object o = null;
        try
        {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {}
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os)
    {
        // Tag 0 is omitted entirely when tId is null, while the primitive fields at tags 1 to 4
        // are written every time.
        if (null != this.tId) {
            os.write(this.tId, 0);
        }
        os.write(this.iStatus, 1);
        os.write(this.lRoomId, 2);
        os.write(this.lLiveId, 3);
        os.write(this.iBitRate, 4);
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getIStatus() {
        return iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLLiveId() {
        return lLiveId;
    }

    public void setLLiveId(long lLiveId) {
        this.lLiveId = lLiveId;
    }

    public int getIBitRate() {
        return iBitRate;
    }

    public void setIBitRate(int iBitRate) {
        this.iBitRate = iBitRate;
    }

    /**
     * Static, so one UserId is shared by every instance; readFrom creates it on its first call and
     * passes it to the stream when reading tag 0.
     */
    static UserId cache_tId;
    @Override
    public void readFrom(JceInputStream is)
    {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // Tags 0 to 4 must match writeTo. Each read is marked not required, and the primitive
        // reads pass the field's current value, which is the declared default on a fresh object,
        // as the fallback.
        setTId((UserId) is.read(cache_tId, 0, false));
        setIStatus((int) is.read(this.iStatus, 1, false));
        setLRoomId((long) is.read(this.lRoomId, 2, false));
        setLLiveId((long) is.read(this.lLiveId, 3, false));
        setIBitRate((int) is.read(this.iBitRate, 4, false));
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        // Appends each field under its name to sb at the given nesting level, in the same order as
        // writeTo.
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tId, "tId");
        jd.display(this.iStatus, "iStatus");
        jd.display(this.lRoomId, "lRoomId");
        jd.display(this.lLiveId, "lLiveId");
        jd.display(this.iBitRate, "iBitRate");
    }

    public final static Parcelable.Creator<OnLiveHeartBeatReq> CREATOR = new Parcelable.Creator<OnLiveHeartBeatReq>()
    {
        @Override
        public OnLiveHeartBeatReq createFromParcel(Parcel in)
        {
            // Expects the single byte array that writeToParcel wrote, and decodes it with readFrom
            // on a new default-constructed instance.
            byte[] __b = in.createByteArray();
            JceInputStream jceIs = new JceInputStream();
            jceIs.warp(__b);
            OnLiveHeartBeatReq o = new OnLiveHeartBeatReq();
            o.readFrom(jceIs);
            return o;
        }

        @Override
        public OnLiveHeartBeatReq[] newArray(int size)
        {
            return new OnLiveHeartBeatReq[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int arg1)
    {
        // The flags argument arg1 is not used. The whole object goes into the Parcel as one byte
        // array produced by writeTo.
        JceOutputStream jceOs = new JceOutputStream();
        writeTo(jceOs);
        byte[] __s = jceOs.toByteArray();
        out.writeByteArray(__s);
    }

    @Override
    public int describeContents()
    {
        // 0 declares no special contents, such as file descriptors, in the parcelled data.
        return 0;
    }

    /**
     * Returns a fixed short name; fullClassName below returns the fixed name that includes the
     * full package.
     */
    public String className() {
        return "Thor.OnLiveHeartBeatReq";
    }

    public String fullClassName() {
        return "com.duowan.Thor.OnLiveHeartBeatReq";
    }
}
