/*
 * A Jce struct of a material id under tag 0 and an icon under tag 1; the icon is left out when
 * null.
 */
package com.dallevex.live.HUYA.dress.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * A switchable material of an actor: its id and icon.
 */
public class VirtualIdolSwitchableMaterialInfo extends JceStruct {
    public int iMaterialId = 0;
    public String sIcon = "";

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(iMaterialId, 0);
        if (sIcon != null) {
            _os.write(sIcon, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Same tags and types as VirtualIdolSwitchableMaterialInfoLocalBean, so bytes written by
        // one decode into the other.
        iMaterialId = _is.read(iMaterialId, 0, false);
        sIcon = _is.read(sIcon, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iMaterialId, "iMaterialId");
        _ds.display(sIcon, "sIcon");
    }
}
