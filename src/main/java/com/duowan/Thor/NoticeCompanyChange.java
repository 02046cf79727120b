/*
 * Holds lUid, iCompanyId and sCompanyName and encodes them to and from JCE tags 0 to 2. Android
 * parceling goes through the same encoding: writeToParcel stores writeTo's bytes and CREATOR
 * rebuilds an instance with readFrom. The tag numbers in those two methods must therefore stay
 * identical.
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

public class NoticeCompanyChange extends JceStruct implements Cloneable, Parcelable
{
    /**
     * 厂商用户,用户id
     */
    public long lUid = 0L;
    /**
     * 厂商用户，厂商id
     */
    public int iCompanyId = 0;
    /**
     * 厂商用户 厂商名字
     */
    public String sCompanyName = "";
    /**
     * The setters receive the initializers, so a new instance holds zeros and an empty
     * sCompanyName.
     */
    public NoticeCompanyChange()
    {
        setLUid(lUid);
        setICompanyId(iCompanyId);
        setSCompanyName(sCompanyName);
    }
    public NoticeCompanyChange(long lUid, int iCompanyId, String sCompanyName)
    {
        setLUid(lUid);
        setICompanyId(iCompanyId);
        setSCompanyName(sCompanyName);
    }
    public long getLUid()
    {
        return lUid;
    }
    public void setLUid(long lUid)
    {
        this.lUid = lUid;
    }
    public int getICompanyId()
    {
        return iCompanyId;
    }
    public void setICompanyId(int iCompanyId)
    {
        this.iCompanyId = iCompanyId;
    }
    public String getSCompanyName()
    {
        return sCompanyName;
    }
    public void setSCompanyName(String sCompanyName)
    {
        // There is no null check, so a null name is stored here and later skipped by writeTo.
        this.sCompanyName = sCompanyName;
    }
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        // The getClass test above keeps subclasses from ever matching; the three fields are then
        // compared through JceUtil.equals.
        NoticeCompanyChange t = (NoticeCompanyChange) o;
        return (JceUtil.equals(lUid, t.lUid))
                && (JceUtil.equals(iCompanyId, t.iCompanyId))
                && (JceUtil.equals(sCompanyName, t.sCompanyName));
    }
    public int hashCode()
    {
        // Combines the hashes of the three compared fields in a fixed order, keeping hashCode
        // consistent with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(lUid), JceUtil.hashCode(iCompanyId),
                JceUtil.hashCode(sCompanyName)});
    }
    public Object clone()
    {
        Object o = null;
        try
        {
            // A CloneNotSupportedException here is discarded, leaving null as the result.
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return o;
    }
    public String className()
    {
        return "Thor.NoticeCompanyChange";
    }
    public String fullClassName()
    {
        return "com.duowan.Thor.NoticeCompanyChange";
    }
    public void writeTo(JceOutputStream _os)
    {
        _os.write(lUid, 0);
        _os.write(iCompanyId, 1);
        // sCompanyName is the only field that can be left out: when it is null, the encoded bytes
        // hold just tags 0 and 1.
        if (null != this.sCompanyName)
        {
            _os.write(sCompanyName, 2);
        }
    }
    public void readFrom(JceInputStream _is)
    {
        setLUid(_is.read(lUid, 0, false));
        setICompanyId(_is.read(iCompanyId, 1, false));
        // All three tags are optional; the two numeric reads fall back to the current field values
        // when their tags are missing.
        setSCompanyName(_is.readString(2, false));
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lUid, "lUid");
        _ds.display(iCompanyId, "iCompanyId");
        _ds.display(sCompanyName, "sCompanyName");
    }
    public int describeContents()
    {
        return 0;
    }
    public void writeToParcel(Parcel _out, int flags)
    {
        // Parcel flags play no part; the parcel receives the JCE bytes as one array.
        JceOutputStream _Os = new JceOutputStream();
        writeTo(_Os);
        _out.writeByteArray(_Os.toByteArray());
    }
    public static final Parcelable.Creator<NoticeCompanyChange> CREATOR = new Parcelable.Creator<NoticeCompanyChange>()
    {
        public NoticeCompanyChange createFromParcel(Parcel _in)
        {
            // Reads back the array written by writeToParcel and decodes it into a fresh instance.
            byte[] _ch = _in.createByteArray();
            JceInputStream _Is = new JceInputStream();
            _Is.warp(_ch);
            NoticeCompanyChange _res = new NoticeCompanyChange();
            _res.readFrom(_Is);
            return _res;
        }

        public NoticeCompanyChange[] newArray(int size)
        {
            return new NoticeCompanyChange[size];
        }
    };
}
