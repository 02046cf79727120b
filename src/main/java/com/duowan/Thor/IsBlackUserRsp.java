/*
 * Holds the answer to a blacklist query: the int result code iRet, the queried lUserUid and the
 * int isBlack. writeTo encodes the three fields under tags 0, 1 and 2, and readFrom decodes them
 * in the same order. writeToParcel and CREATOR move that encoding across a Parcel as one byte
 * array. equals, hashCode and display each cover all three fields.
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

/** 用于查询该用户是否被加入某房间的黑名单。
 */
public class IsBlackUserRsp extends JceStruct implements Cloneable, Parcelable
{
    public int iRet = 0;/** 返回结果 */

    public long lUserUid = 0;/** 查询用户ID */

    public int isBlack = 0;/** 是否为黑名单用户 */

    /**
     * The setters receive the values already set by the initializers, so a new response starts
     * with all three fields at 0.
     */
    public IsBlackUserRsp()
    {
        setIRet(iRet);
        setLUserUid(lUserUid);
        setIsBlack(isBlack);
    }

    public IsBlackUserRsp(int iRet, long lUserUid, int isBlack)
    {
        setIRet(iRet);
        setLUserUid(lUserUid);
        setIsBlack(isBlack);
    }

    public String className()
    {
        return "Thor.IsBlackUserRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.Thor.IsBlackUserRsp";
    }

    public int getIRet()
    {
        return iRet;
    }

    public void setIRet(int iRet)
    {
        this.iRet = iRet;
    }

    public long getLUserUid()
    {
        return lUserUid;
    }

    public void setLUserUid(long lUserUid)
    {
        this.lUserUid = lUserUid;
    }

    public int getIsBlack()
    {
        return isBlack;
    }

    public void setIsBlack(int isBlack)
    {
        this.isBlack = isBlack;
    }

    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Equal only for the same class with iRet, lUserUid and isBlack all matching; hashCode
        // below mixes exactly these three values.
        IsBlackUserRsp that = (IsBlackUserRsp) o;
        return JceUtil.equals(this.iRet, that.iRet)
            && JceUtil.equals(this.lUserUid, that.lUserUid)
            && JceUtil.equals(this.isBlack, that.isBlack);
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(iRet),
            JceUtil.hashCode(lUserUid),
            JceUtil.hashCode(isBlack)
        });
    }

    public Object clone()
    {
        // A CloneNotSupportedException from super.clone() is swallowed here, leaving null as the
        // return value.
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    /**
     * Every field is a primitive, so each one is always written. These tags must agree with
     * readFrom and with the sender's field numbering.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(iRet, 0);
        _os.write(lUserUid, 1);
        _os.write(isBlack, 2);
    }

    public void readFrom(JceInputStream _is)
    {
        // With required=false, a tag absent from the stream does not fail the decode; the current
        // field value is passed as the fallback.
        setIRet(_is.read(iRet, 0, false));
        setLUserUid(_is.read(lUserUid, 1, false));
        setIsBlack(_is.read(isBlack, 2, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iRet, "iRet");
        _ds.display(lUserUid, "lUserUid");
        _ds.display(isBlack, "isBlack");
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        // Serializes through writeTo and stores the resulting bytes as a single array, which is
        // the form createFromParcel expects.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte _msg[] = _os.toByteArray();
        out.writeByteArray(_msg);
    }

    public static final Parcelable.Creator<IsBlackUserRsp> CREATOR = new Parcelable.Creator<IsBlackUserRsp>()
    {
        @Override
        public IsBlackUserRsp createFromParcel(android.os.Parcel source)
        {
            // Unwraps the byte array into a JceInputStream and decodes it into a fresh response
            // through readFrom.
            byte _msg[] = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_msg);
            IsBlackUserRsp _ret = new IsBlackUserRsp();
            _ret.readFrom(_is);
            return _ret;
        }

        @Override
        public IsBlackUserRsp[] newArray(int size)
        {
            return new IsBlackUserRsp[size];
        }
    };
}
