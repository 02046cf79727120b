/*
 * A JCE struct with no fields: it writes, reads and displays nothing. Every instance of this class
 * equals every other and hashes alike, so only its type tells one request apart from another.
 */
package com.dallevex.live.virtual3d.bean.HUYA.cloudmix;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Hides the side stream of the cloud mix.
 */
public class VACloudMixtureHiddenReq extends JceStruct implements Cloneable {

    public VACloudMixtureHiddenReq() {
    }

    @Override
    public boolean equals(Object o) {
        // No state exists to compare, so any object of exactly this class is equal.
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
