/*
 * Holds the fields of a request that delivers an event key and its message to a room, and turns
 * them into JCE tagged bytes and back. writeTo puts each field under a fixed tag from 0 to 8, and
 * readFrom reads the same tags, so the two methods must change together whenever a field is added
 * or renumbered. Android parcelling goes through these two methods: writeToParcel stores the
 * encoded bytes, and CREATOR rebuilds an instance by decoding them. Two static prototype objects,
 * shared by every instance, tell the decoder which struct types sit at tags 0 and 8.
 */
package com.duowan.MidExtCapability;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class DeliverRoomMsgByUnionIdReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Field initializers run before this body, so each setter is handed the field's own default
     * (null, "" or 0) and the object keeps those defaults.
     */
    public DeliverRoomMsgByUnionIdReq() {
        setTId(tId);
        setAuthorization(authorization);
        setAppId(appId);
        setExtUuid(extUuid);
        setPid(pid);
        setRoomId(roomId);
        setEvent(event);
        setMessage(message);
        setRequest(request);
    }

    public DeliverRoomMsgByUnionIdReq(
                com.duowan.MidExtComm.UserId tId, 
                String authorization, 
                String appId, 
                String extUuid, 
                long pid, 
                int roomId, 
                String event, 
                String message, 
                com.duowan.MidExtComm.ExtCommonRequest request) {
        setTId(tId);
        setAuthorization(authorization);
        setAppId(appId);
        setExtUuid(extUuid);
        setPid(pid);
        setRoomId(roomId);
        setEvent(event);
        setMessage(message);
        setRequest(request);
    }

    /**
     * Nested user identifier under tag 0; it stays null unless set, and a null value is left out
     * of the encoding entirely.
     */
    public com.duowan.MidExtComm.UserId tId = null;

    public com.duowan.MidExtComm.UserId getTId() {
        return tId;
    }

    public void setTId(com.duowan.MidExtComm.UserId tId) {
        this.tId = tId;
    }

    public String authorization = "";

    public String getAuthorization() {
        return authorization;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public String appId = "";

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String extUuid = "";

    public String getExtUuid() {
        return extUuid;
    }

    public void setExtUuid(String extUuid) {
        this.extUuid = extUuid;
    }

    public long pid = 0;

    public long getPid() {
        return pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public int roomId = 0;

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    // 事件key
    public String event = "";

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    // 事件消息字段
    public String message = "";

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Nested request struct under tag 8; it is null by default, in which case writeTo omits it.
     */
    public com.duowan.MidExtComm.ExtCommonRequest request = null;

    public com.duowan.MidExtComm.ExtCommonRequest getRequest() {
        return request;
    }

    public void setRequest(com.duowan.MidExtComm.ExtCommonRequest request) {
        this.request = request;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals
        // an instance of this class.
        if (o == null || getClass() != o.getClass()) return false;

        DeliverRoomMsgByUnionIdReq that = (DeliverRoomMsgByUnionIdReq)o;

        // Compares all nine fields through JceUtil, which covers both the primitive and object
        // fields; hashCode below uses the same nine fields, so equal objects hash alike.
        return JceUtil.equals(this.tId, that.tId)
            && JceUtil.equals(this.authorization, that.authorization)
            && JceUtil.equals(this.appId, that.appId)
            && JceUtil.equals(this.extUuid, that.extUuid)
            && JceUtil.equals(this.pid, that.pid)
            && JceUtil.equals(this.roomId, that.roomId)
            && JceUtil.equals(this.event, that.event)
            && JceUtil.equals(this.message, that.message)
            && JceUtil.equals(this.request, that.request);
    }

    @Override
    public int hashCode() {
        // Folds the per-field hashes with Arrays.hashCode, so the position of each field matters:
        // swapping the values of two fields generally changes the result.
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(tId),
            JceUtil.hashCode(authorization),
            JceUtil.hashCode(appId),
            JceUtil.hashCode(extUuid),
            JceUtil.hashCode(pid),
            JceUtil.hashCode(roomId),
            JceUtil.hashCode(event),
            JceUtil.hashCode(message),
            JceUtil.hashCode(request)
        });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies field by field, so the clone shares the same tId and request
            // objects with the original.
            o = super.clone();
        } catch(CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null object fields are skipped, while pid and roomId at tags 4 and 5 are always written;
        // for example, a request with tId and request left null writes only tags 1 to 7.
        if (null != tId) {
            _os.write(tId, 0);
        }
        if (null != authorization) {
            _os.write(authorization, 1);
        }
        if (null != appId) {
            _os.write(appId, 2);
        }
        if (null != extUuid) {
            _os.write(extUuid, 3);
        }
        _os.write(pid, 4);
        _os.write(roomId, 5);
        if (null != event) {
            _os.write(event, 6);
        }
        if (null != message) {
            _os.write(message, 7);
        }
        if (null != request) {
            _os.write(request, 8);
        }
    }

    /**
     * Created on the first readFrom and then reused by every instance, these prototypes only tell
     * the stream which struct type to decode at tags 0 and 8.
     */
    static com.duowan.MidExtComm.UserId cache_tId;

    static com.duowan.MidExtComm.ExtCommonRequest cache_request;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new com.duowan.MidExtComm.UserId();
           }
        // Passing false marks the tag optional, so a missing tag does not raise an error; the same
        // holds for every read below.
        this.setTId((com.duowan.MidExtComm.UserId)_is.read(cache_tId, 0, false));

        this.setAuthorization(_is.readString(1, false));

        this.setAppId(_is.readString(2, false));

        this.setExtUuid(_is.readString(3, false));

        // The current pid is passed as the value the stream returns when tag 4 is absent; roomId
        // at tag 5 works the same way.
        this.setPid(_is.read(pid, 4, false));

        this.setRoomId(_is.read(roomId, 5, false));

        this.setEvent(_is.readString(6, false));

        this.setMessage(_is.readString(7, false));

        if (null == cache_request) {
            cache_request = new com.duowan.MidExtComm.ExtCommonRequest();
           }
        this.setRequest((com.duowan.MidExtComm.ExtCommonRequest)_is.read(cache_request, 8, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field with its name to the builder, indented by _level, in the same order
        // as the tags.
        JceDisplayer jd = new JceDisplayer(_os, _level);
        jd.display(tId, "tId");
        jd.display(authorization, "authorization");
        jd.display(appId, "appId");
        jd.display(extUuid, "extUuid");
        jd.display(pid, "pid");
        jd.display(roomId, "roomId");
        jd.display(event, "event");
        jd.display(message, "message");
        jd.display(request, "request");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The parcel carries one byte array holding the whole JCE encoding; the flags argument is
        // not used.
        JceOutputStream oStream = new JceOutputStream();
        writeTo(oStream);
        parcel.writeByteArray(oStream.toByteArray());
    }

    /**
     * Name without the Java package prefix; fullClassName below gives the package-qualified Java
     * name.
     */
    public String className() {
        return "MidExtCapability.DeliverRoomMsgByUnionIdReq";
    }

    public String fullClassName() {
        return "com.duowan.MidExtCapability.DeliverRoomMsgByUnionIdReq";
    }

    public static final Parcelable.Creator<DeliverRoomMsgByUnionIdReq> CREATOR = new Parcelable.Creator<DeliverRoomMsgByUnionIdReq>() {
        @Override
        public DeliverRoomMsgByUnionIdReq createFromParcel(Parcel source) {
            // Starts from a default instance, then decodes the byte array written by writeToParcel
            // into it.
            DeliverRoomMsgByUnionIdReq result = new DeliverRoomMsgByUnionIdReq();
            byte[] data = source.createByteArray();
            JceInputStream iStream = new JceInputStream();
            // warp points the stream at the byte array before decoding starts.
            iStream.warp(data);
            result.readFrom(iStream);
            return result;
        }

        @Override
        public DeliverRoomMsgByUnionIdReq[] newArray(int size) {
            return new DeliverRoomMsgByUnionIdReq[size];
        }

    };
}
