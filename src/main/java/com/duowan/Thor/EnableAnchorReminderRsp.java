/*
 * Carries one integer result, iRet, and encodes it as JCE tag 0. The same bytes serve both the
 * stream methods and the Android Parcelable path: writeToParcel stores them as a byte array and
 * CREATOR decodes them into a default instance.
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

public class EnableAnchorReminderRsp extends JceStruct implements Cloneable, Parcelable
{

    /**
     * The only field, written and read at tag 0. A stream without tag 0 leaves it at the value it
     * held before readFrom, which is 0 for a fresh instance.
     */
    public int    iRet = 0;

    public EnableAnchorReminderRsp()
    {
        setIRet(iRet);

    }

    public EnableAnchorReminderRsp(int iRet)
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
    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if (other == null || getClass() != other.getClass())
            return false;
        EnableAnchorReminderRsp o = (EnableAnchorReminderRsp) other;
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

    /**
     * Delegates to super.clone(). If that throws CloneNotSupportedException, the caller gets null
     * instead of an exception, so results need a null check.
     */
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
    /**
     * Encodes through writeTo into a new JceOutputStream and writes the bytes as one byte array,
     * ignoring flags. createFromParcel must read them back with createByteArray.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public String className() {
        return "Thor.EnableAnchorReminderRsp";
    }
    public static final Parcelable.Creator<EnableAnchorReminderRsp> CREATOR = new Parcelable.Creator<EnableAnchorReminderRsp>() {
        @Override
        public EnableAnchorReminderRsp createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            EnableAnchorReminderRsp result = new EnableAnchorReminderRsp();
            result.readFrom(jis);
            return result;
        }

        @Override
        public EnableAnchorReminderRsp[] newArray(int size) {
            return new EnableAnchorReminderRsp[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.Thor.EnableAnchorReminderRsp";
    }
}
