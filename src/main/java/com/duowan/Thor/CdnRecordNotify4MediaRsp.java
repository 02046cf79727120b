/*
 * Holds a two-field reply, an int code at tag 0 and a reason string at tag 1, and converts it
 * between JCE bytes and Android parcels. writeTo and readFrom are the one encoding both paths
 * share: writeToParcel stores writeTo's bytes as a single array, and CREATOR decodes that array
 * with readFrom into a new instance. equals, hashCode and display cover the same two fields in tag
 * order.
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

public class CdnRecordNotify4MediaRsp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Tag 0; always present in the encoding.
     */
    public int iCode = 0;
    /**
     * Tag 1; empty by default and omitted from writeTo's output when null.
     */
    public String sReason = "";

    public CdnRecordNotify4MediaRsp()
    {
        setICode(iCode);
        setSReason(sReason);
    }

    /**
     * Values are stored without checks; a null sReason is accepted and only changes what writeTo
     * emits.
     */
    public CdnRecordNotify4MediaRsp(int iCode, String sReason)
    {
        setICode(iCode);
        setSReason(sReason);
    }

    public int getICode()
    {
        return iCode;
    }

    public void setICode(int iCode)
    {
        this.iCode = iCode;
    }

    public String getSReason()
    {
        return sReason;
    }

    public void setSReason(String sReason)
    {
        this.sReason = sReason;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        // Uses getClass rather than instanceof, so objects of a subclass never compare equal to
        // this class.
        if (o == null || getClass() != o.getClass())
            return false;
        CdnRecordNotify4MediaRsp cdnrecordnotify4mediarsp = (CdnRecordNotify4MediaRsp) o;
        return
                JceUtil.equals(iCode, cdnrecordnotify4mediarsp.iCode) &&
                JceUtil.equals(sReason, cdnrecordnotify4mediarsp.sReason);
    }

    @Override
    public int hashCode()
    {
        // For field hashes a and b the result is 31 * (31 + a) + b; for example, a = 2 and b = 3
        // give 31 * 33 + 3 = 1026.
        return Arrays.hashCode(
                new int[] {
                        JceUtil.hashCode(iCode),
                        JceUtil.hashCode(sReason)
                });
    }

    @Override
    public Object clone()
    {
        Object obj = null;
        try
        {
         obj = super.clone();
        }
        catch (CloneNotSupportedException ex) { }
        return obj;
    }
    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(iCode, 0);
        // With sReason null only tag 0 is written, and a decoder sees a struct with no tag 1.
        if (null != sReason)
        {
            jceoutputstream.write(sReason, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        // Tag numbers match writeTo; sReason comes from readString on tag 1 with the required flag
        // false.
        setICode(jceinputstream.read(iCode, 0, false));
        setSReason(jceinputstream.readString(1, false));
    }

    @Override
    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(iCode, "iCode");
        jcedisplayer.display(sReason, "sReason");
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
        writeTo(jceoutputstream);
        // The parcel carries one byte array, which is the format createFromParcel expects.
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public String className()
    {
        return "Thor.CdnRecordNotify4MediaRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.Thor.CdnRecordNotify4MediaRsp";
    }
    public static final Creator<CdnRecordNotify4MediaRsp> CREATOR = new Creator<CdnRecordNotify4MediaRsp>()
    {
        @Override
        public CdnRecordNotify4MediaRsp createFromParcel(Parcel parcel)
        {
            // Parcel.createByteArray is the reading counterpart of the writeByteArray call in
            // writeToParcel.
            byte[] bytearray = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(bytearray);
            CdnRecordNotify4MediaRsp cdnrecordnotify4mediarsp = new CdnRecordNotify4MediaRsp();
            cdnrecordnotify4mediarsp.readFrom(jceinputstream);
            return cdnrecordnotify4mediarsp;
        }

        @Override
        public CdnRecordNotify4MediaRsp[] newArray(int i)
        {
            // Returns an array of nulls of length i, as Parcelable.Creator requires.
            return new CdnRecordNotify4MediaRsp[i];
        }
    };

}
