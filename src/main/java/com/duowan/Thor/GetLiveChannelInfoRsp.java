/*
 * Holds a JCE struct of nine fields: five ints, three nested structs and a string token. It also
 * travels through Android parcels as JCE bytes. writeTo assigns tags 0 to 8 in declaration order,
 * and readFrom reads the same tags back. Nested structs are read through static template objects
 * that all instances share. writeToParcel stores the writeTo bytes as one byte array, and CREATOR
 * rebuilds a default instance and runs readFrom on it. equals and hashCode compare the same nine
 * fields.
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

public class GetLiveChannelInfoRsp extends JceStruct implements Cloneable, Parcelable {
    public int iRet;
    public LiveTaskInfo tLiveTask;
    public LiveRoomInfo tLiveRoom;
    public int iRelation;
    public int iReminder;
    public int eAuthType;
    public int iStatus;
    public String sToken;
    public LiveChannel tLiveChannel;

    /**
     * The nested structs start as null and sToken starts as the empty string. A default instance
     * therefore writes tag 7 but leaves out tags 1, 2 and 8.
     */
    public GetLiveChannelInfoRsp() {
        setIRet(0);
        setTLiveTask(null);
        setTLiveRoom(null);
        setIRelation(0);
        setIReminder(0);
        setEAuthType(0);
        setIStatus(0);
        setSToken("");
        setTLiveChannel(null);
    }

    /**
     * All nine fields are reset to the same defaults as the no-argument constructor, and then each
     * argument is applied through its setter. Any setter behaviour therefore also covers
     * constructor input.
     */
    public GetLiveChannelInfoRsp(int iRet, LiveTaskInfo liveTaskInfo, LiveRoomInfo liveRoomInfo, int iRelation, int iReminder, int eAuthType, int iStatus, String sToken, LiveChannel liveChannel) {
        this.iRet = 0;
        this.tLiveTask = null;
        this.tLiveRoom = null;
        this.iRelation = 0;
        this.iReminder = 0;
        this.eAuthType = 0;
        this.iStatus = 0;
        this.sToken = "";
        this.tLiveChannel = null;
        setIRet(iRet);
        setTLiveTask(liveTaskInfo);
        setTLiveRoom(liveRoomInfo);
        setIRelation(iRelation);
        setIReminder(iReminder);
        setEAuthType(eAuthType);
        setIStatus(iStatus);
        setSToken(sToken);
        setTLiveChannel(liveChannel);
    }

    public int getIRet() {
        return this.iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public LiveTaskInfo getTLiveTask() {
        return this.tLiveTask;
    }

    public void setTLiveTask(LiveTaskInfo liveTaskInfo) {
        this.tLiveTask = liveTaskInfo;
    }

    public LiveRoomInfo getTLiveRoom() {
        return this.tLiveRoom;
    }

    public void setTLiveRoom(LiveRoomInfo liveRoomInfo) {
        this.tLiveRoom = liveRoomInfo;
    }

    public int getIRelation() {
        return this.iRelation;
    }

    public void setIRelation(int iRelation) {
        this.iRelation = iRelation;
    }

    public int getIReminder() {
        return this.iReminder;
    }

    public void setIReminder(int iReminder) {
        this.iReminder = iReminder;
    }

    public int getEAuthType() {
        return this.eAuthType;
    }

    public void setEAuthType(int eAuthType) {
        this.eAuthType = eAuthType;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public String getSToken() {
        return this.sToken;
    }

    public void setSToken(String sToken) {
        this.sToken = sToken;
    }

    public LiveChannel getTLiveChannel() {
        return this.tLiveChannel;
    }

    public void setTLiveChannel(LiveChannel liveChannel) {
        this.tLiveChannel = liveChannel;
    }

    /**
     * Only another instance of exactly this class can be equal, and all nine fields must match
     * under JceUtil.equals. Null nested structs are compared through JceUtil rather than by
     * dereferencing them.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetLiveChannelInfoRsp getLiveChannelInfoRsp = (GetLiveChannelInfoRsp) obj;
        if (JceUtil.equals(this.iRet, getLiveChannelInfoRsp.iRet) && JceUtil.equals(this.tLiveTask, getLiveChannelInfoRsp.tLiveTask) && JceUtil.equals(this.tLiveRoom, getLiveChannelInfoRsp.tLiveRoom) && JceUtil.equals(this.iRelation, getLiveChannelInfoRsp.iRelation) && JceUtil.equals(this.iReminder, getLiveChannelInfoRsp.iReminder) && JceUtil.equals(this.eAuthType, getLiveChannelInfoRsp.eAuthType) && JceUtil.equals(this.iStatus, getLiveChannelInfoRsp.iStatus) && JceUtil.equals(this.sToken, getLiveChannelInfoRsp.sToken) && JceUtil.equals(this.tLiveChannel, getLiveChannelInfoRsp.tLiveChannel)) {
            return true;
        }
        return false;
    }

    /**
     * The nine per-field hashes are combined in declaration order through Arrays.hashCode.
     * Instances that equals accepts hash alike because both methods read the same fields.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRet), JceUtil.hashCode(this.tLiveTask), JceUtil.hashCode(this.tLiveRoom), JceUtil.hashCode(this.iRelation), JceUtil.hashCode(this.iReminder), JceUtil.hashCode(this.eAuthType), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.sToken), JceUtil.hashCode(this.tLiveChannel)});
    }

    /**
     * The copy comes from super.clone(). If that throws CloneNotSupportedException, the exception
     * is swallowed and null is returned.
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
     * The five ints are always written. The four reference fields are written only when non-null,
     * so a null sToken or a null nested struct leaves its tag out of the bytes entirely. The tag
     * numbers here must stay in step with readFrom.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iRet, 0);
        if (this.tLiveTask != null) {
            jceOutputStream.write(this.tLiveTask, 1);
        }
        if (this.tLiveRoom != null) {
            jceOutputStream.write(this.tLiveRoom, 2);
        }
        jceOutputStream.write(this.iRelation, 3);
        jceOutputStream.write(this.iReminder, 4);
        jceOutputStream.write(this.eAuthType, 5);
        jceOutputStream.write(this.iStatus, 6);
        if (this.sToken != null) {
            jceOutputStream.write(this.sToken, 7);
        }
        if (this.tLiveChannel != null) {
            jceOutputStream.write(this.tLiveChannel, 8);
        }
    }

    /**
     * These templates are shared across all instances and created lazily inside readFrom. Three of
     * them are passed to the stream when reading tags 1, 2 and 8.
     */
    static LiveTaskInfo cache_tLiveTask;
    static LiveRoomInfo cache_tLiveRoom;
    static int cache_eAuthType;
    static LiveChannel cache_tLiveChannel;

    /**
     * Each int read passes the field's current value as its default. For example, if tag 6 is
     * missing, iStatus keeps the 0 set by the constructor. sToken comes from readString, which is
     * given no default from the field.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setIRet(jceInputStream.read(this.iRet, 0, false));
        if (cache_tLiveTask == null) {
            cache_tLiveTask = new LiveTaskInfo();
        }
        setTLiveTask((LiveTaskInfo) jceInputStream.read(cache_tLiveTask, 1, false));
        if (cache_tLiveRoom == null) {
            cache_tLiveRoom = new LiveRoomInfo();
        }
        setTLiveRoom((LiveRoomInfo) jceInputStream.read(cache_tLiveRoom, 2, false));
        setIRelation(jceInputStream.read(this.iRelation, 3, false));
        setIReminder(jceInputStream.read(this.iReminder, 4, false));
        setEAuthType(jceInputStream.read(this.eAuthType, 5, false));
        setIStatus(jceInputStream.read(this.iStatus, 6, false));
        setSToken(jceInputStream.readString(7, false));
        if (cache_tLiveChannel == null) {
            cache_tLiveChannel = new LiveChannel();
        }
        setTLiveChannel((LiveChannel) jceInputStream.read(cache_tLiveChannel, 8, false));
    }

    /**
     * Appends every field to sb under its own name, in tag order, at the indent level given by
     * level.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iRet, "iRet");
        jceDisplayer.display(this.tLiveTask, "tLiveTask");
        jceDisplayer.display(this.tLiveRoom, "tLiveRoom");
        jceDisplayer.display(this.iRelation, "iRelation");
        jceDisplayer.display(this.iReminder, "iReminder");
        jceDisplayer.display(this.eAuthType, "eAuthType");
        jceDisplayer.display(this.iStatus, "iStatus");
        jceDisplayer.display(this.sToken, "sToken");
        jceDisplayer.display(this.tLiveChannel, "tLiveChannel");
    }

    public String className() {
        return "Thor.GetLiveChannelInfoRsp";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.Thor.GetLiveChannelInfoRsp";
    }

    /**
     * flags is not consulted. The struct goes into the parcel as one length-prefixed byte array,
     * which createFromParcel reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetLiveChannelInfoRsp> CREATOR = new Creator<GetLiveChannelInfoRsp>() {
        // The stream must be wrapped around the bytes before readFrom runs. The fresh instance
        // supplies the defaults for any absent tag.
        public GetLiveChannelInfoRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetLiveChannelInfoRsp rsp = new GetLiveChannelInfoRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public GetLiveChannelInfoRsp[] newArray(int size) {
            return new GetLiveChannelInfoRsp[size];
        }
    };
}
