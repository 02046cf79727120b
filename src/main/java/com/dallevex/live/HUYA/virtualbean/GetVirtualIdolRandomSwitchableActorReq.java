/*
 * A Jce request of an optional user id under tag 0, the platform type under tag 1, and a list of
 * filter ids under tag 2.
 */
package com.dallevex.live.HUYA.virtualbean;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Asks for a random dress-up of the switchable actors, leaving out the filtered ids.
 */
public class GetVirtualIdolRandomSwitchableActorReq extends JceStruct {
    static UserId cache_tId;
    /**
     * One-element list whose String element only marks the element type when reading tag 2. Like
     * cache_tId, it is built on the first readFrom and shared by all instances.
     */
    static ArrayList<String> cache_vFilterId;

    public UserId tId = null;
    public int iPlatformType = 0;
    public ArrayList<String> vFilterId = null;

    @Override
    public void writeTo(JceOutputStream _os) {
        if (tId != null) {
            _os.write(tId, 0);
        }
        _os.write(iPlatformType, 1);
        // A null filter list writes no tag 2, unlike an empty list, which still writes the tag.
        if (vFilterId != null) {
            _os.write(vFilterId, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        tId = (UserId) _is.read(cache_tId, 0, false);
        iPlatformType = _is.read(iPlatformType, 1, false);
        if (cache_vFilterId == null) {
            cache_vFilterId = new ArrayList<String>();
            cache_vFilterId.add(new String());
        }
        vFilterId = (ArrayList<String>) _is.read(cache_vFilterId, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(iPlatformType, "iPlatformType");
        _ds.display(vFilterId, "vFilterId");
    }
}
