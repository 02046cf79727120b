/*
 * A Jce request carrying an optional user id under tag 0 and the platform type under tag 1.
 */
package com.dallevex.live.HUYA.dress.jce;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Asks for the virtual idol material configuration.
 */
public class GetVirtualIdolResourceConfigReq extends JceStruct {
    /**
     * Static template for decoding tag 0, created on the first readFrom and shared by all
     * instances.
     */
    static UserId cache_tId;

    public UserId tId = null;
    public int iPlatformType = 0;

    @Override
    public void writeTo(JceOutputStream _os) {
        // Without a user id, only tag 1 is written.
        if (tId != null) {
            _os.write(tId, 0);
        }
        _os.write(iPlatformType, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        tId = (UserId) _is.read(cache_tId, 0, false);
        iPlatformType = _is.read(iPlatformType, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(iPlatformType, "iPlatformType");
    }
}
