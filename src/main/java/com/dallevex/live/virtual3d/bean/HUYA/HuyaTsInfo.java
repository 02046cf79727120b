/*
 * Pairs an int id at tag 0 with a long time stamp at tag 1 and moves the pair through a JCE
 * stream; both values are always written.
 */
package com.dallevex.live.virtual3d.bean.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * A time stamp taken at one point of the pipeline (capture, send, server), by signal id.
 */
public class HuyaTsInfo extends JceStruct implements Cloneable {

    public int id = 0;
    public long ts = 0;

    public HuyaTsInfo() {
    }

    /**
     * Sets both fields; the no-argument constructor leaves both at zero for readFrom to fill.
     */
    public HuyaTsInfo(int id, long ts) {
        this.id = id;
        this.ts = ts;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HuyaTsInfo t = (HuyaTsInfo) o;
        return JceUtil.equals(id, t.id)
                && JceUtil.equals(ts, t.ts);
    }

    @Override
    public int hashCode() {
        // With field hashes a and b, the result is (31 + a) * 31 + b, so the id's hash carries the
        // larger weight.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(id), JceUtil.hashCode(ts)});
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
        _os.write(id, 0);
        _os.write(ts, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current values serve as fallbacks, so a tag missing from the stream leaves that
        // field unchanged.
        id = _is.read(id, 0, false);
        ts = _is.read(ts, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(id, "id");
        _ds.display(ts, "ts");
    }
}
