package com.dallevex.live.HUYA.virtualbean;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Asks for the mobile virtual idol common resources.
 */
public class GetMobileVirtualIdolCommResourceReq extends JceStruct {

    @Override
    public void writeTo(JceOutputStream _os) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
    }
}
