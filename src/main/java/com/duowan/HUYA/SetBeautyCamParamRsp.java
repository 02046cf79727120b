/*
 * Decodes the single result code at tag 0. It defines no equals or hashCode of its own, so it
 * keeps whatever it inherits.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * The answer to saving beauty parameters: the result code at tag 0, 0 when saved.
 */
public class SetBeautyCamParamRsp extends JceStruct implements Cloneable {

    public int iRet = 0;

    public SetBeautyCamParamRsp() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(iRet, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // If tag 0 is missing, the current value is kept, which is 0 on a new instance.
        iRet = _is.read(iRet, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(iRet, "iRet");
    }
}
