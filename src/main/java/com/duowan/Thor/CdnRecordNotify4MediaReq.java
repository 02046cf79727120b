/*
 * Holds an eight-field notification record (an app id, four strings, a long and two ints) and
 * converts it between JCE bytes and Android parcels. Each field has a fixed tag from 0 to 7 in
 * declaration order, and writeTo, readFrom and display all walk the fields in that order.
 * writeToParcel ships writeTo's output as one byte array, and CREATOR restores it by running
 * readFrom on a new instance. Adding or reordering a field therefore means changing its tag in
 * writeTo and readFrom together. equals and hashCode cover all eight fields.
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

public class CdnRecordNotify4MediaReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Tag 0; written every time.
     */
    public int iAppid = 0;
    /**
     * sStreamId, sArgs, sVideoUrl and sCdn use tags 1 to 4 and start as empty strings; any of them
     * set to null is left out of the encoding.
     */
    public String sStreamId = "";
    public String sArgs = "";
    public String sVideoUrl = "";
    public String sCdn = "";
    /**
     * lDuration uses tag 5 and the two int times use tags 6 and 7; all three are always written.
     */
    public long lDuration = 0;
    public int iStartTime = 0;
    public int iEndTime = 0;

    /**
     * Calls every setter with the declared initial value, so the fields stay at 0 or the empty
     * string.
     */
    public CdnRecordNotify4MediaReq()
    {
        setIAppid(iAppid);
        setSStreamId(sStreamId);
        setSArgs(sArgs);
        setSVideoUrl(sVideoUrl);
        setSCdn(sCdn);
        setLDuration(lDuration);
        setIStartTime(iStartTime);
        setIEndTime(iEndTime);
    }

    /**
     * Arguments are stored as given, nulls included; a null string then drops out of writeTo's
     * output.
     */
    public CdnRecordNotify4MediaReq(int iAppid, String sStreamId, String sArgs, String sVideoUrl, String sCdn, long lDuration, int iStartTime, int iEndTime)
    {
        setIAppid(iAppid);
        setSStreamId(sStreamId);
        setSArgs(sArgs);
        setSVideoUrl(sVideoUrl);
        setSCdn(sCdn);
        setLDuration(lDuration);
        setIStartTime(iStartTime);
        setIEndTime(iEndTime);
    }

    public int getIAppid()
    {
        return iAppid;
    }

    public void setIAppid(int iAppid)
    {
        this.iAppid = iAppid;
    }

    public String getSStreamId()
    {
        return sStreamId;
    }

    public void setSStreamId(String sStreamId)
    {
        this.sStreamId = sStreamId;
    }

    public String getSArgs()
    {
        return sArgs;
    }

    public void setSArgs(String sArgs)
    {
        this.sArgs = sArgs;
    }

    public String getSVideoUrl()
    {
        return sVideoUrl;
    }

    public void setSVideoUrl(String sVideoUrl)
    {
        this.sVideoUrl = sVideoUrl;
    }

    public String getSCdn()
    {
        return sCdn;
    }

    public void setSCdn(String sCdn)
    {
        this.sCdn = sCdn;
    }

    public long getLDuration()
    {
        return lDuration;
    }

    public void setLDuration(long lDuration)
    {
        this.lDuration = lDuration;
    }

    public int getIStartTime()
    {
        return iStartTime;
    }

    public void setIStartTime(int iStartTime)
    {
        this.iStartTime = iStartTime;
    }

    public int getIEndTime()
    {
        return iEndTime;
    }

    public void setIEndTime(int iEndTime)
    {
        this.iEndTime = iEndTime;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        // Any field that differs ends the && chain early, so later fields are not compared.
        if (o == null || getClass() != o.getClass())
            return false;
        CdnRecordNotify4MediaReq cdnrecordnotify4mediareq = (CdnRecordNotify4MediaReq) o;
        return
                JceUtil.equals(iAppid, cdnrecordnotify4mediareq.iAppid) &&
                JceUtil.equals(sStreamId, cdnrecordnotify4mediareq.sStreamId) &&
                JceUtil.equals(sArgs, cdnrecordnotify4mediareq.sArgs) &&
                JceUtil.equals(sVideoUrl, cdnrecordnotify4mediareq.sVideoUrl) &&
                JceUtil.equals(sCdn, cdnrecordnotify4mediareq.sCdn) &&
                JceUtil.equals(lDuration, cdnrecordnotify4mediareq.lDuration) &&
                JceUtil.equals(iStartTime, cdnrecordnotify4mediareq.iStartTime) &&
                JceUtil.equals(iEndTime, cdnrecordnotify4mediareq.iEndTime);
    }

    @Override
    public int hashCode()
    {
        // The eight field hashes are folded by Arrays.hashCode starting from 1, each step being 31
        // * result + h, with int overflow wrapping around.
        return Arrays.hashCode(
                new int[] {
                        JceUtil.hashCode(iAppid),
                        JceUtil.hashCode(sStreamId),
                        JceUtil.hashCode(sArgs),
                        JceUtil.hashCode(sVideoUrl),
                        JceUtil.hashCode(sCdn),
                        JceUtil.hashCode(lDuration),
                        JceUtil.hashCode(iStartTime),
                        JceUtil.hashCode(iEndTime)
                });
    }

    @Override
    public Object clone()
    {
        Object obj = null;
        try
        {
         // Shallow copy: the clone references the same four String objects as the original.
         obj = super.clone();
        }
        catch (CloneNotSupportedException ex) { }
        return obj;
    }
    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(iAppid, 0);
        // Strings are guarded one by one, so a struct with only sCdn null still writes tags 0 to 3
        // and 5 to 7, skipping only tag 4.
        if (null != sStreamId)
        {
            jceoutputstream.write(sStreamId, 1);
        }
        if (null != sArgs)
        {
            jceoutputstream.write(sArgs, 2);
        }
        if (null != sVideoUrl)
        {
            jceoutputstream.write(sVideoUrl, 3);
        }
        if (null != sCdn)
        {
            jceoutputstream.write(sCdn, 4);
        }
        // The three numeric fields have no null case and are written unconditionally.
        jceoutputstream.write(lDuration, 5);
        jceoutputstream.write(iStartTime, 6);
        jceoutputstream.write(iEndTime, 7);
    }

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        // Reads tags 0 through 7 in the same order writeTo writes them; numeric reads pass the
        // field's current value with the tag, string reads pass only the tag.
        setIAppid(jceinputstream.read(iAppid, 0, false));
        setSStreamId(jceinputstream.readString(1, false));
        setSArgs(jceinputstream.readString(2, false));
        setSVideoUrl(jceinputstream.readString(3, false));
        setSCdn(jceinputstream.readString(4, false));
        setLDuration(jceinputstream.read(lDuration, 5, false));
        setIStartTime(jceinputstream.read(iStartTime, 6, false));
        setIEndTime(jceinputstream.read(iEndTime, 7, false));
    }

    @Override
    public void display(StringBuilder stringbuilder, int i)
    {
        // Output order follows tag order, one labelled entry per field at level i.
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(iAppid, "iAppid");
        jcedisplayer.display(sStreamId, "sStreamId");
        jcedisplayer.display(sArgs, "sArgs");
        jcedisplayer.display(sVideoUrl, "sVideoUrl");
        jcedisplayer.display(sCdn, "sCdn");
        jcedisplayer.display(lDuration, "lDuration");
        jcedisplayer.display(iStartTime, "iStartTime");
        jcedisplayer.display(iEndTime, "iEndTime");
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        // All eight fields end up inside one JCE byte array rather than as separate parcel
        // entries.
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public String className()
    {
        return "Thor.CdnRecordNotify4MediaReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Thor.CdnRecordNotify4MediaReq";
    }
    public static final Creator<CdnRecordNotify4MediaReq> CREATOR = new Creator<CdnRecordNotify4MediaReq>()
    {
        @Override
        public CdnRecordNotify4MediaReq createFromParcel(Parcel parcel)
        {
            // Reads back the single byte array and decodes it into a fresh instance.
            byte[] bytearray = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(bytearray);
            CdnRecordNotify4MediaReq cdnrecordnotify4mediareq = new CdnRecordNotify4MediaReq();
            cdnrecordnotify4mediareq.readFrom(jceinputstream);
            return cdnrecordnotify4mediareq;
        }

        @Override
        public CdnRecordNotify4MediaReq[] newArray(int i)
        {
            return new CdnRecordNotify4MediaReq[i];
        }
    };

}
