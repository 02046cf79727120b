/*
 * A Jce struct of an actor resource: five ints under tags 0 to 4, then five strings under tags 5
 * to 9. writeTo and readFrom walk the tags in the same order, and display prints the fields in
 * that order under their own names.
 */
package com.dallevex.live.HUYA.dress.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * A virtual actor: detail, space and switchable types, placement, names, icon, model file and version.
 */
public class VirtualIdolActorResourceInfo extends JceStruct {
    public int iActorDetailType = 0;
    public int iSpaceType = 0;
    public int iSwitchableType = 0;
    /**
     * Placement offsets as plain ints; nothing here limits their range or sign.
     */
    public int iXOffset = 0;
    public int iYOffset = 0;
    public String sActorName = "";
    public String sChineseActorName = "";
    public String sIcon = "";
    public String sModelFile = "";
    public String sVersion = "";

    /**
     * The tag numbers are the wire format; renumbering one side breaks decoding of bytes written
     * by the other.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(iActorDetailType, 0);
        _os.write(iSpaceType, 1);
        _os.write(iSwitchableType, 2);
        _os.write(iXOffset, 3);
        _os.write(iYOffset, 4);
        // Each string is skipped on write when null, so its tag is absent; the ints are always
        // written.
        if (sActorName != null) {
            _os.write(sActorName, 5);
        }
        if (sChineseActorName != null) {
            _os.write(sChineseActorName, 6);
        }
        if (sIcon != null) {
            _os.write(sIcon, 7);
        }
        if (sModelFile != null) {
            _os.write(sModelFile, 8);
        }
        if (sVersion != null) {
            _os.write(sVersion, 9);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // All ten tags are read as optional, each with the field's current value passed in.
        iActorDetailType = _is.read(iActorDetailType, 0, false);
        iSpaceType = _is.read(iSpaceType, 1, false);
        iSwitchableType = _is.read(iSwitchableType, 2, false);
        iXOffset = _is.read(iXOffset, 3, false);
        iYOffset = _is.read(iYOffset, 4, false);
        // Strings are read the same way as the ints, with the current string passed in, unlike the
        // readString call in the local material bean.
        sActorName = _is.read(sActorName, 5, false);
        sChineseActorName = _is.read(sChineseActorName, 6, false);
        sIcon = _is.read(sIcon, 7, false);
        sModelFile = _is.read(sModelFile, 8, false);
        sVersion = _is.read(sVersion, 9, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iActorDetailType, "iActorDetailType");
        _ds.display(iSpaceType, "iSpaceType");
        _ds.display(iSwitchableType, "iSwitchableType");
        _ds.display(iXOffset, "iXOffset");
        _ds.display(iYOffset, "iYOffset");
        _ds.display(sActorName, "sActorName");
        _ds.display(sChineseActorName, "sChineseActorName");
        _ds.display(sIcon, "sIcon");
        _ds.display(sModelFile, "sModelFile");
        _ds.display(sVersion, "sVersion");
    }
}
