// Stand-in for the signal SDK's JCE struct (outside code that is not served).
package com.dallevex.hysignal.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * One frame of the long link: the command type, its JCE payload and the request id that pairs a
 * response with its request.
 */
public class WebSocketCommand extends JceStruct implements Cloneable {

    static byte[] cache_vData;

    public int iCmdType = 0;
    public byte[] vData = null;
    public long lRequestId = 0;

    public WebSocketCommand() {
    }

    public byte[] getVData() {
        return vData;
    }

    public void setVData(byte[] vData) {
        this.vData = vData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WebSocketCommand t = (WebSocketCommand) o;
        return JceUtil.equals(iCmdType, t.iCmdType)
                && JceUtil.equals(vData, t.vData)
                && JceUtil.equals(lRequestId, t.lRequestId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iCmdType), JceUtil.hashCode(vData), JceUtil.hashCode(lRequestId)});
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
        _os.write(iCmdType, 0);
        if (null != vData) {
            _os.write(vData, 1);
        }
        _os.write(lRequestId, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        iCmdType = _is.read(iCmdType, 0, false);
        if (null == cache_vData) {
            cache_vData = new byte[0];
        }
        vData = (byte[]) _is.read(cache_vData, 1, false);
        lRequestId = _is.read(lRequestId, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iCmdType, "iCmdType");
        _ds.display(vData, "vData");
        _ds.display(lRequestId, "lRequestId");
    }
}
