/*
 * Carries the editable settings of a live task: title, start and end times, live type, secret,
 * cover image, helper and anchor ids, and visibility. These are encoded as JCE tags 0 through 9,
 * and writeTo and readFrom must keep the same tag-to-field mapping. The Parcelable path depends on
 * both: writeToParcel stores the encoded bytes as one byte array, and CREATOR decodes that array
 * into a default instance. equals, hashCode and display visit the ten fields in tag order.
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

/**
 *更新任务请求
 **/
public class UpdateLiveTaskReq extends JceStruct implements Cloneable, Parcelable
{

//    任务id
    public long lTaskId = 0;
//    任务标题
    public String sTaskTitle = "";
//    任务开始时间
    public long lStartTime = 0;
//    任务结束时间（可选）
    public long lEndTime = 0;
//    直播方式
    public int iLiveType = 0;
//    推流鉴权key（可选）
    public String sLiveSecret = "";
//    任务封面图url
    public String sImageUrl = "";
//    任务助推uid
    public long lHelperUid = 0;
//    主播uid
    public long lUid = 0;
//    可见性等级,可选
    public int iVisibility = 0;

    /**
     * Sets every number to zero and the three strings to empty rather than null, so a fresh object
     * writes all ten tags.
     */
    public UpdateLiveTaskReq()
    {
        setLTaskId(this.lTaskId);
        setSTaskTitle(this.sTaskTitle);
        setLStartTime(this.lStartTime);
        setLEndTime(this.lEndTime);
        setILiveType(this.iLiveType);
        setSLiveSecret(this.sLiveSecret);
        setSImageUrl(this.sImageUrl);
        setLHelperUid(this.lHelperUid);
        setLUid(this.lUid);
        setIVisibility(this.iVisibility);
    }

    /**
     * Takes all ten values in tag order. The strings may be null, and in that case writeTo omits
     * their tags.
     */
    public UpdateLiveTaskReq(long lTaskId, String sTaskTitle, long lStartTime, long lEndTime, int iLiveType, String sLiveSecret, String sImageUrl, long lHelperUid, long lUid, int iVisibility)
    {
        setLTaskId(lTaskId);
        setSTaskTitle(sTaskTitle);
        setLStartTime(lStartTime);
        setLEndTime(lEndTime);
        setILiveType(iLiveType);
        setSLiveSecret(sLiveSecret);
        setSImageUrl(sImageUrl);
        setLHelperUid(lHelperUid);
        setLUid(lUid);
        setIVisibility(iVisibility);
    }

    public long getLTaskId()
    {
        return lTaskId;
    }

    public void setLTaskId(long lTaskId)
    {
        this.lTaskId = lTaskId;
    }

    public String getSTaskTitle()
    {
        return sTaskTitle;
    }

    public void setSTaskTitle(String sTaskTitle)
    {
        this.sTaskTitle = sTaskTitle;
    }

    public long getLStartTime()
    {
        return lStartTime;
    }

    public void setLStartTime(long lStartTime)
    {
        this.lStartTime = lStartTime;
    }

    public long getLEndTime()
    {
        return lEndTime;
    }

    public void setLEndTime(long lEndTime)
    {
        this.lEndTime = lEndTime;
    }

    public int getILiveType()
    {
        return iLiveType;
    }

    public void setILiveType(int iLiveType)
    {
        this.iLiveType = iLiveType;
    }

    public String getSLiveSecret()
    {
        return sLiveSecret;
    }

    public void setSLiveSecret(String sLiveSecret)
    {
        this.sLiveSecret = sLiveSecret;
    }

    public String getSImageUrl()
    {
        return sImageUrl;
    }

    public void setSImageUrl(String sImageUrl)
    {
        this.sImageUrl = sImageUrl;
    }

    public long getLHelperUid()
    {
        return lHelperUid;
    }

    public void setLHelperUid(long lHelperUid)
    {
        this.lHelperUid = lHelperUid;
    }

    public long getLUid()
    {
        return lUid;
    }

    public void setLUid(long lUid)
    {
        this.lUid = lUid;
    }

    public int getIVisibility()
    {
        return iVisibility;
    }

    public void setIVisibility(int iVisibility)
    {
        this.iVisibility = iVisibility;
    }

    /**
     * Requires the same runtime class, then compares all ten fields with JceUtil; any single
     * difference makes the two unequal.
     */
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass())
            return false;
        UpdateLiveTaskReq t = (UpdateLiveTaskReq) o;
        return (JceUtil.equals(this.lTaskId, t.lTaskId))
                && (JceUtil.equals(this.sTaskTitle, t.sTaskTitle))
                && (JceUtil.equals(this.lStartTime, t.lStartTime))
                && (JceUtil.equals(this.lEndTime, t.lEndTime))
                && (JceUtil.equals(this.iLiveType, t.iLiveType))
                && (JceUtil.equals(this.sLiveSecret, t.sLiveSecret))
                && (JceUtil.equals(this.sImageUrl, t.sImageUrl))
                && (JceUtil.equals(this.lHelperUid, t.lHelperUid))
                && (JceUtil.equals(this.lUid, t.lUid))
                && (JceUtil.equals(this.iVisibility, t.iVisibility));
    }

    /**
     * Builds a ten-element array of per-field hashes in tag order and folds it with
     * Arrays.hashCode, so two requests that are equal by equals always hash alike.
     */
    public int hashCode()
    {
        int[] _hash = new int[] { JceUtil.hashCode(lTaskId), JceUtil.hashCode(sTaskTitle), JceUtil.hashCode(lStartTime), JceUtil.hashCode(lEndTime), JceUtil.hashCode(iLiveType), JceUtil.hashCode(sLiveSecret), JceUtil.hashCode(sImageUrl), JceUtil.hashCode(lHelperUid), JceUtil.hashCode(lUid), JceUtil.hashCode(iVisibility) };
        return Arrays.hashCode(_hash);
    }

    /**
     * Returns null if super.clone throws CloneNotSupportedException.
     */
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

    public String className()
    {
        return "Thor.UpdateLiveTaskReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Thor.UpdateLiveTaskReq";
    }

    /**
     * Numbers are always written. Each of the three strings is skipped when null, which leaves its
     * tag out of the stream.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.lTaskId, 0);
        if (null != this.sTaskTitle)
        {
            _os.write(this.sTaskTitle, 1);
        }
        // The times are written as plain longs, and the encoding itself carries no time unit.
        _os.write(this.lStartTime, 2);
        _os.write(this.lEndTime, 3);
        _os.write(this.iLiveType, 4);
        if (null != this.sLiveSecret)
        {
            _os.write(this.sLiveSecret, 5);
        }
        if (null != this.sImageUrl)
        {
            _os.write(this.sImageUrl, 6);
        }
        _os.write(this.lHelperUid, 7);
        _os.write(this.lUid, 8);
        _os.write(this.iVisibility, 9);
    }

    /**
     * Every tag is read as optional. For numeric fields the current value is passed as the
     * fallback, so on a default-constructed object a missing tag yields zero.
     */
    public void readFrom(JceInputStream _is)
    {
        setLTaskId(_is.read(this.lTaskId, 0, false));
        setSTaskTitle(_is.readString(1, false));
        setLStartTime(_is.read(this.lStartTime, 2, false));
        setLEndTime(_is.read(this.lEndTime, 3, false));
        setILiveType(_is.read(this.iLiveType, 4, false));
        setSLiveSecret(_is.readString(5, false));
        setSImageUrl(_is.readString(6, false));
        setLHelperUid(_is.read(this.lHelperUid, 7, false));
        setLUid(_is.read(this.lUid, 8, false));
        setIVisibility(_is.read(this.iVisibility, 9, false));
    }

    /**
     * Appends each field with its name at the given indent level, in tag order.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lTaskId, "lTaskId");
        _ds.display(this.sTaskTitle, "sTaskTitle");
        _ds.display(this.lStartTime, "lStartTime");
        _ds.display(this.lEndTime, "lEndTime");
        _ds.display(this.iLiveType, "iLiveType");
        _ds.display(this.sLiveSecret, "sLiveSecret");
        _ds.display(this.sImageUrl, "sImageUrl");
        _ds.display(this.lHelperUid, "lHelperUid");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.iVisibility, "iVisibility");
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Encodes through writeTo and puts the bytes into the parcel as one array, ignoring flags.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream output = new JceOutputStream();
        this.writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }

    public static final Creator<UpdateLiveTaskReq> CREATOR = new Creator<UpdateLiveTaskReq>()
    {
        // Must read exactly what writeToParcel wrote: one byte array, which is wrapped in a JCE
        // stream and decoded by readFrom into a new default request.
        public UpdateLiveTaskReq createFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(bytes);
            UpdateLiveTaskReq result = new UpdateLiveTaskReq();
            result.readFrom(input);
            return result;
        }
        // Allocates an array of nulls of the requested size.
        public UpdateLiveTaskReq[] newArray(int size)
        {
            return new UpdateLiveTaskReq[size];
        }
    };
}
