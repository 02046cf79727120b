/*
 * A Jce struct of a suit under tags 0 to 5, in field order: ints for id and type, two strings, an
 * int for body type, and a list of material ids.
 */
package com.dallevex.live.HUYA.dress.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * A suit of an actor: id, type, material detail, icon, body type and its material ids.
 */
public class VirtualIdolSwitchableSuitInfo extends JceStruct {
    /**
     * Static one-element list whose Integer element marks the element type for reading tag 5; it
     * is built on the first readFrom and shared by all instances.
     */
    static ArrayList<Integer> cache_vMaterialId;

    public int iSuitId = 0;
    public int iSuitType = 0;
    public String sMaterialDetail = "";
    public String sIcon = "";
    public int iBodyType = 0;
    /**
     * Starts null, so a fresh suit writes no tag 5.
     */
    public ArrayList<Integer> vMaterialId = null;

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(iSuitId, 0);
        _os.write(iSuitType, 1);
        if (sMaterialDetail != null) {
            _os.write(sMaterialDetail, 2);
        }
        if (sIcon != null) {
            _os.write(sIcon, 3);
        }
        _os.write(iBodyType, 4);
        // Only the strings and the list can be null and skipped; the three ints are always
        // written.
        if (vMaterialId != null) {
            _os.write(vMaterialId, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        iSuitId = _is.read(iSuitId, 0, false);
        iSuitType = _is.read(iSuitType, 1, false);
        sMaterialDetail = _is.read(sMaterialDetail, 2, false);
        sIcon = _is.read(sIcon, 3, false);
        iBodyType = _is.read(iBodyType, 4, false);
        if (cache_vMaterialId == null) {
            cache_vMaterialId = new ArrayList<Integer>();
            cache_vMaterialId.add(0);
        }
        // Read last, after tags 0 to 4, matching the order in writeTo.
        vMaterialId = (ArrayList<Integer>) _is.read(cache_vMaterialId, 5, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iSuitId, "iSuitId");
        _ds.display(iSuitType, "iSuitType");
        _ds.display(sMaterialDetail, "sMaterialDetail");
        _ds.display(sIcon, "sIcon");
        _ds.display(iBodyType, "iBodyType");
        _ds.display(vMaterialId, "vMaterialId");
    }
}
