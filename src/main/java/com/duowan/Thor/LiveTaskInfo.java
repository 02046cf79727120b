/*
 * Holds one record of string, numeric and two nested AnchorInfo fields, and converts it to and
 * from the Jce tagged binary format. writeTo emits each field under a fixed numeric tag, and
 * readFrom reads the same tags back through the setters, so the two tag lists must change
 * together. Android Parcel transport reuses that encoding: writeToParcel stores the Jce bytes as a
 * single byte array, and CREATOR rebuilds an instance by wrapping those bytes and calling
 * readFrom. equals, hashCode and display all walk the same set of fields in tag order.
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
 * 任务对应直播间信息
 */
public class LiveTaskInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template instance for the nested struct at tag 10. It is created on the first readFrom and
     * then shared by every later read in the process, and readFrom passes it to the stream instead
     * of this.tAnchorInfo.
     */
    static AnchorInfo cache_tAnchorInfo;
    /**
     * Template instance for the nested struct at tag 14, created and shared the same way as
     * cache_tAnchorInfo but kept as a separate object.
     */
    static AnchorInfo cache_tHelperInfo;
    /**
     * Rebuilds an instance from a parcel written by writeToParcel. That parcel carries only one
     * byte array holding the Jce encoding, so reading must consume exactly that one array.
     */
    public static final Creator<LiveTaskInfo> CREATOR = new Creator<LiveTaskInfo>() {
        @Override
        public LiveTaskInfo createFromParcel(Parcel inParcel) {
            // Reads the array written by writeToParcel, which must be the next item in the parcel
            // at this position.
            byte[] data = inParcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            // Starts from the no-argument constructor's state, so primitive tags absent from the
            // bytes keep their default of 0.
            LiveTaskInfo object = new LiveTaskInfo();
            object.readFrom(inputStream);
            return object;
        }

        @Override
        public LiveTaskInfo[] newArray(int size) {
            // Required by Parcelable.Creator for typed arrays; the elements start as null.
            return new LiveTaskInfo[size];
        }
    };
    /**
     * String fields. Both constructors start them at "" before the setters run, and writeTo omits
     * any that are null.
     */
    public String sAnnouncement;
    public String sChannelName;
    public String sCompanyName;
    public String sIconName;
    public String sIconUrl;
    public String sImageUrl;
    public String sTaskName;
    /**
     * Nested structs at tags 10 and 14. They default to null and are written only when non-null.
     */
    public AnchorInfo tAnchorInfo;
    public AnchorInfo tHelperInfo;
    /**
     * Numeric fields default to 0, and writeTo writes them unconditionally, whatever their value.
     */
    public int iCompanyId = 0;
    public long lChannelId = 0;
    public long lTaskId = 0;
    public int iLiveType = 0;
    public int iStatus = 0;
    public long lStartTime = 0;
    public long lEndTime = 0;
    public int iOnlineUserCount = 0;
    public int isReplay = 0;
    public int isShowTime = 0;
    public int isOpenSignUp = 0;
    public int isPunish = 0;
    public int isOpenLiveRecord = 0;
    public int iMaxChatWord = 0;
    public int iVrType = 0;
    public int iAuthType = 0;
    public int isLowDelay = 0;
    public int iSubtitles = 0;
    public int isWatermark = 0;
    public long lDecorateId = 0;
    public int isLogomark = 0;
    public int isYearLive = 0;

    /**
     * Short name without the package prefix; fullClassName returns the package-qualified form.
     */
    public String className() {
        return "Thor.LiveTaskInfo";
    }

    /**
     * Each setter is called with the field's own current value, so the net state is empty strings,
     * null nested structs and zero numbers; the calls change nothing beyond the assignments above.
     */
    public LiveTaskInfo() {
        this.sChannelName = "";
        this.sTaskName = "";
        this.sImageUrl = "";
        this.tAnchorInfo = null;
        this.sCompanyName = "";
        this.tHelperInfo = null;
        this.sAnnouncement = "";
        this.sIconUrl = "";
        this.sIconName = "";
        setICompanyId(this.iCompanyId);
        setLChannelId(this.lChannelId);
        setSChannelName(this.sChannelName);
        setLTaskId(this.lTaskId);
        setSTaskName(this.sTaskName);
        setILiveType(this.iLiveType);
        setSImageUrl(this.sImageUrl);
        setIStatus(this.iStatus);
        setLStartTime(this.lStartTime);
        setLEndTime(this.lEndTime);
        setTAnchorInfo(this.tAnchorInfo);
        setIOnlineUserCount(this.iOnlineUserCount);
        setIsReplay(this.isReplay);
        setSCompanyName(this.sCompanyName);
        setTHelperInfo(this.tHelperInfo);
        setIsShowTime(this.isShowTime);
        setSAnnouncement(this.sAnnouncement);
        setIsOpenSignUp(this.isOpenSignUp);
        setIsPunish(this.isPunish);
        setIsOpenLiveRecord(this.isOpenLiveRecord);
        setIMaxChatWord(this.iMaxChatWord);
        setSIconUrl(this.sIconUrl);
        setSIconName(this.sIconName);
        setIVrType(this.iVrType);
        setIAuthType(this.iAuthType);
        setIsLowDelay(this.isLowDelay);
        setISubtitles(this.iSubtitles);
        setIsWatermark(this.isWatermark);
        setLDecorateId(this.lDecorateId);
        setIsLogomark(this.isLogomark);
        setIsYearLive(this.isYearLive);
    }

    /**
     * Fields are first set to the same defaults as the no-argument constructor and then
     * overwritten by the setters in tag order. A null String or AnchorInfo argument therefore
     * leaves that field null rather than "": for example, passing sTaskName = null makes writeTo
     * omit tag 4.
     */
    public LiveTaskInfo(int iCompanyId, long lChannelId, String sChannelName, long lTaskId, String sTaskName, int iLiveType, String sImageUrl, int iStatus, long lStartTime, long lEndTime, AnchorInfo tAnchorInfo, int iOnlineUserCount, int isReplay, String sCompanyName, AnchorInfo tHelperInfo, int isShowTime, String sAnnouncement, int isOpenSignUp, int isPunish, int isOpenLiveRecord, int iMaxChatWord, String sIconUrl, String sIconName, int iVrType, int iAuthType, int isLowDelay, int iSubtitles, int isWatermark, long lDecorateId, int isLogomark, int isYearLive) {
        this.sChannelName = "";
        this.sTaskName = "";
        this.sImageUrl = "";
        this.tAnchorInfo = null;
        this.sCompanyName = "";
        this.tHelperInfo = null;
        this.sAnnouncement = "";
        this.sIconUrl = "";
        this.sIconName = "";
        setICompanyId(iCompanyId);
        setLChannelId(lChannelId);
        setSChannelName(sChannelName);
        setLTaskId(lTaskId);
        setSTaskName(sTaskName);
        setILiveType(iLiveType);
        setSImageUrl(sImageUrl);
        setIStatus(iStatus);
        setLStartTime(lStartTime);
        setLEndTime(lEndTime);
        setTAnchorInfo(tAnchorInfo);
        setIOnlineUserCount(iOnlineUserCount);
        setIsReplay(isReplay);
        setSCompanyName(sCompanyName);
        setTHelperInfo(tHelperInfo);
        setIsShowTime(isShowTime);
        setSAnnouncement(sAnnouncement);
        setIsOpenSignUp(isOpenSignUp);
        setIsPunish(isPunish);
        setIsOpenLiveRecord(isOpenLiveRecord);
        setIMaxChatWord(iMaxChatWord);
        setSIconUrl(sIconUrl);
        setSIconName(sIconName);
        setIVrType(iVrType);
        setIAuthType(iAuthType);
        setIsLowDelay(isLowDelay);
        setISubtitles(iSubtitles);
        setIsWatermark(isWatermark);
        setLDecorateId(lDecorateId);
        setIsLogomark(isLogomark);
        setIsYearLive(isYearLive);
    }

    public int getICompanyId() {
        return this.iCompanyId;
    }

    public void setICompanyId(int iCompanyId) {
        this.iCompanyId = iCompanyId;
    }

    public long getLChannelId() {
        return this.lChannelId;
    }

    public void setLChannelId(long lChannelId) {
        this.lChannelId = lChannelId;
    }

    public String getSChannelName() {
        return this.sChannelName;
    }

    /**
     * Accepts null; a null channel name is skipped by writeTo at tag 2.
     */
    public void setSChannelName(String sChannelName) {
        this.sChannelName = sChannelName;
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

    public int getILiveType() {
        return this.iLiveType;
    }

    public void setILiveType(int iLiveType) {
        this.iLiveType = iLiveType;
    }

    public String getSImageUrl() {
        return this.sImageUrl;
    }

    public void setSImageUrl(String sImageUrl) {
        this.sImageUrl = sImageUrl;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public long getLStartTime() {
        return this.lStartTime;
    }

    /**
     * No ordering check between lStartTime and lEndTime is made here, in setLEndTime or in
     * readFrom.
     */
    public void setLStartTime(long lStartTime) {
        this.lStartTime = lStartTime;
    }

    public long getLEndTime() {
        return this.lEndTime;
    }

    public void setLEndTime(long lEndTime) {
        this.lEndTime = lEndTime;
    }

    public AnchorInfo getTAnchorInfo() {
        return this.tAnchorInfo;
    }

    /**
     * Stores the reference as given, so later changes to the passed AnchorInfo show up in this
     * record. Null is accepted and makes writeTo skip tag 10.
     */
    public void setTAnchorInfo(AnchorInfo tAnchorInfo) {
        this.tAnchorInfo = tAnchorInfo;
    }

    public int getIOnlineUserCount() {
        return this.iOnlineUserCount;
    }

    public void setIOnlineUserCount(int iOnlineUserCount) {
        this.iOnlineUserCount = iOnlineUserCount;
    }

    public int getIsReplay() {
        return this.isReplay;
    }

    public void setIsReplay(int isReplay) {
        this.isReplay = isReplay;
    }

    public String getSCompanyName() {
        return this.sCompanyName;
    }

    public void setSCompanyName(String sCompanyName) {
        this.sCompanyName = sCompanyName;
    }

    public AnchorInfo getTHelperInfo() {
        return this.tHelperInfo;
    }

    /**
     * Same as setTAnchorInfo but for tag 14: the reference is stored as given, and null makes
     * writeTo skip the tag.
     */
    public void setTHelperInfo(AnchorInfo tHelperInfo) {
        this.tHelperInfo = tHelperInfo;
    }

    public int getIsShowTime() {
        return this.isShowTime;
    }

    public void setIsShowTime(int isShowTime) {
        this.isShowTime = isShowTime;
    }

    public String getSAnnouncement() {
        return this.sAnnouncement;
    }

    public void setSAnnouncement(String sAnnouncement) {
        this.sAnnouncement = sAnnouncement;
    }

    public int getIsOpenSignUp() {
        return this.isOpenSignUp;
    }

    public void setIsOpenSignUp(int isOpenSignUp) {
        this.isOpenSignUp = isOpenSignUp;
    }

    public int getIsPunish() {
        return this.isPunish;
    }

    public void setIsPunish(int isPunish) {
        this.isPunish = isPunish;
    }

    public int getIsOpenLiveRecord() {
        return this.isOpenLiveRecord;
    }

    public void setIsOpenLiveRecord(int isOpenLiveRecord) {
        this.isOpenLiveRecord = isOpenLiveRecord;
    }

    public int getIMaxChatWord() {
        return this.iMaxChatWord;
    }

    public void setIMaxChatWord(int iMaxChatWord) {
        this.iMaxChatWord = iMaxChatWord;
    }

    public String getSIconUrl() {
        return this.sIconUrl;
    }

    public void setSIconUrl(String sIconUrl) {
        this.sIconUrl = sIconUrl;
    }

    public String getSIconName() {
        return this.sIconName;
    }

    public void setSIconName(String sIconName) {
        this.sIconName = sIconName;
    }

    public int getIVrType() {
        return this.iVrType;
    }

    public void setIVrType(int iVrType) {
        this.iVrType = iVrType;
    }

    public int getIAuthType() {
        return this.iAuthType;
    }

    public void setIAuthType(int iAuthType) {
        this.iAuthType = iAuthType;
    }

    public int getIsLowDelay() {
        return this.isLowDelay;
    }

    public void setIsLowDelay(int isLowDelay) {
        this.isLowDelay = isLowDelay;
    }

    public int getISubtitles() {
        return this.iSubtitles;
    }

    public void setISubtitles(int iSubtitles) {
        this.iSubtitles = iSubtitles;
    }

    public int getIsWatermark() {
        return this.isWatermark;
    }

    public void setIsWatermark(int isWatermark) {
        this.isWatermark = isWatermark;
    }

    public long getLDecorateId() {
        return this.lDecorateId;
    }

    public void setLDecorateId(long lDecorateId) {
        this.lDecorateId = lDecorateId;
    }

    public int getIsLogomark() {
        return this.isLogomark;
    }

    public void setIsLogomark(int isLogomark) {
        this.isLogomark = isLogomark;
    }

    public int getIsYearLive() {
        return this.isYearLive;
    }

    /**
     * Last setter in tag order; readFrom calls it for tag 31, after all the other fields.
     */
    public void setIsYearLive(int isYearLive) {
        this.isYearLive = isYearLive;
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a LiveTaskInfo.
     * It then compares all 31 fields with JceUtil.equals and returns false at the first mismatch.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        LiveTaskInfo o = (LiveTaskInfo) other;
        if (!JceUtil.equals(this.iCompanyId, o.iCompanyId) || !JceUtil.equals(this.lChannelId, o.lChannelId) || !JceUtil.equals(this.sChannelName, o.sChannelName) || !JceUtil.equals(this.lTaskId, o.lTaskId) || !JceUtil.equals(this.sTaskName, o.sTaskName) || !JceUtil.equals(this.iLiveType, o.iLiveType) || !JceUtil.equals(this.sImageUrl, o.sImageUrl) || !JceUtil.equals(this.iStatus, o.iStatus) || !JceUtil.equals(this.lStartTime, o.lStartTime) || !JceUtil.equals(this.lEndTime, o.lEndTime) || !JceUtil.equals(this.tAnchorInfo, o.tAnchorInfo) || !JceUtil.equals(this.iOnlineUserCount, o.iOnlineUserCount) || !JceUtil.equals(this.isReplay, o.isReplay) || !JceUtil.equals(this.sCompanyName, o.sCompanyName) || !JceUtil.equals(this.tHelperInfo, o.tHelperInfo) || !JceUtil.equals(this.isShowTime, o.isShowTime) || !JceUtil.equals(this.sAnnouncement, o.sAnnouncement) || !JceUtil.equals(this.isOpenSignUp, o.isOpenSignUp) || !JceUtil.equals(this.isPunish, o.isPunish) || !JceUtil.equals(this.isOpenLiveRecord, o.isOpenLiveRecord) || !JceUtil.equals(this.iMaxChatWord, o.iMaxChatWord) || !JceUtil.equals(this.sIconUrl, o.sIconUrl) || !JceUtil.equals(this.sIconName, o.sIconName) || !JceUtil.equals(this.iVrType, o.iVrType) || !JceUtil.equals(this.iAuthType, o.iAuthType) || !JceUtil.equals(this.isLowDelay, o.isLowDelay) || !JceUtil.equals(this.iSubtitles, o.iSubtitles) || !JceUtil.equals(this.isWatermark, o.isWatermark) || !JceUtil.equals(this.lDecorateId, o.lDecorateId) || !JceUtil.equals(this.isLogomark, o.isLogomark) || !JceUtil.equals(this.isYearLive, o.isYearLive)) {
            return false;
        }
        return true;
    }

    /**
     * Feeds the per-field JceUtil hashes, in the same field order equals uses, into
     * Arrays.hashCode, which folds them as 31*h + e starting from h = 1. For two fields hashing to
     * 2 and 3, that gives (31*1+2)*31+3 = 1026. A field added to equals must be added here too, or
     * equal records could hash differently.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCompanyId), JceUtil.hashCode(this.lChannelId), JceUtil.hashCode(this.sChannelName), JceUtil.hashCode(this.lTaskId), JceUtil.hashCode(this.sTaskName), JceUtil.hashCode(this.iLiveType), JceUtil.hashCode(this.sImageUrl), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.lStartTime), JceUtil.hashCode(this.lEndTime), JceUtil.hashCode(this.tAnchorInfo), JceUtil.hashCode(this.iOnlineUserCount), JceUtil.hashCode(this.isReplay), JceUtil.hashCode(this.sCompanyName), JceUtil.hashCode(this.tHelperInfo), JceUtil.hashCode(this.isShowTime), JceUtil.hashCode(this.sAnnouncement), JceUtil.hashCode(this.isOpenSignUp), JceUtil.hashCode(this.isPunish), JceUtil.hashCode(this.isOpenLiveRecord), JceUtil.hashCode(this.iMaxChatWord), JceUtil.hashCode(this.sIconUrl), JceUtil.hashCode(this.sIconName), JceUtil.hashCode(this.iVrType), JceUtil.hashCode(this.iAuthType), JceUtil.hashCode(this.isLowDelay), JceUtil.hashCode(this.iSubtitles), JceUtil.hashCode(this.isWatermark), JceUtil.hashCode(this.lDecorateId), JceUtil.hashCode(this.isLogomark), JceUtil.hashCode(this.isYearLive)});
    }

    /**
     * Object.clone copies the fields shallowly, so the clone shares its String and AnchorInfo
     * references with this object. Changing a nested AnchorInfo through one is visible through the
     * other.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Writes fields in ascending tag order from 0 to 31. readFrom reads the same tags, so a tag
     * number must keep the same field and type on both sides.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // Primitive fields are written with no null or value check.
        _os.write(this.iCompanyId, 0);
        _os.write(this.lChannelId, 1);
        String sChannelName = this.sChannelName;
        // A null string is skipped entirely, leaving no entry for tag 2 in the output; the same
        // pattern holds for every String and AnchorInfo field below.
        if (sChannelName != null) {
            _os.write(sChannelName, 2);
        }
        _os.write(this.lTaskId, 3);
        String sTaskName = this.sTaskName;
        if (sTaskName != null) {
            _os.write(sTaskName, 4);
        }
        _os.write(this.iLiveType, 5);
        String sImageUrl = this.sImageUrl;
        if (sImageUrl != null) {
            _os.write(sImageUrl, 6);
        }
        _os.write(this.iStatus, 7);
        _os.write(this.lStartTime, 8);
        _os.write(this.lEndTime, 9);
        AnchorInfo tAnchorInfo = this.tAnchorInfo;
        if (tAnchorInfo != null) {
            _os.write(tAnchorInfo, 10);
        }
        _os.write(this.iOnlineUserCount, 11);
        _os.write(this.isReplay, 12);
        String sCompanyName = this.sCompanyName;
        if (sCompanyName != null) {
            _os.write(sCompanyName, 13);
        }
        AnchorInfo tHelperInfo = this.tHelperInfo;
        if (tHelperInfo != null) {
            _os.write(tHelperInfo, 14);
        }
        _os.write(this.isShowTime, 15);
        String sAnnouncement = this.sAnnouncement;
        if (sAnnouncement != null) {
            _os.write(sAnnouncement, 16);
        }
        _os.write(this.isOpenSignUp, 17);
        _os.write(this.isPunish, 18);
        _os.write(this.isOpenLiveRecord, 19);
        _os.write(this.iMaxChatWord, 20);
        String sIconUrl = this.sIconUrl;
        if (sIconUrl != null) {
            _os.write(sIconUrl, 21);
        }
        String sIconName = this.sIconName;
        if (sIconName != null) {
            _os.write(sIconName, 22);
        }
        _os.write(this.iVrType, 23);
        _os.write(this.iAuthType, 24);
        _os.write(this.isLowDelay, 25);
        _os.write(this.iSubtitles, 26);
        _os.write(this.isWatermark, 27);
        _os.write(this.lDecorateId, 28);
        // Tag 29 is not written by this struct: lDecorateId uses 28 and isLogomark uses 30.
        _os.write(this.isLogomark, 30);
        _os.write(this.isYearLive, 31);
    }

    /**
     * Every read passes required = false, so a missing tag does not fail the read. Primitive reads
     * pass the field's current value as the fallback, so a missing tag leaves it unchanged: bytes
     * lacking tag 11 keep iOnlineUserCount at 0 on a fresh instance.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        setICompanyId(_is.read(this.iCompanyId, 0, false));
        setLChannelId(_is.read(this.lChannelId, 1, false));
        // String reads take no fallback, so the field is replaced by whatever readString returns
        // for tag 2, whether the tag is present or not.
        setSChannelName(_is.readString(2, false));
        setLTaskId(_is.read(this.lTaskId, 3, false));
        setSTaskName(_is.readString(4, false));
        setILiveType(_is.read(this.iLiveType, 5, false));
        setSImageUrl(_is.readString(6, false));
        setIStatus(_is.read(this.iStatus, 7, false));
        setLStartTime(_is.read(this.lStartTime, 8, false));
        setLEndTime(_is.read(this.lEndTime, 9, false));
        // Creates the shared template once. Because it is static, all instances reuse this same
        // object on later reads.
        if (cache_tAnchorInfo == null) {
            cache_tAnchorInfo = new AnchorInfo();
        }
        // The stream returns the nested struct decoded at tag 10 with the template, and the cast
        // relies on that result being an AnchorInfo.
        setTAnchorInfo((AnchorInfo) _is.read(cache_tAnchorInfo, 10, false));
        setIOnlineUserCount(_is.read(this.iOnlineUserCount, 11, false));
        setIsReplay(_is.read(this.isReplay, 12, false));
        setSCompanyName(_is.readString(13, false));
        if (cache_tHelperInfo == null) {
            cache_tHelperInfo = new AnchorInfo();
        }
        setTHelperInfo((AnchorInfo) _is.read(cache_tHelperInfo, 14, false));
        setIsShowTime(_is.read(this.isShowTime, 15, false));
        setSAnnouncement(_is.readString(16, false));
        setIsOpenSignUp(_is.read(this.isOpenSignUp, 17, false));
        setIsPunish(_is.read(this.isPunish, 18, false));
        setIsOpenLiveRecord(_is.read(this.isOpenLiveRecord, 19, false));
        setIMaxChatWord(_is.read(this.iMaxChatWord, 20, false));
        setSIconUrl(_is.readString(21, false));
        setSIconName(_is.readString(22, false));
        setIVrType(_is.read(this.iVrType, 23, false));
        setIAuthType(_is.read(this.iAuthType, 24, false));
        setIsLowDelay(_is.read(this.isLowDelay, 25, false));
        setISubtitles(_is.read(this.iSubtitles, 26, false));
        setIsWatermark(_is.read(this.isWatermark, 27, false));
        setLDecorateId(_is.read(this.lDecorateId, 28, false));
        // Reads tag 30 right after 28, matching the gap in writeTo.
        setIsLogomark(_is.read(this.isLogomark, 30, false));
        setIsYearLive(_is.read(this.isYearLive, 31, false));
    }

    /**
     * Appends each field and its name through JceDisplayer at the given indent level, in tag
     * order; the nested AnchorInfo values are handed to the displayer as well.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCompanyId, "iCompanyId");
        _ds.display(this.lChannelId, "lChannelId");
        _ds.display(this.sChannelName, "sChannelName");
        _ds.display(this.lTaskId, "lTaskId");
        _ds.display(this.sTaskName, "sTaskName");
        _ds.display(this.iLiveType, "iLiveType");
        _ds.display(this.sImageUrl, "sImageUrl");
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.lStartTime, "lStartTime");
        _ds.display(this.lEndTime, "lEndTime");
        _ds.display(this.tAnchorInfo, "tAnchorInfo");
        _ds.display(this.iOnlineUserCount, "iOnlineUserCount");
        _ds.display(this.isReplay, "isReplay");
        _ds.display(this.sCompanyName, "sCompanyName");
        _ds.display(this.tHelperInfo, "tHelperInfo");
        _ds.display(this.isShowTime, "isShowTime");
        _ds.display(this.sAnnouncement, "sAnnouncement");
        _ds.display(this.isOpenSignUp, "isOpenSignUp");
        _ds.display(this.isPunish, "isPunish");
        _ds.display(this.isOpenLiveRecord, "isOpenLiveRecord");
        _ds.display(this.iMaxChatWord, "iMaxChatWord");
        _ds.display(this.sIconUrl, "sIconUrl");
        _ds.display(this.sIconName, "sIconName");
        _ds.display(this.iVrType, "iVrType");
        _ds.display(this.iAuthType, "iAuthType");
        _ds.display(this.isLowDelay, "isLowDelay");
        _ds.display(this.iSubtitles, "iSubtitles");
        _ds.display(this.isWatermark, "isWatermark");
        _ds.display(this.lDecorateId, "lDecorateId");
        _ds.display(this.isLogomark, "isLogomark");
        _ds.display(this.isYearLive, "isYearLive");
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the whole record with writeTo and writes the result as one byte array, ignoring
     * flags. CREATOR.createFromParcel expects exactly this layout.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] data = _os.toByteArray();
        dest.writeByteArray(data);
    }

    /**
     * Package-qualified counterpart of className.
     */
    public String fullClassName() {
        return "com.duowan.Thor.LiveTaskInfo";
    }
}
