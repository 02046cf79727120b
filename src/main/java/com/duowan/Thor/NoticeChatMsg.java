/*
 * Carries a nested message, three long ids and an int option, and converts them to and from the
 * JCE tagged binary format. writeTo and readFrom fix the layout as tags 0 to 4. writeToParcel and
 * CREATOR reuse that layout, so instances cross Android component boundaries as one byte array.
 * equals, hashCode and display walk the same five fields, so a new field must be added to all of
 * them and to both serializers.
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

public class NoticeChatMsg extends JceStruct implements Cloneable, Parcelable
{
    public MessageInfo tMessage = null;
    public long lPresenterUid = 0L;
    public long lRoomId = 0L;
    public long lHelperUid = 0L;
    public int iMessageOpt = 0;
    /**
     * Each setter gets the field's own initializer, so a fresh instance has a null tMessage and
     * zeros, which is the state createFromParcel starts from.
     */
    public NoticeChatMsg()
    {
        setTMessage(tMessage);
        setLPresenterUid(lPresenterUid);
        setLRoomId(lRoomId);
        setLHelperUid(lHelperUid);
        setIMessageOpt(iMessageOpt);
    }
    public NoticeChatMsg(MessageInfo tMessage, long lPresenterUid, long lRoomId, long lHelperUid, int iMessageOpt)
    {
        setTMessage(tMessage);
        setLPresenterUid(lPresenterUid);
        setLRoomId(lRoomId);
        setLHelperUid(lHelperUid);
        setIMessageOpt(iMessageOpt);
    }
    public MessageInfo getTMessage()
    {
        return tMessage;
    }
    public void setTMessage(MessageInfo tMessage)
    {
        this.tMessage = tMessage;
    }
    public long getLPresenterUid()
    {
        return lPresenterUid;
    }
    public void setLPresenterUid(long lPresenterUid)
    {
        this.lPresenterUid = lPresenterUid;
    }
    public long getLRoomId()
    {
        return lRoomId;
    }
    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }
    public long getLHelperUid()
    {
        return lHelperUid;
    }
    public void setLHelperUid(long lHelperUid)
    {
        this.lHelperUid = lHelperUid;
    }
    public int getIMessageOpt()
    {
        return iMessageOpt;
    }
    public void setIMessageOpt(int iMessageOpt)
    {
        this.iMessageOpt = iMessageOpt;
    }
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        // getClass is compared instead of using instanceof, so a subclass instance never equals a
        // plain NoticeChatMsg.
        if (o == null || getClass() != o.getClass())
            return false;
        NoticeChatMsg t = (NoticeChatMsg) o;
        return (JceUtil.equals(tMessage, t.tMessage))
                && (JceUtil.equals(lPresenterUid, t.lPresenterUid))
                && (JceUtil.equals(lRoomId, t.lRoomId))
                && (JceUtil.equals(lHelperUid, t.lHelperUid))
                && (JceUtil.equals(iMessageOpt, t.iMessageOpt));
    }
    /**
     * Hashes exactly the fields that equals compares, so equal objects share a hash; changing the
     * array order changes every hash.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tMessage), JceUtil.hashCode(lPresenterUid),
                JceUtil.hashCode(lRoomId), JceUtil.hashCode(lHelperUid), JceUtil.hashCode(iMessageOpt)});
    }
    public Object clone()
    {
        Object o = null;
        try
        {
            // If super.clone() throws, the exception is swallowed and clone returns null.
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return o;
    }
    public String className()
    {
        return "Thor.NoticeChatMsg";
    }
    public String fullClassName()
    {
        return "com.duowan.Thor.NoticeChatMsg";
    }
    public void writeTo(JceOutputStream _os)
    {
        // A null tMessage leaves tag 0 out of the output, while tags 1 to 4 are always written,
        // zeros included; these numbers must match readFrom and any peer that decodes this struct.
        if (null != this.tMessage)
        {
            _os.write(tMessage, 0);
        }
        _os.write(lPresenterUid, 1);
        _os.write(lRoomId, 2);
        _os.write(lHelperUid, 3);
        _os.write(iMessageOpt, 4);
    }
    /**
     * Shared by all instances and created lazily on the first readFrom; it tells the stream which
     * struct type to decode for tag 0.
     */
    static MessageInfo cache_tMessage;
    public void readFrom(JceInputStream _is)
    {
        if (null == cache_tMessage)
        {
            cache_tMessage = new MessageInfo();
        }
        setTMessage((MessageInfo) _is.read(cache_tMessage, 0, false));
        // Every tag is optional here; each numeric read gets the field's current value as its
        // fallback when the tag is absent.
        setLPresenterUid(_is.read(lPresenterUid, 1, false));
        setLRoomId(_is.read(lRoomId, 2, false));
        setLHelperUid(_is.read(lHelperUid, 3, false));
        setIMessageOpt(_is.read(iMessageOpt, 4, false));
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tMessage, "tMessage");
        _ds.display(lPresenterUid, "lPresenterUid");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(lHelperUid, "lHelperUid");
        _ds.display(iMessageOpt, "iMessageOpt");
    }
    public int describeContents()
    {
        return 0;
    }
    public void writeToParcel(Parcel _out, int flags)
    {
        // flags is ignored; the struct is JCE-encoded and stored as a single byte array.
        JceOutputStream _Os = new JceOutputStream();
        writeTo(_Os);
        _out.writeByteArray(_Os.toByteArray());
    }
    public static final Parcelable.Creator<NoticeChatMsg> CREATOR = new Parcelable.Creator<NoticeChatMsg>()
    {
        public NoticeChatMsg createFromParcel(Parcel _in)
        {
            // createByteArray must pair with writeToParcel's writeByteArray; the bytes then fill a
            // default-constructed instance through readFrom.
            byte[] _ch = _in.createByteArray();
            JceInputStream _Is = new JceInputStream();
            _Is.warp(_ch);
            NoticeChatMsg _res = new NoticeChatMsg();
            _res.readFrom(_Is);
            return _res;
        }

        public NoticeChatMsg[] newArray(int size)
        {
            return new NoticeChatMsg[size];
        }
    };
}
