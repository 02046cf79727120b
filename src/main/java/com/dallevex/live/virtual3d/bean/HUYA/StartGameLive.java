/*
 * Asks for a live publish with lUid, a room id, a stream name, nested codec settings, lSid and
 * audioDts at JCE tags 0 to 5, and gives every field a getter and setter. writeTo always writes
 * the three longs and skips null strings and a null params struct. readFrom reads tags 0 to 5 in
 * order and decodes params through a static sample built on first use.
 */
package com.dallevex.live.virtual3d.bean.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Asks the scene to publish its stream under a name.
 */
public class StartGameLive extends JceStruct implements Cloneable {

    /**
     * Shared by every instance; it only tells the stream to build a VideoCodecParams for tag 3.
     */
    static VideoCodecParams cache_params;

    public long lUid = 0;
    public String sRoomId = "";
    public String streamName = "";
    public VideoCodecParams params = null;
    public long lSid = 0;
    /**
     * The longs default to 0, which writeTo still sends, because the three long tags are never
     * skipped.
     */
    public long audioDts = 0;

    public StartGameLive() {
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

    public String getStreamName() {
        return streamName;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    public VideoCodecParams getParams() {
        return params;
    }

    /**
     * Null is allowed and leads writeTo to leave tag 3 out.
     */
    public void setParams(VideoCodecParams params) {
        this.params = params;
    }

    public long getLSid() {
        return lSid;
    }

    public void setLSid(long lSid) {
        this.lSid = lSid;
    }

    public long getAudioDts() {
        return audioDts;
    }

    public void setAudioDts(long audioDts) {
        this.audioDts = audioDts;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StartGameLive t = (StartGameLive) o;
        // Compares the six fields in the same order that hashCode mixes them.
        return JceUtil.equals(lUid, t.lUid)
                && JceUtil.equals(sRoomId, t.sRoomId)
                && JceUtil.equals(streamName, t.streamName)
                && JceUtil.equals(params, t.params)
                && JceUtil.equals(lSid, t.lSid)
                && JceUtil.equals(audioDts, t.audioDts);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the six hashes as 31 times the running value plus the next hash,
        // starting from 1.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(lUid), JceUtil.hashCode(sRoomId), JceUtil.hashCode(streamName), JceUtil.hashCode(params), JceUtil.hashCode(lSid), JceUtil.hashCode(audioDts)});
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
        if (null != sRoomId) {
            _os.write(sRoomId, 1);
        }
        if (null != streamName) {
            _os.write(streamName, 2);
        }
        if (null != params) {
            _os.write(params, 3);
        }
        _os.write(lSid, 4);
        _os.write(audioDts, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        lUid = _is.read(lUid, 0, false);
        sRoomId = _is.readString(1, false);
        streamName = _is.readString(2, false);
        // Tag 3 sits between the strings and lSid, so this read must stay at this point in the
        // sequence for the forward-moving stream to find it.
        if (null == cache_params) {
            cache_params = new VideoCodecParams();
        }
        params = (VideoCodecParams) _is.read(cache_params, 3, false);
        lSid = _is.read(lSid, 4, false);
        // A missing tag 5 keeps audioDts at its current value rather than resetting it to 0.
        audioDts = _is.read(audioDts, 5, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lUid, "lUid");
        _ds.display(sRoomId, "sRoomId");
        _ds.display(streamName, "streamName");
        _ds.display(params, "params");
        _ds.display(lSid, "lSid");
        _ds.display(audioDts, "audioDts");
    }
}
