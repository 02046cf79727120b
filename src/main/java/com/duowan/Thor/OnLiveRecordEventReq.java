/*
 * Holds three long fields and one string, and converts them to and from JCE tags 0 to 3. readFrom
 * reads exactly the tags that writeTo writes, in the same order. The Parcel methods move the
 * writeTo bytes as one byte array, which CREATOR decodes through readFrom. equals, hashCode and
 * display cover all four fields.
 */
package com.duowan.Thor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class OnLiveRecordEventReq extends JceStruct implements Cloneable, Parcelable {

    public long lTaskId = 0L;
    public long lChannelId = 0L;
    public long lLiveId = 0L;
    public String sReplayUrl = "";

    /**
     * The setters reassign the declared defaults, so a fresh instance holds three zeros and an
     * empty string rather than null.
     */
    public OnLiveRecordEventReq()
    {
        setLTaskId(lTaskId);
        setLChannelId(lChannelId);
        setLLiveId(lLiveId);
        setSReplayUrl(sReplayUrl);
    }

    /**
     * sReplayUrl may be passed as null; writeTo then leaves tag 3 out of the encoding.
     */
    public OnLiveRecordEventReq(long lTaskId, long lChannelId, long lLiveId, String sReplayUrl)
    {
        setLTaskId(lTaskId);
        setLChannelId(lChannelId);
        setLLiveId(lLiveId);
        setSReplayUrl(sReplayUrl);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (null == obj || getClass() != obj.getClass())
            return false;
        OnLiveRecordEventReq o = (OnLiveRecordEventReq) obj;
        // getClass excludes subclasses. JceUtil.equals compares the string as well as the three
        // longs.
        return (JceUtil.equals(this.lTaskId, o.lTaskId)) &&
                (JceUtil.equals(this.lChannelId, o.lChannelId)) &&
                (JceUtil.equals(this.lLiveId, o.lLiveId)) &&
                (JceUtil.equals(this.sReplayUrl, o.sReplayUrl));
    }

    @Override
    public int hashCode()
    {
        // Arrays.hashCode starts at 1 and, for each of the four field hashes in declaration order,
        // multiplies by 31 and adds the next hash.
        int[] arr = new int[4];
        arr[0] = JceUtil.hashCode(this.lTaskId);
        arr[1] = JceUtil.hashCode(this.lChannelId);
        arr[2] = JceUtil.hashCode(this.lLiveId);
        arr[3] = JceUtil.hashCode(this.sReplayUrl);
        return java.util.Arrays.hashCode(arr);
    }

    @Override
    public Object clone()
    {
        // null is returned if super.clone throws CloneNotSupportedException, because the exception
        // is dropped.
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
        os.write(this.lTaskId, 0);
        os.write(this.lChannelId, 1);
        os.write(this.lLiveId, 2);
        // Only the string is guarded. The longs at tags 0 to 2 are always written, and tag 3 is
        // skipped when sReplayUrl is null.
        if (null != this.sReplayUrl) {
            os.write(this.sReplayUrl, 3);
        }
    }

    public long getLTaskId() {
        return lTaskId;
    }

    public void setLTaskId(long lTaskId) {
        this.lTaskId = lTaskId;
    }

    public long getLChannelId() {
        return lChannelId;
    }

    public void setLChannelId(long lChannelId) {
        this.lChannelId = lChannelId;
    }

    public long getLLiveId() {
        return lLiveId;
    }

    public void setLLiveId(long lLiveId) {
        this.lLiveId = lLiveId;
    }

    public String getSReplayUrl() {
        return sReplayUrl;
    }

    public void setSReplayUrl(String sReplayUrl) {
        this.sReplayUrl = sReplayUrl;
    }

    @Override
    public void readFrom(JceInputStream is)
    {
        // Each long is read under the same tag writeTo uses, marked not required, with the current
        // field value passed as the fallback.
        setLTaskId((long) is.read(this.lTaskId, 0, false));
        setLChannelId((long) is.read(this.lChannelId, 1, false));
        setLLiveId((long) is.read(this.lLiveId, 2, false));
        // Unlike the long reads, this call passes no fallback value, so whatever readString
        // returns for tag 3 replaces the field.
        setSReplayUrl(is.readString(3, false));
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.lTaskId, "lTaskId");
        jd.display(this.lChannelId, "lChannelId");
        jd.display(this.lLiveId, "lLiveId");
        jd.display(this.sReplayUrl, "sReplayUrl");
    }

    public final static Parcelable.Creator<OnLiveRecordEventReq> CREATOR = new Parcelable.Creator<OnLiveRecordEventReq>()
    {
        @Override
        public OnLiveRecordEventReq createFromParcel(Parcel in)
        {
            // Reads back the single byte array from writeToParcel and fills a new instance via
            // readFrom.
            byte[] __b = in.createByteArray();
            JceInputStream jceIs = new JceInputStream();
            jceIs.warp(__b);
            OnLiveRecordEventReq o = new OnLiveRecordEventReq();
            o.readFrom(jceIs);
            return o;
        }

        @Override
        public OnLiveRecordEventReq[] newArray(int size)
        {
            return new OnLiveRecordEventReq[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int arg1)
    {
        // The flags argument is unused; the encoding from writeTo is stored as one byte array.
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

    /**
     * Returns fixed names: a short form here and the full package form in fullClassName.
     */
    public String className() {
        return "Thor.OnLiveRecordEventReq";
    }

    public String fullClassName() {
        return "com.duowan.Thor.OnLiveRecordEventReq";
    }
}
