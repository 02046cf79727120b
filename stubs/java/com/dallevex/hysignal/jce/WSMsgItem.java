// Stand-in for the signal SDK's JCE struct (outside code that is not served).
package com.dallevex.hysignal.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * One message of a pushed batch: its uri, payload and id.
 */
public class WSMsgItem extends JceStruct implements Cloneable {

    static byte[] cache_sMsg;

    public long iUri = 0;
    public byte[] sMsg = null;
    public long lMsgId = 0;

    public WSMsgItem() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WSMsgItem t = (WSMsgItem) o;
        return JceUtil.equals(iUri, t.iUri)
                && JceUtil.equals(sMsg, t.sMsg)
                && JceUtil.equals(lMsgId, t.lMsgId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iUri), JceUtil.hashCode(sMsg), JceUtil.hashCode(lMsgId)});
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
        _os.write(iUri, 0);
        if (null != sMsg) {
            _os.write(sMsg, 1);
        }
        _os.write(lMsgId, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        iUri = _is.read(iUri, 0, false);
        if (null == cache_sMsg) {
            cache_sMsg = new byte[0];
        }
        sMsg = (byte[]) _is.read(cache_sMsg, 1, false);
        lMsgId = _is.read(lMsgId, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iUri, "iUri");
        _ds.display(sMsg, "sMsg");
        _ds.display(lMsgId, "lMsgId");
    }
}
