/*
 * Holds a flat record of 22 values (two longs, three strings and seventeen ints) and converts it
 * to and from JCE tagged binary under tags 0 to 21, in declaration order. writeToParcel and
 * CREATOR carry that encoding through an Android parcel as one byte array, so a parcel round trip
 * is writeTo followed by readFrom on a fresh instance. Unlike the other structs here, it needs no
 * static template, because every field is a primitive or a String. equals, hashCode and display
 * walk the same 22 fields in the same order, so adding a field means changing each of them as well
 * as both constructors.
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

public class GetLiveTaskOptionsRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Fields initialize before this body runs, so each setter call only stores the declared
     * default again: zero for every number and the declared initial value for each of the three
     * strings.
     */
    public GetLiveTaskOptionsRsp() {
        setIRet(iRet);
        setLTaskId(lTaskId);
        setLChannelId(lChannelId);
        setIsVisible(isVisible);
        setIHideReplay(iHideReplay);
        setIVirtualNum1(iVirtualNum1);
        setIVirtualNum2(iVirtualNum2);
        setIsVirtual(isVirtual);
        setIsShowTime(isShowTime);
        setIsOpenSignUp(isOpenSignUp);
        setIsPunish(isPunish);
        setIsWeChatPush(isWeChatPush);
        setSWeChatToken(sWeChatToken);
        setIsLiveRecord(isLiveRecord);
        setIsSaveRecord(isSaveRecord);
        setIMaxChatWord(iMaxChatWord);
        setIsIconOpen(isIconOpen);
        setSIconUrl(sIconUrl);
        setSIconName(sIconName);
        setIVrType(iVrType);
        setIsLowDelay(isLowDelay);
        setISubtitles(iSubtitles);
    }

    /**
     * Arguments follow tag order from 0 to 21. The strings are stored as passed, and writeTo later
     * skips a null string rather than failing on it.
     */
    public GetLiveTaskOptionsRsp(int iRet, long lTaskId, long lChannelId, int isVisible, int iHideReplay, int iVirtualNum1, int iVirtualNum2, int isVirtual, int isShowTime, int isOpenSignUp, int isPunish, int isWeChatPush, String sWeChatToken, int isLiveRecord, int isSaveRecord, int iMaxChatWord, int isIconOpen, String sIconUrl, String sIconName, int iVrType, int isLowDelay, int iSubtitles) {
        setIRet(iRet);
        setLTaskId(lTaskId);
        setLChannelId(lChannelId);
        setIsVisible(isVisible);
        setIHideReplay(iHideReplay);
        setIVirtualNum1(iVirtualNum1);
        setIVirtualNum2(iVirtualNum2);
        setIsVirtual(isVirtual);
        setIsShowTime(isShowTime);
        setIsOpenSignUp(isOpenSignUp);
        setIsPunish(isPunish);
        setIsWeChatPush(isWeChatPush);
        setSWeChatToken(sWeChatToken);
        setIsLiveRecord(isLiveRecord);
        setIsSaveRecord(isSaveRecord);
        setIMaxChatWord(iMaxChatWord);
        setIsIconOpen(isIconOpen);
        setSIconUrl(sIconUrl);
        setSIconName(sIconName);
        setIVrType(iVrType);
        setIsLowDelay(isLowDelay);
        setISubtitles(iSubtitles);
    }

    public int getIRet() {
        return iRet;
    }

    /**
     * The setters here store values as passed, with no range or null checks, so any int, including
     * a negative one, reaches the encoding.
     */
    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public long getLTaskId() {
        return lTaskId;
    }

    public void setLTaskId(long lTaskId) {
        this.lTaskId = lTaskId;
    }

    public long getLChannelId() {
        return lChannelId;
    }

    public void setLChannelId(long lChannelId) {
        this.lChannelId = lChannelId;
    }

    public int getIsVisible() {
        return isVisible;
    }

    public void setIsVisible(int isVisible) {
        this.isVisible = isVisible;
    }

    public int getIHideReplay() {
        return iHideReplay;
    }

    public void setIHideReplay(int iHideReplay) {
        this.iHideReplay = iHideReplay;
    }

    public int getIVirtualNum1() {
        return iVirtualNum1;
    }

    public void setIVirtualNum1(int iVirtualNum1) {
        this.iVirtualNum1 = iVirtualNum1;
    }

    public int getIVirtualNum2() {
        return iVirtualNum2;
    }

    public void setIVirtualNum2(int iVirtualNum2) {
        this.iVirtualNum2 = iVirtualNum2;
    }

    public int getIsVirtual() {
        return isVirtual;
    }

    public void setIsVirtual(int isVirtual) {
        this.isVirtual = isVirtual;
    }

    public int getIsShowTime() {
        return isShowTime;
    }

    public void setIsShowTime(int isShowTime) {
        this.isShowTime = isShowTime;
    }

    public int getIsOpenSignUp() {
        return isOpenSignUp;
    }

    public void setIsOpenSignUp(int isOpenSignUp) {
        this.isOpenSignUp = isOpenSignUp;
    }

    public int getIsPunish() {
        return isPunish;
    }

    public void setIsPunish(int isPunish) {
        this.isPunish = isPunish;
    }

    public int getIsWeChatPush() {
        return isWeChatPush;
    }

    public void setIsWeChatPush(int isWeChatPush) {
        this.isWeChatPush = isWeChatPush;
    }

    public String getSWeChatToken() {
        return sWeChatToken;
    }

    /**
     * Accepts null, in which case writeTo omits tag 12.
     */
    public void setSWeChatToken(String sWeChatToken) {
        this.sWeChatToken = sWeChatToken;
    }

    public int getIsLiveRecord() {
        return isLiveRecord;
    }

    public void setIsLiveRecord(int isLiveRecord) {
        this.isLiveRecord = isLiveRecord;
    }

    public int getIsSaveRecord() {
        return isSaveRecord;
    }

    public void setIsSaveRecord(int isSaveRecord) {
        this.isSaveRecord = isSaveRecord;
    }

    public int getIMaxChatWord() {
        return iMaxChatWord;
    }

    public void setIMaxChatWord(int iMaxChatWord) {
        this.iMaxChatWord = iMaxChatWord;
    }

    public int getIsIconOpen() {
        return isIconOpen;
    }

    public void setIsIconOpen(int isIconOpen) {
        this.isIconOpen = isIconOpen;
    }

    public String getSIconUrl() {
        return sIconUrl;
    }

    /**
     * Null is accepted here too, which drops tag 17 from the encoding; setSIconName does the same
     * for tag 18.
     */
    public void setSIconUrl(String sIconUrl) {
        this.sIconUrl = sIconUrl;
    }

    public String getSIconName() {
        return sIconName;
    }

    public void setSIconName(String sIconName) {
        this.sIconName = sIconName;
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

    public int getISubtitles() {
        return iSubtitles;
    }

    public void setISubtitles(int iSubtitles) {
        this.iSubtitles = iSubtitles;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact class must match, so a subclass instance never compares equal.
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        GetLiveTaskOptionsRsp that = (GetLiveTaskOptionsRsp) o;
        // The comparisons are chained with &&, so evaluation stops at the first field that
        // differs; they run in tag order, starting at tag 0.
        return (JceUtil.equals( this.iRet, that.iRet))
                && (JceUtil.equals( this.lTaskId, that.lTaskId))
                && (JceUtil.equals( this.lChannelId, that.lChannelId))
                && (JceUtil.equals( this.isVisible, that.isVisible))
                && (JceUtil.equals( this.iHideReplay, that.iHideReplay))
                && (JceUtil.equals( this.iVirtualNum1, that.iVirtualNum1))
                && (JceUtil.equals( this.iVirtualNum2, that.iVirtualNum2))
                && (JceUtil.equals( this.isVirtual, that.isVirtual))
                && (JceUtil.equals( this.isShowTime, that.isShowTime))
                && (JceUtil.equals( this.isOpenSignUp, that.isOpenSignUp))
                && (JceUtil.equals( this.isPunish, that.isPunish))
                && (JceUtil.equals( this.isWeChatPush, that.isWeChatPush))
                && (JceUtil.equals(this.sWeChatToken, that.sWeChatToken))
                && (JceUtil.equals( this.isLiveRecord, that.isLiveRecord))
                && (JceUtil.equals( this.isSaveRecord, that.isSaveRecord))
                && (JceUtil.equals( this.iMaxChatWord, that.iMaxChatWord))
                && (JceUtil.equals( this.isIconOpen, that.isIconOpen))
                && (JceUtil.equals(this.sIconUrl, that.sIconUrl))
                && (JceUtil.equals(this.sIconName, that.sIconName))
                && (JceUtil.equals( this.iVrType, that.iVrType))
                && (JceUtil.equals( this.isLowDelay, that.isLowDelay))
                && (JceUtil.equals( this.iSubtitles, that.iSubtitles));
    }

    @Override
    public int hashCode() {
        Object[] result;
        // The array length must equal the field count of 22. Each slot holds one field's JceUtil
        // hash in tag order, and Arrays.hashCode folds them as 31*h + slot, starting from 1.
        // Because equals compares the same fields, equal objects produce equal hashes.
        result = new Object[22];
        result[0] = JceUtil.hashCode(iRet);
        result[1] = JceUtil.hashCode(lTaskId);
        result[2] = JceUtil.hashCode(lChannelId);
        result[3] = JceUtil.hashCode(isVisible);
        result[4] = JceUtil.hashCode(iHideReplay);
        result[5] = JceUtil.hashCode(iVirtualNum1);
        result[6] = JceUtil.hashCode(iVirtualNum2);
        result[7] = JceUtil.hashCode(isVirtual);
        result[8] = JceUtil.hashCode(isShowTime);
        result[9] = JceUtil.hashCode(isOpenSignUp);
        result[10] = JceUtil.hashCode(isPunish);
        result[11] = JceUtil.hashCode(isWeChatPush);
        result[12] = JceUtil.hashCode(sWeChatToken);
        result[13] = JceUtil.hashCode(isLiveRecord);
        result[14] = JceUtil.hashCode(isSaveRecord);
        result[15] = JceUtil.hashCode(iMaxChatWord);
        result[16] = JceUtil.hashCode(isIconOpen);
        result[17] = JceUtil.hashCode(sIconUrl);
        result[18] = JceUtil.hashCode(sIconName);
        result[19] = JceUtil.hashCode(iVrType);
        result[20] = JceUtil.hashCode(isLowDelay);
        result[21] = JceUtil.hashCode(iSubtitles);
        return Arrays.hashCode(result);
    }


    /**
     * Declaration order equals tag order: the field in position n is written and read under tag n,
     * from iRet at tag 0 to iSubtitles at tag 21.
     */
    public int iRet = 0;
    /**
     * The two IDs are 64-bit longs, encoded as JCE longs at tags 1 and 2; all the other numbers
     * are ints.
     */
    public long lTaskId = 0L;
    public long lChannelId = 0L;
    public int isVisible = 0;
    public int iHideReplay = 0;
    public int iVirtualNum1 = 0;
    public int iVirtualNum2 = 0;
    public int isVirtual = 0;
    public int isShowTime = 0;
    public int isOpenSignUp = 0;
    public int isPunish = 0;
    public int isWeChatPush = 0;
    /**
     * The strings start non-null, so writeTo emits tags 12, 17 and 18 unless a setter has stored
     * null.
     */
    public String sWeChatToken = "";
    public int isLiveRecord = 0;
    public int isSaveRecord = 0;
    public int iMaxChatWord = 0;
    public int isIconOpen = 0;
    public String sIconUrl = "";
    public String sIconName = "";
    public int iVrType = 0;
    public int isLowDelay = 0;
    public int iSubtitles = 0;

    @Override
    public Object clone() {
        // If super.clone is refused, the exception is swallowed and callers get null instead of a
        // copy.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Numbers are written unconditionally, so tags 0 to 11, 13 to 16 and 19 to 21 are always
        // present in the output.
        _os.write(iRet, 0);
        _os.write(lTaskId, 1);
        _os.write(lChannelId, 2);
        _os.write(isVisible, 3);
        _os.write(iHideReplay, 4);
        _os.write(iVirtualNum1, 5);
        _os.write(iVirtualNum2, 6);
        _os.write(isVirtual, 7);
        _os.write(isShowTime, 8);
        _os.write(isOpenSignUp, 9);
        _os.write(isPunish, 10);
        _os.write(isWeChatPush, 11);
        // Only the three String fields can be null, so theirs are the only guarded tags. A null
        // string leaves a gap in the tag sequence, which readFrom accepts because it reads every
        // tag as optional.
        if (sWeChatToken != null) {
            _os.write(sWeChatToken, 12);
        }
        _os.write(isLiveRecord, 13);
        _os.write(isSaveRecord, 14);
        _os.write(iMaxChatWord, 15);
        _os.write(isIconOpen, 16);
        if (sIconUrl != null) {
            _os.write(sIconUrl, 17);
        }
        if (sIconName != null) {
            _os.write(sIconName, 18);
        }
        _os.write(iVrType, 19);
        _os.write(isLowDelay, 20);
        _os.write(iSubtitles, 21);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read uses the same tag that writeTo used. The current field value picks the int or
        // long overload, and false marks the tag as optional.
        setIRet((_is.read(this.iRet, 0, false)));
        setLTaskId((_is.read(this.lTaskId, 1, false)));
        setLChannelId((_is.read(this.lChannelId, 2, false)));
        setIsVisible((_is.read(this.isVisible, 3, false)));
        setIHideReplay((_is.read(this.iHideReplay, 4, false)));
        setIVirtualNum1((_is.read(this.iVirtualNum1, 5, false)));
        setIVirtualNum2((_is.read(this.iVirtualNum2, 6, false)));
        setIsVirtual((_is.read(this.isVirtual, 7, false)));
        setIsShowTime((_is.read(this.isShowTime, 8, false)));
        setIsOpenSignUp((_is.read(this.isOpenSignUp, 9, false)));
        setIsPunish((_is.read(this.isPunish, 10, false)));
        setIsWeChatPush((_is.read(this.isWeChatPush, 11, false)));
        // Strings use readString with only the tag and the optional flag, because a separate
        // method means no typed value is needed to choose an overload.
        setSWeChatToken((_is.readString(12, false)));
        setIsLiveRecord((_is.read(this.isLiveRecord, 13, false)));
        setIsSaveRecord((_is.read(this.isSaveRecord, 14, false)));
        setIMaxChatWord((_is.read(this.iMaxChatWord, 15, false)));
        setIsIconOpen((_is.read(this.isIconOpen, 16, false)));
        setSIconUrl((_is.readString(17, false)));
        setSIconName((_is.readString(18, false)));
        // The tags end at 21 here. writeTo and readFrom must use the same number for each field,
        // or values land in the wrong fields.
        setIVrType((_is.read(this.iVrType, 19, false)));
        setIsLowDelay((_is.read(this.isLowDelay, 20, false)));
        setISubtitles((_is.read(this.iSubtitles, 21, false)));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends every field under its own name, in the same order as the tags.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iRet, "iRet");
        _ds.display(lTaskId, "lTaskId");
        _ds.display(lChannelId, "lChannelId");
        _ds.display(isVisible, "isVisible");
        _ds.display(iHideReplay, "iHideReplay");
        _ds.display(iVirtualNum1, "iVirtualNum1");
        _ds.display(iVirtualNum2, "iVirtualNum2");
        _ds.display(isVirtual, "isVirtual");
        _ds.display(isShowTime, "isShowTime");
        _ds.display(isOpenSignUp, "isOpenSignUp");
        _ds.display(isPunish, "isPunish");
        _ds.display(isWeChatPush, "isWeChatPush");
        _ds.display(sWeChatToken, "sWeChatToken");
        _ds.display(isLiveRecord, "isLiveRecord");
        _ds.display(isSaveRecord, "isSaveRecord");
        _ds.display(iMaxChatWord, "iMaxChatWord");
        _ds.display(isIconOpen, "isIconOpen");
        _ds.display(sIconUrl, "sIconUrl");
        _ds.display(sIconName, "sIconName");
        _ds.display(iVrType, "iVrType");
        _ds.display(isLowDelay, "isLowDelay");
        _ds.display(iSubtitles, "iSubtitles");
    }

    /**
     * Implement the Parcelable interface: writes this struct to the parcel as JCE bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags goes unused; the parcel receives a single byte array holding the JCE encoding
        // produced by writeTo.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());

    }

    /**
     * Implement the Parcelable interface: recreates a GetLiveTaskOptionsRsp object from a parcel.
     */
    public static final Creator<GetLiveTaskOptionsRsp> CREATOR = new Creator<GetLiveTaskOptionsRsp>() {
        @Override
        public GetLiveTaskOptionsRsp createFromParcel(Parcel source) {
            // Reads back the byte array from writeToParcel and decodes it, via readFrom, into a
            // freshly constructed default instance.
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            GetLiveTaskOptionsRsp readRet = new GetLiveTaskOptionsRsp();
            readRet.readFrom(is);
            return readRet;
        }

        @Override
        public GetLiveTaskOptionsRsp[] newArray(int size) {
            // Returns a plain array of the requested size with every slot null, as Parcelable
            // expects.
            return new GetLiveTaskOptionsRsp[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns zero, since the parcel carries only a byte array and no file descriptors.
        return 0;
    }

    /**
     * Returns the name qualified by the JCE module Thor; fullClassName below returns the Java
     * package-qualified form.
     */
    public String className() {
        return "Thor.GetLiveTaskOptionsRsp";
    }

    public String fullClassName() {
        return "com.duowan.Thor.GetLiveTaskOptionsRsp";
    }

}
