/*
 * Encodes the network test page's config request as seven JCE fields on tags 0 through 6, in
 * declaration order. The two numbers are always written, while strings and the map are left out
 * when null. readFrom reads every tag as optional, so a sparse stream still decodes. equals and
 * hashCode cover all seven fields, so two requests match only when each field matches.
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
 * The config request of the network test page: the user's uid, user agent, guid, token and token
 * type, the variables and the business id.
 */
public class ConfigForTestReq extends JceStruct implements Cloneable {

    /**
     * Sample map shared by all instances; its single String-to-String entry shows the reader what
     * types tag 5 holds.
     */
    static Map<String, String> cache_mpVariable;

    public long lUid = 0;
    public String sHuYaUA = "";
    public String sGuid = "";
    public String sToken = "";
    public int iTokenType = 0;
    /**
     * Unlike the strings, this starts null, so a default request sends no tag 5.
     */
    public Map<String, String> mpVariable = null;
    public String sBizId = "";

    public ConfigForTestReq() {
    }

    /**
     * Stores the map reference as given, so later changes by the caller show up in this request.
     */
    public ConfigForTestReq(long lUid, String sHuYaUA, String sGuid, String sToken, int iTokenType, Map<String, String> mpVariable, String sBizId) {
        this.lUid = lUid;
        this.sHuYaUA = sHuYaUA;
        this.sGuid = sGuid;
        this.sToken = sToken;
        this.iTokenType = iTokenType;
        this.mpVariable = mpVariable;
        this.sBizId = sBizId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ConfigForTestReq t = (ConfigForTestReq) o;
        return JceUtil.equals(lUid, t.lUid)
                && JceUtil.equals(sHuYaUA, t.sHuYaUA)
                && JceUtil.equals(sGuid, t.sGuid)
                && JceUtil.equals(sToken, t.sToken)
                && JceUtil.equals(iTokenType, t.iTokenType)
                && JceUtil.equals(mpVariable, t.mpVariable)
                && JceUtil.equals(sBizId, t.sBizId);
    }

    @Override
    public int hashCode() {
        // Packs the seven field hashes into one array and hashes that, consistent with the fields
        // equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(lUid), JceUtil.hashCode(sHuYaUA), JceUtil.hashCode(sGuid), JceUtil.hashCode(sToken), JceUtil.hashCode(iTokenType), JceUtil.hashCode(mpVariable), JceUtil.hashCode(sBizId)});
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
        // Primitives have no null check: tag 0 and tag 4 are always written, zero included.
        _os.write(lUid, 0);
        if (null != sHuYaUA) {
            _os.write(sHuYaUA, 1);
        }
        if (null != sGuid) {
            _os.write(sGuid, 2);
        }
        if (null != sToken) {
            _os.write(sToken, 3);
        }
        _os.write(iTokenType, 4);
        if (null != mpVariable) {
            _os.write(mpVariable, 5);
        }
        if (null != sBizId) {
            _os.write(sBizId, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        lUid = _is.read(lUid, 0, false);
        sHuYaUA = _is.readString(1, false);
        sGuid = _is.readString(2, false);
        sToken = _is.readString(3, false);
        iTokenType = _is.read(iTokenType, 4, false);
        if (null == cache_mpVariable) {
            // Built on the first readFrom only; later calls reuse the same sample.
            Map<String, String> _tmp_mpVariable = new HashMap<String, String>();
            _tmp_mpVariable.put("", "");
            cache_mpVariable = _tmp_mpVariable;
        }
        // The cast is unchecked; the result's type rests on the sample above.
        mpVariable = (Map<String, String>) _is.read(cache_mpVariable, 5, false);
        sBizId = _is.readString(6, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints each field under its own name, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lUid, "lUid");
        _ds.display(sHuYaUA, "sHuYaUA");
        _ds.display(sGuid, "sGuid");
        _ds.display(sToken, "sToken");
        _ds.display(iTokenType, "iTokenType");
        _ds.display(mpVariable, "mpVariable");
        _ds.display(sBizId, "sBizId");
    }
}
