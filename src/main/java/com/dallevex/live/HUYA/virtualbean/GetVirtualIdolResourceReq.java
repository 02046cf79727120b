/*
 * Request body for fetching a game's virtual idol resources, coded in the JCE tag format. writeTo
 * puts the user id at tag 0 and the game id at tag 1, readFrom reads them back from the same tags,
 * and display prints both for logging.
 */
package com.dallevex.live.HUYA.virtualbean;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Asks for the virtual idol resources (models, backgrounds, materials) of a game.
 */
public class GetVirtualIdolResourceReq extends JceStruct {
    /**
     * Shared prototype that readFrom hands to the stream so it decodes tag 0 as a UserId. It is
     * built once, on the first read.
     */
    static UserId cache_tId;

    public UserId tId = null;
    public int iGameId = 0;

    public GetVirtualIdolResourceReq() {
    }

    public GetVirtualIdolResourceReq(UserId tId, int iGameId) {
        this.tId = tId;
        this.iGameId = iGameId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null user id is left out, so the output then holds tag 1 only.
        if (tId != null) {
            _os.write(tId, 0);
        }
        _os.write(iGameId, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        tId = (UserId) _is.read(cache_tId, 0, false);
        iGameId = _is.read(iGameId, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(iGameId, "iGameId");
    }
}
