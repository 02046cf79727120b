/*
 * Carries a request to launch an external program and converts it between JCE binary, an Android
 * Parcel and display text. The request holds three numeric identifiers plus three strings for the
 * program id, the launch method and the arguments. writeTo emits the longs under tags 0 to 2 and
 * each string under tags 3 to 5, the strings only when non-null; readFrom reads the same tags. The
 * Parcel form is the JCE bytes kept as one array, produced by writeTo in writeToParcel and decoded
 * by readFrom in CREATOR. The code stores the strings as given and never parses sArgs or checks
 * sAppId.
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
 * 打开第三方进程id和参数，用于激活第三方app
 */
public class NoticeOpenExProgram extends JceStruct implements Cloneable, android.os.Parcelable
{

    public long lChannelId = 0L;	// 直播所在频道id
    public long lTaskId = 0L;	// 录制纪录taskid
    public long lUid = 0L;	// 主播UID
    public String sAppId = "";	// 第三方进程id（比如androidpackagename）
    public String sType = "";	// 拉起方式（比如Intent）
    public String sArgs = "";	// 参数信息(json)

    /**
     * Defaults pass through the setters, so the numbers start at zero and all three strings start
     * empty rather than null.
     */
    public NoticeOpenExProgram()
    {
        this.setLChannelId(this.lChannelId);
        this.setLTaskId(this.lTaskId);
        this.setLUid(this.lUid);
        this.setSAppId(this.sAppId);
        this.setSType(this.sType);
        this.setSArgs(this.sArgs);
    }

    /**
     * Null strings are accepted here; writeTo later leaves each null one out of the encoding.
     */
    public NoticeOpenExProgram(long lChannelId, long lTaskId, long lUid, String sAppId, String sType, String sArgs)
    {
        this.setLChannelId(lChannelId);
        this.setLTaskId(lTaskId);
        this.setLUid(lUid);
        this.setSAppId(sAppId);
        this.setSType(sType);
        this.setSArgs(sArgs);
    }

    public String className()
    {
        return "Thor.NoticeOpenExProgram";
    }

    public String fullClassName()
    {
        return "com.duowan.Thor.NoticeOpenExProgram";
    }

    public long getLChannelId() { return lChannelId; }

    public void setLChannelId(long lChannelId) { this.lChannelId = lChannelId; }

    public long getLTaskId() { return lTaskId; }

    public void setLTaskId(long lTaskId) { this.lTaskId = lTaskId; }

    public long getLUid() { return lUid; }

    public void setLUid(long lUid) { this.lUid = lUid; }

    public String getSAppId() { return sAppId; }

    public void setSAppId(String sAppId) { this.sAppId = sAppId; }

    public String getSType() { return sType; }

    public void setSType(String sType) { this.sType = sType; }

    public String getSArgs() { return sArgs; }

    public void setSArgs(String sArgs) { this.sArgs = sArgs; }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NoticeOpenExProgram other = (NoticeOpenExProgram) o;

        // All six fields take part, strings included, and the same six feed hashCode.
        return
                (JceUtil.equals(lChannelId, other.lChannelId)) &&
                (JceUtil.equals(lTaskId, other.lTaskId)) &&
                (JceUtil.equals(lUid, other.lUid)) &&
                (JceUtil.equals(sAppId, other.sAppId)) &&
                (JceUtil.equals(sType, other.sType)) &&
                (JceUtil.equals(sArgs, other.sArgs)) ;
    }

    @Override
    public int hashCode()
    {
        int[] r = new int[6];

        r[0] = JceUtil.hashCode(lChannelId);
        r[1] = JceUtil.hashCode(lTaskId);
        r[2] = JceUtil.hashCode(lUid);
        r[3] = JceUtil.hashCode(sAppId);
        r[4] = JceUtil.hashCode(sType);
        r[5] = JceUtil.hashCode(sArgs);

        // Folding six entries as result = 31 * result + e means the hash depends on the order of
        // the fields, not just on the set of values.
        return Arrays.hashCode(r);
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The copy refers to the same three String objects as the original. Strings cannot
            // change in place, and a setter on either object only replaces its own reference.
            o = (java.lang.Object) super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(lChannelId, 0);
        _os.write(lTaskId, 1);
        _os.write(lUid, 2);
        // Each string is guarded separately, so a notice with only sArgs null still writes tags 3
        // and 4 and simply omits tag 5.
        if (null != sAppId) {
            _os.write(sAppId, 3);
        }
        if (null != sType) {
            _os.write(sType, 4);
        }
        if (null != sArgs) {
            _os.write(sArgs, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // The numeric reads supply the current value as a default. The three readString calls have
        // none and overwrite the strings with whatever the stream returns for tags 3 to 5.
        this.setLChannelId(_is.read(lChannelId, 0, false));
        this.setLTaskId(_is.read(lTaskId, 1, false));
        this.setLUid(_is.read(lUid, 2, false));
        this.setSAppId(_is.readString(3, false));
        this.setSType(_is.readString(4, false));
        this.setSArgs(_is.readString(5, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        // Fields are printed with their names as labels, in the same order as their tags.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lChannelId, "lChannelId");
        _ds.display(lTaskId, "lTaskId");
        _ds.display(lUid, "lUid");
        _ds.display(sAppId, "sAppId");
        _ds.display(sType, "sType");
        _ds.display(sArgs, "sArgs");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        // The parcel holds only the JCE bytes, so a new field reaches the parcel form only once
        // writeTo and readFrom handle it.
        parcel.writeByteArray( _os.toByteArray());
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Parcelable.Creator<NoticeOpenExProgram> CREATOR = new Parcelable.Creator<NoticeOpenExProgram>()
    {
        @Override
        public NoticeOpenExProgram createFromParcel(Parcel parcel)
        {
            byte[] data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            // Decoding into a default instance means absent numeric tags leave zeros.
            NoticeOpenExProgram ret = new NoticeOpenExProgram();
            ret.readFrom(_is);

            return ret;
        }

        @Override
        public NoticeOpenExProgram[] newArray(int size)
        {
            // Allocates an array of nulls of the requested size for the Parcelable framework.
            return new NoticeOpenExProgram[size];
        }
    };
}
