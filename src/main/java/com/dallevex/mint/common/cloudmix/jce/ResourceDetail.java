/*
 * A JCE struct describing a mix resource by type, name, content and position. writeTo and readFrom
 * map the four fields to tags 0 to 3, and every field is optional on read. equals and hashCode
 * cover all four fields. clone relies on Object.clone, so the copy shares the same tPos.
 */
package com.dallevex.mint.common.cloudmix.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ResourceDetail extends JceStruct implements Cloneable {

    public int iType;
    public String sName;
    public String sContent;
    public CloudMixPosInfo tPos;

    public ResourceDetail() {
        iType = 0;
        sName = "";
        sContent = "";
        tPos = null;
    }

    /**
     * Fields are first reset to the no-arg defaults and then set through the setters, so a null
     * argument stays null.
     */
    public ResourceDetail(int iType, String sName, String sContent, CloudMixPosInfo tPos) {
        this.iType = 0;
        this.sName = "";
        this.sContent = "";
        this.tPos = null;
        setIType(iType);
        setSName(sName);
        setSContent(sContent);
        setTPos(tPos);
    }

    public int getIType() {
        return iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public String getSName() {
        return sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getSContent() {
        return sContent;
    }

    public void setSContent(String sContent) {
        this.sContent = sContent;
    }

    public CloudMixPosInfo getTPos() {
        return tPos;
    }

    public void setTPos(CloudMixPosInfo tPos) {
        this.tPos = tPos;
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        // Comparing getClass means a subclass instance never equals a ResourceDetail.
        if(o == null || getClass() != o.getClass()) {
            return false;
        }
        ResourceDetail that = (ResourceDetail) o;
        // Fields are compared in order, and the first mismatch returns false.
        return !JceUtil.equals(iType, that.iType) ? false : !JceUtil.equals(sName, that.sName) ? false :
                !JceUtil.equals(sContent, that.sContent) ? false : 
                JceUtil.equals(tPos, that.tPos);
    }

    public int hashCode() {
        // The four per-field hashes are combined with Arrays.hashCode, using the same fields as
        // equals.
        int[] params = new int[] { JceUtil.hashCode(iType), JceUtil.hashCode(sName), JceUtil.hashCode(sContent),
                        JceUtil.hashCode(tPos) };
        return Arrays.hashCode(params);
    }

    public Object clone() {
        Object obj = null;
        try {
            // If CloneNotSupportedException is thrown, it is swallowed and null is returned.
            obj = super.clone();
        } catch(CloneNotSupportedException ex) {
            ;
        }
        return obj;
    }

    public void writeTo(JceOutputStream _os) {
        // iType is always written at tag 0. Null strings and a null tPos are left out of the
        // stream entirely.
        _os.write(iType, 0);
        if(sName != null) {
            _os.write(sName, 1);
        }
        if(sContent != null) {
            _os.write(sContent, 2);
        }
        if(tPos != null) {
            _os.write(tPos, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The false argument marks each tag as optional. For tag 0 the current iType is passed as
        // the default.
        setIType(_is.read(iType, 0, false));
        setSName(_is.readString(1, false));
        setSContent(_is.readString(2, false));
        // The static cache_tPos is created on first use and passed to read as the template telling
        // the stream which struct type to decode at tag 3.
        if(cache_tPos == null) {
            cache_tPos = new CloudMixPosInfo();
        }
        setTPos((CloudMixPosInfo) _is.read(cache_tPos, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        // Writes each field with its name into the builder at the given indent level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iType, "iType");
        _ds.display(sName, "sName");
        _ds.display(sContent, "sContent");
        _ds.display(tPos, "tPos");
    }

    public String className() {
        // Returns the namespace-qualified struct name, while fullClassName returns the bare name.
        return "HUYA.ResourceDetail";
    }

    public String fullClassName() {
        return "ResourceDetail";
    }

    /**
     * Shared by every instance, and only used as the decode template in readFrom.
     */
    static CloudMixPosInfo cache_tPos;
}
