/*
 * Holds three request fields: a nested UserId struct at JCE tag 0, a string at tag 1 and an int at
 * tag 2. writeTo and readFrom encode and decode these with matching tags and types. The Parcelable
 * methods wrap the same encoded bytes in one Parcel byte array, so a new field only survives
 * parceling if it is added to both writeTo and readFrom. cache_tId is a static, lazily created
 * template for decoding the nested struct.
 */
package com.duowan.MidExtAuth;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.MidExtComm.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 授权关系变更请求
 */
public class UserExtAuthorizeReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared template passed to the input stream so it knows tag 0 holds a UserId; the decoded
     * object returned by read is what ends up in tId.
     */
    static UserId cache_tId;
    public static final Creator<UserExtAuthorizeReq> CREATOR = new Creator<UserExtAuthorizeReq>() {
        @Override
        public UserExtAuthorizeReq createFromParcel(Parcel parcel) {
            // Reads back the single byte array written by writeToParcel and decodes it through
            // readFrom.
            byte[] bys = parcel.createByteArray();
            JceInputStream wup = new JceInputStream();
            wup.warp(bys);
            UserExtAuthorizeReq jceStruct = new UserExtAuthorizeReq();
            jceStruct.readFrom(wup);
            return jceStruct;
        }

        @Override
        public UserExtAuthorizeReq[] newArray(int i) {
            return new UserExtAuthorizeReq[i];
        }
    };
    public UserId tId = null;
    public String extUuid = "";
    public int isAuthorize = 0;

    /**
     * Passing the fields' initial values leaves tId null, extUuid empty and isAuthorize 0.
     */
    public UserExtAuthorizeReq() {
        setTId(this.tId);
        setExtUuid(this.extUuid);
        setIsAuthorize(this.isAuthorize);
    }

    public UserExtAuthorizeReq(UserId userId, String str, int i) {
        setTId(userId);
        setExtUuid(str);
        setIsAuthorize(i);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public String getExtUuid() {
        return this.extUuid;
    }

    public void setExtUuid(String str) {
        this.extUuid = str;
    }

    public int getIsAuthorize() {
        return this.isAuthorize;
    }

    public void setIsAuthorize(int i) {
        this.isAuthorize = i;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UserExtAuthorizeReq userExtAuthorizeReq = (UserExtAuthorizeReq) obj;
        // Compares all three fields that writeTo serializes; the int goes through JceUtil's
        // primitive overload.
        return JceUtil.equals(this.tId, userExtAuthorizeReq.tId) && JceUtil.equals(this.extUuid, userExtAuthorizeReq.extUuid) && JceUtil.equals(this.isAuthorize, userExtAuthorizeReq.isAuthorize);
    }

    public int hashCode() {
        // Built from the same three fields as equals, which keeps the two consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.extUuid), JceUtil.hashCode(this.isAuthorize)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        String str = this.extUuid;
        // A null tId or extUuid is left out of the output, so the decoder must treat tags 0 and 1
        // as optional.
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
        // A primitive int cannot be null, so tag 2 is written on every call, even when the value
        // is 0.
        jceOutputStream.write(this.isAuthorize, 2);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) jceInputStream.read((JceStruct) cache_tId, 0, false));
        // Tag 1 is optional, so a stream that lacks it still decodes without an error.
        setExtUuid(jceInputStream.readString(1, false));
        // Passes the current value as the default, so a freshly constructed instance gets 0 when
        // tag 2 is absent.
        setIsAuthorize(jceInputStream.read(this.isAuthorize, 2, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.extUuid, "extUuid");
        jceDisplayer.display(this.isAuthorize, "isAuthorize");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Parcel flags are ignored; the JCE encoding is the only format the parcel holds.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "MidExtAuth.UserExtAuthorizeReq";
    }

    public String fullClassName() {
        return "com.duowan.MidExtAuth.UserExtAuthorizeReq";
    }
}
