/*
 * Builds and parses one resource lookup as a JCE struct. writeTo encodes the user, the two ints,
 * the source id and the extra string map under tags 0 to 4, and readFrom decodes them back in that
 * same ascending tag order. The two static cache fields are shared by every instance and serve
 * only as type templates for the decoder. equals, hashCode, writeTo, readFrom and display all walk
 * the same five fields, so a field added to one must be added to every one of them.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Asks for the presenter resources of one source (filters, effects, gestures, stickers, AI
 * models) for a channel type and screen orientation.
 */
public class GetPresenterResourceReq extends JceStruct implements Cloneable {

    /**
     * Created on the first readFrom and reused by every later decode; it only tells the reader
     * which struct type sits at tag 0.
     */
    static UserId cache_tId;
    static Map<String, String> cache_mExtra;

    public UserId tId = null;
    public int iGameId = 0;
    public int iScreenType = 0;
    public String sSourceId = "";
    public Map<String, String> mExtra = null;

    public GetPresenterResourceReq() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetPresenterResourceReq t = (GetPresenterResourceReq) o;
        return JceUtil.equals(tId, t.tId) && JceUtil.equals(iGameId, t.iGameId)
                && JceUtil.equals(iScreenType, t.iScreenType) && JceUtil.equals(sSourceId, t.sSourceId)
                && JceUtil.equals(mExtra, t.mExtra);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, in the same order, so equal requests
        // always hash equally.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(iGameId),
                JceUtil.hashCode(iScreenType), JceUtil.hashCode(sSourceId), JceUtil.hashCode(mExtra)});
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
        // A null user or map is left out of the stream entirely, while the two ints below are
        // written even when they are 0.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(iGameId, 1);
        _os.write(iScreenType, 2);
        if (null != sSourceId) {
            _os.write(sSourceId, 3);
        }
        if (null != mExtra) {
            _os.write(mExtra, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        tId = (UserId) _is.read(cache_tId, 0, false);
        // The current field value is passed as the read's default, so a tag missing from the
        // stream keeps 0 on a fresh instance.
        iGameId = _is.read(iGameId, 1, false);
        iScreenType = _is.read(iScreenType, 2, false);
        sSourceId = _is.readString(3, false);
        if (null == cache_mExtra) {
            // The single empty-string entry marks keys and values at tag 4 as strings for the
            // decoder; it is built once and then shared.
            cache_mExtra = new HashMap<>();
            cache_mExtra.put("", "");
        }
        mExtra = (Map<String, String>) _is.read(cache_mExtra, 4, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(iGameId, "iGameId");
        _ds.display(iScreenType, "iScreenType");
        _ds.display(sSourceId, "sSourceId");
        _ds.display(mExtra, "mExtra");
    }
}
