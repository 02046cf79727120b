/*
 * Holds the reply to a live-channel lookup as fifty public fields and moves it between three
 * forms: a JceStruct tagged byte stream, an Android Parcel and a readable text dump. writeTo emits
 * each field under a fixed tag (0, then 31 through 79), and readFrom reads the same tags back, so
 * the two tag lists must stay in step. writeToParcel wraps the writeTo bytes in a single byte
 * array, and CREATOR unwraps that array into a fresh default instance through readFrom. equals,
 * hashCode and display walk the fields in declaration order. The static cache_tAnchor and
 * cache_tHelper are shared by every instance as type templates for the two nested structs.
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
 * 获取频道信息返回信息
 */
public class GetLiveChannelInfoV2Rsp extends JceStruct implements Cloneable,Parcelable{
	/**
	 * Passes each field's own initializer value back through its setter, so the object keeps
	 * zeros, empty strings, and null for tAnchor and tHelper. CREATOR builds through this
	 * constructor before calling readFrom, so these are the starting values the numeric reads are
	 * handed.
	 */
	public GetLiveChannelInfoV2Rsp() {
		setIRet(iRet);
		setICompanyId(iCompanyId);
		setSCompanyName(sCompanyName);
		setSIconUrl(sIconUrl);
		setSIconName(sIconName);
		setLChannelId(lChannelId);
		setSChannelName(sChannelName);
		setLTaskId(lTaskId);
		setSTaskName(sTaskName);
		setSLiveTitle(sLiveTitle);
		setSIntroduction(sIntroduction);
		setSAnnounceMent(sAnnounceMent);
		setLStartTime(lStartTime);
		setLEndTime(lEndTime);
		setIStatus(iStatus);
		setIRelation(iRelation);
		setIReminder(iReminder);
		setTAnchor(tAnchor);
		setTHelper(tHelper);
		setSToken(sToken);
		setILiveType(iLiveType);
		setIAuthType(iAuthType);
		setIVrType(iVrType);
		setIsForbidChat(isForbidChat);
		setIsForbidImg(isForbidImg);
		setIMaxChatWord(iMaxChatWord);
		setIsLowDelay(isLowDelay);
		setIsShowTime(isShowTime);
		setIsOpenSignUp(isOpenSignUp);
		setIsOpenLiveRecord(isOpenLiveRecord);
		setIAuthStep(iAuthStep);
		setSImageUrl(sImageUrl);
		setIOnlineCount(iOnlineCount);
		setISubtitles(iSubtitles);
		setIsWatermark(isWatermark);
		setLDecorateId(lDecorateId);
		setIsLogomark(isLogomark);
		setSCoverImageUrl(sCoverImageUrl);
		setLLiveId(lLiveId);
		setIsWeChatOA(isWeChatOA);
		setSWxAppIdOA(sWxAppIdOA);
		setICdTime(iCdTime);
		setIPasswdTimes(iPasswdTimes);
		setIsEnableLike(isEnableLike);
		setILikeNum(iLikeNum);
		setIsYearLive(isYearLive);
		setIsOpenScore(isOpenScore);
		setIScreenStyle(iScreenStyle);
		setIAnnounceOpt(iAnnounceOpt);
		setSLiveDetail(sLiveDetail);
}
	/**
	 * Assigns all fifty fields through their setters without checks, so a null string or a null
	 * tAnchor or tHelper is kept as given; writeTo later leaves such a field out. The argument
	 * order matches both the field order and the tag order used by writeTo and readFrom.
	 */
	public GetLiveChannelInfoV2Rsp(int iRet, long iCompanyId, String sCompanyName, String sIconUrl, String sIconName, long lChannelId, String sChannelName, long lTaskId, String sTaskName, String sLiveTitle, String sIntroduction, String sAnnounceMent, long lStartTime, long lEndTime, int iStatus, int iRelation, int iReminder, AnchorInfo tAnchor, UserInfo tHelper, String sToken, int iLiveType, int iAuthType, int iVrType, int isForbidChat, int isForbidImg, int iMaxChatWord, int isLowDelay, int isShowTime, int isOpenSignUp, int isOpenLiveRecord, int iAuthStep, String sImageUrl, int iOnlineCount, int iSubtitles, int isWatermark, long lDecorateId, int isLogomark, String sCoverImageUrl, long lLiveId, int isWeChatOA, String sWxAppIdOA, int iCdTime, int iPasswdTimes, int isEnableLike, int iLikeNum, int isYearLive, int isOpenScore, int iScreenStyle, int iAnnounceOpt, String sLiveDetail){
		setIRet(iRet);
		setICompanyId(iCompanyId);
		setSCompanyName(sCompanyName);
		setSIconUrl(sIconUrl);
		setSIconName(sIconName);
		setLChannelId(lChannelId);
		setSChannelName(sChannelName);
		setLTaskId(lTaskId);
		setSTaskName(sTaskName);
		setSLiveTitle(sLiveTitle);
		setSIntroduction(sIntroduction);
		setSAnnounceMent(sAnnounceMent);
		setLStartTime(lStartTime);
		setLEndTime(lEndTime);
		setIStatus(iStatus);
		setIRelation(iRelation);
		setIReminder(iReminder);
		setTAnchor(tAnchor);
		setTHelper(tHelper);
		setSToken(sToken);
		setILiveType(iLiveType);
		setIAuthType(iAuthType);
		setIVrType(iVrType);
		setIsForbidChat(isForbidChat);
		setIsForbidImg(isForbidImg);
		setIMaxChatWord(iMaxChatWord);
		setIsLowDelay(isLowDelay);
		setIsShowTime(isShowTime);
		setIsOpenSignUp(isOpenSignUp);
		setIsOpenLiveRecord(isOpenLiveRecord);
		setIAuthStep(iAuthStep);
		setSImageUrl(sImageUrl);
		setIOnlineCount(iOnlineCount);
		setISubtitles(iSubtitles);
		setIsWatermark(isWatermark);
		setLDecorateId(lDecorateId);
		setIsLogomark(isLogomark);
		setSCoverImageUrl(sCoverImageUrl);
		setLLiveId(lLiveId);
		setIsWeChatOA(isWeChatOA);
		setSWxAppIdOA(sWxAppIdOA);
		setICdTime(iCdTime);
		setIPasswdTimes(iPasswdTimes);
		setIsEnableLike(isEnableLike);
		setILikeNum(iLikeNum);
		setIsYearLive(isYearLive);
		setIsOpenScore(isOpenScore);
		setIScreenStyle(iScreenStyle);
		setIAnnounceOpt(iAnnounceOpt);
		setSLiveDetail(sLiveDetail);
	}
	/**
	 * 错误码
	 */
	public int iRet = 0;

	public int getIRet() {
		return iRet;
	}

	public void setIRet(int iRet) {
		this.iRet = iRet;
	}
	/**
	 * 公司ID
	 */
	public long iCompanyId = 0L;

	/**
	 * Despite the i prefix this is a long, as are its setter and constructor parameter, so writeTo
	 * and readFrom use the long overloads for tag 31.
	 */
	public long getICompanyId() {
		return iCompanyId;
	}

	public void setICompanyId(long iCompanyId) {
		this.iCompanyId = iCompanyId;
	}
	/**
	 * 公司名称
	 */
	public String sCompanyName = "";

	public String getSCompanyName() {
		return sCompanyName;
	}

	/**
	 * A null name is accepted here; writeTo then omits tag 32 entirely instead of writing an empty
	 * string.
	 */
	public void setSCompanyName(String sCompanyName) {
		this.sCompanyName = sCompanyName;
	}
	/**
	 * 公司ICON地址
	 */
	public String sIconUrl = "";

	public String getSIconUrl() {
		return sIconUrl;
	}

	public void setSIconUrl(String sIconUrl) {
		this.sIconUrl = sIconUrl;
	}
	/**
	 * 公司ICON名称
	 */
	public String sIconName = "";

	public String getSIconName() {
		return sIconName;
	}

	public void setSIconName(String sIconName) {
		this.sIconName = sIconName;
	}
	/**
	 * 频道ID
	 */
	public long lChannelId = 0L;

	public long getLChannelId() {
		return lChannelId;
	}

	public void setLChannelId(long lChannelId) {
		this.lChannelId = lChannelId;
	}
	/**
	 * 频道名
	 */
	public String sChannelName = "";

	public String getSChannelName() {
		return sChannelName;
	}

	public void setSChannelName(String sChannelName) {
		this.sChannelName = sChannelName;
	}
	/**
	 * 任务ID
	 */
	public long lTaskId = 0L;

	public long getLTaskId() {
		return lTaskId;
	}

	public void setLTaskId(long lTaskId) {
		this.lTaskId = lTaskId;
	}
	/**
	 * 任务名称
	 */
	public String sTaskName = "";

	public String getSTaskName() {
		return sTaskName;
	}

	public void setSTaskName(String sTaskName) {
		this.sTaskName = sTaskName;
	}
	/**
	 * 直播标题
	 */
	public String sLiveTitle = "";

	public String getSLiveTitle() {
		return sLiveTitle;
	}

	public void setSLiveTitle(String sLiveTitle) {
		this.sLiveTitle = sLiveTitle;
	}
	/**
	 * 直播简介
	 */
	public String sIntroduction = "";

	public String getSIntroduction() {
		return sIntroduction;
	}

	public void setSIntroduction(String sIntroduction) {
		this.sIntroduction = sIntroduction;
	}
	/**
	 * 直播公告
	 */
	public String sAnnounceMent = "";

	public String getSAnnounceMent() {
		return sAnnounceMent;
	}

	public void setSAnnounceMent(String sAnnounceMent) {
		this.sAnnounceMent = sAnnounceMent;
	}
	/**
	 * 开始时间
	 */
	public long lStartTime = 0L;

	/**
	 * Returned as stored; nothing in this class checks it against lEndTime or converts its unit.
	 */
	public long getLStartTime() {
		return lStartTime;
	}

	public void setLStartTime(long lStartTime) {
		this.lStartTime = lStartTime;
	}
	/**
	 * 结束时间
	 */
	public long lEndTime = 0L;

	public long getLEndTime() {
		return lEndTime;
	}

	public void setLEndTime(long lEndTime) {
		this.lEndTime = lEndTime;
	}
	/**
	 * 直播状态
	 */
	public int iStatus = 0;

	public int getIStatus() {
		return iStatus;
	}

	public void setIStatus(int iStatus) {
		this.iStatus = iStatus;
	}
	/**
	 * 和主播关系
	 */
	public int iRelation = 0;

	public int getIRelation() {
		return iRelation;
	}

	public void setIRelation(int iRelation) {
		this.iRelation = iRelation;
	}
	/**
	 * 是否有预约
	 */
	public int iReminder = 0;

	public int getIReminder() {
		return iReminder;
	}

	public void setIReminder(int iReminder) {
		this.iReminder = iReminder;
	}
	/**
	 * 主播信息
	 */
	public AnchorInfo tAnchor = null;

	/**
	 * May be null, since the field starts null and writeTo skips tag 47 when it is.
	 */
	public AnchorInfo getTAnchor() {
		return tAnchor;
	}

	/**
	 * Stores the reference itself, so later changes to the passed AnchorInfo show through this
	 * object; passing null makes writeTo skip tag 47.
	 */
	public void setTAnchor(AnchorInfo tAnchor) {
		this.tAnchor = tAnchor;
	}
	/**
	 * 当前登录用户信息
	 */
	public UserInfo tHelper = null;

	public UserInfo getTHelper() {
		return tHelper;
	}

	/**
	 * Same reference rule as setTAnchor: the UserInfo is kept, not copied, and null makes writeTo
	 * skip tag 48.
	 */
	public void setTHelper(UserInfo tHelper) {
		this.tHelper = tHelper;
	}
	/**
	 * 登陆Token
	 */
	public String sToken = "";

	public String getSToken() {
		return sToken;
	}

	public void setSToken(String sToken) {
		this.sToken = sToken;
	}
	/**
	 * 直播类型
	 */
	public int iLiveType = 0;

	public int getILiveType() {
		return iLiveType;
	}

	public void setILiveType(int iLiveType) {
		this.iLiveType = iLiveType;
	}
	/**
	 * 认证类型
	 */
	public int iAuthType = 0;

	public int getIAuthType() {
		return iAuthType;
	}

	public void setIAuthType(int iAuthType) {
		this.iAuthType = iAuthType;
	}
	/**
	 * 虚拟出场直播类型
	 */
	public int iVrType = 0;

	public int getIVrType() {
		return iVrType;
	}

	public void setIVrType(int iVrType) {
		this.iVrType = iVrType;
	}
	/**
	 * 是否禁言
	 */
	public int isForbidChat = 0;

	/**
	 * The flag is an int, not a boolean; this class neither checks nor limits its value and sends
	 * it through unchanged at tag 53.
	 */
	public int getIsForbidChat() {
		return isForbidChat;
	}

	public void setIsForbidChat(int isForbidChat) {
		this.isForbidChat = isForbidChat;
	}
	/**
	 * 是否禁图
	 */
	public int isForbidImg = 0;

	public int getIsForbidImg() {
		return isForbidImg;
	}

	public void setIsForbidImg(int isForbidImg) {
		this.isForbidImg = isForbidImg;
	}
	/**
	 * 最大字数
	 */
	public int iMaxChatWord = 0;

	/**
	 * Copied from tag 55 as received; this class applies no limit of its own to chat text.
	 */
	public int getIMaxChatWord() {
		return iMaxChatWord;
	}

	public void setIMaxChatWord(int iMaxChatWord) {
		this.iMaxChatWord = iMaxChatWord;
	}
	/**
	 * 是否低延时
	 */
	public int isLowDelay = 0;

	public int getIsLowDelay() {
		return isLowDelay;
	}

	public void setIsLowDelay(int isLowDelay) {
		this.isLowDelay = isLowDelay;
	}
	/**
	 * 是否显示打开模糊显示时间
	 */
	public int isShowTime = 0;

	public int getIsShowTime() {
		return isShowTime;
	}

	public void setIsShowTime(int isShowTime) {
		this.isShowTime = isShowTime;
	}
	/**
	 * 是否开启报名
	 */
	public int isOpenSignUp = 0;

	public int getIsOpenSignUp() {
		return isOpenSignUp;
	}

	public void setIsOpenSignUp(int isOpenSignUp) {
		this.isOpenSignUp = isOpenSignUp;
	}
	/**
	 * 是否有录播
	 */
	public int isOpenLiveRecord = 0;

	public int getIsOpenLiveRecord() {
		return isOpenLiveRecord;
	}

	public void setIsOpenLiveRecord(int isOpenLiveRecord) {
		this.isOpenLiveRecord = isOpenLiveRecord;
	}
	/**
	 * 认证级别
	 */
	public int iAuthStep = 0;

	public int getIAuthStep() {
		return iAuthStep;
	}

	public void setIAuthStep(int iAuthStep) {
		this.iAuthStep = iAuthStep;
	}
	/**
	 * 封面地址
	 */
	public String sImageUrl = "";

	public String getSImageUrl() {
		return sImageUrl;
	}

	public void setSImageUrl(String sImageUrl) {
		this.sImageUrl = sImageUrl;
	}
	/**
	 * 观看人数
	 */
	public int iOnlineCount = 0;

	public int getIOnlineCount() {
		return iOnlineCount;
	}

	public void setIOnlineCount(int iOnlineCount) {
		this.iOnlineCount = iOnlineCount;
	}
	/**
	 * 是否开启字幕
	 */
	public int iSubtitles = 0;

	public int getISubtitles() {
		return iSubtitles;
	}

	public void setISubtitles(int iSubtitles) {
		this.iSubtitles = iSubtitles;
	}
	/**
	 * 是否开启水印
	 */
	public int isWatermark = 0;

	public int getIsWatermark() {
		return isWatermark;
	}

	public void setIsWatermark(int isWatermark) {
		this.isWatermark = isWatermark;
	}
	/**
	 * 主播设置的装扮id
	 */
	public long lDecorateId = 0L;

	public long getLDecorateId() {
		return lDecorateId;
	}

	public void setLDecorateId(long lDecorateId) {
		this.lDecorateId = lDecorateId;
	}
	/**
	 * 是否开启企业版直播设置中的logo
	 */
	public int isLogomark = 0;

	public int getIsLogomark() {
		return isLogomark;
	}

	public void setIsLogomark(int isLogomark) {
		this.isLogomark = isLogomark;
	}
	/**
	 * 直播封面图
	 */
	public String sCoverImageUrl = "";

	public String getSCoverImageUrl() {
		return sCoverImageUrl;
	}

	public void setSCoverImageUrl(String sCoverImageUrl) {
		this.sCoverImageUrl = sCoverImageUrl;
	}
	/**
	 * 直播唯一id
	 */
	public long lLiveId = 0L;

	public long getLLiveId() {
		return lLiveId;
	}

	public void setLLiveId(long lLiveId) {
		this.lLiveId = lLiveId;
	}
	/**
	 * 是否开启公众号
	 */
	public int isWeChatOA = 0;

	public int getIsWeChatOA() {
		return isWeChatOA;
	}

	public void setIsWeChatOA(int isWeChatOA) {
		this.isWeChatOA = isWeChatOA;
	}
	/**
	 * 公众号APP id
	 */
	public String sWxAppIdOA = "";

	public String getSWxAppIdOA() {
		return sWxAppIdOA;
	}

	public void setSWxAppIdOA(String sWxAppIdOA) {
		this.sWxAppIdOA = sWxAppIdOA;
	}
	/**
	 * 重试冷却时间
	 */
	public int iCdTime = 0;

	public int getICdTime() {
		return iCdTime;
	}

	public void setICdTime(int iCdTime) {
		this.iCdTime = iCdTime;
	}
	/**
	 * 密码重试次数
	 */
	public int iPasswdTimes = 0;

	public int getIPasswdTimes() {
		return iPasswdTimes;
	}

	public void setIPasswdTimes(int iPasswdTimes) {
		this.iPasswdTimes = iPasswdTimes;
	}
	/**
	 * 是否可以点赞
	 */
	public int isEnableLike = 0;

	public int getIsEnableLike() {
		return isEnableLike;
	}

	public void setIsEnableLike(int isEnableLike) {
		this.isEnableLike = isEnableLike;
	}
	/**
	 * 点赞数
	 */
	public int iLikeNum = 0;

	public int getILikeNum() {
		return iLikeNum;
	}

	public void setILikeNum(int iLikeNum) {
		this.iLikeNum = iLikeNum;
	}
	/**
	 * 是否是专享直播
	 */
	public int isYearLive = 0;

	public int getIsYearLive() {
		return isYearLive;
	}

	public void setIsYearLive(int isYearLive) {
		this.isYearLive = isYearLive;
	}
	/**
	 * 是否开启积分功能
	 */
	public int isOpenScore = 0;

	public int getIsOpenScore() {
		return isOpenScore;
	}

	public void setIsOpenScore(int isOpenScore) {
		this.isOpenScore = isOpenScore;
	}
	/**
	 * 大屏样式
	 */
	public int iScreenStyle = 0;

	public int getIScreenStyle() {
		return iScreenStyle;
	}

	public void setIScreenStyle(int iScreenStyle) {
		this.iScreenStyle = iScreenStyle;
	}
	/**
	 * 公告开关
	 */
	public int iAnnounceOpt = 0;

	public int getIAnnounceOpt() {
		return iAnnounceOpt;
	}

	public void setIAnnounceOpt(int iAnnounceOpt) {
		this.iAnnounceOpt = iAnnounceOpt;
	}
	/**
	 * 直播详情
	 */
	public String sLiveDetail = "";

	public String getSLiveDetail() {
		return sLiveDetail;
	}

	/**
	 * This field holds the highest tag, 79, used in writeTo and readFrom.
	 */
	public void setSLiveDetail(String sLiveDetail) {
		this.sLiveDetail = sLiveDetail;
	}
	public boolean equals(Object o) {
		// Identity short-cut: an object equals itself without any field comparison.
		if (this == o)
			return true;
		// An exact class match is required, so a subclass instance never equals an instance of
		// this class, even with identical fields.
		if (null == o || this.getClass() != o.getClass())
			return false;
		GetLiveChannelInfoV2Rsp t = (GetLiveChannelInfoV2Rsp) o;
		// Compares all fifty fields with JceUtil.equals in declaration order and stops at the
		// first mismatch. Strings and nested structs are compared by value through JceUtil, not by
		// reference.
		return (JceUtil.equals(iRet, t.iRet)) && (JceUtil.equals(iCompanyId, t.iCompanyId)) && (JceUtil.equals(sCompanyName, t.sCompanyName)) && (JceUtil.equals(sIconUrl, t.sIconUrl)) && (JceUtil.equals(sIconName, t.sIconName)) && (JceUtil.equals(lChannelId, t.lChannelId)) && (JceUtil.equals(sChannelName, t.sChannelName)) && (JceUtil.equals(lTaskId, t.lTaskId)) && (JceUtil.equals(sTaskName, t.sTaskName)) && (JceUtil.equals(sLiveTitle, t.sLiveTitle)) && (JceUtil.equals(sIntroduction, t.sIntroduction)) && (JceUtil.equals(sAnnounceMent, t.sAnnounceMent)) && (JceUtil.equals(lStartTime, t.lStartTime)) && (JceUtil.equals(lEndTime, t.lEndTime)) && (JceUtil.equals(iStatus, t.iStatus)) && (JceUtil.equals(iRelation, t.iRelation)) && (JceUtil.equals(iReminder, t.iReminder)) && (JceUtil.equals(tAnchor, t.tAnchor)) && (JceUtil.equals(tHelper, t.tHelper)) && (JceUtil.equals(sToken, t.sToken)) && (JceUtil.equals(iLiveType, t.iLiveType)) && (JceUtil.equals(iAuthType, t.iAuthType)) && (JceUtil.equals(iVrType, t.iVrType)) && (JceUtil.equals(isForbidChat, t.isForbidChat)) && (JceUtil.equals(isForbidImg, t.isForbidImg)) && (JceUtil.equals(iMaxChatWord, t.iMaxChatWord)) && (JceUtil.equals(isLowDelay, t.isLowDelay)) && (JceUtil.equals(isShowTime, t.isShowTime)) && (JceUtil.equals(isOpenSignUp, t.isOpenSignUp)) && (JceUtil.equals(isOpenLiveRecord, t.isOpenLiveRecord)) && (JceUtil.equals(iAuthStep, t.iAuthStep)) && (JceUtil.equals(sImageUrl, t.sImageUrl)) && (JceUtil.equals(iOnlineCount, t.iOnlineCount)) && (JceUtil.equals(iSubtitles, t.iSubtitles)) && (JceUtil.equals(isWatermark, t.isWatermark)) && (JceUtil.equals(lDecorateId, t.lDecorateId)) && (JceUtil.equals(isLogomark, t.isLogomark)) && (JceUtil.equals(sCoverImageUrl, t.sCoverImageUrl)) && (JceUtil.equals(lLiveId, t.lLiveId)) && (JceUtil.equals(isWeChatOA, t.isWeChatOA)) && (JceUtil.equals(sWxAppIdOA, t.sWxAppIdOA)) && (JceUtil.equals(iCdTime, t.iCdTime)) && (JceUtil.equals(iPasswdTimes, t.iPasswdTimes)) && (JceUtil.equals(isEnableLike, t.isEnableLike)) && (JceUtil.equals(iLikeNum, t.iLikeNum)) && (JceUtil.equals(isYearLive, t.isYearLive)) && (JceUtil.equals(isOpenScore, t.isOpenScore)) && (JceUtil.equals(iScreenStyle, t.iScreenStyle)) && (JceUtil.equals(iAnnounceOpt, t.iAnnounceOpt)) && (JceUtil.equals(sLiveDetail, t.sLiveDetail));
	}
	public int hashCode() {
		// Collects one hash per field, in the same order as equals, into an int array. A field
		// added to equals must be added here too, or equal objects may hash differently.
		int[] result = new int[]{ JceUtil.hashCode(iRet), JceUtil.hashCode(iCompanyId), JceUtil.hashCode(sCompanyName), JceUtil.hashCode(sIconUrl), JceUtil.hashCode(sIconName), JceUtil.hashCode(lChannelId), JceUtil.hashCode(sChannelName), JceUtil.hashCode(lTaskId), JceUtil.hashCode(sTaskName), JceUtil.hashCode(sLiveTitle), JceUtil.hashCode(sIntroduction), JceUtil.hashCode(sAnnounceMent), JceUtil.hashCode(lStartTime), JceUtil.hashCode(lEndTime), JceUtil.hashCode(iStatus), JceUtil.hashCode(iRelation), JceUtil.hashCode(iReminder), JceUtil.hashCode(tAnchor), JceUtil.hashCode(tHelper), JceUtil.hashCode(sToken), JceUtil.hashCode(iLiveType), JceUtil.hashCode(iAuthType), JceUtil.hashCode(iVrType), JceUtil.hashCode(isForbidChat), JceUtil.hashCode(isForbidImg), JceUtil.hashCode(iMaxChatWord), JceUtil.hashCode(isLowDelay), JceUtil.hashCode(isShowTime), JceUtil.hashCode(isOpenSignUp), JceUtil.hashCode(isOpenLiveRecord), JceUtil.hashCode(iAuthStep), JceUtil.hashCode(sImageUrl), JceUtil.hashCode(iOnlineCount), JceUtil.hashCode(iSubtitles), JceUtil.hashCode(isWatermark), JceUtil.hashCode(lDecorateId), JceUtil.hashCode(isLogomark), JceUtil.hashCode(sCoverImageUrl), JceUtil.hashCode(lLiveId), JceUtil.hashCode(isWeChatOA), JceUtil.hashCode(sWxAppIdOA), JceUtil.hashCode(iCdTime), JceUtil.hashCode(iPasswdTimes), JceUtil.hashCode(isEnableLike), JceUtil.hashCode(iLikeNum), JceUtil.hashCode(isYearLive), JceUtil.hashCode(isOpenScore), JceUtil.hashCode(iScreenStyle), JceUtil.hashCode(iAnnounceOpt), JceUtil.hashCode(sLiveDetail) };
		// Arrays.hashCode starts at 1 and applies 31*h + e for each element. For two elements
		// hashing to 5 and 7 that gives (31*1+5)*31+7 = 1123; here the same fold runs over fifty
		// elements.
		return Arrays.hashCode(result);

	}

	public Object clone() {
		Object o = null;
		try {
			// Delegates the copy to the superclass. If CloneNotSupportedException is thrown, the
			// empty catch leaves o null, and the caller receives null rather than an exception.
			o = (Object) super.clone();
		} catch (CloneNotSupportedException ex) {		}
		return o;
	}

	/**
	 * Numeric fields are written every time, even when zero; strings and nested structs are
	 * written only when non-null. iRet uses tag 0 and the rest use tags 31 through 79 in field
	 * order; no tag between 1 and 30 is used.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(iRet, 0);
		_os.write(iCompanyId, 31);
		// A null string is omitted rather than written as empty, so the reading side finds no
		// value under that tag.
		if (null != sCompanyName) {
			_os.write(sCompanyName, 32);
		}
		if (null != sIconUrl) {
			_os.write(sIconUrl, 33);
		}
		if (null != sIconName) {
			_os.write(sIconName, 34);
		}
		_os.write(lChannelId, 35);
		if (null != sChannelName) {
			_os.write(sChannelName, 36);
		}
		_os.write(lTaskId, 37);
		if (null != sTaskName) {
			_os.write(sTaskName, 38);
		}
		if (null != sLiveTitle) {
			_os.write(sLiveTitle, 39);
		}
		if (null != sIntroduction) {
			_os.write(sIntroduction, 40);
		}
		if (null != sAnnounceMent) {
			_os.write(sAnnounceMent, 41);
		}
		_os.write(lStartTime, 42);
		_os.write(lEndTime, 43);
		_os.write(iStatus, 44);
		_os.write(iRelation, 45);
		_os.write(iReminder, 46);
		// tAnchor (tag 47) and tHelper (tag 48) are written as nested structs and only when set. A
		// default-constructed object writes neither.
		if (null != tAnchor) {
			_os.write(tAnchor, 47);
		}
		if (null != tHelper) {
			_os.write(tHelper, 48);
		}
		if (null != sToken) {
			_os.write(sToken, 49);
		}
		_os.write(iLiveType, 50);
		_os.write(iAuthType, 51);
		_os.write(iVrType, 52);
		_os.write(isForbidChat, 53);
		_os.write(isForbidImg, 54);
		_os.write(iMaxChatWord, 55);
		_os.write(isLowDelay, 56);
		_os.write(isShowTime, 57);
		_os.write(isOpenSignUp, 58);
		_os.write(isOpenLiveRecord, 59);
		_os.write(iAuthStep, 60);
		if (null != sImageUrl) {
			_os.write(sImageUrl, 61);
		}
		_os.write(iOnlineCount, 62);
		_os.write(iSubtitles, 63);
		_os.write(isWatermark, 64);
		_os.write(lDecorateId, 65);
		_os.write(isLogomark, 66);
		if (null != sCoverImageUrl) {
			_os.write(sCoverImageUrl, 67);
		}
		_os.write(lLiveId, 68);
		_os.write(isWeChatOA, 69);
		if (null != sWxAppIdOA) {
			_os.write(sWxAppIdOA, 70);
		}
		_os.write(iCdTime, 71);
		_os.write(iPasswdTimes, 72);
		_os.write(isEnableLike, 73);
		_os.write(iLikeNum, 74);
		_os.write(isYearLive, 75);
		_os.write(isOpenScore, 76);
		_os.write(iScreenStyle, 77);
		_os.write(iAnnounceOpt, 78);
		if (null != sLiveDetail) {
			_os.write(sLiveDetail, 79);
		}
	}

	/**
	 * Static, so a single AnchorInfo template is shared by all instances. readFrom creates it
	 * lazily on first use and hands it to the stream as the struct type expected under tag 47.
	 */
	static AnchorInfo cache_tAnchor;
	/**
	 * Static UserInfo template for tag 48, created and used the same way as cache_tAnchor.
	 */
	static UserInfo cache_tHelper;

	/**
	 * Reads the tags writeTo emits, each with the required flag set to false. Numeric reads pass
	 * the field's current value along with the tag; strings go through readString. The tag paired
	 * with each field here must match writeTo exactly, or values land in the wrong fields.
	 */
	public void readFrom(JceInputStream _is) {
		this.iRet = _is.read(iRet, 0, false);
		this.iCompanyId = _is.read(iCompanyId, 31, false);
		this.sCompanyName = _is.readString(32, false);
		this.sIconUrl = _is.readString(33, false);
		this.sIconName = _is.readString(34, false);
		this.lChannelId = _is.read(lChannelId, 35, false);
		this.sChannelName = _is.readString(36, false);
		this.lTaskId = _is.read(lTaskId, 37, false);
		this.sTaskName = _is.readString(38, false);
		this.sLiveTitle = _is.readString(39, false);
		this.sIntroduction = _is.readString(40, false);
		this.sAnnounceMent = _is.readString(41, false);
		this.lStartTime = _is.read(lStartTime, 42, false);
		this.lEndTime = _is.read(lEndTime, 43, false);
		this.iStatus = _is.read(iStatus, 44, false);
		this.iRelation = _is.read(iRelation, 45, false);
		this.iReminder = _is.read(iReminder, 46, false);
		// Created only when still null, so the first readFrom of any instance allocates it and
		// later reads reuse it.
		if (null == cache_tAnchor) {
			cache_tAnchor = new AnchorInfo();
		}
		// The cast is needed because this read overload returns a wider type than AnchorInfo.
		this.tAnchor = (AnchorInfo) _is.read(cache_tAnchor, 47, false);
		if (null == cache_tHelper) {
			cache_tHelper = new UserInfo();
		}
		// Same pattern for tHelper under tag 48, using the shared UserInfo template.
		this.tHelper = (UserInfo) _is.read(cache_tHelper, 48, false);
		this.sToken = _is.readString(49, false);
		this.iLiveType = _is.read(iLiveType, 50, false);
		this.iAuthType = _is.read(iAuthType, 51, false);
		this.iVrType = _is.read(iVrType, 52, false);
		this.isForbidChat = _is.read(isForbidChat, 53, false);
		this.isForbidImg = _is.read(isForbidImg, 54, false);
		this.iMaxChatWord = _is.read(iMaxChatWord, 55, false);
		this.isLowDelay = _is.read(isLowDelay, 56, false);
		this.isShowTime = _is.read(isShowTime, 57, false);
		this.isOpenSignUp = _is.read(isOpenSignUp, 58, false);
		this.isOpenLiveRecord = _is.read(isOpenLiveRecord, 59, false);
		this.iAuthStep = _is.read(iAuthStep, 60, false);
		this.sImageUrl = _is.readString(61, false);
		this.iOnlineCount = _is.read(iOnlineCount, 62, false);
		this.iSubtitles = _is.read(iSubtitles, 63, false);
		this.isWatermark = _is.read(isWatermark, 64, false);
		this.lDecorateId = _is.read(lDecorateId, 65, false);
		this.isLogomark = _is.read(isLogomark, 66, false);
		this.sCoverImageUrl = _is.readString(67, false);
		this.lLiveId = _is.read(lLiveId, 68, false);
		this.isWeChatOA = _is.read(isWeChatOA, 69, false);
		this.sWxAppIdOA = _is.readString(70, false);
		this.iCdTime = _is.read(iCdTime, 71, false);
		this.iPasswdTimes = _is.read(iPasswdTimes, 72, false);
		this.isEnableLike = _is.read(isEnableLike, 73, false);
		this.iLikeNum = _is.read(iLikeNum, 74, false);
		this.isYearLive = _is.read(isYearLive, 75, false);
		this.isOpenScore = _is.read(isOpenScore, 76, false);
		this.iScreenStyle = _is.read(iScreenStyle, 77, false);
		this.iAnnounceOpt = _is.read(iAnnounceOpt, 78, false);
		// The last read covers tag 79, matching the last write in writeTo.
		this.sLiveDetail = _is.readString(79, false);
	}

	/**
	 * Android finds this static field by name to rebuild instances from a Parcel. It expects
	 * exactly the single byte array that writeToParcel stores.
	 */
	public static final Parcelable.Creator<GetLiveChannelInfoV2Rsp> CREATOR = new Parcelable.Creator<GetLiveChannelInfoV2Rsp>() {
		public GetLiveChannelInfoV2Rsp createFromParcel(Parcel source) {
			byte[] bytes = null;
			// Takes the byte array written by writeToParcel. The parcel must be positioned at that
			// array when this runs.
			bytes = source.createByteArray();
			JceInputStream inputStream = new JceInputStream();
			// Points the input stream at the bytes before any read, so decoding starts at the
			// first tag.
			inputStream.warp(bytes);
			// A default instance supplies the starting values, and readFrom then overwrites them
			// tag by tag.
			GetLiveChannelInfoV2Rsp value = new GetLiveChannelInfoV2Rsp();
			((JceStruct) value).readFrom(inputStream);
			return value;
		}
		public GetLiveChannelInfoV2Rsp[] newArray(int size) {
			// Returns an array of the requested length whose elements are all null.
			return new GetLiveChannelInfoV2Rsp[size];
		}
	};
	/**
	 * Appends every field, with its literal name as label, through JceDisplayer at indent level
	 * _level in declaration order. Because the labels are literals, renaming a field does not
	 * change them.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iRet, "iRet");
		_ds.display(iCompanyId, "iCompanyId");
		_ds.display(sCompanyName, "sCompanyName");
		_ds.display(sIconUrl, "sIconUrl");
		_ds.display(sIconName, "sIconName");
		_ds.display(lChannelId, "lChannelId");
		_ds.display(sChannelName, "sChannelName");
		_ds.display(lTaskId, "lTaskId");
		_ds.display(sTaskName, "sTaskName");
		_ds.display(sLiveTitle, "sLiveTitle");
		_ds.display(sIntroduction, "sIntroduction");
		_ds.display(sAnnounceMent, "sAnnounceMent");
		_ds.display(lStartTime, "lStartTime");
		_ds.display(lEndTime, "lEndTime");
		_ds.display(iStatus, "iStatus");
		_ds.display(iRelation, "iRelation");
		_ds.display(iReminder, "iReminder");
		_ds.display(tAnchor, "tAnchor");
		_ds.display(tHelper, "tHelper");
		_ds.display(sToken, "sToken");
		_ds.display(iLiveType, "iLiveType");
		_ds.display(iAuthType, "iAuthType");
		_ds.display(iVrType, "iVrType");
		_ds.display(isForbidChat, "isForbidChat");
		_ds.display(isForbidImg, "isForbidImg");
		_ds.display(iMaxChatWord, "iMaxChatWord");
		_ds.display(isLowDelay, "isLowDelay");
		_ds.display(isShowTime, "isShowTime");
		_ds.display(isOpenSignUp, "isOpenSignUp");
		_ds.display(isOpenLiveRecord, "isOpenLiveRecord");
		_ds.display(iAuthStep, "iAuthStep");
		_ds.display(sImageUrl, "sImageUrl");
		_ds.display(iOnlineCount, "iOnlineCount");
		_ds.display(iSubtitles, "iSubtitles");
		_ds.display(isWatermark, "isWatermark");
		_ds.display(lDecorateId, "lDecorateId");
		_ds.display(isLogomark, "isLogomark");
		_ds.display(sCoverImageUrl, "sCoverImageUrl");
		_ds.display(lLiveId, "lLiveId");
		_ds.display(isWeChatOA, "isWeChatOA");
		_ds.display(sWxAppIdOA, "sWxAppIdOA");
		_ds.display(iCdTime, "iCdTime");
		_ds.display(iPasswdTimes, "iPasswdTimes");
		_ds.display(isEnableLike, "isEnableLike");
		_ds.display(iLikeNum, "iLikeNum");
		_ds.display(isYearLive, "isYearLive");
		_ds.display(isOpenScore, "isOpenScore");
		_ds.display(iScreenStyle, "iScreenStyle");
		_ds.display(iAnnounceOpt, "iAnnounceOpt");
		_ds.display(sLiveDetail, "sLiveDetail");
	}
	public int describeContents() {
		// Returns 0 because the parcel carries only a byte array and no file descriptors.
		return 0;
	}
	/**
	 * Serializes through writeTo into a fresh JceOutputStream and stores the result as one byte
	 * array. flags is not used, and CREATOR.createFromParcel is the matching reader.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream outputStream = new JceOutputStream();
		((JceStruct) this).writeTo(outputStream);
		// The whole tagged encoding becomes one array, so the Parcel layout stays the same however
		// many fields are set.
		byte[] bytes = outputStream.toByteArray();
		dest.writeByteArray(bytes);
	}
	public String fullClassName() {
		// Returns the package-qualified name as a literal, so a package or class rename must
		// update it by hand.
		return "com.duowan.Thor.GetLiveChannelInfoV2Rsp";
	}
	public String className() {
		// Returns the shorter name, keeping only the last package segment; it is also a literal.
		return "Thor.GetLiveChannelInfoV2Rsp";
	}
}
