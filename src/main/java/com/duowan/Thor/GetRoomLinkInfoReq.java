/*
 * Carries a UserId and two long values under JCE tags 0, 1 and 2. It converts them to and from JCE
 * bytes and Android Parcels. writeToParcel stores the JCE encoding as one byte array, and CREATOR
 * decodes that array through readFrom into a new instance. A static UserId created on the first
 * read is passed to the stream for tag 0.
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
 * 获取房间连麦信息请求
 * @description 获取房间连麦信息请求
 */

public class GetRoomLinkInfoReq extends JceStruct implements Cloneable, Parcelable {

    /*请求user*/
    public UserId tId = null;

    /*任务id*/
    public long lTaskId = 0L;

    /*频道id*/
    public long lChannelId = 0L;

    /**
     * The setters receive the initialised defaults, leaving tId null and both longs at 0 until
     * readFrom or the caller sets them.
     */
    public GetRoomLinkInfoReq() {
        setTId(tId);
        setLTaskId(lTaskId);
        setLChannelId(lChannelId);
    }

    public GetRoomLinkInfoReq(UserId tId, long lTaskId, long lChannelId) {
        setTId(tId);
        setLTaskId(lTaskId);
        setLChannelId(lChannelId);
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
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

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        if (this == o) return true;
        if (getClass() != o.getClass()) return false;
        GetRoomLinkInfoReq other = (GetRoomLinkInfoReq) o;
        // The getClass check means a subclass instance is never equal to this class. The tId
        // comparison is left to JceUtil.equals.
        return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.lTaskId, other.lTaskId) && JceUtil.equals(this.lChannelId, other.lChannelId);
    }

    @Override
    public int hashCode() {
        int[] is = {JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lTaskId), JceUtil.hashCode(this.lChannelId)};
        return Arrays.hashCode(is);
    }

    public Object clone() {
        Object result = null;
        try {
            // The shallow copy shares the same UserId object with this request.
            result = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return result;
    }

    public void writeTo(JceOutputStream os) {
        // A null tId drops tag 0, while both longs are always written. A default request therefore
        // encodes only tags 1 and 2, each with value 0.
        if (this.tId != null) {
            os.write(this.tId, 0);
        }
        os.write(this.lTaskId, 1);
        os.write(this.lChannelId, 2);
    }

    /**
     * Created on the first readFrom and shared by every instance. It is passed to the stream as
     * the UserId model for tag 0.
     */
    static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tags are read in the ascending order writeTo uses. Any tag number changed here must be
        // changed there too.
        setTId((UserId) is.read(cache_tId, 0, false));
        setLTaskId(is.read(this.lTaskId, 1, false));
        setLChannelId(is.read(this.lChannelId, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer di = new JceDisplayer(sb, level);
        di.display(this.tId, "tId");
        di.display(this.lTaskId, "lTaskId");
        di.display(this.lChannelId, "lChannelId");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole JCE encoding goes into the Parcel as one byte array. flags is not used.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.Thor.GetRoomLinkInfoReq";
    }

    public String className() {
        return "Thor.GetRoomLinkInfoReq";
    }

    public static final Creator<GetRoomLinkInfoReq> CREATOR = new Creator<GetRoomLinkInfoReq>() {
        @Override
        public GetRoomLinkInfoReq createFromParcel(Parcel source) {
            // The byte array written by writeToParcel is read back and decoded into a freshly
            // constructed request.
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetRoomLinkInfoReq retData = new GetRoomLinkInfoReq();
            retData.readFrom(jis);
            return retData;
        }

        @Override
        public GetRoomLinkInfoReq[] newArray(int size) {
            return new GetRoomLinkInfoReq[size];
        }
    };
}
