/*
 * Holds the reply to a live channel record request as a set of tagged fields and converts it to
 * and from the JCE binary format. writeTo emits each field under a fixed numeric tag from 0 to 24.
 * readFrom reads the same tags back through the setters, and display prints them in that same
 * order. writeToParcel and CREATOR reuse this encoding, so an instance crosses an Android Parcel
 * as a single byte array. The static cache_ fields are shared by every instance and serve as type
 * templates during readFrom.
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

public class GetLiveChannelRecordRsp extends JceStruct implements Cloneable, Parcelable {
    static int cache_eAuthType;
    /**
     * These static templates are shared by all instances and created lazily by readFrom on first
     * use. They are handed to the stream so it knows which map or struct type to decode at tags
     * 11, 19 and 8.
     */
    static Map<Long, Long> cache_mReplayLength;
    static Map<Long, String> cache_mReplayUrls;
    static AnchorInfo cache_tAnchor;
    /**
     * Strings default to empty rather than null, so a freshly built instance writes every string
     * tag. tAnchor and both maps default to null, so writeTo leaves them out until they are set.
     */
    public int eAuthType = 0;
    public String sChannelCoverUrl = "";
    public String sChannelName = "";
    public String sCompanyName = "";
    public String sIconName = "";
    public String sIconUrl = "";
    public String sImageUrl = "";
    public String sIntroduction = "";
    public String sLiveTitle = "";
    public String sTaskName = "";
    public AnchorInfo tAnchor = null;
    public long iCompanyId = 0;
    public long lChannelId = 0;
    public long lEndTime = 0;
    public long lStartTime = 0;
    public long lTasklId = 0;
    public int iRelation = 0;
    public int iReminder = 0;
    public int iRet = 0;
    public Map<Long, String> mReplayUrls = null;
    public String sAnnounceMent = "";
    public Map<Long, Long> mReplayLength = null;
    public int isOpenSignUp = 0;
    public int iVrType = 0;
    public int isWatermark = 0;

    /**
     * Runs each setter on the field's own declared initial value, so the new object matches the
     * field defaults above.
     */
    public GetLiveChannelRecordRsp() {
        setIRet(this.iRet);
        setLChannelId(this.lChannelId);
        setSChannelName(this.sChannelName);
        setIRelation(this.iRelation);
        setIReminder(this.iReminder);
        setLTasklId(this.lTasklId);
        setSTaskName(this.sTaskName);
        setSLiveTitle(this.sLiveTitle);
        setTAnchor(this.tAnchor);
        setLStartTime(this.lStartTime);
        setLEndTime(this.lEndTime);
        setMReplayUrls(this.mReplayUrls);
        setSImageUrl(this.sImageUrl);
        setICompanyId(this.iCompanyId);
        setSCompanyName(this.sCompanyName);
        setSIntroduction(this.sIntroduction);
        setEAuthType(this.eAuthType);
        setSChannelCoverUrl(this.sChannelCoverUrl);
        setSAnnounceMent(this.sAnnounceMent);
        setMReplayLength(this.mReplayLength);
        setIsOpenSignUp(this.isOpenSignUp);
        setSIconUrl(this.sIconUrl);
        setSIconName(this.sIconName);
        setIVrType(this.iVrType);
        setIsWatermark(this.isWatermark);
    }

    /**
     * Parameters come in tag order, from iRet at tag 0 to isWatermark at tag 24, not in field
     * declaration order. Each value is stored as given through its setter with no null check. A
     * null string, map or anchor passed here is therefore kept as null, and writeTo will skip that
     * tag.
     */
    public GetLiveChannelRecordRsp(int iRet2, long lChannelId2, String sChannelName2, int iRelation2, int iReminder2, long lTasklId2, String sTaskName2, String sLiveTitle2, AnchorInfo tAnchor2, long lStartTime2, long lEndTime2, Map<Long, String> mReplayUrls2, String sImageUrl2, long iCompanyId2, String sCompanyName2, String sIntroduction2, int eAuthType2, String sChannelCoverUrl2, String sAnnounceMent2, Map<Long, Long> mReplayLength2, int isOpenSignUp2, String sIconUrl2, String sIconName2, int iVrType2, int isWatermark2) {
        setIRet(iRet2);
        setLChannelId(lChannelId2);
        setSChannelName(sChannelName2);
        setIRelation(iRelation2);
        setIReminder(iReminder2);
        setLTasklId(lTasklId2);
        setSTaskName(sTaskName2);
        setSLiveTitle(sLiveTitle2);
        setTAnchor(tAnchor2);
        setLStartTime(lStartTime2);
        setLEndTime(lEndTime2);
        setMReplayUrls(mReplayUrls2);
        setSImageUrl(sImageUrl2);
        setICompanyId(iCompanyId2);
        setSCompanyName(sCompanyName2);
        setSIntroduction(sIntroduction2);
        setEAuthType(eAuthType2);
        setSChannelCoverUrl(sChannelCoverUrl2);
        setSAnnounceMent(sAnnounceMent2);
        setMReplayLength(mReplayLength2);
        setIsOpenSignUp(isOpenSignUp2);
        setSIconUrl(sIconUrl2);
        setSIconName(sIconName2);
        setIVrType(iVrType2);
        setIsWatermark(isWatermark2);
    }

    public int getIRet() {
        return this.iRet;
    }

    public void setIRet(int iRet2) {
        this.iRet = iRet2;
    }

    public long getLChannelId() {
        return this.lChannelId;
    }

    public void setLChannelId(long lChannelId2) {
        this.lChannelId = lChannelId2;
    }

    public String getSChannelName() {
        return this.sChannelName;
    }

    public void setSChannelName(String sChannelName2) {
        this.sChannelName = sChannelName2;
    }

    public int getIRelation() {
        return this.iRelation;
    }

    public void setIRelation(int iRelation2) {
        this.iRelation = iRelation2;
    }

    public int getIReminder() {
        return this.iReminder;
    }

    public void setIReminder(int iReminder2) {
        this.iReminder = iReminder2;
    }

    public long getLTasklId() {
        return this.lTasklId;
    }

    public void setLTasklId(long lTasklId2) {
        this.lTasklId = lTasklId2;
    }

    public String getSTaskName() {
        return this.sTaskName;
    }

    public void setSTaskName(String sTaskName2) {
        this.sTaskName = sTaskName2;
    }

    public String getSLiveTitle() {
        return this.sLiveTitle;
    }

    public void setSLiveTitle(String sLiveTitle2) {
        this.sLiveTitle = sLiveTitle2;
    }

    public AnchorInfo getTAnchor() {
        return this.tAnchor;
    }

    public void setTAnchor(AnchorInfo tAnchor2) {
        this.tAnchor = tAnchor2;
    }

    public long getLStartTime() {
        return this.lStartTime;
    }

    public void setLStartTime(long lStartTime2) {
        this.lStartTime = lStartTime2;
    }

    public long getLEndTime() {
        return this.lEndTime;
    }

    public void setLEndTime(long lEndTime2) {
        this.lEndTime = lEndTime2;
    }

    /**
     * Returns the stored map reference itself, so a caller's edits to it change this object's
     * state and its later encoding.
     */
    public Map<Long, String> getMReplayUrls() {
        return this.mReplayUrls;
    }

    public void setMReplayUrls(Map<Long, String> mReplayUrls2) {
        this.mReplayUrls = mReplayUrls2;
    }

    public String getSImageUrl() {
        return this.sImageUrl;
    }

    public void setSImageUrl(String sImageUrl2) {
        this.sImageUrl = sImageUrl2;
    }

    public long getICompanyId() {
        return this.iCompanyId;
    }

    public void setICompanyId(long iCompanyId2) {
        this.iCompanyId = iCompanyId2;
    }

    public String getSCompanyName() {
        return this.sCompanyName;
    }

    public void setSCompanyName(String sCompanyName2) {
        this.sCompanyName = sCompanyName2;
    }

    public String getSIntroduction() {
        return this.sIntroduction;
    }

    public void setSIntroduction(String sIntroduction2) {
        this.sIntroduction = sIntroduction2;
    }

    public int getEAuthType() {
        return this.eAuthType;
    }

    public void setEAuthType(int eAuthType2) {
        this.eAuthType = eAuthType2;
    }

    public String getSChannelCoverUrl() {
        return this.sChannelCoverUrl;
    }

    public void setSChannelCoverUrl(String sChannelCoverUrl2) {
        this.sChannelCoverUrl = sChannelCoverUrl2;
    }

    public String getSAnnounceMent() {
        return this.sAnnounceMent;
    }

    public void setSAnnounceMent(String sAnnounceMent2) {
        this.sAnnounceMent = sAnnounceMent2;
    }

    public Map<Long, Long> getMReplayLength() {
        return this.mReplayLength;
    }

    public void setMReplayLength(Map<Long, Long> mReplayLength2) {
        this.mReplayLength = mReplayLength2;
    }

    public int getIsOpenSignUp() {
        return this.isOpenSignUp;
    }

    public void setIsOpenSignUp(int isOpenSignUp2) {
        this.isOpenSignUp = isOpenSignUp2;
    }

    public String getSIconUrl() {
        return this.sIconUrl;
    }

    public void setSIconUrl(String sIconUrl2) {
        this.sIconUrl = sIconUrl2;
    }

    public String getSIconName() {
        return this.sIconName;
    }

    public void setSIconName(String sIconName2) {
        this.sIconName = sIconName2;
    }

    public int getIVrType() {
        return this.iVrType;
    }

    public void setIVrType(int iVrType2) {
        this.iVrType = iVrType2;
    }

    public int getIsWatermark() {
        return this.isWatermark;
    }

    public void setIsWatermark(int isWatermark2) {
        this.isWatermark = isWatermark2;
    }

    /**
     * Requires the exact same runtime class, so an instance of a subclass never equals an instance
     * of this class. After that, it compares all 25 fields through JceUtil.equals in tag order.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetLiveChannelRecordRsp other = (GetLiveChannelRecordRsp) o;
        if (!JceUtil.equals(this.iRet, other.iRet) || !JceUtil.equals(this.lChannelId, other.lChannelId) || !JceUtil.equals(this.sChannelName, other.sChannelName) || !JceUtil.equals(this.iRelation, other.iRelation) || !JceUtil.equals(this.iReminder, other.iReminder) || !JceUtil.equals(this.lTasklId, other.lTasklId) || !JceUtil.equals(this.sTaskName, other.sTaskName) || !JceUtil.equals(this.sLiveTitle, other.sLiveTitle) || !JceUtil.equals(this.tAnchor, other.tAnchor) || !JceUtil.equals(this.lStartTime, other.lStartTime) || !JceUtil.equals(this.lEndTime, other.lEndTime) || !JceUtil.equals(this.mReplayUrls, other.mReplayUrls) || !JceUtil.equals(this.sImageUrl, other.sImageUrl) || !JceUtil.equals(this.iCompanyId, other.iCompanyId) || !JceUtil.equals(this.sCompanyName, other.sCompanyName) || !JceUtil.equals(this.sIntroduction, other.sIntroduction) || !JceUtil.equals(this.eAuthType, other.eAuthType) || !JceUtil.equals(this.sChannelCoverUrl, other.sChannelCoverUrl) || !JceUtil.equals(this.sAnnounceMent, other.sAnnounceMent) || !JceUtil.equals(this.mReplayLength, other.mReplayLength) || !JceUtil.equals(this.isOpenSignUp, other.isOpenSignUp) || !JceUtil.equals(this.sIconUrl, other.sIconUrl) || !JceUtil.equals(this.sIconName, other.sIconName) || !JceUtil.equals(this.iVrType, other.iVrType) || !JceUtil.equals(this.isWatermark, other.isWatermark)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes the same 25 fields in the same order as equals, so equal objects produce equal codes.
     * A field added to one method must be added to the other to keep that rule.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRet), JceUtil.hashCode(this.lChannelId), JceUtil.hashCode(this.sChannelName), JceUtil.hashCode(this.iRelation), JceUtil.hashCode(this.iReminder), JceUtil.hashCode(this.lTasklId), JceUtil.hashCode(this.sTaskName), JceUtil.hashCode(this.sLiveTitle), JceUtil.hashCode(this.tAnchor), JceUtil.hashCode(this.lStartTime), JceUtil.hashCode(this.lEndTime), JceUtil.hashCode(this.mReplayUrls), JceUtil.hashCode(this.sImageUrl), JceUtil.hashCode(this.iCompanyId), JceUtil.hashCode(this.sCompanyName), JceUtil.hashCode(this.sIntroduction), JceUtil.hashCode(this.eAuthType), JceUtil.hashCode(this.sChannelCoverUrl), JceUtil.hashCode(this.sAnnounceMent), JceUtil.hashCode(this.mReplayLength), JceUtil.hashCode(this.isOpenSignUp), JceUtil.hashCode(this.sIconUrl), JceUtil.hashCode(this.sIconName), JceUtil.hashCode(this.iVrType), JceUtil.hashCode(this.isWatermark)});
    }

    /**
     * Returns null instead of throwing when the superclass refuses to clone, so callers must check
     * the result before using it.
     */
    public Object clone() {
        try {
            return (GetLiveChannelRecordRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * The tag numbers are the wire contract shared with readFrom, so renumbering or reusing one
     * breaks data exchanged between the two. Primitive fields are written unconditionally, even
     * when zero. Strings, tAnchor and the maps are written only when non-null. For example, with
     * lChannelId 7 and sChannelName null, tag 1 carries 7 and tag 2 is simply absent from the
     * output.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRet, 0);
        _os.write(this.lChannelId, 1);
        if (this.sChannelName != null) {
            _os.write(this.sChannelName, 2);
        }
        _os.write(this.iRelation, 3);
        _os.write(this.iReminder, 4);
        _os.write(this.lTasklId, 5);
        if (this.sTaskName != null) {
            _os.write(this.sTaskName, 6);
        }
        if (this.sLiveTitle != null) {
            _os.write(this.sLiveTitle, 7);
        }
        if (this.tAnchor != null) {
            _os.write(this.tAnchor, 8);
        }
        _os.write(this.lStartTime, 9);
        _os.write(this.lEndTime, 10);
        if (this.mReplayUrls != null) {
            _os.write(this.mReplayUrls, 11);
        }
        if (this.sImageUrl != null) {
            _os.write(this.sImageUrl, 12);
        }
        _os.write(this.iCompanyId, 13);
        if (this.sCompanyName != null) {
            _os.write(this.sCompanyName, 14);
        }
        if (this.sIntroduction != null) {
            _os.write(this.sIntroduction, 15);
        }
        _os.write(this.eAuthType, 16);
        if (this.sChannelCoverUrl != null) {
            _os.write(this.sChannelCoverUrl, 17);
        }
        if (this.sAnnounceMent != null) {
            _os.write(this.sAnnounceMent, 18);
        }
        if (this.mReplayLength != null) {
            _os.write(this.mReplayLength, 19);
        }
        _os.write(this.isOpenSignUp, 20);
        if (this.sIconUrl != null) {
            _os.write(this.sIconUrl, 21);
        }
        if (this.sIconName != null) {
            _os.write(this.sIconName, 22);
        }
        _os.write(this.iVrType, 23);
        _os.write(this.isWatermark, 24);
    }

    /**
     * Reads tags in the same order writeTo writes them, and the false flag marks each tag as not
     * required. For primitive fields, the current value is passed in as the fallback that the
     * stream returns when the tag is missing. Reading into a default-built instance therefore
     * gives 0 for an absent number.
     */
    public void readFrom(JceInputStream _is) {
        setIRet(_is.read(this.iRet, 0, false));
        setLChannelId(_is.read(this.lChannelId, 1, false));
        setSChannelName(_is.readString(2, false));
        setIRelation(_is.read(this.iRelation, 3, false));
        setIReminder(_is.read(this.iReminder, 4, false));
        setLTasklId(_is.read(this.lTasklId, 5, false));
        setSTaskName(_is.readString(6, false));
        setSLiveTitle(_is.readString(7, false));
        // Built once on the first read and then reused for every later read. It tells the stream
        // which struct type tag 8 holds.
        if (cache_tAnchor == null) {
            cache_tAnchor = new AnchorInfo();
        }
        setTAnchor((AnchorInfo) _is.read(cache_tAnchor, 8, false));
        setLStartTime(_is.read(this.lStartTime, 9, false));
        setLEndTime(_is.read(this.lEndTime, 10, false));
        // The cached map holds a sample entry so the reader knows the key and value types.
        if (cache_mReplayUrls == null) {
            cache_mReplayUrls = new HashMap<>();
            cache_mReplayUrls.put(0L, "");
        }
        setMReplayUrls((Map) _is.read(cache_mReplayUrls, 11, false));
        setSImageUrl(_is.readString(12, false));
        setICompanyId(_is.read(this.iCompanyId, 13, false));
        setSCompanyName(_is.readString(14, false));
        setSIntroduction(_is.readString(15, false));
        setEAuthType(_is.read(this.eAuthType, 16, false));
        setSChannelCoverUrl(_is.readString(17, false));
        setSAnnounceMent(_is.readString(18, false));
        // A Long-to-Long sample entry marks tag 19 as a map from long to long. The map is created
        // only once and then shared across reads.
        if (cache_mReplayLength == null) {
            cache_mReplayLength = new HashMap<>();
            cache_mReplayLength.put(0L, 0L);
        }
        setMReplayLength((Map) _is.read(cache_mReplayLength, 19, false));
        setIsOpenSignUp(_is.read(this.isOpenSignUp, 20, false));
        setSIconUrl(_is.readString(21, false));
        setSIconName(_is.readString(22, false));
        setIVrType(_is.read(this.iVrType, 23, false));
        setIsWatermark(_is.read(this.isWatermark, 24, false));
    }

    /**
     * Appends a labelled entry for every field to _os at nesting depth _level, in tag order, for
     * logging or debugging output.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRet, "iRet");
        _ds.display(this.lChannelId, "lChannelId");
        _ds.display(this.sChannelName, "sChannelName");
        _ds.display(this.iRelation, "iRelation");
        _ds.display(this.iReminder, "iReminder");
        _ds.display(this.lTasklId, "lTasklId");
        _ds.display(this.sTaskName, "sTaskName");
        _ds.display(this.sLiveTitle, "sLiveTitle");
        _ds.display(this.tAnchor, "tAnchor");
        _ds.display(this.lStartTime, "lStartTime");
        _ds.display(this.lEndTime, "lEndTime");
        _ds.display(this.mReplayUrls, "mReplayUrls");
        _ds.display(this.sImageUrl, "sImageUrl");
        _ds.display(this.iCompanyId, "iCompanyId");
        _ds.display(this.sCompanyName, "sCompanyName");
        _ds.display(this.sIntroduction, "sIntroduction");
        _ds.display(this.eAuthType, "eAuthType");
        _ds.display(this.sChannelCoverUrl, "sChannelCoverUrl");
        _ds.display(this.sAnnounceMent, "sAnnounceMent");
        _ds.display(this.mReplayLength, "mReplayLength");
        _ds.display(this.isOpenSignUp, "isOpenSignUp");
        _ds.display(this.sIconUrl, "sIconUrl");
        _ds.display(this.sIconName, "sIconName");
        _ds.display(this.iVrType, "iVrType");
        _ds.display(this.isWatermark, "isWatermark");
    }

    /**
     * Returns the short name without the package prefix; fullClassName below returns the fully
     * qualified form.
     */
    public String className() {
        return "Thor.GetLiveChannelRecordRsp";
    }

    public String fullClassName() {
        return "com.duowan.Thor.GetLiveChannelRecordRsp";
    }

    /**
     * The parcel holds only a byte array and no file descriptors, so no content flags are
     * reported.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Packs the whole object as one JCE-encoded byte array rather than writing each field to the
     * Parcel. The flags argument is not used.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        out.writeByteArray(_jos.toByteArray());
    }

    /**
     * Reverses writeToParcel: it reads the byte array back, wraps it in a JceInputStream, and
     * fills a default-constructed instance through readFrom. The fields therefore end up exactly
     * as readFrom decodes them.
     */
    public static final Parcelable.Creator<GetLiveChannelRecordRsp> CREATOR = new Parcelable.Creator<GetLiveChannelRecordRsp>() {
        public GetLiveChannelRecordRsp createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(data);
            GetLiveChannelRecordRsp result = new GetLiveChannelRecordRsp();
            result.readFrom(_jis);
            return result;
        }

        // Supplies an array of the requested size with every slot null, as the Parcelable
        // framework expects.
        public GetLiveChannelRecordRsp[] newArray(int size) {
            return new GetLiveChannelRecordRsp[size];
        }
    };
}
