/*
 * Holds one VideoCodecParams struct under JCE tag 0, exposed through a getter and setter. writeTo
 * writes it only when it is set, and readFrom decodes it using a static sample made on first use.
 */
package com.dallevex.live.virtual3d.bean.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Changes how the scene encodes its stream.
 */
public class SetEncodeParams extends JceStruct implements Cloneable {

    /**
     * Shared by every instance; it only names the struct type the stream should build for tag 0.
     */
    static VideoCodecParams cache_params;

    public VideoCodecParams params = null;

    public SetEncodeParams() {
    }

    public VideoCodecParams getParams() {
        return params;
    }

    /**
     * Stores the reference it is given; passing null makes writeTo write nothing.
     */
    public void setParams(VideoCodecParams params) {
        this.params = params;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SetEncodeParams t = (SetEncodeParams) o;
        // Equality and hashing both depend on the nested params alone.
        return JceUtil.equals(params, t.params);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(params)});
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
        if (null != params) {
            _os.write(params, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_params) {
            cache_params = new VideoCodecParams();
        }
        // The cast is needed because the stream's read returns a wider type than VideoCodecParams.
        params = (VideoCodecParams) _is.read(cache_params, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(params, "params");
    }
}
