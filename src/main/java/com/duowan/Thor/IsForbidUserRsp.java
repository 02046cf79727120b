/*
 * Holds the answer to a channel-mute query: the int result iRet, the queried lUserUid and the int
 * isForbid. writeTo writes these under tags 0, 1 and 2, and readFrom reads them back under the
 * same tags. Parceling wraps that JCE encoding in a single byte array, and CREATOR decodes it into
 * a new instance. equals, hashCode and display compare, hash and print the same three fields.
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

/** 用于查询该用户是否被加入渠道禁言黑名单。
 */
public class IsForbidUserRsp extends JceStruct implements Cloneable, Parcelable
{
    public int iRet = 0;/** 返回结果 */

    public long lUserUid = 0;/** 查询用户ID */

    public int isForbid = 0;/** 是否为渠道禁言用户 */

    /**
     * The setters get the initializer values, so a new response has iRet, lUserUid and isForbid
     * all at 0.
     */
    public IsForbidUserRsp()
    {
        setIRet(iRet);
        setLUserUid(lUserUid);
        setIsForbid(isForbid);
    }

    public IsForbidUserRsp(int iRet, long lUserUid, int isForbid)
    {
        setIRet(iRet);
        setLUserUid(lUserUid);
        setIsForbid(isForbid);
    }

    public String className()
    {
        return "Thor.IsForbidUserRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.Thor.IsForbidUserRsp";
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

    public int getIsForbid()
    {
        return isForbid;
    }

    public void setIsForbid(int isForbid)
    {
        this.isForbid = isForbid;
    }

    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The same class plus matching iRet, lUserUid and isForbid are required for equality;
        // hashCode uses exactly these fields.
        IsForbidUserRsp that = (IsForbidUserRsp) o;
        return JceUtil.equals(this.iRet, that.iRet)
            && JceUtil.equals(this.lUserUid, that.lUserUid)
            && JceUtil.equals(this.isForbid, that.isForbid);
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(iRet),
            JceUtil.hashCode(lUserUid),
            JceUtil.hashCode(isForbid)
        });
    }

    public Object clone()
    {
        // If super.clone() throws CloneNotSupportedException, the catch ignores it and the method
        // returns null.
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
     * All three primitives are written unconditionally. Their tags must match readFrom and the
     * peer's schema, or values will land in the wrong fields.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(iRet, 0);
        _os.write(lUserUid, 1);
        _os.write(isForbid, 2);
    }

    public void readFrom(JceInputStream _is)
    {
        // Reads are optional, so a tag missing from the stream does not fail; the current field
        // value serves as the fallback.
        setIRet(_is.read(iRet, 0, false));
        setLUserUid(_is.read(lUserUid, 1, false));
        setIsForbid(_is.read(isForbid, 2, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iRet, "iRet");
        _ds.display(lUserUid, "lUserUid");
        _ds.display(isForbid, "isForbid");
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        // Converts the response to JCE bytes via writeTo, then stores them as one byte array for
        // createFromParcel to read.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte _msg[] = _os.toByteArray();
        out.writeByteArray(_msg);
    }

    public static final Parcelable.Creator<IsForbidUserRsp> CREATOR = new Parcelable.Creator<IsForbidUserRsp>()
    {
        @Override
        public IsForbidUserRsp createFromParcel(android.os.Parcel source)
        {
            // Reads the byte array back, wraps it and decodes it into a freshly constructed
            // response through readFrom.
            byte _msg[] = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_msg);
            IsForbidUserRsp _ret = new IsForbidUserRsp();
            _ret.readFrom(_is);
            return _ret;
        }

        @Override
        public IsForbidUserRsp[] newArray(int size)
        {
            return new IsForbidUserRsp[size];
        }
    };
}
