/*
 * A response message holding only an int result code at Jce tag 0. writeTo and readFrom handle
 * that single tag. The Parcel bridge wraps the same encoded bytes, and equals, hashCode and
 * display all rely on that one field.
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

public class ReportMcUserEventRsp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Defaults to 0, and a fresh instance decoded from bytes without tag 0 keeps that value.
     */
    public int iRet = 0;

    public ReportMcUserEventRsp()
    {
        this.setIRet(iRet);
    }

    public ReportMcUserEventRsp(int iRet)
    {
        this.setIRet(iRet);
    }

    public int getIRet()
    {
        return this.iRet;
    }

    public void setIRet(int iRet)
    {
        this.iRet = iRet;
    }

    /**
     * Equality needs the exact same class and the same iRet.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass())
            return false;
        ReportMcUserEventRsp other = (ReportMcUserEventRsp) o;
        return
        JceUtil.equals(this.iRet, other.iRet);
    }

    /**
     * Wraps the single field hash in an array so the calculation matches the multi-field classes.
     */
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(iRet)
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
     * Always writes tag 0, including when iRet is 0.
     */
    @Override
    public void writeTo(JceOutputStream os)
    {
        os.write(this.iRet, 0);
    }

    /**
     * The tag is optional, and the current value is passed as the fallback if tag 0 is absent.
     */
    @Override
    public void readFrom(JceInputStream is)
    {
        this.setIRet(is.read(this.iRet, 0, false));
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(iRet, "iRet");
    }

    /**
     * Encodes with writeTo and stores the bytes as one Parcel array; CREATOR expects the same
     * form.
     */
    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        JceOutputStream buffer = new JceOutputStream();
        this.writeTo(buffer);
        out.writeByteArray(buffer.toByteArray());
    }

    public static final Parcelable.Creator<ReportMcUserEventRsp> CREATOR = new Parcelable.Creator<ReportMcUserEventRsp>()
    {

        // Rebuilds an instance by decoding the byte array written by writeToParcel.
        @Override
        public ReportMcUserEventRsp createFromParcel(Parcel source)
        {
            byte[] data = source.createByteArray();
            JceInputStream buffer = new JceInputStream();
            buffer.warp(data);
            ReportMcUserEventRsp result = new ReportMcUserEventRsp();
            result.readFrom(buffer);
            return result;
        }

        @Override
        public ReportMcUserEventRsp[] newArray(int size)
        {
            return new ReportMcUserEventRsp[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    public String fullClassName()
    {
        return "com.duowan.Thor.ReportMcUserEventRsp";
    }

    public String className()
    {
        return "Thor.ReportMcUserEventRsp";
    }
};
