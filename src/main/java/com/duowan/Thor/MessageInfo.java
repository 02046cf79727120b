/*
 * Carries one message record: a timestamp, text, sender uid, nickname, gender code and avatar, a
 * type code, thumbnail strings with height and width, an extension map and a message id. These
 * thirteen fields are converted to and from the Jce tagged binary format with tags 0 to 12, in
 * declaration order, and writeTo and readFrom must keep those tags aligned. The parcel form is the
 * same encoding stored as one byte array, which CREATOR decodes into a fresh instance. The four
 * public fields at the end of the class sit outside that encoding, and a static String map
 * template, built on first read, is shared by all instances.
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
import java.util.HashMap;
import java.util.Map;

public class MessageInfo extends JceStruct implements Cloneable, Parcelable {

    static int cache_eGender;

    public long lTimeStamp = 0L;

    /**
     * Tag 1; a null value is left out of the encoding entirely.
     */
    public String sMessage = ""; // /内容

    public long lUid = 0L; // /uid

    public String sNick = ""; // /昵称

    public int eGender = 0; // /性别

    public String sAvatarUrl = ""; // 头像

    public int iType = 0; // 消息类型

    public String sThumbnail = ""; // 缩略图

    public int iHeight = 0; // 高

    public int iWidth = 0; // 宽

    public String sThumbnailPc = ""; // 缩略图--PC使用

    /**
     * Tag 11; null by default, in which case writeTo omits it.
     */
    public Map<String, String> mExtData = null; // 扩展字段

    /**
     * Tag 12, the last tag; it is written even when 0.
     */
    public long lMessageId = 0L; // 消息id

    /**
     * Each setter is called with the field's own initializer value, so a new instance holds
     * exactly those defaults.
     */
    public MessageInfo() {
        setLTimeStamp(lTimeStamp);
        setSMessage(sMessage);
        setLUid(lUid);
        setSNick(sNick);
        setEGender(eGender);
        setSAvatarUrl(sAvatarUrl);
        setIType(iType);
        setSThumbnail(sThumbnail);
        setIHeight(iHeight);
        setIWidth(iWidth);
        setSThumbnailPc(sThumbnailPc);
        setMExtData(mExtData);
        setLMessageId(lMessageId);
    }

    /**
     * Takes the thirteen encoded fields in tag order; the four local-only fields at the end of the
     * class are not set here.
     */
    public MessageInfo(long lTimeStamp, String sMessage, long lUid,
            String sNick, int eGender, String sAvatarUrl, int iType,
            String sThumbnail, int iHeight, int iWidth, String sThumbnailPc,
            Map<String, String> mExtData, long lMessageId) {
        setLTimeStamp(lTimeStamp);
        setSMessage(sMessage);
        setLUid(lUid);
        setSNick(sNick);
        setEGender(eGender);
        setSAvatarUrl(sAvatarUrl);
        setIType(iType);
        setSThumbnail(sThumbnail);
        setIHeight(iHeight);
        setIWidth(iWidth);
        setSThumbnailPc(sThumbnailPc);
        setMExtData(mExtData);
        setLMessageId(lMessageId);
    }

    public long getLTimeStamp() {
        return lTimeStamp;
    }

    public void setLTimeStamp(long lTimeStamp) {
        this.lTimeStamp = lTimeStamp;
    }

    public String getSMessage() {
        return sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSNick() {
        return sNick;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    public int getEGender() {
        return eGender;
    }

    public void setEGender(int eGender) {
        this.eGender = eGender;
    }

    public String getSAvatarUrl() {
        return sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public int getIType() {
        return iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public String getSThumbnail() {
        return sThumbnail;
    }

    public void setSThumbnail(String sThumbnail) {
        this.sThumbnail = sThumbnail;
    }

    public int getIHeight() {
        return iHeight;
    }

    public void setIHeight(int iHeight) {
        this.iHeight = iHeight;
    }

    public int getIWidth() {
        return iWidth;
    }

    public void setIWidth(int iWidth) {
        this.iWidth = iWidth;
    }

    public String getSThumbnailPc() {
        return sThumbnailPc;
    }

    public void setSThumbnailPc(String sThumbnailPc) {
        this.sThumbnailPc = sThumbnailPc;
    }

    public Map<String, String> getMExtData() {
        return mExtData;
    }

    public void setMExtData(Map<String, String> mExtData) {
        this.mExtData = mExtData;
    }

    public long getLMessageId() {
        return lMessageId;
    }

    public void setLMessageId(long lMessageId) {
        this.lMessageId = lMessageId;
    }

    /**
     * Compares the thirteen encoded fields only; sImageWidth, sImageHeight, localImagePath and
     * sendProgress do not affect equality.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass())
            return false;

        MessageInfo other = (MessageInfo) o;

        return (JceUtil.equals(lTimeStamp, other.lTimeStamp)
                && JceUtil.equals(sMessage, other.sMessage)
                && JceUtil.equals(lUid, other.lUid)
                && JceUtil.equals(sNick, other.sNick)
                && JceUtil.equals(eGender, other.eGender)
                && JceUtil.equals(sAvatarUrl, other.sAvatarUrl)
                && JceUtil.equals(iType, other.iType)
                && JceUtil.equals(sThumbnail, other.sThumbnail)
                && JceUtil.equals(iHeight, other.iHeight)
                && JceUtil.equals(iWidth, other.iWidth)
                && JceUtil.equals(sThumbnailPc, other.sThumbnailPc)
                && JceUtil.equals(mExtData, other.mExtData) && JceUtil.equals(
                lMessageId, other.lMessageId));
    }

    /**
     * Arrays.hashCode starts from 1 and computes result = 31 * result + h for each of the thirteen
     * field hashes in order, over the same fields equals uses.
     */
    public int hashCode() {
        return Arrays
                .hashCode(new int[] { JceUtil.hashCode(lTimeStamp),
                        JceUtil.hashCode(sMessage), JceUtil.hashCode(lUid),
                        JceUtil.hashCode(sNick), JceUtil.hashCode(eGender),
                        JceUtil.hashCode(sAvatarUrl), JceUtil.hashCode(iType),
                        JceUtil.hashCode(sThumbnail), JceUtil.hashCode(iHeight),
                        JceUtil.hashCode(iWidth), JceUtil.hashCode(sThumbnailPc),
                        JceUtil.hashCode(mExtData), JceUtil.hashCode(lMessageId) });
    }

    /**
     * Returns null rather than throwing if the superclass raises CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Numeric fields are always written, and each string and the map only when non-null. For
     * example, with sNick null the output carries tags 0, 1, 2 and then 4 onward, with no tag 3.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(lTimeStamp, 0);
        if (null != sMessage) {
            _os.write(sMessage, 1);
        }
        _os.write(lUid, 2);
        if (null != sNick) {
            _os.write(sNick, 3);
        }
        _os.write(eGender, 4);
        if (null != sAvatarUrl) {
            _os.write(sAvatarUrl, 5);
        }
        _os.write(iType, 6);
        if (null != sThumbnail) {
            _os.write(sThumbnail, 7);
        }
        _os.write(iHeight, 8);
        _os.write(iWidth, 9);
        if (null != sThumbnailPc) {
            _os.write(sThumbnailPc, 10);
        }
        if (null != mExtData) {
            _os.write(mExtData, 11);
        }
        _os.write(lMessageId, 12);
    }

    /**
     * Type template for decoding tag 11: one sample String-to-String entry tells the reader the
     * key and value types. It is built once on first read and shared by all instances.
     */
    static Map<String, String> cache_mExtData;

    public void readFrom(JceInputStream _is) {
        // Reads follow the same tag order writeTo uses; each numeric read passes the current value
        // as the fallback for an absent optional tag.
        setLTimeStamp(_is.read(lTimeStamp, 0, false));
        setSMessage(_is.readString(1, false));
        setLUid(_is.read(lUid, 2, false));
        setSNick(_is.readString(3, false));
        setEGender(_is.read(eGender, 4, false));
        setSAvatarUrl(_is.readString(5, false));
        setIType(_is.read(iType, 6, false));
        setSThumbnail(_is.readString(7, false));
        setIHeight(_is.read(iHeight, 8, false));
        setIWidth(_is.read(iWidth, 9, false));
        setSThumbnailPc(_is.readString(10, false));
        if (null == cache_mExtData) {
            cache_mExtData = new HashMap<String, String>();
            String emptyValue = "";
            cache_mExtData.put("", emptyValue);
        }
        // The unchecked cast relies on the template holding String keys and String values.
        setMExtData((Map<String, String>) _is.read(cache_mExtData, 11, false));
        setLMessageId(_is.read(lMessageId, 12, false));
    }

    /**
     * Appends each encoded field with its name at the given indent level; the four local-only
     * fields are not shown.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lTimeStamp, "lTimeStamp");
        _ds.display(sMessage, "sMessage");
        _ds.display(lUid, "lUid");
        _ds.display(sNick, "sNick");
        _ds.display(eGender, "eGender");
        _ds.display(sAvatarUrl, "sAvatarUrl");
        _ds.display(iType, "iType");
        _ds.display(sThumbnail, "sThumbnail");
        _ds.display(iHeight, "iHeight");
        _ds.display(iWidth, "iWidth");
        _ds.display(sThumbnailPc, "sThumbnailPc");
        _ds.display(mExtData, "mExtData");
        _ds.display(lMessageId, "lMessageId");
    }

    /**
     * Encodes through writeTo and stores one byte array; the four local-only fields are not part
     * of it, so they do not survive a parcel round trip.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] ar = os.toByteArray();
        parcel.writeByteArray(ar);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Thor.MessageInfo";
    }

    public String fullClassName() {
        return "com.duowan.Thor.MessageInfo";
    }

    public static final Parcelable.Creator<MessageInfo> CREATOR = new Parcelable.Creator<MessageInfo>() {

        @Override
        public MessageInfo createFromParcel(Parcel parcel) {
            // Reads the single array written by writeToParcel and decodes it into a fresh
            // instance, so the local-only fields come back at their Java defaults, 0 and null.
            byte[] readBytes = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(readBytes);

            MessageInfo jceStruct = new MessageInfo();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        @Override
        public MessageInfo[] newArray(int size) {
            return new MessageInfo[size];
        }
    };

    /**
     * These four fields sit outside the Jce encoding, equals, hashCode and display, and exist only
     * on this object in memory.
     */
    public int sImageWidth;
    public int sImageHeight;
    public String localImagePath;
    public int sendProgress;
}
