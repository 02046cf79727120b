/*
 * Holds a two-field result message, an int at tag 0 and a string at tag 1, and converts it between
 * JCE bytes and Android parcels. writeTo and readFrom are the single encoding. writeToParcel wraps
 * writeTo's bytes in one parcel byte array, and CREATOR reverses this by building an empty
 * instance and calling readFrom, so the tag numbers in those two methods must stay in step.
 * equals, hashCode and display all cover the same two fields.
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

public class CancelLinkInvationRsp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Encoded under tag 0 and always written, even when it is 0.
     */
    public int iRet = 0;
    /**
     * Encoded under tag 1 only when non-null; a null value is left out of the byte stream.
     */
    public String sMsg = "";

    /**
     * Calls the setters with the fields' own initial values, so a new instance keeps iRet at 0 and
     * sMsg as the empty string.
     */
    public CancelLinkInvationRsp()
    {
        setIRet(iRet);
        setSMsg(sMsg);
    }

    public CancelLinkInvationRsp(int iRet, String sMsg)
    {
        setIRet(iRet);
        setSMsg(sMsg);
    }

    public int getIRet()
    {
        return iRet;
    }

    public void setIRet(int iRet)
    {
        this.iRet = iRet;
    }

    public String getSMsg()
    {
        return sMsg;
    }

    public void setSMsg(String sMsg)
    {
        this.sMsg = sMsg;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        // Requires the exact same runtime class, so an instance of a subclass never equals an
        // instance of this class.
        if (o == null || getClass() != o.getClass())
            return false;
        CancelLinkInvationRsp cancellinkinvationrsp = (CancelLinkInvationRsp) o;
        return
                JceUtil.equals(iRet, cancellinkinvationrsp.iRet) &&
                JceUtil.equals(sMsg, cancellinkinvationrsp.sMsg);
    }

    @Override
    public int hashCode()
    {
        // Arrays.hashCode over two ints a and b gives 31 * (31 + a) + b, where a and b are
        // JceUtil.hashCode of iRet and sMsg.
        return Arrays.hashCode(
                new int[] {
                        JceUtil.hashCode(iRet),
                        JceUtil.hashCode(sMsg)
                });
    }

    @Override
    public Object clone()
    {
        Object obj = null;
        try
        {
         // Object.clone copies fields shallowly, so the copy refers to the same sMsg string; if
         // CloneNotSupportedException is thrown the caller gets null.
         obj = super.clone();
        }
        catch (CloneNotSupportedException ex) { }
        return obj;
    }
    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(iRet, 0);
        if (null != sMsg)
        {
            jceoutputstream.write(sMsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        // Tags here must match writeTo; each read passes its tag with the required flag false, and
        // iRet's current value goes along with tag 0.
        setIRet(jceinputstream.read(iRet, 0, false));
        setSMsg(jceinputstream.readString(1, false));
    }

    @Override
    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(iRet, "iRet");
        jcedisplayer.display(sMsg, "sMsg");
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
        // The parcel carries the JCE encoding rather than separate parcel fields, so flags are not
        // used.
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public String className()
    {
        return "Thor.CancelLinkInvationRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.Thor.CancelLinkInvationRsp";
    }
    public static final Creator<CancelLinkInvationRsp> CREATOR = new Creator<CancelLinkInvationRsp>()
    {
        @Override
        public CancelLinkInvationRsp createFromParcel(Parcel parcel)
        {
            // createByteArray reads back the single array written by writeToParcel; readFrom on a
            // fresh instance then restores both fields.
            byte[] bytearray = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(bytearray);
            CancelLinkInvationRsp cancellinkinvationrsp = new CancelLinkInvationRsp();
            cancellinkinvationrsp.readFrom(jceinputstream);
            return cancellinkinvationrsp;
        }

        @Override
        public CancelLinkInvationRsp[] newArray(int i)
        {
            return new CancelLinkInvationRsp[i];
        }
    };

}
