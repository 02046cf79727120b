/*
 * A Jce answer with no fields: writing emits nothing and reading consumes nothing.
 */
package com.dallevex.live.HUYA.dress.jce;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Answer to GetVirtualIdolResourceConfigReq.
 */
public class GetVirtualIdolResourceConfigRsp extends JceStruct {

    @Override
    public void writeTo(JceOutputStream _os) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
    }
}
