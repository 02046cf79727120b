/*
 * A response message made of an int result code at tag 0 and a string at tag 1. It uses the same
 * Jce writeTo/readFrom pair and the same Parcel bridge as the request types, so Parcel transport
 * reuses the tag layout. equals, hashCode and display all cover the same two fields.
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

public class ReplyLinkInvitationRsp extends JceStruct implements Cloneable, Parcelable
{
    public int iRet = 0;
    /**
     * Defaults to an empty string rather than null, so tag 1 is written unless a caller explicitly
     * sets null.
     */
    public String sErrMsg = "";

    public ReplyLinkInvitationRsp()
    {
        this.setIRet(iRet);
        this.setSErrMsg(sErrMsg);
    }

    /**
     * Stores both values as given; passing a null message only causes writeTo to omit tag 1.
     */
    public ReplyLinkInvitationRsp(int iRet, String sErrMsg)
    {
        this.setIRet(iRet);
        this.setSErrMsg(sErrMsg);
    }

    public int getIRet()
    {
        return this.iRet;
    }

    public void setIRet(int iRet)
    {
        this.iRet = iRet;
    }

    public String getSErrMsg()
    {
        return this.sErrMsg;
    }

    public void setSErrMsg(String sErrMsg)
    {
        this.sErrMsg = sErrMsg;
    }

    /**
     * Instances are equal only when they are of exactly this class and both the code and the
     * message match.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass())
            return false;
        ReplyLinkInvitationRsp other = (ReplyLinkInvitationRsp) o;
        return
        JceUtil.equals(this.iRet, other.iRet) &&
        JceUtil.equals(this.sErrMsg, other.sErrMsg);
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(iRet),
            JceUtil.hashCode(sErrMsg)
        });
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {

        }
        return o;
    }

    /**
     * iRet is always written, even when it is 0; sErrMsg is written only when it is non-null.
     */
    @Override
    public void writeTo(JceOutputStream os)
    {
        os.write(this.iRet, 0);

        if (null != sErrMsg)
        {
            os.write(sErrMsg, 1);
        }
    }

    /**
     * Both tags are optional. iRet falls back to its current value when tag 0 is missing, while
     * sErrMsg is replaced by whatever readString returns for tag 1.
     */
    @Override
    public void readFrom(JceInputStream is)
    {
        this.setIRet(is.read(this.iRet, 0, false));

        this.setSErrMsg(is.readString(1, false));
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(iRet, "iRet");

        _ds.display(sErrMsg, "sErrMsg");
    }

    /**
     * Encodes with writeTo and stores the result as one byte array; CREATOR reads it back in the
     * same form.
     */
    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        JceOutputStream buffer = new JceOutputStream();
        this.writeTo(buffer);
        out.writeByteArray(buffer.toByteArray());
    }

    public static final Parcelable.Creator<ReplyLinkInvitationRsp> CREATOR = new Parcelable.Creator<ReplyLinkInvitationRsp>()
    {

        // Decodes the byte array into a fresh default instance, so missing tags leave iRet at 0.
        @Override
        public ReplyLinkInvitationRsp createFromParcel(Parcel source)
        {
            byte[] data = source.createByteArray();
            JceInputStream buffer = new JceInputStream();
            buffer.warp(data);
            ReplyLinkInvitationRsp result = new ReplyLinkInvitationRsp();
            result.readFrom(buffer);
            return result;
        }

        @Override
        public ReplyLinkInvitationRsp[] newArray(int size)
        {
            return new ReplyLinkInvitationRsp[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    public String fullClassName()
    {
        return "com.duowan.Thor.ReplyLinkInvitationRsp";
    }

    public String className()
    {
        return "Thor.ReplyLinkInvitationRsp";
    }
};
