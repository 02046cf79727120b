/*
 * Holds one live-room record as a JCE struct and moves it three ways: binary encoding through
 * writeTo and readFrom, Android Parcel transport that carries that same encoding as a byte array,
 * and readable text through display. The 28 fields map to tags 0 to 27 in declaration order, and
 * writeTo, readFrom, equals, hashCode and display all walk them in that order. The parcel round
 * trip works only while writeTo and readFrom agree on every tag. Decoding the nested anchor goes
 * through a static AnchorInfo prototype that all instances share.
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
 * Plain data holder with public fields and matching getters and setters; no setter validates or
 * normalises its value, so callers can set any field, including strings and tAnchor, to null.
 */
public class LiveRoomInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Fields are listed in wire-tag order, starting at tag 0 here and ending at tag 27 on
     * sLiveDetail; a new field needs its own unused tag in writeTo, readFrom, equals, hashCode and
     * display.
     */
    public long lLiveId = 0L; //直播id
    public long lRoomId = 0L; //房间id
    public String sStreamCode = ""; //推流码
    public String sChannelName = ""; //频道名
    public String sAnnouncement = ""; //公告
    /**
     * The only nested struct field; it starts as null, and writeTo omits tag 5 while it is null.
     */
    public AnchorInfo tAnchor = null; //主播
    /**
     * Encoded as a plain int at tag 6, not as a separate enum type.
     */
    public int eStatus = 0; //直播状态
    public int iStartTime = 0; //开播时间
    public int iEndTime = 0; //结束时间
    public int iSourceType = 0; //来源
    public String sVideoCaptureUrl = ""; //视频图片
    public int iUserCount = 0; //观看人数
    public int iChatCount = 0; //发言人数
    public int iSubCount = 0; //订阅数
    public int iAttention = 0; //关注度
    public long lUid = 0L; //开播uid
    public int iCompanyId = 0; //所属公会ID
    public int iOnlineCount = 0; //在线人数
    public long lChannelId = 0L; //频道id
    public long lTaskId = 0L; //任务Id
    public String sTaskName = ""; //任务名称
    public String sLiveTitle = ""; //直播标题
    public int isForbidChat = 0; //是否禁言所有人
    public String sCompanyName = ""; //公会名称
    public int isForbidImg = 0; //是否禁止发图片
    /**
     * Tag 25, written and read as a long like the other id fields.
     */
    public long lZid = 0L;
    /**
     * Tag 26, written and read as an int.
     */
    public int iAnnounceOpt = 0;
    /**
     * Tag 27, the last tag, written only when not null.
     */
    public String sLiveDetail = "";

    /**
     * Sets every field through its setter to the same value as its initializer, so a new instance
     * holds zeros, empty strings and a null anchor. CREATOR relies on this before readFrom fills
     * in the fields.
     */
    public LiveRoomInfo() {
        this.setLLiveId(0L);
        this.setLRoomId(0L);
        this.setSStreamCode("");
        this.setSChannelName("");
        this.setSAnnouncement("");
        this.setTAnchor(null);
        this.setEStatus(0);
        this.setIStartTime(0);
        this.setIEndTime(0);
        this.setISourceType(0);
        this.setSVideoCaptureUrl("");
        this.setIUserCount(0);
        this.setIChatCount(0);
        this.setISubCount(0);
        this.setIAttention(0);
        this.setLUid(0L);
        this.setICompanyId(0);
        this.setIOnlineCount(0);
        this.setLChannelId(0L);
        this.setLTaskId(0L);
        this.setSTaskName("");
        this.setSLiveTitle("");
        this.setIsForbidChat(0);
        this.setSCompanyName("");
        this.setIsForbidImg(0);
        this.setLZid(0L);
        this.setIAnnounceOpt(0);
        this.setSLiveDetail("");
    }

    /**
     * Stores each argument through its setter in tag order without checks. A null string or anchor
     * passed here stays null and is then left out by writeTo.
     */
    public LiveRoomInfo(long lLiveId, long lRoomId, String sStreamCode, String sChannelName, String sAnnouncement, AnchorInfo tAnchor, int eStatus, int iStartTime, int iEndTime, int iSourceType, String sVideoCaptureUrl, int iUserCount, int iChatCount, int iSubCount, int iAttention, long lUid, int iCompanyId, int iOnlineCount, long lChannelId, long lTaskId, String sTaskName, String sLiveTitle, int isForbidChat, String sCompanyName, int isForbidImg, long lZid, int iAnnounceOpt, String sLiveDetail) {
        this.setLLiveId(lLiveId);
        this.setLRoomId(lRoomId);
        this.setSStreamCode(sStreamCode);
        this.setSChannelName(sChannelName);
        this.setSAnnouncement(sAnnouncement);
        this.setTAnchor(tAnchor);
        this.setEStatus(eStatus);
        this.setIStartTime(iStartTime);
        this.setIEndTime(iEndTime);
        this.setISourceType(iSourceType);
        this.setSVideoCaptureUrl(sVideoCaptureUrl);
        this.setIUserCount(iUserCount);
        this.setIChatCount(iChatCount);
        this.setISubCount(iSubCount);
        this.setIAttention(iAttention);
        this.setLUid(lUid);
        this.setICompanyId(iCompanyId);
        this.setIOnlineCount(iOnlineCount);
        this.setLChannelId(lChannelId);
        this.setLTaskId(lTaskId);
        this.setSTaskName(sTaskName);
        this.setSLiveTitle(sLiveTitle);
        this.setIsForbidChat(isForbidChat);
        this.setSCompanyName(sCompanyName);
        this.setIsForbidImg(isForbidImg);
        this.setLZid(lZid);
        this.setIAnnounceOpt(iAnnounceOpt);
        this.setSLiveDetail(sLiveDetail);
    }

	/**
	 * Short struct name without the package prefix; fullClassName gives the package-qualified
	 * name.
	 */
	public String className() {
        return "Thor.LiveRoomInfo";
    }

    public long getLLiveId() {
        return this.lLiveId;
    }

    public void setLLiveId(long lLiveId) {
        this.lLiveId = lLiveId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSStreamCode() {
        return this.sStreamCode;
    }

    public void setSStreamCode(String sStreamCode) {
        this.sStreamCode = sStreamCode;
    }

    public String getSChannelName() {
        return this.sChannelName;
    }

    public void setSChannelName(String sChannelName) {
        this.sChannelName = sChannelName;
    }

    public String getSAnnouncement() {
        return this.sAnnouncement;
    }

    public void setSAnnouncement(String sAnnouncement) {
        this.sAnnouncement = sAnnouncement;
    }

    public AnchorInfo getTAnchor() {
        return this.tAnchor;
    }

    public void setTAnchor(AnchorInfo tAnchor) {
        this.tAnchor = tAnchor;
    }

    public int getEStatus() {
        return this.eStatus;
    }

    public void setEStatus(int eStatus) {
        this.eStatus = eStatus;
    }

    public int getIStartTime() {
        return this.iStartTime;
    }

    public void setIStartTime(int iStartTime) {
        this.iStartTime = iStartTime;
    }

    public int getIEndTime() {
        return this.iEndTime;
    }

    public void setIEndTime(int iEndTime) {
        this.iEndTime = iEndTime;
    }

    public int getISourceType() {
        return this.iSourceType;
    }

    public void setISourceType(int iSourceType) {
        this.iSourceType = iSourceType;
    }

    public String getSVideoCaptureUrl() {
        return this.sVideoCaptureUrl;
    }

    public void setSVideoCaptureUrl(String sVideoCaptureUrl) {
        this.sVideoCaptureUrl = sVideoCaptureUrl;
    }

    public int getIUserCount() {
        return this.iUserCount;
    }

    public void setIUserCount(int iUserCount) {
        this.iUserCount = iUserCount;
    }

    public int getIChatCount() {
        return this.iChatCount;
    }

    public void setIChatCount(int iChatCount) {
        this.iChatCount = iChatCount;
    }

    public int getISubCount() {
        return this.iSubCount;
    }

    public void setISubCount(int iSubCount) {
        this.iSubCount = iSubCount;
    }

    public int getIAttention() {
        return this.iAttention;
    }

    public void setIAttention(int iAttention) {
        this.iAttention = iAttention;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getICompanyId() {
        return this.iCompanyId;
    }

    public void setICompanyId(int iCompanyId) {
        this.iCompanyId = iCompanyId;
    }

    public int getIOnlineCount() {
        return this.iOnlineCount;
    }

    public void setIOnlineCount(int iOnlineCount) {
        this.iOnlineCount = iOnlineCount;
    }

    public long getLChannelId() {
        return this.lChannelId;
    }

    public void setLChannelId(long lChannelId) {
        this.lChannelId = lChannelId;
    }

    public long getLTaskId() {
        return this.lTaskId;
    }

    public void setLTaskId(long lTaskId) {
        this.lTaskId = lTaskId;
    }

    public String getSTaskName() {
        return this.sTaskName;
    }

    public void setSTaskName(String sTaskName) {
        this.sTaskName = sTaskName;
    }

    public String getSLiveTitle() {
        return this.sLiveTitle;
    }

    public void setSLiveTitle(String sLiveTitle) {
        this.sLiveTitle = sLiveTitle;
    }

    public int getIsForbidChat() {
        return this.isForbidChat;
    }

    public void setIsForbidChat(int isForbidChat) {
        this.isForbidChat = isForbidChat;
    }

    public String getSCompanyName() {
        return this.sCompanyName;
    }

    public void setSCompanyName(String sCompanyName) {
        this.sCompanyName = sCompanyName;
    }

    public int getIsForbidImg() {
        return this.isForbidImg;
    }

    public void setIsForbidImg(int isForbidImg) {
        this.isForbidImg = isForbidImg;
    }

    public long getLZid() {
        return this.lZid;
    }

    public void setLZid(long lZid) {
        this.lZid = lZid;
    }

    public int getIAnnounceOpt() {
        return this.iAnnounceOpt;
    }

    public void setIAnnounceOpt(int iAnnounceOpt) {
        this.iAnnounceOpt = iAnnounceOpt;
    }

    public String getSLiveDetail() {
        return this.sLiveDetail;
    }

    public void setSLiveDetail(String sLiveDetail) {
        this.sLiveDetail = sLiveDetail;
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    @Override
	public int describeContents() {
        return 0;
    }

    /**
     * Encodes the whole struct with writeTo into a fresh JCE buffer and puts the bytes in the
     * parcel as one length-prefixed byte array. The flag argument is ignored, so every parcel gets
     * the same encoding.
     */
    @Override
	public void writeToParcel(Parcel pc, int flag) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        byte[] bytes = _os.toByteArray();
        pc.writeByteArray(bytes);
    }

    /**
     * Rebuilds an instance from a parcel written by writeToParcel. The order matters: read the
     * byte array, wrap it in a JCE input stream, create a default instance, then let readFrom
     * overwrite its fields tag by tag.
     */
    public static final Parcelable.Creator<LiveRoomInfo> CREATOR = new Parcelable.Creator<LiveRoomInfo>() {
        @Override
        public LiveRoomInfo createFromParcel(Parcel pc) {
            // Reads back the single byte array that writeToParcel wrote; a parcel not produced by
            // writeToParcel will not line up.
            byte[] cc = pc.createByteArray();
            JceInputStream _js = new JceInputStream();
            _js.warp(cc);
            // A default instance is built first so that every field has a value before readFrom
            // runs.
            LiveRoomInfo result = new LiveRoomInfo();
            result.readFrom(_js);
            return result;
        }

        @Override
        public LiveRoomInfo[] newArray(int pc) {
            return new LiveRoomInfo[pc];
        }
    };

    /**
     * Two instances are equal only when they have exactly the same runtime class and all 28 fields
     * compare equal through JceUtil.equals. Subclass instances are never equal to a plain
     * LiveRoomInfo.
     */
    @Override
	public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LiveRoomInfo that = (LiveRoomInfo) o;

        // The negated OR of negated comparisons equals the AND of all comparisons, and it stops at
        // the first mismatch. If lLiveId already differs, no later field is compared.
        return !(!JceUtil.equals(this.lLiveId, that.lLiveId)
                || !JceUtil.equals(this.lRoomId, that.lRoomId)
                || !JceUtil.equals(this.sStreamCode, that.sStreamCode)
                || !JceUtil.equals(this.sChannelName, that.sChannelName)
                || !JceUtil.equals(this.sAnnouncement, that.sAnnouncement)
                || !JceUtil.equals(this.tAnchor, that.tAnchor)
                || !JceUtil.equals(this.eStatus, that.eStatus)
                || !JceUtil.equals(this.iStartTime, that.iStartTime)
                || !JceUtil.equals(this.iEndTime, that.iEndTime)
                || !JceUtil.equals(this.iSourceType, that.iSourceType)
                || !JceUtil.equals(this.sVideoCaptureUrl, that.sVideoCaptureUrl)
                || !JceUtil.equals(this.iUserCount, that.iUserCount)
                || !JceUtil.equals(this.iChatCount, that.iChatCount)
                || !JceUtil.equals(this.iSubCount, that.iSubCount)
                || !JceUtil.equals(this.iAttention, that.iAttention)
                || !JceUtil.equals(this.lUid, that.lUid)
                || !JceUtil.equals(this.iCompanyId, that.iCompanyId)
                || !JceUtil.equals(this.iOnlineCount, that.iOnlineCount)
                || !JceUtil.equals(this.lChannelId, that.lChannelId)
                || !JceUtil.equals(this.lTaskId, that.lTaskId)
                || !JceUtil.equals(this.sTaskName, that.sTaskName)
                || !JceUtil.equals(this.sLiveTitle, that.sLiveTitle)
                || !JceUtil.equals(this.isForbidChat, that.isForbidChat)
                || !JceUtil.equals(this.sCompanyName, that.sCompanyName)
                || !JceUtil.equals(this.isForbidImg, that.isForbidImg)
                || !JceUtil.equals(this.lZid, that.lZid)
                || !JceUtil.equals(this.iAnnounceOpt, that.iAnnounceOpt)
                || !JceUtil.equals(this.sLiveDetail, that.sLiveDetail)
        );
    }

    /**
     * Combines the same 28 fields that equals uses, so equal instances give equal hashes.
     * Arrays.hashCode depends on order, so reordering the entries changes every hash even when the
     * fields are unchanged.
     */
    @Override
	public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.lLiveId),
                JceUtil.hashCode(this.lRoomId),
                JceUtil.hashCode(this.sStreamCode),
                JceUtil.hashCode(this.sChannelName),
                JceUtil.hashCode(this.sAnnouncement),
                JceUtil.hashCode(this.tAnchor),
                JceUtil.hashCode(this.eStatus),
                JceUtil.hashCode(this.iStartTime),
                JceUtil.hashCode(this.iEndTime),
                JceUtil.hashCode(this.iSourceType),
                JceUtil.hashCode(this.sVideoCaptureUrl),
                JceUtil.hashCode(this.iUserCount),
                JceUtil.hashCode(this.iChatCount),
                JceUtil.hashCode(this.iSubCount),
                JceUtil.hashCode(this.iAttention),
                JceUtil.hashCode(this.lUid),
                JceUtil.hashCode(this.iCompanyId),
                JceUtil.hashCode(this.iOnlineCount),
                JceUtil.hashCode(this.lChannelId),
                JceUtil.hashCode(this.lTaskId),
                JceUtil.hashCode(this.sTaskName),
                JceUtil.hashCode(this.sLiveTitle),
                JceUtil.hashCode(this.isForbidChat),
                JceUtil.hashCode(this.sCompanyName),
                JceUtil.hashCode(this.isForbidImg),
                JceUtil.hashCode(this.lZid),
                JceUtil.hashCode(this.iAnnounceOpt),
                JceUtil.hashCode(this.sLiveDetail)
        });
    }

    /**
     * Shallow copy through Object.clone. Primitive and String fields are copied by value or
     * reference, but tAnchor is shared, so changing the copy's anchor in place also changes the
     * original's. The class implements Cloneable, so super.clone does not throw here.
     */
    @Override
	public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    /**
     * Writes the fields in tag order 0 to 27. Primitive fields are always written, even when zero.
     * String and struct fields are written only when not null, so a null field leaves its tag out
     * of the stream.
     */
    @Override
	public void writeTo(JceOutputStream _os) {
        _os.write(this.lLiveId, 0);
        _os.write(this.lRoomId, 1);
        // Skipping nulls means a null sStreamCode is simply absent on the wire rather than encoded
        // as an empty string.
        if (null != this.sStreamCode) {
            _os.write(this.sStreamCode, 2);
        }
        if (null != this.sChannelName) {
            _os.write(this.sChannelName, 3);
        }
        if (null != this.sAnnouncement) {
            _os.write(this.sAnnouncement, 4);
        }
        // tAnchor is written as a nested struct at tag 5 only when it is set. A default instance
        // writes no tag 5.
        if (null != this.tAnchor) {
            _os.write(this.tAnchor, 5);
        }
        _os.write(this.eStatus, 6);
        _os.write(this.iStartTime, 7);
        _os.write(this.iEndTime, 8);
        _os.write(this.iSourceType, 9);
        if (null != this.sVideoCaptureUrl) {
            _os.write(this.sVideoCaptureUrl, 10);
        }
        _os.write(this.iUserCount, 11);
        _os.write(this.iChatCount, 12);
        _os.write(this.iSubCount, 13);
        _os.write(this.iAttention, 14);
        _os.write(this.lUid, 15);
        _os.write(this.iCompanyId, 16);
        _os.write(this.iOnlineCount, 17);
        _os.write(this.lChannelId, 18);
        _os.write(this.lTaskId, 19);
        if (null != this.sTaskName) {
            _os.write(this.sTaskName, 20);
        }
        if (null != this.sLiveTitle) {
            _os.write(this.sLiveTitle, 21);
        }
        _os.write(this.isForbidChat, 22);
        if (null != this.sCompanyName) {
            _os.write(this.sCompanyName, 23);
        }
        _os.write(this.isForbidImg, 24);
        _os.write(this.lZid, 25);
        _os.write(this.iAnnounceOpt, 26);
        if (null != this.sLiveDetail) {
            _os.write(this.sLiveDetail, 27);
        }
    }

	/**
	 * Package-qualified struct name; it differs from className only by the com.duowan prefix.
	 */
	public String fullClassName() { return "com.duowan.Thor.LiveRoomInfo"; }

    static int cache_eStatus;
    /**
     * Shared by every LiveRoomInfo. readFrom creates it lazily and then only passes it to the
     * stream as the template for decoding tag 5.
     */
    static AnchorInfo cache_tAnchor;

    /**
     * Reads the fields back by the same tags writeTo used, all marked not required (false), so a
     * stream without a given tag does not fail on that field. Primitive reads pass the field's
     * current value as the fallback, so on a fresh default instance a missing numeric tag leaves
     * 0.
     */
    @Override
	public void readFrom(JceInputStream _is) {
        this.setLLiveId( _is.read(this.lLiveId, 0, false) );
        this.setLRoomId( _is.read(this.lRoomId, 1, false) );
        // String tags are read with readString and no fallback argument, unlike the primitive
        // reads, which pass the current field value.
        this.setSStreamCode( _is.readString(2, false));
        this.setSChannelName( _is.readString(3, false));
        this.setSAnnouncement( _is.readString(4, false));
        // Built lazily on the first decode and reused afterwards. The null check is not
        // synchronized, so two threads decoding at once may each create a prototype, and one of
        // them replaces the other.
        if (null == cache_tAnchor) {
            cache_tAnchor = new AnchorInfo();
        }
        // The static prototype tells the stream which struct type to decode at tag 5. The result
        // is cast back to AnchorInfo before it is stored.
        this.setTAnchor( (AnchorInfo) _is.read(cache_tAnchor, 5, false) );
        this.setEStatus( _is.read(this.eStatus, 6, false) );
        this.setIStartTime( _is.read(this.iStartTime, 7, false) );
        this.setIEndTime( _is.read(this.iEndTime, 8, false) );
        this.setISourceType( _is.read(this.iSourceType, 9, false) );
        this.setSVideoCaptureUrl( _is.readString(10, false));
        this.setIUserCount( _is.read(this.iUserCount, 11, false) );
        this.setIChatCount( _is.read(this.iChatCount, 12, false) );
        this.setISubCount( _is.read(this.iSubCount, 13, false) );
        this.setIAttention( _is.read(this.iAttention, 14, false) );
        this.setLUid( _is.read(this.lUid, 15, false) );
        this.setICompanyId( _is.read(this.iCompanyId, 16, false) );
        this.setIOnlineCount( _is.read(this.iOnlineCount, 17, false) );
        this.setLChannelId( _is.read(this.lChannelId, 18, false) );
        this.setLTaskId( _is.read(this.lTaskId, 19, false) );
        this.setSTaskName( _is.readString(20, false));
        this.setSLiveTitle( _is.readString(21, false));
        this.setIsForbidChat( _is.read(this.isForbidChat, 22, false) );
        this.setSCompanyName( _is.readString(23, false));
        this.setIsForbidImg( _is.read(this.isForbidImg, 24, false) );
        this.setLZid( _is.read(this.lZid, 25, false) );
        this.setIAnnounceOpt( _is.read(this.iAnnounceOpt, 26, false) );
        this.setSLiveDetail( _is.readString(27, false));
    }

    /**
     * Appends each field with its name to sb at the given indent level, in the same tag order as
     * writeTo. The nested anchor is handed to JceDisplayer as a struct.
     */
    @Override
	public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.lLiveId, "lLiveId");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.sStreamCode, "sStreamCode");
        _ds.display(this.sChannelName, "sChannelName");
        _ds.display(this.sAnnouncement, "sAnnouncement");
        // tAnchor may be null here, for example on a default instance, and is passed to the
        // displayer as it is.
        _ds.display(this.tAnchor, "tAnchor");
        _ds.display(this.eStatus, "eStatus");
        _ds.display(this.iStartTime, "iStartTime");
        _ds.display(this.iEndTime, "iEndTime");
        _ds.display(this.iSourceType, "iSourceType");
        _ds.display(this.sVideoCaptureUrl, "sVideoCaptureUrl");
        _ds.display(this.iUserCount, "iUserCount");
        _ds.display(this.iChatCount, "iChatCount");
        _ds.display(this.iSubCount, "iSubCount");
        _ds.display(this.iAttention, "iAttention");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.iCompanyId, "iCompanyId");
        _ds.display(this.iOnlineCount, "iOnlineCount");
        _ds.display(this.lChannelId, "lChannelId");
        _ds.display(this.lTaskId, "lTaskId");
        _ds.display(this.sTaskName, "sTaskName");
        _ds.display(this.sLiveTitle, "sLiveTitle");
        _ds.display(this.isForbidChat, "isForbidChat");
        _ds.display(this.sCompanyName, "sCompanyName");
        _ds.display(this.isForbidImg, "isForbidImg");
        _ds.display(this.lZid, "lZid");
        _ds.display(this.iAnnounceOpt, "iAnnounceOpt");
        // The last entry, so the text output ends with sLiveDetail just as the encoding ends with
        // tag 27.
        _ds.display(this.sLiveDetail, "sLiveDetail");
    }

}
