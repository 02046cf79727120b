/*
 * Holds one heartbeat record of five tagged values and moves it through a JCE stream: a user id, a
 * room id and three longs for an app time stamp, an audio time stamp and a delay. writeTo puts
 * each value under tags 0 to 4, and readFrom takes them back under the same tags, so a peer can
 * only decode the record while the two methods keep matching tags. equals, hashCode and display
 * walk the same five fields in the same order.
 */
package com.dallevex.live.virtual3d.bean.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Heartbeat between the app and the scene over the websocket, with the audio time stamp and the
 * measured delay.
 */
public class CloudHeartBeat extends JceStruct implements Cloneable {

    /**
     * Tag 0; readFrom passes the current value as the fallback, so a stream without this tag
     * leaves it unchanged.
     */
    public long lUid = 0;
    public String sRoomId = "";
    public long lAppTimestamp = 0;
    public long audioDts = 0;
    public long delayTime = 0;

    public CloudHeartBeat() {
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSRoomId() {
        return sRoomId;
    }

    public void setSRoomId(String sRoomId) {
        this.sRoomId = sRoomId;
    }

    public long getLAppTimestamp() {
        return lAppTimestamp;
    }

    public void setLAppTimestamp(long lAppTimestamp) {
        this.lAppTimestamp = lAppTimestamp;
    }

    public long getAudioDts() {
        return audioDts;
    }

    public void setAudioDts(long audioDts) {
        this.audioDts = audioDts;
    }

    public long getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(long delayTime) {
        this.delayTime = delayTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CloudHeartBeat t = (CloudHeartBeat) o;
        return JceUtil.equals(lUid, t.lUid)
                && JceUtil.equals(sRoomId, t.sRoomId)
                && JceUtil.equals(lAppTimestamp, t.lAppTimestamp)
                && JceUtil.equals(audioDts, t.audioDts)
                && JceUtil.equals(delayTime, t.delayTime);
    }

    @Override
    public int hashCode() {
        // Combines the five field hashes in the same order that equals compares them;
        // Arrays.hashCode starts from 1 and, for each hash, multiplies the running value by 31 and
        // adds the hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(lUid), JceUtil.hashCode(sRoomId), JceUtil.hashCode(lAppTimestamp), JceUtil.hashCode(audioDts), JceUtil.hashCode(delayTime)});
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
        _os.write(lUid, 0);
        // A null room id is left out of the stream rather than written, so the reader finds tag 1
        // absent.
        if (null != sRoomId) {
            _os.write(sRoomId, 1);
        }
        _os.write(lAppTimestamp, 2);
        _os.write(audioDts, 3);
        _os.write(delayTime, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        lUid = _is.read(lUid, 0, false);
        // Unlike the numeric reads, readString is given no fallback value, so the result for tag 1
        // comes from the stream call and not from the current field.
        sRoomId = _is.readString(1, false);
        lAppTimestamp = _is.read(lAppTimestamp, 2, false);
        audioDts = _is.read(audioDts, 3, false);
        delayTime = _is.read(delayTime, 4, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lUid, "lUid");
        _ds.display(sRoomId, "sRoomId");
        _ds.display(lAppTimestamp, "lAppTimestamp");
        _ds.display(audioDts, "audioDts");
        _ds.display(delayTime, "delayTime");
    }
}
