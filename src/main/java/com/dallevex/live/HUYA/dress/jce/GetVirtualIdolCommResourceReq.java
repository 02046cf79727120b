/*
 * A Jce request of five tagged fields: the user id under tag 0, then the live game id, platform
 * type, version and business type under tags 1 to 4.
 */
package com.dallevex.live.HUYA.dress.jce;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Asks for the common virtual idol resources (actors and units) of a live game.
 */
public class GetVirtualIdolCommResourceReq extends JceStruct {
    /**
     * Shared by every instance as the type template that readFrom passes for tag 0; it is built on
     * the first read.
     */
    static UserId cache_tId;

    public UserId tId = null;
    public int iLiveGameId = 0;
    public int iPlatformType = 0;
    public long lVersion = 0;
    public int iBizType = 0;

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null user id writes no tag 0; the int and long fields are always written.
        if (tId != null) {
            _os.write(tId, 0);
        }
        _os.write(iLiveGameId, 1);
        _os.write(iPlatformType, 2);
        _os.write(lVersion, 3);
        _os.write(iBizType, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Read as optional, like every other tag here.
        tId = (UserId) _is.read(cache_tId, 0, false);
        iLiveGameId = _is.read(iLiveGameId, 1, false);
        iPlatformType = _is.read(iPlatformType, 2, false);
        lVersion = _is.read(lVersion, 3, false);
        iBizType = _is.read(iBizType, 4, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(iLiveGameId, "iLiveGameId");
        _ds.display(iPlatformType, "iPlatformType");
        _ds.display(lVersion, "lVersion");
        _ds.display(iBizType, "iBizType");
    }
}
