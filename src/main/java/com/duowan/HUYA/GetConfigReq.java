/*
 * Encodes a config service request as four JCE fields: a UserId struct on tag 0, a business id on
 * tag 1, a list of namespace strings on tag 2 and a string map of variables on tag 3. Each field
 * is skipped on write when null and read as optional. equals and hashCode cover all four fields.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Asks the config service for the namespaces of a business, with the variables that select the
 * values.
 */
public class GetConfigReq extends JceStruct implements Cloneable {

    /**
     * The three statics are type samples for the reader, created on the first readFrom and shared
     * by every request.
     */
    static UserId cache_tId;
    static ArrayList<String> cache_sNamespace;
    static Map<String, String> cache_mpVariable;

    /**
     * Only sBizId starts non-null, so a default request writes tag 1 alone.
     */
    public UserId tId = null;
    public String sBizId = "";
    public ArrayList<String> sNamespace = null;
    public Map<String, String> mpVariable = null;

    public GetConfigReq() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetConfigReq t = (GetConfigReq) o;
        return JceUtil.equals(tId, t.tId)
                && JceUtil.equals(sBizId, t.sBizId)
                && JceUtil.equals(sNamespace, t.sNamespace)
                && JceUtil.equals(mpVariable, t.mpVariable);
    }

    @Override
    public int hashCode() {
        // Packs four field hashes into an array and hashes that, matching the fields equals
        // compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(sBizId), JceUtil.hashCode(sNamespace), JceUtil.hashCode(mpVariable)});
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
        if (null != tId) {
            _os.write(tId, 0);
        }
        if (null != sBizId) {
            _os.write(sBizId, 1);
        }
        if (null != sNamespace) {
            _os.write(sNamespace, 2);
        }
        if (null != mpVariable) {
            _os.write(mpVariable, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        tId = (UserId) _is.read(cache_tId, 0, false);
        sBizId = _is.readString(1, false);
        if (null == cache_sNamespace) {
            // One empty string in the list is enough to show the reader that tag 2 holds strings.
            ArrayList<String> _tmp_sNamespace = new ArrayList<String>();
            _tmp_sNamespace.add("");
            cache_sNamespace = _tmp_sNamespace;
        }
        // Unchecked cast; the list type follows the sample.
        sNamespace = (ArrayList<String>) _is.read(cache_sNamespace, 2, false);
        if (null == cache_mpVariable) {
            // Same for tag 3: one String-to-String entry sets the map's types.
            Map<String, String> _tmp_mpVariable = new HashMap<String, String>();
            _tmp_mpVariable.put("", "");
            cache_mpVariable = _tmp_mpVariable;
        }
        mpVariable = (Map<String, String>) _is.read(cache_mpVariable, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints the fields in tag order under their own names.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(sBizId, "sBizId");
        _ds.display(sNamespace, "sNamespace");
        _ds.display(mpVariable, "mpVariable");
    }
}
