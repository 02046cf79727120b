/*
 * Holds the reply to a start notice: a room id string at tag 0, a user id and two time stamps as
 * longs at tags 1 to 3, an int app id at tag 4 and a nested VideoCodecParams struct at tag 5.
 * writeTo skips the room id and the codec struct when they are null. readFrom decodes the struct
 * through a static prototype that all instances share and that is built the first time it is
 * needed. Each field has a getter and a setter, and equals, hashCode and display cover all six
 * fields in tag order.
 */
package com.dallevex.live.virtual3d.bean.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * The app's answer to GameStartNotice, with its time stamp and the encoding to use.
 */
public class GameStartNoticeRes extends JceStruct implements Cloneable {

    /**
     * Shared prototype that tells the stream which struct type to decode at tag 5; it is created
     * lazily, and this class never changes its fields.
     */
    static VideoCodecParams cache_params;

    public String sRoomId = "";
    public long lUid = 0;
    /**
     * The server time stamp at tag 2 and the app time stamp at tag 3 travel as two separate longs;
     * no arithmetic on them happens in this class.
     */
    public long lServerTimestamp = 0;
    public long lAppTimestamp = 0;
    public int iAppID = 0;
    /**
     * Null until set or read; a null value is left out by writeTo, so the reader sees tag 5
     * absent.
     */
    public VideoCodecParams params = null;

    public GameStartNoticeRes() {
    }

    public String getSRoomId() {
        return sRoomId;
    }

    public void setSRoomId(String sRoomId) {
        this.sRoomId = sRoomId;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLServerTimestamp() {
        return lServerTimestamp;
    }

    public void setLServerTimestamp(long lServerTimestamp) {
        this.lServerTimestamp = lServerTimestamp;
    }

    public long getLAppTimestamp() {
        return lAppTimestamp;
    }

    public void setLAppTimestamp(long lAppTimestamp) {
        this.lAppTimestamp = lAppTimestamp;
    }

    public int getIAppID() {
        return iAppID;
    }

    public void setIAppID(int iAppID) {
        this.iAppID = iAppID;
    }

    public VideoCodecParams getParams() {
        return params;
    }

    public void setParams(VideoCodecParams params) {
        this.params = params;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GameStartNoticeRes t = (GameStartNoticeRes) o;
        return JceUtil.equals(sRoomId, t.sRoomId)
                && JceUtil.equals(lUid, t.lUid)
                && JceUtil.equals(lServerTimestamp, t.lServerTimestamp)
                && JceUtil.equals(lAppTimestamp, t.lAppTimestamp)
                && JceUtil.equals(iAppID, t.iAppID)
                && JceUtil.equals(params, t.params);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sRoomId), JceUtil.hashCode(lUid), JceUtil.hashCode(lServerTimestamp), JceUtil.hashCode(lAppTimestamp), JceUtil.hashCode(iAppID), JceUtil.hashCode(params)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != sRoomId) {
            _os.write(sRoomId, 0);
        }
        _os.write(lUid, 1);
        _os.write(lServerTimestamp, 2);
        _os.write(lAppTimestamp, 3);
        _os.write(iAppID, 4);
        if (null != params) {
            _os.write(params, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        sRoomId = _is.readString(0, false);
        lUid = _is.read(lUid, 1, false);
        lServerTimestamp = _is.read(lServerTimestamp, 2, false);
        lAppTimestamp = _is.read(lAppTimestamp, 3, false);
        iAppID = _is.read(iAppID, 4, false);
        // The static check-then-create is not synchronized, so two threads may each build a
        // prototype; either one serves the same purpose.
        if (null == cache_params) {
            cache_params = new VideoCodecParams();
        }
        params = (VideoCodecParams) _is.read(cache_params, 5, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sRoomId, "sRoomId");
        _ds.display(lUid, "lUid");
        _ds.display(lServerTimestamp, "lServerTimestamp");
        _ds.display(lAppTimestamp, "lAppTimestamp");
        _ds.display(iAppID, "iAppID");
        _ds.display(params, "params");
    }
}
