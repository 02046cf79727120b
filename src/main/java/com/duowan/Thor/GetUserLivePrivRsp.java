/*
 * Carries a five-field result, all numeric, in Jce tags 0 to 4, and moves it across Parcel
 * boundaries by storing the writeTo bytes as one array that CREATOR decodes with readFrom. Because
 * no field is an object or a string, every tag is always written, and clone yields a fully
 * independent copy.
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

public class GetUserLivePrivRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetUserLivePrivRsp> CREATOR = new Parcelable.Creator<GetUserLivePrivRsp>() {
        @Override // android.os.Parcelable.Creator
        public final GetUserLivePrivRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetUserLivePrivRsp getUserLivePrivRsp = new GetUserLivePrivRsp();
            getUserLivePrivRsp.readFrom(jceInputStream);
            return getUserLivePrivRsp;
        }

        @Override // android.os.Parcelable.Creator
        public final GetUserLivePrivRsp[] newArray(int size) {
            return new GetUserLivePrivRsp[size];
        }
    };
    public int iRet = 0;
    public long lUid = 0;
    public int isFreeze = 0;
    public long lStartTime = 0;
    public long lEndTime = 0;

    /**
     * Passes each zero initializer back through its setter, so a new object holds all-zero fields.
     */
    public GetUserLivePrivRsp() {
        setIRet(this.iRet);
        setLUid(this.lUid);
        setIsFreeze(this.isFreeze);
        setLStartTime(this.lStartTime);
        setLEndTime(this.lEndTime);
    }

    /**
     * Arguments follow tag order, with iRet at tag 0 through lEndTime at tag 4.
     */
    public GetUserLivePrivRsp(int iRet, long lUid, int isFreeze, long lStartTime, long lEndTime) {
        setIRet(iRet);
        setLUid(lUid);
        setIsFreeze(isFreeze);
        setLStartTime(lStartTime);
        setLEndTime(lEndTime);
    }

    public int getIRet() {
        return this.iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getIsFreeze() {
        return this.isFreeze;
    }

    public void setIsFreeze(int isFreeze) {
        this.isFreeze = isFreeze;
    }

    public long getLStartTime() {
        return this.lStartTime;
    }

    public void setLStartTime(long lStartTime) {
        this.lStartTime = lStartTime;
    }

    public long getLEndTime() {
        return this.lEndTime;
    }

    public void setLEndTime(long lEndTime) {
        this.lEndTime = lEndTime;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetUserLivePrivRsp getUserLivePrivRsp = (GetUserLivePrivRsp) obj;
        // Compares all five fields and stops at the first mismatch; the getClass test above keeps
        // subclass instances unequal.
        return JceUtil.equals(this.iRet, getUserLivePrivRsp.iRet) && JceUtil.equals(this.lUid, getUserLivePrivRsp.lUid) && JceUtil.equals(this.isFreeze, getUserLivePrivRsp.isFreeze) && JceUtil.equals(this.lStartTime, getUserLivePrivRsp.lStartTime) && JceUtil.equals(this.lEndTime, getUserLivePrivRsp.lEndTime);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes exactly the five fields equals compares, so equal objects hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRet), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.isFreeze), JceUtil.hashCode(this.lStartTime), JceUtil.hashCode(this.lEndTime)});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Object.clone copies the five primitive fields, so the copy shares no state; because
            // Cloneable is implemented, this class never reaches the null branch.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Every field is primitive and written unconditionally; tag numbers must stay in step with
        // readFrom, or previously encoded data decodes into the wrong fields.
        jceOutputStream.write(this.iRet, 0);
        jceOutputStream.write(this.lUid, 1);
        jceOutputStream.write(this.isFreeze, 2);
        jceOutputStream.write(this.lStartTime, 3);
        jceOutputStream.write(this.lEndTime, 4);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes the current value as fallback with required set to false, so a missing
        // tag leaves that field unchanged, which is zero on a fresh instance.
        setIRet(jceInputStream.read(this.iRet, 0, false));
        setLUid(jceInputStream.read(this.lUid, 1, false));
        setIsFreeze(jceInputStream.read(this.isFreeze, 2, false));
        setLStartTime(jceInputStream.read(this.lStartTime, 3, false));
        setLEndTime(jceInputStream.read(this.lEndTime, 4, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        // Writes each field with its name at the given indent level, in tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iRet, "iRet");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.isFreeze, "isFreeze");
        jceDisplayer.display(this.lStartTime, "lStartTime");
        jceDisplayer.display(this.lEndTime, "lEndTime");
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes with writeTo and writes the bytes as one array for CREATOR to read back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.Thor.GetUserLivePrivRsp";
    }

    /**
     * A literal, not derived from the class, so it must be edited by hand if the type is moved or
     * renamed.
     */
    public String className() {
        return "Thor.GetUserLivePrivRsp";
    }
}
