/*
 * Carries a user-event response: a result code, option values, user, room, channel and task
 * numbers, two MessageInfo lists and a single MessageInfo, encoded in JCE tagged binary under tags
 * 0 through 10. writeTo and readFrom form a pair that must agree on each tag. The three object
 * fields are written only when they are not null, and readFrom decodes them through static
 * templates that all instances share. The Parcelable methods pass the struct through those same
 * two methods as one byte array, so a field that writeTo leaves out is also lost across a Parcel.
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

public class UserEventRsp extends JceStruct
        implements Cloneable, Parcelable {
    /**
     * These three statics are built on the first readFrom call and are passed to the stream as
     * type templates for tags 9, 8 and 2.
     */
    static MessageInfo cache_tMessage;
    static ArrayList<MessageInfo> cache_vHistoryMsgList;
    static ArrayList<MessageInfo> cache_vMsgList;
    public int iRet = 0;
    public int iOpt = 0;
    public ArrayList<MessageInfo> vMsgList = null;
    public long lPresenterUid = 0L;
    public long lRoomId = 0L;
    public long lChannelId = 0L;
    public long lTaskId = 0L;
    public long lHelperUid = 0L;
    public ArrayList<MessageInfo> vHistoryMsgList = null;
    public MessageInfo tMessage = null;
    public int iMessageOpt = 0;

    /**
     * Every setter is handed the field's own default, so both lists and tMessage start null and
     * the numbers start at 0.
     */
    public UserEventRsp() {
        setIRet(this.iRet);
        setIOpt(this.iOpt);
        setVMsgList(this.vMsgList);
        setLPresenterUid(this.lPresenterUid);
        setLRoomId(this.lRoomId);
        setLChannelId(this.lChannelId);
        setLTaskId(this.lTaskId);
        setLHelperUid(this.lHelperUid);
        setVHistoryMsgList(this.vHistoryMsgList);
        setTMessage(this.tMessage);
        setIMessageOpt(this.iMessageOpt);
    }

    /**
     * Stores the given lists and the MessageInfo by reference, so later changes to those objects
     * show through this response.
     */
    public UserEventRsp(int iRet, int iOpt,
                        ArrayList<MessageInfo> vMsgList, long lPresenterUid,
                        long lRoomId, long lChannelId, long lTaskId,
                        long lHelperUid, ArrayList<MessageInfo> vHistoryMsgList,
                        MessageInfo tMessage, int iMessageOpt) {
        setIRet(iRet);
        setIOpt(iOpt);
        setVMsgList(vMsgList);
        setLPresenterUid(lPresenterUid);
        setLRoomId(lRoomId);
        setLChannelId(lChannelId);
        setLTaskId(lTaskId);
        setLHelperUid(lHelperUid);
        setVHistoryMsgList(vHistoryMsgList);
        setTMessage(tMessage);
        setIMessageOpt(iMessageOpt);
    }

    public int getIRet() {
        return this.iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public int getIOpt() {
        return this.iOpt;
    }

    public void setIOpt(int iOpt) {
        this.iOpt = iOpt;
    }

    public ArrayList<MessageInfo> getVMsgList() {
        return this.vMsgList;
    }

    public void setVMsgList(ArrayList<MessageInfo> vMsgList) {
        this.vMsgList = vMsgList;
    }

    public long getLPresenterUid() {
        return this.lPresenterUid;
    }

    public void setLPresenterUid(long lPresenterUid) {
        this.lPresenterUid = lPresenterUid;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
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

    public long getLHelperUid() {
        return this.lHelperUid;
    }

    public void setLHelperUid(long lHelperUid) {
        this.lHelperUid = lHelperUid;
    }

    public ArrayList<MessageInfo> getVHistoryMsgList() {
        return this.vHistoryMsgList;
    }

    public void setVHistoryMsgList(ArrayList<MessageInfo> vHistoryMsgList) {
        this.vHistoryMsgList = vHistoryMsgList;
    }

    public MessageInfo getTMessage() {
        return this.tMessage;
    }

    public void setTMessage(MessageInfo tMessage) {
        this.tMessage = tMessage;
    }

    public int getIMessageOpt() {
        return this.iMessageOpt;
    }

    public void setIMessageOpt(int iMessageOpt) {
        this.iMessageOpt = iMessageOpt;
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        UserEventRsp that = (UserEventRsp) other;
        // All eleven fields are compared in tag order, and they are the same fields hashed below,
        // which keeps equal responses hashing alike.
        return (JceUtil.equals(this.iRet, that.iRet))
                && (JceUtil.equals(this.iOpt, that.iOpt))
                && (JceUtil.equals(this.vMsgList, that.vMsgList))
                && (JceUtil.equals(this.lPresenterUid,
                that.lPresenterUid))
                && (JceUtil.equals(this.lRoomId, that.lRoomId))
                && (JceUtil.equals(this.lChannelId, that.lChannelId))
                && (JceUtil.equals(this.lTaskId, that.lTaskId))
                && (JceUtil.equals(this.lHelperUid, that.lHelperUid))
                && (JceUtil.equals(this.vHistoryMsgList,
                that.vHistoryMsgList))
                && (JceUtil.equals(this.tMessage, that.tMessage))
                && (JceUtil.equals(this.iMessageOpt, that.iMessageOpt));
    }

    public int hashCode() {
        // There is one slot per field in tag order, so the size must grow with the field count;
        // writing hashes[11] into this 11-slot array would throw ArrayIndexOutOfBoundsException.
        int[] hashes = new int[11];
        hashes[0] = JceUtil.hashCode(this.iRet);
        hashes[1] = JceUtil.hashCode(this.iOpt);
        hashes[2] = JceUtil.hashCode(this.vMsgList);
        hashes[3] = JceUtil.hashCode(this.lPresenterUid);
        hashes[4] = JceUtil.hashCode(this.lRoomId);
        hashes[5] = JceUtil.hashCode(this.lChannelId);
        hashes[6] = JceUtil.hashCode(this.lTaskId);
        hashes[7] = JceUtil.hashCode(this.lHelperUid);
        hashes[8] = JceUtil.hashCode(this.vHistoryMsgList);
        hashes[9] = JceUtil.hashCode(this.tMessage);
        hashes[10] = JceUtil.hashCode(this.iMessageOpt);
        return Arrays.hashCode(hashes);
    }

    public Object clone() {
        Object copy = null;
        try {
            // Object.clone is shallow: both lists and tMessage are shared with the copy, so adding
            // a message to the clone's vMsgList also changes the original.
            copy = super.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    public void writeTo(JceOutputStream out) {
        out.write(this.iRet, 0);
        out.write(this.iOpt, 1);
        // Null lists and a null tMessage are skipped, so their tags are absent. readFrom accepts
        // this because it reads tags 2, 8 and 9 as optional. Numeric fields are written even when
        // they are 0.
        if (this.vMsgList != null)
            out.write(this.vMsgList, 2);
        out.write(this.lPresenterUid, 3);
        out.write(this.lRoomId, 4);
        out.write(this.lChannelId, 5);
        out.write(this.lTaskId, 6);
        out.write(this.lHelperUid, 7);
        if (this.vHistoryMsgList != null)
            out.write(this.vHistoryMsgList, 8);
        if (this.tMessage != null)
            out.write(this.tMessage, 9);
        out.write(this.iMessageOpt, 10);
    }

    // Parcels carry the JCE-encoded bytes of the struct.
    public static final Parcelable.Creator<UserEventRsp> CREATOR = new Parcelable.Creator<UserEventRsp>() {
        public UserEventRsp createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(data);
            UserEventRsp rsp = new UserEventRsp();
            rsp.readFrom(in);
            return rsp;
        }

        public UserEventRsp[] newArray(int size) {
            return new UserEventRsp[size];
        }
    };

    public void readFrom(JceInputStream in) {
        setIRet(in.read(this.iRet, 0, false));
        setIOpt(in.read(this.iOpt, 1, false));
        // The template list holds one MessageInfo because an ArrayList's element type is erased at
        // runtime, so the stream needs a sample element to know how to decode each entry under tag
        // 2.
        if (cache_vMsgList == null) {
            cache_vMsgList = new ArrayList();
            MessageInfo msgTemplate = new MessageInfo();
            cache_vMsgList.add(msgTemplate);
        }
        // The raw ArrayList cast is needed because the stream returns its argument's general type;
        // the decoded list replaces whatever vMsgList held before.
        setVMsgList((ArrayList) in.read(cache_vMsgList, 2,
                false));
        // Numeric tags default to the field's current value, so a stream without tag 3 leaves
        // lPresenterUid unchanged.
        setLPresenterUid(in.read(this.lPresenterUid, 3, false));
        setLRoomId(in.read(this.lRoomId, 4, false));
        setLChannelId(in.read(this.lChannelId, 5, false));
        setLTaskId(in.read(this.lTaskId, 6, false));
        setLHelperUid(in.read(this.lHelperUid, 7, false));
        // Built the same way as the tag 2 template but kept as a separate static, because the
        // history list is decoded from tag 8.
        if (cache_vHistoryMsgList == null) {
            cache_vHistoryMsgList = new ArrayList();
            MessageInfo historyTemplate = new MessageInfo();
            cache_vHistoryMsgList.add(historyTemplate);
        }
        setVHistoryMsgList((ArrayList) in
                .read(cache_vHistoryMsgList, 8, false));
        if (cache_tMessage == null)
            cache_tMessage = new MessageInfo();
        // Tag 9 decodes one MessageInfo using cache_tMessage as its template; the read is
        // optional, matching writeTo skipping a null tMessage.
        setTMessage((MessageInfo) in.read(cache_tMessage, 9,
                false));
        // iMessageOpt is read last with tag 10, the same tag writeTo uses; all reads follow the
        // same ascending tag order as writeTo.
        setIMessageOpt(in.read(this.iMessageOpt, 10, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder,
                level);
        // Appends the eleven fields with their names, in tag order, to builder at the given indent
        // level, including both lists and tMessage.
        displayer.display(this.iRet, "iRet")
                .display(this.iOpt, "iOpt")
                .display(this.vMsgList, "vMsgList")
                .display(this.lPresenterUid, "lPresenterUid")
                .display(this.lRoomId, "lRoomId")
                .display(this.lChannelId, "lChannelId")
                .display(this.lTaskId, "lTaskId")
                .display(this.lHelperUid, "lHelperUid")
                .display(this.vHistoryMsgList, "vHistoryMsgList")
                .display(this.tMessage, "tMessage")
                .display(this.iMessageOpt, "iMessageOpt");
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        parcel.writeByteArray(out.toByteArray());
    }

    /**
     * Returning 0 tells Android the parcel holds no file descriptors; writeToParcel writes only a
     * byte array.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * className gives the struct name without the Java package, while fullClassName gives the full
     * Java path; both return fixed strings.
     */
    public String className() {
        return "Thor.UserEventRsp";
    }

    public String fullClassName() {
        return "com.duowan.Thor.UserEventRsp";
    }

}
