/*
 * Returns a single int result code at JCE tag 0. The code is always written, and reading a stream
 * without tag 0 leaves the current value, which is 0 for a fresh object.
 */
package com.dallevex.live.virtual3d.bean.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Result of StartGameLive (VirtualActorPacket command 5).
 */
public class StartGameLiveRes extends JceStruct implements Cloneable {

    /**
     * This class attaches no meaning to any value.
     */
    public int iResultCode = 0;

    public StartGameLiveRes() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StartGameLiveRes t = (StartGameLiveRes) o;
        return JceUtil.equals(iResultCode, t.iResultCode);
    }

    @Override
    public int hashCode() {
        // A single hash h becomes 31 + h, so a field hash of 7 gives 38.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iResultCode)});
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
        _os.write(iResultCode, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        iResultCode = _is.read(iResultCode, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints the code under the name iResultCode at the given indent level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iResultCode, "iResultCode");
    }
}
