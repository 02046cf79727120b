/*
 * Holds a flat set of 40 values (ints, longs, strings, one AnchorInfo and a list of LiveRecord)
 * and converts them to and from the Jce tagged binary format. writeTo and readFrom are the two
 * halves of that format and must agree on the tag number of every field, 0 through 39. Parcelable
 * support rides on them: writeToParcel packs the encoded bytes into a Parcel as one byte array,
 * and CREATOR decodes that array back. The two static cache fields are shared by every instance
 * and serve only as type templates for readFrom. equals, hashCode and display all walk the same 40
 * fields in tag order.
 */
package com.duowan.Thor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 录制列表
 */
public class GetLiveChannelRecordV2Rsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template AnchorInfo handed to the stream in readFrom so it knows which struct type to decode
     * at tag 15; it is created lazily on the first readFrom and then shared by every instance of
     * this class.
     */
    static AnchorInfo cache_tAnchor;
    /**
     * Template list for tag 20, holding one empty LiveRecord so the stream can learn the element
     * type; like cache_tAnchor it is static, built once on first use and shared.
     */
    static ArrayList<LiveRecord> cache_vRecordList;

    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel, where the whole object was
     * stored as a single Jce-encoded byte array.
     */
    public static final Parcelable.Creator<GetLiveChannelRecordV2Rsp> CREATOR = new Parcelable.Creator<GetLiveChannelRecordV2Rsp>() {
        @Override
        public GetLiveChannelRecordV2Rsp createFromParcel(Parcel in) {
            // Must mirror writeToParcel, which writes exactly one byte array; reading any other
            // value first would misalign the Parcel.
            byte[] data = in.createByteArray();
            JceInputStream ins = new JceInputStream();
            // Binds the decoder to the byte array before any field is read.
            ins.warp(data);
            // Starting from a default instance means any tag absent from the bytes leaves its
            // numeric field at the initializer value, because readFrom passes the current field
            // values as defaults.
            GetLiveChannelRecordV2Rsp value = new GetLiveChannelRecordV2Rsp();
            value.readFrom(ins);
            return value;
        }

        @Override
        public GetLiveChannelRecordV2Rsp[] newArray(int size) {
            // Required by Parcelable for typed arrays; every slot starts as null.
            return new GetLiveChannelRecordV2Rsp[size];
        }
    };
    /**
     * 返回码
     */
    public int iRet = 0;
    /**
     * Encoded as a long under tag 1; always written, even when 0.
     */
    public long iCompanyId = 0;
    /**
     * 企业名称
     */
    public String sCompanyName = "";
    /**
     * 企业头像
     */
    public String sIconUrl = "";
    /**
     * 企业名称
     */
    public String sIconName = "";
    /**
     * 频道号
     */
    public long lChannelId = 0;
    /**
     * 频道名称
     */
    public String sChannelName = "";
    /**
     * 直播号
     */
    public long lTaskId = 0;
    /**
     * 直播名称
     */
    public String sTaskName = "";
    /**
     * 直播标题
     */
    public String sLiveTitle = "";
    /**
     * 直播简介
     */
    public String sIntroduction = "";
    /**
     * 公告
     */
    public String sAnnounceMent = "";
    /**
     * 直播状态
     */
    public int iStatus = 0;
    /**
     * 关注关系
     */
    public int iRelation = 0;
    /**
     * 直播提醒
     */
    public int iReminder = 0;
    /**
     * 主播信息
     */
    public AnchorInfo tAnchor = null;
    /**
     * 直播类型
     */
    public int iLiveType = 0;
    /**
     * 认证类型
     */
    public int iAuthType = 0;
    /**
     * vr类型
     */
    public int iVrType = 0;
    /**
     * 是否低延时直播
     */
    public int isLowDelay = 0;
    /**
     * 直播回看列表
     */
    public ArrayList<LiveRecord> vRecordList = null;
    /**
     * 认证状态
     */
    public int iAuthStep = 0;
    /**
     * 是否开启水印
     */
    public int isWatermark = 0;
    /**
     * 水印图片url
     */
    public String sImageUrl = "";
    /**
     * 是否开启报名
     */
    public int isOpenSignUp = 0;
    /**
     * 装饰器 ID
     */
    public long lDecorateId = 0;

    /**
     * Encoded under tag 26 and always written, defaulting to 0.
     */
    public int isLogomark = 0;

    /**
     * Encoded under tag 27; written only when non-null.
     */
    public String sCoverImageUrl = "";

    /**
     * Encoded under tag 28 and always written.
     */
    public int iReplayNum = 0;

    /**
     * Encoded under tag 29 and always written.
     */
    public int isWeChatOA = 0;

    /**
     * Encoded under tag 30; written only when non-null.
     */
    public String sWxAppIdOA = "";

    /**
     * Encoded under tag 31 and always written.
     */
    public int iCdTime = 0;

    /**
     * Encoded under tag 32 and always written.
     */
    public int iPasswdTimes = 0;

    /**
     * Encoded under tag 33 and always written.
     */
    public int isEnableLike = 0;

    /**
     * Encoded under tag 34 and always written.
     */
    public int iLikeNum = 0;

    /**
     * Encoded under tag 35 and always written.
     */
    public int isYearLive = 0;

    /**
     * Encoded under tag 36 and always written.
     */
    public int isOpenScore = 0;

    /**
     * Encoded under tag 37 and always written.
     */
    public int iScreenStyle = 0;

    /**
     * Encoded under tag 38 and always written.
     */
    public int iAnnounceOpt = 0;

    //直播详情
    public String sLiveDetail = "";

    /**
     * Leaves every field at its initializer value: each setter receives the field's own current
     * value, so numbers stay 0, strings stay empty, and tAnchor and vRecordList stay null. CREATOR
     * relies on this state before calling readFrom.
     */
    public GetLiveChannelRecordV2Rsp() {
        this.setIRet(this.iRet);
        this.setICompanyId(this.iCompanyId);
        this.setSCompanyName(this.sCompanyName);
        this.setSIconUrl(this.sIconUrl);
        this.setSIconName(this.sIconName);
        this.setLChannelId(this.lChannelId);
        this.setSChannelName(this.sChannelName);
        this.setLTaskId(this.lTaskId);
        this.setSTaskName(this.sTaskName);
        this.setSLiveTitle(this.sLiveTitle);
        this.setSIntroduction(this.sIntroduction);
        this.setSAnnounceMent(this.sAnnounceMent);
        this.setIStatus(this.iStatus);
        this.setIRelation(this.iRelation);
        this.setIReminder(this.iReminder);
        this.setTAnchor(this.tAnchor);
        this.setILiveType(this.iLiveType);
        this.setIAuthType(this.iAuthType);
        this.setIVrType(this.iVrType);
        this.setIsLowDelay(this.isLowDelay);
        this.setVRecordList(this.vRecordList);
        this.setIAuthStep(this.iAuthStep);
        this.setIsWatermark(this.isWatermark);
        this.setSImageUrl(this.sImageUrl);
        this.setIsOpenSignUp(this.isOpenSignUp);
        this.setLDecorateId(this.lDecorateId);
        this.setIsLogomark(this.isLogomark);
        this.setSCoverImageUrl(this.sCoverImageUrl);
        this.setIReplayNum(this.iReplayNum);
        this.setIsWeChatOA(this.isWeChatOA);
        this.setSWxAppIdOA(this.sWxAppIdOA);
        this.setICdTime(this.iCdTime);
        this.setIPasswdTimes(this.iPasswdTimes);
        this.setIsEnableLike(this.isEnableLike);
        this.setILikeNum(this.iLikeNum);
        this.setIsYearLive(this.isYearLive);
        this.setIsOpenScore(this.isOpenScore);
        this.setIScreenStyle(this.iScreenStyle);
        this.setIAnnounceOpt(this.iAnnounceOpt);
        this.setSLiveDetail(this.sLiveDetail);
    }

    /**
     * Sets all 40 fields through their setters in tag order, 0 through 39; tAnchor and vRecordList
     * are stored by reference, so later changes the caller makes to those objects show through
     * this one.
     */
    public GetLiveChannelRecordV2Rsp(int iRet, long iCompanyId, String sCompanyName, String sIconUrl, String sIconName, long lChannelId, String sChannelName, long lTaskId, String sTaskName, String sLiveTitle, String sIntroduction, String sAnnounceMent, int iStatus, int iRelation, int iReminder, AnchorInfo tAnchor, int iLiveType, int iAuthType, int iVrType, int isLowDelay, ArrayList<LiveRecord> vRecordList, int iAuthStep, int isWatermark, String sImageUrl, int isOpenSignUp, long lDecorateId, int isLogomark, String sCoverImageUrl, int iReplayNum, int isWeChatOA, String sWxAppIdOA, int iCdTime, int iPasswdTimes, int isEnableLike,
                                     int iLikeNum, int isYearLive, int isOpenScore, int iScreenStyle, int iAnnounceOpt, String sLiveDetail) {
        this.setIRet(iRet);
        this.setICompanyId(iCompanyId);
        this.setSCompanyName(sCompanyName);
        this.setSIconUrl(sIconUrl);
        this.setSIconName(sIconName);
        this.setLChannelId(lChannelId);
        this.setSChannelName(sChannelName);
        this.setLTaskId(lTaskId);
        this.setSTaskName(sTaskName);
        this.setSLiveTitle(sLiveTitle);
        this.setSIntroduction(sIntroduction);
        this.setSAnnounceMent(sAnnounceMent);
        this.setIStatus(iStatus);
        this.setIRelation(iRelation);
        this.setIReminder(iReminder);
        this.setTAnchor(tAnchor);
        this.setILiveType(iLiveType);
        this.setIAuthType(iAuthType);
        this.setIVrType(iVrType);
        this.setIsLowDelay(isLowDelay);
        this.setVRecordList(vRecordList);
        this.setIAuthStep(iAuthStep);
        this.setIsWatermark(isWatermark);
        this.setSImageUrl(sImageUrl);
        this.setIsOpenSignUp(isOpenSignUp);
        this.setLDecorateId(lDecorateId);
        this.setIsLogomark(isLogomark);
        this.setSCoverImageUrl(sCoverImageUrl);
        this.setIReplayNum(iReplayNum);
        this.setIsWeChatOA(isWeChatOA);
        this.setSWxAppIdOA(sWxAppIdOA);
        this.setICdTime(iCdTime);
        this.setIPasswdTimes(iPasswdTimes);
        this.setIsEnableLike(isEnableLike);
        this.setILikeNum(iLikeNum);
        this.setIsYearLive(isYearLive);
        this.setIsOpenScore(isOpenScore);
        this.setIScreenStyle(iScreenStyle);
        this.setIAnnounceOpt(iAnnounceOpt);
        this.setSLiveDetail(sLiveDetail);
    }

    public int getIRet() {
        return iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public long getICompanyId() {
        return iCompanyId;
    }

    public void setICompanyId(long iCompanyId) {
        this.iCompanyId = iCompanyId;
    }

    public String getSCompanyName() {
        return sCompanyName;
    }

    /**
     * Any string setter accepts null, and a null string then makes writeTo leave its tag out of
     * the encoding.
     */
    public void setSCompanyName(String sCompanyName) {
        this.sCompanyName = sCompanyName;
    }

    public String getSIconUrl() {
        return sIconUrl;
    }

    public void setSIconUrl(String sIconUrl) {
        this.sIconUrl = sIconUrl;
    }

    public String getSIconName() {
        return sIconName;
    }

    public void setSIconName(String sIconName) {
        this.sIconName = sIconName;
    }

    public long getLChannelId() {
        return lChannelId;
    }

    public void setLChannelId(long lChannelId) {
        this.lChannelId = lChannelId;
    }

    public String getSChannelName() {
        return sChannelName;
    }

    public void setSChannelName(String sChannelName) {
        this.sChannelName = sChannelName;
    }

    public long getLTaskId() {
        return lTaskId;
    }

    public void setLTaskId(long lTaskId) {
        this.lTaskId = lTaskId;
    }

    public String getSTaskName() {
        return sTaskName;
    }

    public void setSTaskName(String sTaskName) {
        this.sTaskName = sTaskName;
    }

    public String getSLiveTitle() {
        return sLiveTitle;
    }

    public void setSLiveTitle(String sLiveTitle) {
        this.sLiveTitle = sLiveTitle;
    }

    public String getSIntroduction() {
        return sIntroduction;
    }

    public void setSIntroduction(String sIntroduction) {
        this.sIntroduction = sIntroduction;
    }

    public String getSAnnounceMent() {
        return sAnnounceMent;
    }

    public void setSAnnounceMent(String sAnnounceMent) {
        this.sAnnounceMent = sAnnounceMent;
    }

    public int getIStatus() {
        return iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public int getIRelation() {
        return iRelation;
    }

    public void setIRelation(int iRelation) {
        this.iRelation = iRelation;
    }

    public int getIReminder() {
        return iReminder;
    }

    public void setIReminder(int iReminder) {
        this.iReminder = iReminder;
    }

    public AnchorInfo getTAnchor() {
        return tAnchor;
    }

    /**
     * A null anchor makes writeTo skip tag 15 entirely.
     */
    public void setTAnchor(AnchorInfo tAnchor) {
        this.tAnchor = tAnchor;
    }

    public int getILiveType() {
        return iLiveType;
    }

    public void setILiveType(int iLiveType) {
        this.iLiveType = iLiveType;
    }

    public int getIAuthType() {
        return iAuthType;
    }

    public void setIAuthType(int iAuthType) {
        this.iAuthType = iAuthType;
    }

    public int getIVrType() {
        return iVrType;
    }

    public void setIVrType(int iVrType) {
        this.iVrType = iVrType;
    }

    public int getIsLowDelay() {
        return isLowDelay;
    }

    public void setIsLowDelay(int isLowDelay) {
        this.isLowDelay = isLowDelay;
    }

    public ArrayList<LiveRecord> getVRecordList() {
        return vRecordList;
    }

    /**
     * Stores the list reference as given, with no copy; null makes writeTo skip tag 20.
     */
    public void setVRecordList(ArrayList<LiveRecord> vRecordList) {
        this.vRecordList = vRecordList;
    }

    public int getIAuthStep() {
        return iAuthStep;
    }

    public void setIAuthStep(int iAuthStep) {
        this.iAuthStep = iAuthStep;
    }

    public int getIsWatermark() {
        return isWatermark;
    }

    public void setIsWatermark(int isWatermark) {
        this.isWatermark = isWatermark;
    }

    public String getSImageUrl() {
        return sImageUrl;
    }

    public void setSImageUrl(String sImageUrl) {
        this.sImageUrl = sImageUrl;
    }

    public int getIsOpenSignUp() {
        return isOpenSignUp;
    }

    public void setIsOpenSignUp(int isOpenSignUp) {
        this.isOpenSignUp = isOpenSignUp;
    }

    public long getLDecorateId() {
        return lDecorateId;
    }

    public void setLDecorateId(long lDecorateId) {
        this.lDecorateId = lDecorateId;
    }

    public int getIsLogomark() {
        return isLogomark;
    }

    public void setIsLogomark(int isLogomark) {
        this.isLogomark = isLogomark;
    }

    public String getSCoverImageUrl() {
        return sCoverImageUrl;
    }

    public void setSCoverImageUrl(String sCoverImageUrl) {
        this.sCoverImageUrl = sCoverImageUrl;
    }

    public int getIReplayNum() {
        return iReplayNum;
    }

    public void setIReplayNum(int iReplayNum) {
        this.iReplayNum = iReplayNum;
    }

    public int getIsWeChatOA() {
        return isWeChatOA;
    }

    public void setIsWeChatOA(int isWeChatOA) {
        this.isWeChatOA = isWeChatOA;
    }

    public String getSWxAppIdOA() {
        return sWxAppIdOA;
    }

    public void setSWxAppIdOA(String sWxAppIdOA) {
        this.sWxAppIdOA = sWxAppIdOA;
    }

    public int getICdTime() {
        return iCdTime;
    }

    public void setICdTime(int iCdTime) {
        this.iCdTime = iCdTime;
    }

    public int getIPasswdTimes() {
        return iPasswdTimes;
    }

    public void setIPasswdTimes(int iPasswdTimes) {
        this.iPasswdTimes = iPasswdTimes;
    }

    public int getIsEnableLike() {
        return isEnableLike;
    }

    public void setIsEnableLike(int isEnableLike) {
        this.isEnableLike = isEnableLike;
    }

    public int getILikeNum() {
        return iLikeNum;
    }

    public void setILikeNum(int iLikeNum) {
        this.iLikeNum = iLikeNum;
    }

    public int getIsYearLive() {
        return isYearLive;
    }

    public void setIsYearLive(int isYearLive) {
        this.isYearLive = isYearLive;
    }

    public int getIsOpenScore() {
        return isOpenScore;
    }

    public void setIsOpenScore(int isOpenScore) {
        this.isOpenScore = isOpenScore;
    }

    public int getIScreenStyle() {
        return iScreenStyle;
    }

    public void setIScreenStyle(int iScreenStyle) {
        this.iScreenStyle = iScreenStyle;
    }

    public int getIAnnounceOpt() {
        return iAnnounceOpt;
    }

    public void setIAnnounceOpt(int iAnnounceOpt) {
        this.iAnnounceOpt = iAnnounceOpt;
    }

    public String getSLiveDetail() {
        return sLiveDetail;
    }

    public void setSLiveDetail(String sLiveDetail) {
        this.sLiveDetail = sLiveDetail;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity short-cut before the field-by-field comparison.
        if (this == obj) return true;
        // getClass rather than instanceof, so an instance of a subclass never equals a plain
        // instance, even with identical fields.
        if (obj != null && this.getClass() == obj.getClass()) {
            GetLiveChannelRecordV2Rsp other = (GetLiveChannelRecordV2Rsp) obj;
            // All 40 fields must match through JceUtil.equals; any field added here must also join
            // hashCode, or equal objects could hash differently.
            return JceUtil.equals(this.iRet, other.iRet) && JceUtil.equals(this.iCompanyId, other.iCompanyId) && JceUtil.equals(this.sCompanyName, other.sCompanyName) && JceUtil.equals(this.sIconUrl, other.sIconUrl) && JceUtil.equals(this.sIconName, other.sIconName) && JceUtil.equals(this.lChannelId, other.lChannelId) && JceUtil.equals(this.sChannelName, other.sChannelName) && JceUtil.equals(this.lTaskId, other.lTaskId) && JceUtil.equals(this.sTaskName, other.sTaskName) && JceUtil.equals(this.sLiveTitle, other.sLiveTitle) && JceUtil.equals(this.sIntroduction, other.sIntroduction) && JceUtil.equals(this.sAnnounceMent, other.sAnnounceMent) && JceUtil.equals(this.iStatus, other.iStatus) && JceUtil.equals(this.iRelation, other.iRelation) && JceUtil.equals(this.iReminder, other.iReminder) && JceUtil.equals(this.tAnchor, other.tAnchor) && JceUtil.equals(this.iLiveType, other.iLiveType) && JceUtil.equals(this.iAuthType, other.iAuthType) && JceUtil.equals(this.iVrType, other.iVrType) && JceUtil.equals(this.isLowDelay, other.isLowDelay) && JceUtil.equals(this.vRecordList, other.vRecordList) && JceUtil.equals(this.iAuthStep, other.iAuthStep) && JceUtil.equals(this.isWatermark, other.isWatermark) && JceUtil.equals(this.sImageUrl, other.sImageUrl) && JceUtil.equals(this.isOpenSignUp, other.isOpenSignUp) && JceUtil.equals(this.lDecorateId, other.lDecorateId) && JceUtil.equals(this.isLogomark, other.isLogomark) && JceUtil.equals(this.sCoverImageUrl, other.sCoverImageUrl) && JceUtil.equals(this.iReplayNum, other.iReplayNum) && JceUtil.equals(this.isWeChatOA, other.isWeChatOA) && JceUtil.equals(this.sWxAppIdOA, other.sWxAppIdOA) && JceUtil.equals(this.iCdTime, other.iCdTime) && JceUtil.equals(this.iPasswdTimes, other.iPasswdTimes) && JceUtil.equals(this.isEnableLike, other.isEnableLike)
                    && JceUtil.equals(this.iLikeNum, other.iLikeNum) && JceUtil.equals(this.isYearLive, other.isYearLive) && JceUtil.equals(this.isOpenScore, other.isOpenScore) && JceUtil.equals(this.iScreenStyle, other.iScreenStyle) && JceUtil.equals(this.iAnnounceOpt, other.iAnnounceOpt) && JceUtil.equals(this.sLiveDetail, other.sLiveDetail);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // One hash per field, in the same order equals compares them, so the two methods stay
        // consistent.
        int[] args = {
                JceUtil.hashCode(this.iRet), JceUtil.hashCode(this.iCompanyId), JceUtil.hashCode(this.sCompanyName),
                JceUtil.hashCode(this.sIconUrl), JceUtil.hashCode(this.sIconName), JceUtil.hashCode(this.lChannelId),
                JceUtil.hashCode(this.sChannelName), JceUtil.hashCode(this.lTaskId), JceUtil.hashCode(this.sTaskName),
                JceUtil.hashCode(this.sLiveTitle), JceUtil.hashCode(this.sIntroduction), JceUtil.hashCode(this.sAnnounceMent),
                JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.iRelation), JceUtil.hashCode(this.iReminder),
                JceUtil.hashCode(this.tAnchor), JceUtil.hashCode(this.iLiveType), JceUtil.hashCode(this.iAuthType),
                JceUtil.hashCode(this.iVrType), JceUtil.hashCode(this.isLowDelay), JceUtil.hashCode(this.vRecordList),
                JceUtil.hashCode(this.iAuthStep), JceUtil.hashCode(this.isWatermark), JceUtil.hashCode(this.sImageUrl),
                JceUtil.hashCode(this.isOpenSignUp), JceUtil.hashCode(this.lDecorateId), JceUtil.hashCode(this.isLogomark),
                JceUtil.hashCode(this.sCoverImageUrl), JceUtil.hashCode(this.iReplayNum), JceUtil.hashCode(this.isWeChatOA),
                JceUtil.hashCode(this.sWxAppIdOA), JceUtil.hashCode(this.iCdTime), JceUtil.hashCode(this.iPasswdTimes),
                JceUtil.hashCode(this.isEnableLike), JceUtil.hashCode(this.iLikeNum), JceUtil.hashCode(this.isYearLive),
                JceUtil.hashCode(this.isOpenScore), JceUtil.hashCode(this.iScreenStyle), JceUtil.hashCode(this.iAnnounceOpt),
                JceUtil.hashCode(this.sLiveDetail)};
        // Arrays.hashCode folds the array as result = 31 * result + element, starting from 1; for
        // two elements a and b that is 31 * (31 + a) + b, so a = 1, b = 2 gives 31 * 32 + 2 = 994.
        return Arrays.hashCode(args);
    }

    @Override
    public Object clone() {
        // Delegates to the superclass clone; if that throws CloneNotSupportedException the
        // exception is swallowed and null is returned, so callers should check the result before
        // casting.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            //should not happen
        }
        return o;
    }

    /**
     * Encodes each field under its fixed tag in ascending order. Numeric fields are always
     * written, even when 0; strings, tAnchor and vRecordList are written only when non-null, so a
     * null reference produces no tag at all rather than an empty value. The tags must stay
     * identical to those in readFrom and to whatever peer decodes these bytes.
     */
    public void writeTo(JceOutputStream __os) {
        __os.write(iRet, 0);
        __os.write(iCompanyId, 1);
        // Null guard: the string write is never reached with null, so tag 2 is simply absent.
        if (null != sCompanyName) {
            __os.write(sCompanyName, 2);
        }
        if (null != sIconUrl) {
            __os.write(sIconUrl, 3);
        }
        if (null != sIconName) {
            __os.write(sIconName, 4);
        }
        __os.write(lChannelId, 5);
        if (null != sChannelName) {
            __os.write(sChannelName, 6);
        }
        __os.write(lTaskId, 7);
        if (null != sTaskName) {
            __os.write(sTaskName, 8);
        }
        if (null != sLiveTitle) {
            __os.write(sLiveTitle, 9);
        }
        if (null != sIntroduction) {
            __os.write(sIntroduction, 10);
        }
        if (null != sAnnounceMent) {
            __os.write(sAnnounceMent, 11);
        }
        __os.write(iStatus, 12);
        __os.write(iRelation, 13);
        __os.write(iReminder, 14);
        // Nested AnchorInfo struct under tag 15, omitted when null.
        if (null != tAnchor) {
            __os.write(tAnchor, 15);
        }
        __os.write(iLiveType, 16);
        __os.write(iAuthType, 17);
        __os.write(iVrType, 18);
        __os.write(isLowDelay, 19);
        // The whole list is written as one entry under tag 20; an empty but non-null list is still
        // written.
        if (null != vRecordList) {
            __os.write(vRecordList, 20);
        }
        __os.write(iAuthStep, 21);
        __os.write(isWatermark, 22);
        if (null != sImageUrl) {
            __os.write(sImageUrl, 23);
        }
        __os.write(isOpenSignUp, 24);
        __os.write(lDecorateId, 25);
        __os.write(isLogomark, 26);
        if (null != sCoverImageUrl) {
            __os.write(sCoverImageUrl, 27);
        }
        __os.write(iReplayNum, 28);
        __os.write(isWeChatOA, 29);
        if (null != sWxAppIdOA) {
            __os.write(sWxAppIdOA, 30);
        }
        __os.write(iCdTime, 31);
        __os.write(iPasswdTimes, 32);
        __os.write(isEnableLike, 33);
        __os.write(iLikeNum, 34);
        __os.write(isYearLive, 35);
        __os.write(isOpenScore, 36);
        __os.write(iScreenStyle, 37);
        __os.write(iAnnounceOpt, 38);
        // Last tag, 39; a new field would take tag 40 here and the same tag in readFrom.
        if (null != sLiveDetail) {
            __os.write(sLiveDetail, 39);
        }
    }

    /**
     * Decodes each tag as optional (the false argument), so a missing tag does not fail the read.
     * For numeric fields the current value is passed as the default, which on a fresh instance is
     * 0. Strings are read with readString and stored as returned.
     */
    public void readFrom(JceInputStream __is) {
        this.setIRet(__is.read(this.iRet, 0, false));
        this.setICompanyId(__is.read(this.iCompanyId, 1, false));
        this.setSCompanyName(__is.readString(2, false));
        this.setSIconUrl(__is.readString(3, false));
        this.setSIconName(__is.readString(4, false));
        this.setLChannelId(__is.read(this.lChannelId, 5, false));
        this.setSChannelName(__is.readString(6, false));
        this.setLTaskId(__is.read(this.lTaskId, 7, false));
        this.setSTaskName(__is.readString(8, false));
        this.setSLiveTitle(__is.readString(9, false));
        this.setSIntroduction(__is.readString(10, false));
        this.setSAnnounceMent(__is.readString(11, false));
        this.setIStatus(__is.read(this.iStatus, 12, false));
        this.setIRelation(__is.read(this.iRelation, 13, false));
        this.setIReminder(__is.read(this.iReminder, 14, false));
        // Builds the template once; after the first call every instance reuses the same static
        // AnchorInfo.
        if (GetLiveChannelRecordV2Rsp.cache_tAnchor == null) {
            GetLiveChannelRecordV2Rsp.cache_tAnchor = new AnchorInfo();
        }
        // The template only tells the stream which type to decode at tag 15; the cast is needed
        // because read's declared return type is wider than AnchorInfo.
        this.setTAnchor((AnchorInfo) __is.read(cache_tAnchor, 15, false));
        this.setILiveType(__is.read(this.iLiveType, 16, false));
        this.setIAuthType(__is.read(this.iAuthType, 17, false));
        this.setIVrType(__is.read(this.iVrType, 18, false));
        this.setIsLowDelay(__is.read(this.isLowDelay, 19, false));
        // The template list holds one LiveRecord so the stream can see that tag 20 carries
        // LiveRecord items; an empty template would carry no element type.
        if (GetLiveChannelRecordV2Rsp.cache_vRecordList == null) {
            GetLiveChannelRecordV2Rsp.cache_vRecordList = new ArrayList<>();
            LiveRecord tmp_l0 = new LiveRecord();
            GetLiveChannelRecordV2Rsp.cache_vRecordList.add(tmp_l0);
        }
        // Raw ArrayList cast because the list read returns an untyped object; the element type
        // rests on the template built above.
        this.setVRecordList((ArrayList) __is.read(cache_vRecordList, 20, false));
        this.setIAuthStep(__is.read(this.iAuthStep, 21, false));
        this.setIsWatermark(__is.read(this.isWatermark, 22, false));
        this.setSImageUrl(__is.readString(23, false));
        this.setIsOpenSignUp(__is.read(this.isOpenSignUp, 24, false));
        this.setLDecorateId(__is.read(this.lDecorateId, 25, false));
        this.setIsLogomark(__is.read(this.isLogomark, 26, false));
        this.setSCoverImageUrl(__is.readString(27, false));
        this.setIReplayNum(__is.read(this.iReplayNum, 28, false));
        this.setIsWeChatOA(__is.read(this.isWeChatOA, 29, false));
        this.setSWxAppIdOA(__is.readString(30, false));
        this.setICdTime(__is.read(this.iCdTime, 31, false));
        this.setIPasswdTimes(__is.read(this.iPasswdTimes, 32, false));
        this.setIsEnableLike(__is.read(this.isEnableLike, 33, false));
        this.setILikeNum(__is.read(this.iLikeNum, 34, false));
        this.setIsYearLive(__is.read(this.isYearLive, 35, false));
        this.setIsOpenScore(__is.read(this.isOpenScore, 36, false));
        this.setIScreenStyle(__is.read(this.iScreenStyle, 37, false));
        this.setIAnnounceOpt(__is.read(this.iAnnounceOpt, 38, false));
        // Final tag, matching the last write in writeTo tag for tag.
        this.setSLiveDetail(__is.readString(39, false));
    }

    /**
     * Appends each field with its name to the builder at the given indent level, in tag order, for
     * readable dumps; it has no effect on encoding.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRet, "iRet");
        _ds.display(this.iCompanyId, "iCompanyId");
        _ds.display(this.sCompanyName, "sCompanyName");
        _ds.display(this.sIconUrl, "sIconUrl");
        _ds.display(this.sIconName, "sIconName");
        _ds.display(this.lChannelId, "lChannelId");
        _ds.display(this.sChannelName, "sChannelName");
        _ds.display(this.lTaskId, "lTaskId");
        _ds.display(this.sTaskName, "sTaskName");
        _ds.display(this.sLiveTitle, "sLiveTitle");
        _ds.display(this.sIntroduction, "sIntroduction");
        _ds.display(this.sAnnounceMent, "sAnnounceMent");
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.iRelation, "iRelation");
        _ds.display(this.iReminder, "iReminder");
        _ds.display(this.tAnchor, "tAnchor");
        _ds.display(this.iLiveType, "iLiveType");
        _ds.display(this.iAuthType, "iAuthType");
        _ds.display(this.iVrType, "iVrType");
        _ds.display(this.isLowDelay, "isLowDelay");
        _ds.display(this.vRecordList, "vRecordList");
        _ds.display(this.iAuthStep, "iAuthStep");
        _ds.display(this.isWatermark, "isWatermark");
        _ds.display(this.sImageUrl, "sImageUrl");
        _ds.display(this.isOpenSignUp, "isOpenSignUp");
        _ds.display(this.lDecorateId, "lDecorateId");
        _ds.display(this.isLogomark, "isLogomark");
        _ds.display(this.sCoverImageUrl, "sCoverImageUrl");
        _ds.display(this.iReplayNum, "iReplayNum");
        _ds.display(this.isWeChatOA, "isWeChatOA");
        _ds.display(this.sWxAppIdOA, "sWxAppIdOA");
        _ds.display(this.iCdTime, "iCdTime");
        _ds.display(this.iPasswdTimes, "iPasswdTimes");
        _ds.display(this.isEnableLike, "isEnableLike");
        _ds.display(this.iLikeNum, "iLikeNum");
        _ds.display(this.isYearLive, "isYearLive");
        _ds.display(this.isOpenScore, "isOpenScore");
        _ds.display(this.iScreenStyle, "iScreenStyle");
        _ds.display(this.iAnnounceOpt, "iAnnounceOpt");
        _ds.display(this.sLiveDetail, "sLiveDetail");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes the whole object with writeTo and stores the result as one byte array, which
        // CREATOR reads back; flags are not used.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    /**
     * Short name with its module prefix, as opposed to the package-qualified name from
     * fullClassName.
     */
    public String className() {
        return "Thor.GetLiveChannelRecordV2Rsp";
    }

    @Override
    public int describeContents() {
        // The Parcel carries only a byte array, with no special objects such as file descriptors.
        return 0;
    }

    /**
     * Fully qualified Java class name of this type.
     */
    public String fullClassName() {
        return "com.duowan.Thor.GetLiveChannelRecordV2Rsp";
    }
}
