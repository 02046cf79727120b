// Stand-in for the signal SDK's JCE struct (outside code that is not served).
package com.dallevex.hysignal.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A pushed batch (command 22): the group and its messages.
 */
public class WSPushMessage_V2 extends JceStruct implements Cloneable {

    static ArrayList<WSMsgItem> cache_vMsgItem;

    public String sGroupId = "";
    public ArrayList<WSMsgItem> vMsgItem = null;

    public WSPushMessage_V2() {
    }

    public ArrayList<WSMsgItem> getVMsgItem() {
        return vMsgItem;
    }

    public void setVMsgItem(ArrayList<WSMsgItem> vMsgItem) {
        this.vMsgItem = vMsgItem;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WSPushMessage_V2 t = (WSPushMessage_V2) o;
        return JceUtil.equals(sGroupId, t.sGroupId)
                && JceUtil.equals(vMsgItem, t.vMsgItem);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sGroupId), JceUtil.hashCode(vMsgItem)});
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
        if (null != sGroupId) {
            _os.write(sGroupId, 0);
        }
        if (null != vMsgItem) {
            _os.write(vMsgItem, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        sGroupId = _is.readString(0, false);
        if (null == cache_vMsgItem) {
            ArrayList<WSMsgItem> _tmp_vMsgItem = new ArrayList<WSMsgItem>();
            _tmp_vMsgItem.add(new WSMsgItem());
            cache_vMsgItem = _tmp_vMsgItem;
        }
        vMsgItem = (ArrayList<WSMsgItem>) _is.read(cache_vMsgItem, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sGroupId, "sGroupId");
        _ds.display(vMsgItem, "vMsgItem");
    }
}
