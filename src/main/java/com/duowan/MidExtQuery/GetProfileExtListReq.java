/*
 * Holds the parameters of a profile extension list request and moves them between Java objects and
 * the JCE tagged binary format. writeTo emits the fields under tags 0 to 9, and readFrom reads the
 * same tags back, so the two must stay in step with each other and with whatever peer decodes
 * them. Android parceling reuses that pair: writeToParcel stores the encoded bytes as one byte
 * array, and CREATOR wraps those bytes in a JceInputStream and calls readFrom on a fresh instance.
 * The static cache fields are decoding prototypes shared by every instance and built on the first
 * readFrom.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.MidExtComm.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GetProfileExtListReq extends JceStruct implements Cloneable, Parcelable
{
    public UserId tId = null;

    public long uid = 0;

    public String extExperienceCode = "";

    public ExtCommonRequest request = null;

    public int gameType = 0;

    public int gameId = 0;

    public long signChannel = 0L;

    /**
     * The only numeric field whose default is not zero, so a new instance starts with a screen
     * type of 1.
     */
    public int iScreenType = (int)1L;

    public int iSourceType = 0;

    /**
     * Left null by default, in which case writeTo omits tag 9 entirely.
     */
    public Map<String, String> customParam = null;

    /**
     * Passes each field's declared initializer through its setter, so a new instance starts from
     * those defaults: references are null except extExperienceCode, and numbers are zero except
     * iScreenType.
     */
    public GetProfileExtListReq()
    {
        this.setTId(this.tId);
        this.setUid(this.uid);
        this.setExtExperienceCode(this.extExperienceCode);
        this.setRequest(this.request);
        this.setGameType(this.gameType);
        this.setGameId(this.gameId);
        this.setSignChannel(this.signChannel);
        this.setIScreenType(this.iScreenType);
        this.setISourceType(this.iSourceType);
        this.setCustomParam(this.customParam);
    }

    /**
     * Stores the arguments as given through the setters; nulls are accepted and later make writeTo
     * skip the matching tag.
     */
    public GetProfileExtListReq(UserId tId, long uid, String extExperienceCode, ExtCommonRequest request, int gameType, int gameId, long signChannel, int iScreenType, int iSourceType, Map<String, String> customParam)
    {
        this.setTId(tId);
        this.setUid(uid);
        this.setExtExperienceCode(extExperienceCode);
        this.setRequest(request);
        this.setGameType(gameType);
        this.setGameId(gameId);
        this.setSignChannel(signChannel);
        this.setIScreenType(iScreenType);
        this.setISourceType(iSourceType);
        this.setCustomParam(customParam);
    }

    public UserId getTId()
    {
        return this.tId;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public long getUid()
    {
        return this.uid;
    }

    public void setUid(long uid)
    {
        this.uid = uid;
    }

    public String getExtExperienceCode()
    {
        return this.extExperienceCode;
    }

    public void setExtExperienceCode(String extExperienceCode)
    {
        this.extExperienceCode = extExperienceCode;
    }

    public ExtCommonRequest getRequest()
    {
        return this.request;
    }

    public void setRequest(ExtCommonRequest request)
    {
        this.request = request;
    }

    public int getGameType()
    {
        return this.gameType;
    }

    public void setGameType(int gameType)
    {
        this.gameType = gameType;
    }

    public int getGameId()
    {
        return this.gameId;
    }

    public void setGameId(int gameId)
    {
        this.gameId = gameId;
    }

    public long getSignChannel()
    {
        return this.signChannel;
    }

    public void setSignChannel(long signChannel)
    {
        this.signChannel = signChannel;
    }

    public int getIScreenType()
    {
        return this.iScreenType;
    }

    public void setIScreenType(int iScreenType)
    {
        this.iScreenType = iScreenType;
    }

    public int getISourceType()
    {
        return this.iSourceType;
    }

    public void setISourceType(int iSourceType)
    {
        this.iSourceType = iSourceType;
    }

    public Map<String, String> getCustomParam()
    {
        return this.customParam;
    }

    public void setCustomParam(Map<String, String> customParam)
    {
        this.customParam = customParam;
    }

    /**
     * Equal only to another object of exactly this class with all ten fields matching through
     * JceUtil.equals; a subclass instance never compares equal because getClass is checked.
     */
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }

        if (o == null)
        {
            return false;
        }

        if (getClass() != o.getClass())
        {
            return false;
        }

        GetProfileExtListReq t = (GetProfileExtListReq) o;
        return (JceUtil.equals(this.tId, t.tId)) && (JceUtil.equals(this.uid, t.uid)) && (JceUtil.equals(this.extExperienceCode, t.extExperienceCode)) && (JceUtil.equals(this.request, t.request)) && (JceUtil.equals(this.gameType, t.gameType)) && (JceUtil.equals(this.gameId, t.gameId)) && (JceUtil.equals(this.signChannel, t.signChannel)) && (JceUtil.equals(this.iScreenType, t.iScreenType)) && (JceUtil.equals(this.iSourceType, t.iSourceType)) && (JceUtil.equals(this.customParam, t.customParam));
    }

    /**
     * Combines the same ten fields that equals compares, in declaration order, so equal requests
     * give equal hashes.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[]
        {
            JceUtil.hashCode(this.tId),
            JceUtil.hashCode(this.uid),
            JceUtil.hashCode(this.extExperienceCode),
            JceUtil.hashCode(this.request),
            JceUtil.hashCode(this.gameType),
            JceUtil.hashCode(this.gameId),
            JceUtil.hashCode(this.signChannel),
            JceUtil.hashCode(this.iScreenType),
            JceUtil.hashCode(this.iSourceType),
            JceUtil.hashCode(this.customParam)
        });
    }

    /**
     * Relies on super.clone; if that throws CloneNotSupportedException, the exception is swallowed
     * and null is returned.
     */
    public Object clone()
    {
        Object o = null;

        try
        {
            o = (GetProfileExtListReq) super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }

        return o;
    }

    /**
     * Tags 0 to 9 follow field order. The four reference fields are written only when non-null,
     * while the six numeric fields are always written, so even a default request emits tags 1 and
     * 4 to 8.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (this.tId != null)
        {
            _os.write(this.tId, 0);
        }

        _os.write(this.uid, 1);

        if (this.extExperienceCode != null)
        {
            _os.write(this.extExperienceCode, 2);
        }

        if (this.request != null)
        {
            _os.write(this.request, 3);
        }

        _os.write(this.gameType, 4);

        _os.write(this.gameId, 5);

        _os.write(this.signChannel, 6);

        _os.write(this.iScreenType, 7);

        _os.write(this.iSourceType, 8);

        if (this.customParam != null)
        {
            _os.write(this.customParam, 9);
        }
    }

    /**
     * Prototype values handed to the stream when decoding object fields; they are shared by all
     * instances and created lazily on the first readFrom.
     */
    static UserId cache_tId;
    static ExtCommonRequest cache_request;
    static Map<String, String> cache_customParam;

    /**
     * Every tag is read as optional (the false argument), matching writeTo's skipping of null
     * fields; for numeric fields, the field's current value is passed in alongside the tag.
     */
    public void readFrom(JceInputStream _is)
    {
        if (null == cache_tId)
        {
            cache_tId = new UserId();
        }

        this.setTId((UserId) _is.read(cache_tId, 0, false));

        this.setUid(_is.read(this.uid, 1, false));

        this.setExtExperienceCode(_is.readString(2, false));

        if (null == cache_request)
        {
            cache_request = new ExtCommonRequest();
        }

        this.setRequest((ExtCommonRequest) _is.read(cache_request, 3, false));

        this.setGameType(_is.read(this.gameType, 4, false));

        this.setGameId(_is.read(this.gameId, 5, false));

        this.setSignChannel(_is.read(this.signChannel, 6, false));

        this.setIScreenType(_is.read(this.iScreenType, 7, false));

        this.setISourceType(_is.read(this.iSourceType, 8, false));

        // The customParam prototype carries one placeholder entry so the map handed to the stream
        // is not empty; it is built once and reused by later reads.
        if (null == cache_customParam)
        {
            cache_customParam = new HashMap<String, String>();
            cache_customParam.put("", "");
        }

        this.setCustomParam((Map<String, String>) _is.read(cache_customParam, 9, false));
    }

    /**
     * Appends each field under its name at the given indent level, in the same order as the tags.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(this.tId, "tId");

        _ds.display(this.uid, "uid");

        _ds.display(this.extExperienceCode, "extExperienceCode");

        _ds.display(this.request, "request");

        _ds.display(this.gameType, "gameType");

        _ds.display(this.gameId, "gameId");

        _ds.display(this.signChannel, "signChannel");

        _ds.display(this.iScreenType, "iScreenType");

        _ds.display(this.iSourceType, "iSourceType");

        _ds.display(this.customParam, "customParam");
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * The whole struct travels as one JCE-encoded byte array; flags is ignored, and
     * createFromParcel must read it back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        parcel.writeByteArray(out.toByteArray());
    }

    /**
     * Fixed names for this type; the short form lacks the com.duowan package prefix.
     */
    public String className()
    {
        return "MidExtQuery.GetProfileExtListReq";
    }

    public String fullClassName()
    {
        return "com.duowan.MidExtQuery.GetProfileExtListReq";
    }

    /**
     * Rebuilds an instance by wrapping the parcel's byte array in a JceInputStream and running
     * readFrom on a default-constructed object, the inverse of writeToParcel.
     */
    public static final Parcelable.Creator<GetProfileExtListReq> CREATOR = new Parcelable.Creator<GetProfileExtListReq>()
    {
        @Override
        public GetProfileExtListReq createFromParcel(Parcel parcel)
        {
            byte[] b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(b);

            GetProfileExtListReq res = new GetProfileExtListReq();
            res.readFrom(is);
            return res;
        }

        @Override
        public GetProfileExtListReq[] newArray(int size)
        {
            return new GetProfileExtListReq[size];
        }
    };
}
