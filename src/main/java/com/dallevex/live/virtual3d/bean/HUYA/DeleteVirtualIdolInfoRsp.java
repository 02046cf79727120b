/*
 * Carries no fields, so writeTo, readFrom and display do nothing; only the arrival of a reply of
 * this type carries meaning.
 */
package com.dallevex.live.virtual3d.bean.HUYA;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Answer to DeleteVirtualIdolInfoReq.
 */
public class DeleteVirtualIdolInfoRsp extends JceStruct implements Cloneable {

    public DeleteVirtualIdolInfoRsp() {
    }

    /**
     * Equal to any other instance of exactly this class; hashCode returns the class hash so that
     * equal instances hash alike.
     */
    @Override
    public boolean equals(Object o) {
        return this == o || (o != null && getClass() == o.getClass());
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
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
    }

    @Override
    public void readFrom(JceInputStream _is) {
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
