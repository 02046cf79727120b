/*
 * One virtual idol resource as a JCE struct with seven fields at tags 0 to 6: two ints (type and
 * detail type) and then five strings (names, icon, model file, version). It is the element type of
 * the lists in GetVirtualIdolResourceRsp. writeTo and readFrom must keep the same tag for each
 * field, and display prints all seven.
 */
package com.dallevex.live.HUYA.virtualbean;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * One virtual idol resource: its type, detail type, names, icon, model file and version.
 */
public class VirtualIdolResource extends JceStruct {
    /**
     * The strings start empty rather than null, so a fresh instance writes all seven tags.
     */
    public int iType = 0;
    public int iDetailType = 0;
    public String sIdolName = "";
    public String sIdolEngName = "";
    public String sIdolIcon = "";
    public String sModelFile = "";
    public String sVersion = "";

    /**
     * Getters exist for four of the string fields; the other fields are used through their public
     * fields.
     */
    public String getSIdolEngName() {
        return sIdolEngName;
    }

    public String getSIdolIcon() {
        return sIdolIcon;
    }

    public String getSModelFile() {
        return sModelFile;
    }

    public String getSVersion() {
        return sVersion;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The ints are always written, even when 0. A string is written only when it is non-null,
        // so setting one to null drops its tag from the output.
        _os.write(iType, 0);
        _os.write(iDetailType, 1);
        if (sIdolName != null) {
            _os.write(sIdolName, 2);
        }
        if (sIdolEngName != null) {
            _os.write(sIdolEngName, 3);
        }
        if (sIdolIcon != null) {
            _os.write(sIdolIcon, 4);
        }
        if (sModelFile != null) {
            _os.write(sModelFile, 5);
        }
        if (sVersion != null) {
            _os.write(sVersion, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the field's current value as the fallback, and every tag is optional,
        // so a struct from a sender with fewer fields still decodes.
        iType = _is.read(iType, 0, false);
        iDetailType = _is.read(iDetailType, 1, false);
        sIdolName = _is.read(sIdolName, 2, false);
        sIdolEngName = _is.read(sIdolEngName, 3, false);
        sIdolIcon = _is.read(sIdolIcon, 4, false);
        sModelFile = _is.read(sModelFile, 5, false);
        sVersion = _is.read(sVersion, 6, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iType, "iType");
        _ds.display(iDetailType, "iDetailType");
        _ds.display(sIdolName, "sIdolName");
        _ds.display(sIdolEngName, "sIdolEngName");
        _ds.display(sIdolIcon, "sIdolIcon");
        _ds.display(sModelFile, "sModelFile");
        _ds.display(sVersion, "sVersion");
    }
}
