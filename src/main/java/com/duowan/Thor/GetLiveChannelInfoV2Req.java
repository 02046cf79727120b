/*
 * Carries a user id, two long identifiers and a password string as a JCE struct, and sends it
 * across Android parcels as JCE bytes. writeTo and readFrom share tags 0 to 3, with tag 3 holding
 * sPassWord. writeToParcel stores the writeTo output as a byte array. CREATOR turns that array
 * back into an instance by running readFrom on a default object. equals and hashCode cover all
 * four fields.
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

public class GetLiveChannelInfoV2Req extends JceStruct implements Cloneable, Parcelable {
    public UserId tId;
    public long lChannelId;
    public long lTaskId;
    public String sPassWord;

    /**
     * sPassWord starts as the empty string, so a default instance still writes tag 3. Only a
     * password explicitly set to null is left out of the bytes.
     */
    public GetLiveChannelInfoV2Req() {
        setTId(null);
        setLChannelId(0);
        setLTaskId(0);
        setSPassWord("");
    }

    /**
     * The fields are reset to the same defaults as the no-argument constructor, and then each
     * argument is applied through its setter.
     */
    public GetLiveChannelInfoV2Req(UserId tId, long lChannelId, long lTaskId, String sPassWord) {
        this.tId = null;
        this.lChannelId = 0;
        this.lTaskId = 0;
        this.sPassWord = "";
        setTId(tId);
        setLChannelId(lChannelId);
        setLTaskId(lTaskId);
        setSPassWord(sPassWord);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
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

    public String getSPassWord() {
        return this.sPassWord;
    }

    public void setSPassWord(String sPassWord) {
        this.sPassWord = sPassWord;
    }

    /**
     * Only an instance of exactly this class can be equal, and all four fields must agree under
     * JceUtil.equals. hashCode uses the same four fields, so keep the two in step.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetLiveChannelInfoV2Req getLiveChannelInfoV2Req = (GetLiveChannelInfoV2Req) obj;
        if (JceUtil.equals(this.tId, getLiveChannelInfoV2Req.tId) && JceUtil.equals(this.lChannelId, getLiveChannelInfoV2Req.lChannelId) && JceUtil.equals(this.lTaskId, getLiveChannelInfoV2Req.lTaskId) && JceUtil.equals(this.sPassWord, getLiveChannelInfoV2Req.sPassWord)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lChannelId), JceUtil.hashCode(this.lTaskId), JceUtil.hashCode(this.sPassWord)});
    }

    /**
     * super.clone() supplies the copy. If it throws CloneNotSupportedException, null is returned
     * instead.
     */
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    /**
     * The two reference fields, tId and sPassWord, are written only when non-null, and the longs
     * are always written. readFrom expects these same tag numbers.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.lChannelId, 1);
        jceOutputStream.write(this.lTaskId, 2);
        if (this.sPassWord != null) {
            jceOutputStream.write(this.sPassWord, 3);
        }
    }

    /**
     * This template object is shared by all instances and created on the first readFrom. It is
     * passed to the stream for the tag 0 struct.
     */
    static UserId cache_tId;

    /**
     * The longs fall back to their current values when tags 1 or 2 are absent. sPassWord is read
     * with readString at tag 3 and gets no default from the field.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) jceInputStream.read(cache_tId, 0, false));
        setLChannelId(jceInputStream.read(this.lChannelId, 1, false));
        setLTaskId(jceInputStream.read(this.lTaskId, 2, false));
        setSPassWord(jceInputStream.readString(3, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lChannelId, "lChannelId");
        jceDisplayer.display(this.lTaskId, "lTaskId");
        jceDisplayer.display(this.sPassWord, "sPassWord");
    }

    public String className() {
        return "Thor.GetLiveChannelInfoV2Req";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.Thor.GetLiveChannelInfoV2Req";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetLiveChannelInfoV2Req> CREATOR = new Creator<GetLiveChannelInfoV2Req>() {
        // The bytes are wrapped into a stream first. readFrom then fills a freshly constructed
        // instance, so absent tags keep the constructor defaults.
        public GetLiveChannelInfoV2Req createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetLiveChannelInfoV2Req req = new GetLiveChannelInfoV2Req();
            req.readFrom(stream);
            return req;
        }

        public GetLiveChannelInfoV2Req[] newArray(int size) {
            return new GetLiveChannelInfoV2Req[size];
        }
    };
}
