/*
 * A Jce request of the uid as a long under tag 0, the actor id under tag 1 and the actor type
 * string under tag 2.
 */
package com.dallevex.live.HUYA.dress.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Asks for the switchable materials of an actor (tId is the uid).
 */
public class GetVirtualIdolSwitchableResourceReq extends JceStruct {
    /**
     * A plain long here, not the UserId struct that the other requests carry under tag 0.
     */
    public long tId = 0;
    public int iActorId = 0;
    public String sActorType = "";

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(tId, 0);
        _os.write(iActorId, 1);
        // A null actor type leaves tag 2 out.
        if (sActorType != null) {
            _os.write(sActorType, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        tId = _is.read(tId, 0, false);
        iActorId = _is.read(iActorId, 1, false);
        sActorType = _is.read(sActorType, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(iActorId, "iActorId");
        _ds.display(sActorType, "sActorType");
    }
}
