/*
 * A Jce answer with no fields, so writeTo emits nothing and readFrom reads nothing.
 */
package com.dallevex.live.HUYA.virtualbean;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Answer to GetMobileVirtualIdolCommResourceReq.
 */
public class GetMobileVirtualIdolCommResourceRsp extends JceStruct {

    @Override
    public void writeTo(JceOutputStream _os) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
    }
}
