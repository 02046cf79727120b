/*
 * Bundles an actor id, a context id, an operation code and a list of edited parts under tags 0 to
 * 3 for a JCE stream. Callers fill it through the setters and then call writeTo. readFrom restores
 * the same fields from the same tags, decoding the list through a lazily built static template.
 */
package com.dallevex.live.virtual3d.bean.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Saves (0) or applies locally (1) an avatar's edited parts.
 */
public class HuyaVirtualActorOperateInfos extends JceStruct implements Cloneable {

    /**
     * A class-wide template list with one empty HuyaVirtualActorEditItem; it only tells the stream
     * which element type tag 3 holds.
     */
    static ArrayList<HuyaVirtualActorEditItem> cache_vecEditItem;

    public String actorId = "";
    public String contextId = "";
    /**
     * Nothing limits this to the two documented codes, and any int is written as-is under tag 2.
     */
    public int operation = 0;
    public ArrayList<HuyaVirtualActorEditItem> vecEditItem = null;

    public HuyaVirtualActorOperateInfos() {
    }

    public String getActorId() {
        return actorId;
    }

    public void setActorId(String actorId) {
        this.actorId = actorId;
    }

    public String getContextId() {
        return contextId;
    }

    public void setContextId(String contextId) {
        this.contextId = contextId;
    }

    public int getOperation() {
        return operation;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    /**
     * Returns the stored list itself, so changes made through the result show up in this struct.
     */
    public ArrayList<HuyaVirtualActorEditItem> getVecEditItem() {
        return vecEditItem;
    }

    /**
     * Stores the given list reference; passing null makes writeTo leave out tag 3.
     */
    public void setVecEditItem(ArrayList<HuyaVirtualActorEditItem> vecEditItem) {
        this.vecEditItem = vecEditItem;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HuyaVirtualActorOperateInfos t = (HuyaVirtualActorOperateInfos) o;
        return JceUtil.equals(actorId, t.actorId)
                && JceUtil.equals(contextId, t.contextId)
                && JceUtil.equals(operation, t.operation)
                && JceUtil.equals(vecEditItem, t.vecEditItem);
    }

    @Override
    public int hashCode() {
        // Four field hashes h0 to h3 combine as 923521 + 29791*h0 + 961*h1 + 31*h2 + h3.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(actorId), JceUtil.hashCode(contextId), JceUtil.hashCode(operation), JceUtil.hashCode(vecEditItem)});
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
        // Null strings and a null list are skipped, while operation at tag 2 is always written.
        if (null != actorId) {
            _os.write(actorId, 0);
        }
        if (null != contextId) {
            _os.write(contextId, 1);
        }
        _os.write(operation, 2);
        if (null != vecEditItem) {
            _os.write(vecEditItem, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        actorId = _is.readString(0, false);
        contextId = _is.readString(1, false);
        operation = _is.read(operation, 2, false);
        // The template is built on the first read by any instance and kept for the life of the
        // class.
        if (null == cache_vecEditItem) {
            ArrayList<HuyaVirtualActorEditItem> _tmp_vecEditItem = new ArrayList<HuyaVirtualActorEditItem>();
            _tmp_vecEditItem.add(new HuyaVirtualActorEditItem());
            cache_vecEditItem = _tmp_vecEditItem;
        }
        vecEditItem = (ArrayList<HuyaVirtualActorEditItem>) _is.read(cache_vecEditItem, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(actorId, "actorId");
        _ds.display(contextId, "contextId");
        _ds.display(operation, "operation");
        _ds.display(vecEditItem, "vecEditItem");
    }
}
