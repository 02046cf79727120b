/*
 * Carries one optional list of BandWidthMsg entries under Jce tag 0. writeTo emits the list only
 * when it is non-null. readFrom decodes it with the help of a static prototype list that is built
 * on first use and shared by all instances. Equality compares the lists through JceUtil.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class PresenterBandWidthRes extends JceStruct implements Cloneable {

    public ArrayList<BandWidthMsg> msg_list = null;

    public ArrayList<BandWidthMsg> getMsg_list() {
        return msg_list;
    }

    public void setMsg_list(ArrayList<BandWidthMsg> msg_list) {
        this.msg_list = msg_list;
    }

    public PresenterBandWidthRes() {
        setMsg_list(this.msg_list);
    }
    public PresenterBandWidthRes(ArrayList<BandWidthMsg> msg_list) {
        setMsg_list(msg_list);
    }

    public boolean equals(Object o) {
        if (this == o)
        return true;

        if (o == null || getClass() != o.getClass())
        return false;

        PresenterBandWidthRes other = (PresenterBandWidthRes) o;

        return
                JceUtil.equals(msg_list, other.msg_list)
                ;
    }

    public int hashCode() {
        try {
            throw new Exception ("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = (PresenterBandWidthRes) super.clone();
        } catch(CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream stream) {
        if (null != msg_list) {
            // A null list is left out of the output entirely, so a reader finds no tag 0 at all.
            stream.write(msg_list, 0);
        }
    }

    /**
     * Built once and then reused by every later readFrom call on any instance. It holds a single
     * empty BandWidthMsg, which serves only as a sample of the element type.
     */
    static ArrayList<BandWidthMsg> cache_msg_list;

    public void readFrom(JceInputStream stream) {
        // prototype list telling the reader which element type to decode
        if (cache_msg_list == null) {
            cache_msg_list = new ArrayList<BandWidthMsg>();
            BandWidthMsg msg = new BandWidthMsg();
            cache_msg_list.add(msg);
        }
        // The cast is needed because the stream returns a plain Object. Tag 0 and the optional
        // flag match what writeTo produces.
        setMsg_list((ArrayList<BandWidthMsg>) stream.read(cache_msg_list, 0, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(msg_list, "msg_list");
    }


    public String className() {
        return "HUYA.PresenterBandWidthRes";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PresenterBandWidthRes";
    }
}
