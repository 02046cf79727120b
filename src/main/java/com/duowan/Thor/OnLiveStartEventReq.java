/*
 * Holds a long, lUid, and a nested LiveRoomInfo, and converts them to and from JCE tags 0 and 1.
 * readFrom mirrors writeTo's tags. The Parcel methods move the writeTo bytes as a single byte
 * array that CREATOR decodes through readFrom. readFrom uses one static LiveRoomInfo, created on
 * its first call and shared by all instances.
 */
package com.duowan.Thor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class OnLiveStartEventReq extends JceStruct implements Cloneable, Parcelable {

    public long lUid = 0L;
    public com.duowan.Thor.LiveRoomInfo tLiveRoom = null;

    /**
     * The setters reassign the defaults, so a new instance holds 0 and a null tLiveRoom.
     */
    public OnLiveStartEventReq()
    {
        setLUid(lUid);
        setTLiveRoom(tLiveRoom);
    }

    public OnLiveStartEventReq(long lUid, LiveRoomInfo tLiveRoom)
    {
        setLUid(lUid);
        setTLiveRoom(tLiveRoom);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (null == obj || getClass() != obj.getClass())
            return false;
        OnLiveStartEventReq o = (OnLiveStartEventReq) obj;
        // getClass rules out subclasses. Both fields are then compared, with tLiveRoom going
        // through JceUtil.equals.
        return (JceUtil.equals(this.lUid, o.lUid)) &&
                (JceUtil.equals(this.tLiveRoom, o.tLiveRoom));
    }

    @Override
    public int hashCode()
    {
        // For two elements, Arrays.hashCode gives (31 + h(lUid)) * 31 + h(tLiveRoom).
        int[] arr = new int[2];
        arr[0] = JceUtil.hashCode(this.lUid);
        arr[1] = JceUtil.hashCode(this.tLiveRoom);
        return java.util.Arrays.hashCode(arr);
    }

    @Override
    public Object clone()
    {
        // A CloneNotSupportedException is caught and discarded, so null comes back in that case.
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
        os.write(this.lUid, 0);
        // lUid is always written at tag 0, but tag 1 is omitted when tLiveRoom is null.
        if (null != this.tLiveRoom) {
            os.write(this.tLiveRoom, 1);
        }
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public LiveRoomInfo getTLiveRoom() {
        return tLiveRoom;
    }

    public void setTLiveRoom(LiveRoomInfo tLiveRoom) {
        this.tLiveRoom = tLiveRoom;
    }

    /**
     * Static and shared across instances; readFrom creates it lazily and passes it to the stream
     * for tag 1.
     */
    static LiveRoomInfo cache_tLiveRoom;
    @Override
    public void readFrom(JceInputStream is)
    {
        // Tag 0 matches writeTo; the read is not required, and the current lUid is passed as the
        // fallback.
        setLUid((long) is.read(this.lUid, 0, false));
        if (null == cache_tLiveRoom) {
            cache_tLiveRoom = new LiveRoomInfo();
        }
        setTLiveRoom((LiveRoomInfo) is.read(cache_tLiveRoom, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.lUid, "lUid");
        jd.display(this.tLiveRoom, "tLiveRoom");
    }

    public final static Parcelable.Creator<OnLiveStartEventReq> CREATOR = new Parcelable.Creator<OnLiveStartEventReq>()
    {
        @Override
        public OnLiveStartEventReq createFromParcel(Parcel in)
        {
            // Decodes the byte array from writeToParcel into a fresh instance with readFrom.
            byte[] __b = in.createByteArray();
            JceInputStream jceIs = new JceInputStream();
            jceIs.warp(__b);
            OnLiveStartEventReq o = new OnLiveStartEventReq();
            o.readFrom(jceIs);
            return o;
        }

        @Override
        public OnLiveStartEventReq[] newArray(int size)
        {
            return new OnLiveStartEventReq[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int arg1)
    {
        // The flags argument is ignored; the object is stored as the single byte array that
        // writeTo produces.
        JceOutputStream jceOs = new JceOutputStream();
        writeTo(jceOs);
        byte[] __s = jceOs.toByteArray();
        out.writeByteArray(__s);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public String className() {
        return "Thor.OnLiveStartEventReq";
    }

    public String fullClassName() {
        return "com.duowan.Thor.OnLiveStartEventReq";
    }
}
