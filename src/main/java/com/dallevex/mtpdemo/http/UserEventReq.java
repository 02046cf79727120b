/*
 * Holds a user event request as nine JCE fields tagged 0 to 8, and the setters only assign the
 * public fields. writeTo and readFrom use the same tag for each field, so a tag must stay the same
 * on both sides: changing one means data written with the old tag is no longer read into that
 * field.
 */
package com.dallevex.mtpdemo.http;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * JCE request of the online servant's user event: who (tId, anonymous or not), where (top, sub
 * and short channel ids, presenter), what (eOp, watching video) and from where (eSource).
 */
public class UserEventReq extends JceStruct {
    /**
     * Shared by all instances and handed to in.read for tag 0. It is created on the first readFrom
     * and kept for later reads.
     */
    static UserId cache_tId;
    /**
     * Null by default, and writeTo leaves tag 0 out while it stays null.
     */
    public UserId tId = null;
    public long lTid = 0L;
    public long lSid = 0L;
    public long lPid = 0L;
    public int eOp = 0;
    public boolean bWatchVideo = false;
    public int eSource = 0;
    public boolean bAnonymous = false;
    public long lShortTid = 0L;

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setLTid(long lTid) {
        this.lTid = lTid;
    }

    public void setLSid(long lSid) {
        this.lSid = lSid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setEOp(int eOp) {
        this.eOp = eOp;
    }

    public void setBWatchVideo(boolean bWatchVideo) {
        this.bWatchVideo = bWatchVideo;
    }

    public void setESource(int eSource) {
        this.eSource = eSource;
    }

    public void setBAnonymous(boolean bAnonymous) {
        this.bAnonymous = bAnonymous;
    }

    public void setLShortTid(long lShortTid) {
        this.lShortTid = lShortTid;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Only tId can be left out. Every other field is written even when it is zero or false.
        if (tId != null) {
            out.write(tId, 0);
        }
        out.write(lTid, 1);
        out.write(lSid, 2);
        out.write(lPid, 3);
        out.write(eOp, 4);
        out.write(bWatchVideo, 5);
        out.write(eSource, 6);
        out.write(bAnonymous, 7);
        out.write(lShortTid, 8);
    }

    @Override
    public void readFrom(JceInputStream in) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        tId = (UserId) in.read(cache_tId, 0, false);
        // Each primitive passes its current value as the fallback and marks its tag as not
        // required, so an absent tag leaves the field unchanged, for example 0 on a new object.
        lTid = in.read(lTid, 1, false);
        lSid = in.read(lSid, 2, false);
        lPid = in.read(lPid, 3, false);
        eOp = in.read(eOp, 4, false);
        bWatchVideo = in.read(bWatchVideo, 5, false);
        eSource = in.read(eSource, 6, false);
        bAnonymous = in.read(bAnonymous, 7, false);
        lShortTid = in.read(lShortTid, 8, false);
    }
}
