/*
 * A JCE struct of five ints, codec, width, height, fps and bitrate, at tags 0 to 4. All five are
 * primitives, so writeTo writes every one of them with no null checks. readFrom reads them back by
 * the same tags, and equals, hashCode and display cover all five.
 */
package com.dallevex.live.virtual3d.bean.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * How the scene encodes the stream it publishes.
 */
public class VideoCodecParams extends JceStruct implements Cloneable {

    public int iVideoCodec = 0;
    public int iWidth = 0;
    public int iHeight = 0;
    public int iFps = 0;
    public int iBitrate = 0;

    public VideoCodecParams() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VideoCodecParams t = (VideoCodecParams) o;
        return JceUtil.equals(iVideoCodec, t.iVideoCodec)
                && JceUtil.equals(iWidth, t.iWidth)
                && JceUtil.equals(iHeight, t.iHeight)
                && JceUtil.equals(iFps, t.iFps)
                && JceUtil.equals(iBitrate, t.iBitrate);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal parameter sets hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iVideoCodec), JceUtil.hashCode(iWidth), JceUtil.hashCode(iHeight), JceUtil.hashCode(iFps), JceUtil.hashCode(iBitrate)});
    }

    @Override
    public Object clone() {
        try {
            // Every field is a primitive, so the shallow copy made here is fully independent of
            // the original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(iVideoCodec, 0);
        _os.write(iWidth, 1);
        _os.write(iHeight, 2);
        _os.write(iFps, 3);
        // Tags follow the field order 0 to 4; a reader expecting another numbering would put
        // values into the wrong fields.
        _os.write(iBitrate, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Passing the current value as the default means that a tag missing from the input keeps
        // that field as it was.
        iVideoCodec = _is.read(iVideoCodec, 0, false);
        iWidth = _is.read(iWidth, 1, false);
        iHeight = _is.read(iHeight, 2, false);
        iFps = _is.read(iFps, 3, false);
        iBitrate = _is.read(iBitrate, 4, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iVideoCodec, "iVideoCodec");
        _ds.display(iWidth, "iWidth");
        _ds.display(iHeight, "iHeight");
        _ds.display(iFps, "iFps");
        _ds.display(iBitrate, "iBitrate");
    }
}
