/*
 * Holds four numeric values (iRet, lChannelId, iForbid, lTaskId) and converts them to and from the
 * Jce tagged binary form. writeTo and readFrom use the same tags, 0 to 3, and the Parcelable path
 * reuses them. writeToParcel stores the bytes from writeTo as one byte array. CREATOR rebuilds an
 * object by wrapping that array in a JceInputStream and calling readFrom on a fresh default
 * instance. equals and hashCode cover the same four fields, so equal objects hash alike.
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

/*
 * 禁言回包
 * */
public class SetRoomForbidChatRsp extends JceStruct implements Cloneable, Parcelable
{
    public int iRet = 0;

    public long lChannelId = 0L;

    public int iForbid = 0;

    public long lTaskId = 0L;

    /**
     * Each setter receives the field's own initializer value, so a new object holds 0 in all four
     * fields.
     */
    public SetRoomForbidChatRsp()
    {
        setIRet(this.iRet);
        setLChannelId(this.lChannelId);
        setIForbid(this.iForbid);
        setLTaskId(this.lTaskId);
    }

    public SetRoomForbidChatRsp(int iRet, long lChannelId, int iForbid, long lTaskId)
    {
        setIRet(iRet);
        setLChannelId(lChannelId);
        setIForbid(iForbid);
        setLTaskId(lTaskId);
    }

    public int getIRet()
    {
        return this.iRet;
    }

    public void setIRet(int iRet)
    {
        this.iRet = iRet;
    }

    public long getLChannelId()
    {
        return this.lChannelId;
    }

    public void setLChannelId(long lChannelId)
    {
        this.lChannelId = lChannelId;
    }

    public int getIForbid()
    {
        return this.iForbid;
    }

    public void setIForbid(int iForbid)
    {
        this.iForbid = iForbid;
    }

    public long getLTaskId()
    {
        return this.lTaskId;
    }

    public void setLTaskId(long lTaskId)
    {
        this.lTaskId = lTaskId;
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never compares equal, and then
     * compares all four fields by value.
     */
    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        SetRoomForbidChatRsp t = (SetRoomForbidChatRsp)other;
        return (JceUtil.equals(this.iRet, t.iRet)) && (JceUtil.equals(this.lChannelId, t.lChannelId)) && (JceUtil.equals(this.iForbid, t.iForbid)) && (JceUtil.equals(this.lTaskId, t.lTaskId));
    }

    /**
     * Each field's JceUtil hash is boxed into a slot and folded by Arrays.hashCode, which starts
     * at 1 and computes result = 31 * result + slot for each slot in order. With slot values a, b,
     * c and d the result is (((31 + a) * 31 + b) * 31 + c) * 31 + d.
     */
    public int hashCode()
    {
        Object[] hashes = new Object[4];
        hashes[0] = JceUtil.hashCode(this.iRet);
        hashes[1] = JceUtil.hashCode(this.lChannelId);
        hashes[2] = JceUtil.hashCode(this.iForbid);
        hashes[3] = JceUtil.hashCode(this.lTaskId);
        return Arrays.hashCode(hashes);
    }

    /**
     * If super.clone() throws CloneNotSupportedException, the exception is dropped and null is
     * returned.
     */
    public Object clone()
    {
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
     * The tag numbers are the wire contract. readFrom must read each field under the same tag, or
     * data written by one side decodes into the wrong fields on the other.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.iRet, 0);
        _os.write(this.lChannelId, 1);
        _os.write(this.iForbid, 2);
        _os.write(this.lTaskId, 3);
    }

    /**
     * Each read is optional and gets the field's current value as its default, so a tag absent
     * from the input leaves that field as it was.
     */
    public void readFrom(JceInputStream _is)
    {
        setIRet(_is.read(this.iRet, 0, false));
        setLChannelId(_is.read(this.lChannelId, 1, false));
        setIForbid(_is.read(this.iForbid, 2, false));
        setLTaskId(_is.read(this.lTaskId, 3, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRet, "iRet");
        _ds.display(this.lChannelId, "lChannelId");
        _ds.display(this.iForbid, "iForbid");
        _ds.display(this.lTaskId, "lTaskId");
    }

    /**
     * 0 means the Parcel content has no special objects such as file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     * flags is ignored, and the Parcel carries only the Jce encoding as a single byte array.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _buf = _os.toByteArray();
        parcel.writeByteArray(_buf);
    }

    public static final Parcelable.Creator<SetRoomForbidChatRsp> CREATOR = new Parcelable.Creator<SetRoomForbidChatRsp>()
    {
        public SetRoomForbidChatRsp createFromParcel(Parcel _p)
        {
            // createByteArray is the counterpart of writeByteArray in writeToParcel, so the two
            // must stay paired.
            byte[] _buf = _p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_buf);
            SetRoomForbidChatRsp _o = new SetRoomForbidChatRsp();
            _o.readFrom(_is);
            return _o;
        }

        public SetRoomForbidChatRsp[] newArray(int s)
        {
            return new SetRoomForbidChatRsp[s];
        }
    };

    /**
     * Returns the name without the package prefix, while fullClassName returns the
     * package-qualified form.
     */
    public String className()
    {
        return "Thor.SetRoomForbidChatRsp";
    }

    public String fullClassName() {
        return "com.duowan.Thor.SetRoomForbidChatRsp";
    }
}
