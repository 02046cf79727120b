/*
 * Holds one int result, iRet, and moves it through the JCE tagged encoding at tag 0. This happens
 * directly via writeTo and readFrom, and inside an Android Parcel as a byte array that CREATOR
 * decodes back into a new instance.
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

public class EndLiveRsp extends JceStruct implements Cloneable, Parcelable
{

    public int    iRet = 0;

    public EndLiveRsp()
    {
        setIRet(iRet);

    }

    public EndLiveRsp(int iRet)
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

    /**
     * Identity short-circuits first; otherwise only an object of exactly this class with the same
     * iRet is equal. hashCode wraps that single value in an array, so it stays consistent with
     * equals.
     */
    @Override
    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if (other == null || getClass() != other.getClass())
            return false;
        EndLiveRsp o = (EndLiveRsp) other;
        return JceUtil.equals(iRet, o.iRet)
                ;
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new Object[] {
                JceUtil.hashCode(iRet)
                });
    }

    @Override
    public Object clone()
    {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ce) {
            return null;
        }
    }

    public void writeTo(JceOutputStream os)
    {
        os.write(iRet, 0);
    }

    /**
     * Reads tag 0 as optional with the current iRet as fallback, so decoding a stream without that
     * tag leaves a fresh instance at 0 instead of failing.
     */
    public void readFrom(JceInputStream is)
    {
        setIRet(is.read(iRet, 0, false));
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(iRet, "iRet");
    }

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public String className() {
        return "Thor.EndLiveRsp";
    }
    public static final Parcelable.Creator<EndLiveRsp> CREATOR = new Parcelable.Creator<EndLiveRsp>() {
        @Override
        public EndLiveRsp createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            EndLiveRsp result = new EndLiveRsp();
            result.readFrom(jis);
            return result;
        }

        // Supplies correctly typed arrays for Parcel when it reads several instances of this type.
        @Override
        public EndLiveRsp[] newArray(int size) {
            return new EndLiveRsp[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.Thor.EndLiveRsp";
    }
}
