/*
 * A Jce struct of six strings under tags 0 to 5: actor type, icon, model file, unit name, unit
 * type and view name.
 */
package com.dallevex.live.HUYA.dress.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * A unit resource of the virtual actors (a background and the like): actor type, icon, model file, names and type.
 */
public class VirtualIdolActorUnitResourceInfo extends JceStruct {
    /**
     * Fields start empty rather than null, so a fresh instance writes all six tags.
     */
    public String sActorType = "";
    public String sIcon = "";
    public String sModelFile = "";
    public String sUnitName = "";
    public String sUnitType = "";
    public String sViewName = "";

    @Override
    public void writeTo(JceOutputStream _os) {
        // Any null string drops its tag, so an instance with all six null writes no bytes.
        if (sActorType != null) {
            _os.write(sActorType, 0);
        }
        if (sIcon != null) {
            _os.write(sIcon, 1);
        }
        if (sModelFile != null) {
            _os.write(sModelFile, 2);
        }
        if (sUnitName != null) {
            _os.write(sUnitName, 3);
        }
        if (sUnitType != null) {
            _os.write(sUnitType, 4);
        }
        if (sViewName != null) {
            _os.write(sViewName, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags are read in the order they are written, each as optional with the field's current
        // string passed in.
        sActorType = _is.read(sActorType, 0, false);
        sIcon = _is.read(sIcon, 1, false);
        sModelFile = _is.read(sModelFile, 2, false);
        sUnitName = _is.read(sUnitName, 3, false);
        sUnitType = _is.read(sUnitType, 4, false);
        sViewName = _is.read(sViewName, 5, false);
    }

    /**
     * Prints the six fields under their own names, in tag order.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sActorType, "sActorType");
        _ds.display(sIcon, "sIcon");
        _ds.display(sModelFile, "sModelFile");
        _ds.display(sUnitName, "sUnitName");
        _ds.display(sUnitType, "sUnitType");
        _ds.display(sViewName, "sViewName");
    }
}
