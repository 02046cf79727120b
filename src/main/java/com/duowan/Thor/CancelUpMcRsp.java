/*
 * Wraps a single int result under JCE tag 0 and converts it between JCE bytes and Android parcels.
 * writeTo and readFrom handle tag 0; writeToParcel stores the encoded bytes as one byte array, and
 * CREATOR rebuilds an instance by passing them to readFrom.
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

public class CancelUpMcRsp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * The only field, always written under tag 0 whatever its value.
     */
    public int iRet = 0;

    /**
     * Passing iRet to its own setter keeps the initial 0.
     */
    public CancelUpMcRsp()
    {
        setIRet(iRet);
    }

    public CancelUpMcRsp(int iRet)
    {
        setIRet(iRet);
    }

    public int getIRet()
    {
        return iRet;
    }

    public void setIRet(int iRet)
    {
        this.iRet = iRet;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        // getClass must match exactly, so a subclass instance is never equal to an instance of
        // this class.
        if (o == null || getClass() != o.getClass())
            return false;
        CancelUpMcRsp cancelupmcrsp = (CancelUpMcRsp) o;
        return
                JceUtil.equals(iRet, cancelupmcrsp.iRet);
    }

    @Override
    public int hashCode()
    {
        // With one element h, Arrays.hashCode gives 31 + h, h being JceUtil.hashCode(iRet); equal
        // iRet values therefore hash alike.
        return Arrays.hashCode(
                new int[] {
                        JceUtil.hashCode(iRet)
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
        // Stays null if super.clone throws CloneNotSupportedException, which is caught above.
        return obj;
    }
    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(iRet, 0);
    }

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        // Reads tag 0 as not required and passes the current iRet along with it; the returned
        // value is stored through the setter.
        setIRet(jceinputstream.read(iRet, 0, false));
    }

    @Override
    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        // Appends iRet under the label "iRet" to the builder at level i.
        jcedisplayer.display(iRet, "iRet");
    }

    @Override
    public int describeContents()
    {
        // 0 tells Android the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public String className()
    {
        return "Thor.CancelUpMcRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.Thor.CancelUpMcRsp";
    }
    public static final Creator<CancelUpMcRsp> CREATOR = new Creator<CancelUpMcRsp>()
    {
        @Override
        public CancelUpMcRsp createFromParcel(Parcel parcel)
        {
            // Expects exactly the byte array written by writeToParcel; readFrom then decodes tag 0
            // from it.
            byte[] bytearray = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(bytearray);
            CancelUpMcRsp cancelupmcrsp = new CancelUpMcRsp();
            cancelupmcrsp.readFrom(jceinputstream);
            return cancelupmcrsp;
        }

        @Override
        public CancelUpMcRsp[] newArray(int i)
        {
            return new CancelUpMcRsp[i];
        }
    };

}
