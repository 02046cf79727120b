/*
 * Decodes the test config reply: one string map of config values under tag 0. A null map is left
 * out on write, and the tag is read as optional.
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
 * Config values by key.
 */
public class ConfigForTestRsp extends JceStruct implements Cloneable {

    /**
     * Type sample for tag 0 with one String entry; it is made on the first readFrom and shared by
     * every reply.
     */
    static Map<String, String> cache_mpConfig;

    /**
     * Null until read or set, so check it before looking up keys.
     */
    public Map<String, String> mpConfig = null;

    public ConfigForTestRsp() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ConfigForTestRsp t = (ConfigForTestRsp) o;
        // Two replies are equal when their maps match as judged by JceUtil.
        return JceUtil.equals(mpConfig, t.mpConfig);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(mpConfig)});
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
        if (null != mpConfig) {
            _os.write(mpConfig, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_mpConfig) {
            Map<String, String> _tmp_mpConfig = new HashMap<String, String>();
            _tmp_mpConfig.put("", "");
            cache_mpConfig = _tmp_mpConfig;
        }
        // Unchecked cast; the map's key and value types come from the sample.
        mpConfig = (Map<String, String>) _is.read(cache_mpConfig, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(mpConfig, "mpConfig");
    }
}
